/* Stand-in for WiEngine's NinePatchSprite (no drawing): a sprite with a stretchable rect. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class NinePatchSprite extends Sprite {
	WYRect patchRect;

	private NinePatchSprite(Texture2D texture, WYRect patchRect) {
		super(texture, null);
		this.patchRect = patchRect;
	}

	public static NinePatchSprite make(Texture2D texture, WYRect patchRect) {
		return new NinePatchSprite(texture, patchRect);
	}
}
