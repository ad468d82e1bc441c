/* Stand-in for WiEngine's Sequence: runs its actions in turn. */
package com.wiyun.engine.actions;

public class Sequence extends IntervalAction {
	private final IntervalAction[] actions;
	private IntervalAction current;

	private Sequence(IntervalAction[] actions) {
		super(total(actions));
		this.actions = actions;
	}

	public static Sequence make(IntervalAction... actions) {
		return new Sequence(actions);
	}

	private static float total(IntervalAction[] actions) {
		float sum = 0;
		for (IntervalAction action : actions)
			sum += action.duration;
		return sum;
	}

	@Override
	protected void begin() {
		startPart(0);
	}

	private void startPart(final int index) {
		if (!running)
			return;
		if (index == actions.length) {
			finish();
			return;
		}
		current = actions[index];
		current.next = new Runnable() {
			@Override
			public void run() {
				startPart(index + 1);
			}
		};
		current.start(target);
	}

	@Override
	public void stop() {
		super.stop();
		if (current != null)
			current.stop();
	}
}
