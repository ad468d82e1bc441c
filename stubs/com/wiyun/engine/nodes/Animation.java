/* Stand-in for WiEngine's Animation: frames of a texture, each with its delay, and a callback for its end. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

public class Animation {
	public interface IAnimationCallback {
		void onAnimationEnded(int tag);

		void onAnimationFrameChanged(int tag, int index);
	}

	private final int id;
	private final List<WYRect> frames = new ArrayList<WYRect>();
	private float duration;
	private IAnimationCallback callback;

	public Animation(int id) {
		this.id = id;
	}

	public void addFrame(float delay, WYRect... rects) {
		for (WYRect rect : rects) {
			frames.add(rect);
			duration += delay;
		}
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
