/* Stand-in for WiEngine's Sprite (no drawing): a node as large as its texture, or as the given rect. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	Texture2D texture;
	int alpha = 255;

	protected Sprite(Texture2D texture, WYRect rect) {
		this.texture = texture;
		if (rect == null)
			setContentSize(texture.getWidth(), texture.getHeight());
		else
			setContentSize(rect.width, rect.height);
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture, null);
	}

	public static Sprite make(Texture2D texture, WYRect rect) {
		return new Sprite(texture, rect);
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}
}
