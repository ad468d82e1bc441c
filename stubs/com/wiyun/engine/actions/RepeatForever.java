/* Stand-in for WiEngine's RepeatForever: starts its action again each time it ends, until stopped. */
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	private final IntervalAction action;

	private RepeatForever(IntervalAction action) {
		this.action = action;
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}

	@Override
	protected void begin() {
		action.next = new Runnable() {
			@Override
			public void run() {
				if (running)
					action.start(target);
			}
		};
		action.start(target);
	}

	@Override
	public void stop() {
		super.stop();
		action.stop();
	}
}
