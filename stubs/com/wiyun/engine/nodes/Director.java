/*
 * Stand-in for WiEngine's Director (the engine is served by no registry; no GL): runs one scene at
 * a time, hands a transition's scene over at once, runs "GL thread" work on the main looper, and
 * hands the view's taps to Buttons and touch-enabled Layers and its keys to the running scene.
 */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.transitions.TransitionScene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Director {
	private static final Director instance = new Director();
	/** How far a finger moves on a scrollable layer before it is a drag and no tap. */
	private static final float DRAG_SLOP = 10;
	private View view;
	private Scene runningScene;
	private Button pressed;
	private ScrollableLayer dragged;
	private float downY, lastY;

	public static Director getInstance() {
		return instance;
	}

	public void attachInView(View view) {
		this.view = view;
	}

	public Context getContext() {
		return view.getContext();
	}

	public float getWindowHeight() {
		return view.getHeight();
	}

	public Scene getRunningScene() {
		return runningScene;
	}

	public void runWithScene(Scene scene) {
		replaceScene(scene);
	}

	public void replaceScene(Scene scene) {
		if (scene instanceof TransitionScene)
			scene = ((TransitionScene) scene).getInScene();
		runningScene = scene;
		scene.onEnter();
	}

	public void runOnGLThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	boolean isRunning(Node node) {
		while (node.parent != null)
			node = node.parent;
		return node == runningScene;
	}

	public boolean onKeyDown(KeyEvent event) {
		return runningScene != null && runningScene.wyKeyDown(event);
	}

	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = getWindowHeight() - event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pressed = null;
			dragged = null;
			downY = lastY = y;
			List<Node> nodes = new ArrayList<Node>();
			collectVisible(runningScene, nodes);
			Collections.reverse(nodes); // topmost first
			for (Node node : nodes) {
				if (node instanceof ScrollableLayer && node.contains(x, y)) {
					dragged = (ScrollableLayer) node;
					break;
				}
			}
			for (Node node : nodes) {
				if (node instanceof Button && node.contains(x, y) && insideScrollableParents(node, x, y)) {
					pressed = (Button) node;
					return true;
				}
			}
			for (Node node : nodes) {
				if (node instanceof Layer && node.touchEnabled && ((Layer) node).wyTouchesBegan(event))
					return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragged != null) {
				dragged.scrollBy(y - lastY);
				lastY = y;
				if (Math.abs(y - downY) > DRAG_SLOP)
					pressed = null;
			}
			break;
		case MotionEvent.ACTION_UP:
			Button button = pressed;
			pressed = null;
			dragged = null;
			if (button != null && button.contains(x, y))
				button.click();
			break;
		}
		return true;
	}

	/** The node and its visible children, in drawing order. */
	private static void collectVisible(Node node, List<Node> out) {
		if (node == null || !node.visible)
			return;
		out.add(node);
		for (Node child : node.children)
			collectVisible(child, out);
	}

	private static boolean insideScrollableParents(Node node, float x, float y) {
		for (Node p = node.parent; p != null; p = p.parent) {
			if (p instanceof ScrollableLayer && !p.contains(x, y))
				return false;
		}
		return true;
	}
}
