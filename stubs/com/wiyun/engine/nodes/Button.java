/*
 * Stand-in for WiEngine's Button (no drawing): as large as its normal image; a tap on it invokes
 * the selector, a public method without arguments, on its target.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Button extends Node {
	private final Node target;
	private final String selector;
	float clickScale = 1;

	private Button(int normalResId, int pressedResId, Node target, String selector) {
		Texture2D normal = Texture2D.makePNG(normalResId);
		setContentSize(normal.getWidth(), normal.getHeight());
		this.target = target;
		this.selector = selector;
	}

	public static Button make(int normalResId, int pressedResId, Node target, String selector) {
		return new Button(normalResId, pressedResId, target, selector);
	}

	public void setClickScale(float scale) {
		clickScale = scale;
	}

	void click() {
		try {
			target.getClass().getMethod(selector).invoke(target);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
