/*
 * Stand-in for WiEngine's Node (the engine is served by no registry; no GL, no drawing): a tree of
 * children in order, with position, anchor percent, scale, content size, visibility and actions.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Node {
	final List<Node> children = new CopyOnWriteArrayList<Node>();
	private final List<Action> actions = new CopyOnWriteArrayList<Action>();
	Node parent;
	float x, y, width, height;
	float anchorX = 0.5f, anchorY = 0.5f;
	float scaleX = 1, scaleY = 1;
	boolean visible = true;
	boolean touchEnabled;

	public void addChild(Node child) {
		child.parent = this;
		children.add(child);
		if (Director.getInstance().isRunning(this))
			child.onEnter();
	}

	/** With cleanup the removed node's actions, and its children's, stop: their callbacks never fire. */
	public void removeChild(Node child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
			if (cleanup)
				child.cleanup();
		}
	}

	public void removeAllChildren(boolean cleanup) {
		for (Node child : children)
			removeChild(child, cleanup);
	}

	private void cleanup() {
		stopAllActions();
		for (Node child : children)
			child.cleanup();
	}

	/** Called when the node's scene starts running, or when it joins a running scene. */
	public void onEnter() {
		for (Node child : children)
			child.onEnter();
	}

	/** Stopped actions call no onStop. */
	public void stopAllActions() {
		for (Action action : actions)
			action.stop();
		actions.clear();
	}

	public void runAction(Action action) {
		actions.add(action);
		action.start(this);
	}

	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean autoRelease) {
		return this;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(WYPoint p) {
		setPosition(p.x, p.y);
	}

	public void setAnchorPercent(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public Node getParent() {
		return parent;
	}

	/** A point in the running scene's space (origin bottom-left) to this node's own space. */
	public WYPoint convertToNodeSpace(float worldX, float worldY) {
		WYPoint p = parent == null ? WYPoint.make(worldX, worldY) : parent.convertToNodeSpace(worldX, worldY);
		return WYPoint.make((p.x - x) / scaleX + anchorX * width, (p.y - y) / scaleY + anchorY * height);
	}

	public WYPoint convertToWorldSpace(float nodeX, float nodeY) {
		float px = x + scaleX * (nodeX - anchorX * width);
		float py = y + scaleY * (nodeY - anchorY * height);
		return parent == null ? WYPoint.make(px, py) : parent.convertToWorldSpace(px, py);
	}

	boolean contains(float worldX, float worldY) {
		WYPoint p = convertToNodeSpace(worldX, worldY);
		return p.x >= 0 && p.y >= 0 && p.x <= width && p.y <= height;
	}
}
