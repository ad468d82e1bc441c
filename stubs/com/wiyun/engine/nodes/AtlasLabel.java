/* Stand-in for WiEngine's AtlasLabel (no drawing): text drawn from a glyph texture through a CharMap. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class AtlasLabel extends Label {
	Texture2D texture;
	CharMap charMap;

	public static AtlasLabel make(String text, Texture2D texture, CharMap charMap) {
		AtlasLabel label = new AtlasLabel();
		label.text = text;
		label.texture = texture;
		label.charMap = charMap;
		return label;
	}
}
