/* Stand-in for WiEngine's AtlasLabel (no drawing): text drawn from a glyph texture through a CharMap. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;

public class AtlasLabel extends Node {
	String text;
	Texture2D texture;
	CharMap charMap;
	WYColor3B color;

	public static AtlasLabel make(String text, Texture2D texture, CharMap charMap) {
		AtlasLabel label = new AtlasLabel();
		label.text = text;
		label.texture = texture;
		label.charMap = charMap;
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
