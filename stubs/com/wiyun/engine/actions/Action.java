/*
 * Stand-in for WiEngine's Action (the engine is served by no registry): run on a node, it calls
 * its callback's onStart at once and, timed through the main looper, onStop when it ends.
 */
package com.wiyun.engine.actions;

import android.os.Handler;
import android.os.Looper;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	public interface Callback {
		void onStart(int tag);

		void onStop(int tag);

		void onUpdate(int tag, float elapsed);
	}

	protected Node target;
	protected boolean running;
	private Callback callback;
	/** What a Sequence or RepeatForever does once this part ends. */
	Runnable next;

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public Action autoRelease() {
		return this;
	}

	public void start(Node target) {
		this.target = target;
		running = true;
		if (callback != null)
			callback.onStart(0);
		begin();
	}

	protected abstract void begin();

	/** Stopped from outside, as when its node is removed: no onStop. */
	public void stop() {
		running = false;
	}

	protected void finish() {
		running = false;
		if (callback != null)
			callback.onStop(0);
		if (next != null)
			next.run();
	}

	protected static void postDelayed(Runnable runnable, float seconds) {
		new Handler(Looper.getMainLooper()).postDelayed(runnable, (long) (seconds * 1000));
	}
}
