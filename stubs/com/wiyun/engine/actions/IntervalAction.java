/* Stand-in for WiEngine's IntervalAction: an action that lasts its duration, then takes its end state. */
package com.wiyun.engine.actions;

public class IntervalAction extends Action {
	protected final float duration;

	protected IntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	protected void begin() {
		update(0);
		postDelayed(new Runnable() {
			@Override
			public void run() {
				if (running) {
					update(1);
					finish();
				}
			}
		}, duration);
	}

	/** Applies the state at t, from 0 (start) to 1 (end). */
	protected void update(float t) {
	}

	public float getDuration() {
		return duration;
	}

	public IntervalAction reverse() {
		throw new UnsupportedOperationException();
	}
}
