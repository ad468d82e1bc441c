/* Stand-in for WiEngine's Texture2D (no GL): holds the pixel size of its drawable. */
package com.wiyun.engine.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

public class Texture2D {
	private final float width;
	private final float height;

	private Texture2D(int resId) {
		Bitmap bitmap = BitmapFactory.decodeResource(Director.getInstance().getContext().getResources(), resId);
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		bitmap.recycle();
	}

	public static Texture2D makePNG(int resId) {
		return new Texture2D(resId);
	}

	public static Texture2D makeJPG(int resId) {
		return new Texture2D(resId);
	}

	/** Uploading to GL has nothing to do here. */
	public void loadTexture() {
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
