/* Stand-in for WiEngine's EaseBackInOut: runs its action with the same timing; only the curve between start and end would differ. */
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;

public class EaseBackInOut extends IntervalAction {
	private final IntervalAction action;

	private EaseBackInOut(IntervalAction action) {
		super(action.getDuration());
		this.action = action;
	}

	public static EaseBackInOut make(IntervalAction action) {
		return new EaseBackInOut(action);
	}

	@Override
	protected void begin() {
		action.start(target);
		super.begin();
	}

	@Override
	public void stop() {
		super.stop();
		action.stop();
	}
}
