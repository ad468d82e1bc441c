/* Stand-in for WiEngine's Layer (the engine is served by no registry): a node at the origin that may take touches and keys. */
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;

public class Layer extends Node {
	public Layer() {
		setAnchorPercent(0, 0);
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyKeyDown(KeyEvent event) {
		return false;
	}

	/** The touch's view point, y flipped to the engine's bottom-left origin, in this layer's space. */
	public WYPoint convertTouchToNodeSpace(MotionEvent event) {
		return convertToNodeSpace(event.getX(), Director.getInstance().getWindowHeight() - event.getY());
	}
}
