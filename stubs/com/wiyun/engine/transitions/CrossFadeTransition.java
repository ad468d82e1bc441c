/* Stand-in for WiEngine's CrossFadeTransition (no drawing): a transition to its scene. */
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class CrossFadeTransition extends TransitionScene {
	private CrossFadeTransition(float duration, Scene inScene) {
		super(duration, inScene);
	}

	public static CrossFadeTransition make(float duration, Scene inScene) {
		return new CrossFadeTransition(duration, inScene);
	}
}
