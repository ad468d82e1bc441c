/* Stand-in for WiEngine's Animation (no drawing): its frames' delays add up to its length, and a callback hears of its end. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYRect;

public class Animation {
	public interface IAnimationCallback {
		void onAnimationEnded(int tag);

		void onAnimationFrameChanged(int tag, int index);
	}

	private final int id;
	private float duration;
	private IAnimationCallback callback;

	public Animation(int id) {
		this.id = id;
	}

	public void addFrame(float delay, WYRect... rects) {
		duration += delay * rects.length;
	}

	public void setCallback(IAnimationCallback callback) {
		this.callback = callback;
	}

	public float getDuration() {
		return duration;
	}

	public void ended() {
		if (callback != null)
			callback.onAnimationEnded(id);
	}
}
