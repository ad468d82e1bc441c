/*
 * Stand-in for WiEngine's ScrollableLayer (no drawing): its scrollable children sit in a container
 * that opens at the top of the content and moves on a vertical drag; only children inside the
 * layer's own area take taps.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

public class ScrollableLayer extends Layer {
	private final Node container = new Node();
	private boolean vertical;
	private float topMargin, bottomMargin;
	NinePatchSprite verticalThumb;

	private ScrollableLayer() {
		container.setAnchorPercent(0, 0);
		addChild(container);
	}

	public static ScrollableLayer make(WYColor4B color) {
		return new ScrollableLayer();
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public void setVerticalThumb(NinePatchSprite thumb) {
		verticalThumb = thumb;
	}

	public void setTopMargin(float margin) {
		topMargin = margin;
	}

	public void setBottomMargin(float margin) {
		bottomMargin = margin;
	}

	public void addScrollableChild(Node child) {
		container.addChild(child);
		container.y = height - topMargin - edge(container, true);
	}

	/** Moves the content up by dy, kept between its top and its bottom edge. */
	void scrollBy(float dy) {
		if (!vertical)
			return;
		float min = height - topMargin - edge(container, true);
		float max = Math.max(min, bottomMargin - edge(container, false));
		container.y = Math.min(max, Math.max(min, container.y + dy));
	}

	/** The top (or bottom) edge of a node and all its children, in its own space. */
	private static float edge(Node node, boolean top) {
		float result = top ? node.height : 0;
		for (Node child : node.children) {
			float v = child.y + child.scaleY * (edge(child, top) - child.anchorY * child.height);
			result = top ? Math.max(result, v) : Math.min(result, v);
		}
		return result;
	}
}
