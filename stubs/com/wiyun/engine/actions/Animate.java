/* Stand-in for WiEngine's Animate: lasts the sum of its animation's frame delays, then tells the animation it ended. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;

public class Animate extends IntervalAction {
	private final Animation animation;

	private Animate(Animation animation) {
		super(animation.getDuration());
		this.animation = animation;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	@Override
	protected void update(float t) {
		if (t == 1)
			animation.ended();
	}
}
