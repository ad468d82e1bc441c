/* Stand-in for WiEngine's Label (no drawing): holds its text, font size and colour. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	String text;
	float fontSize;
	WYColor3B color;

	public static Label make(String text, float fontSize) {
		Label label = new Label();
		label.text = text;
		label.fontSize = fontSize;
		return label;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}
}
