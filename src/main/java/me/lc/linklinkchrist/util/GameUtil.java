/*
 * Replaces the Director's running scene with a given scene through a half-second transition,
 * either a horizontal flip or a cross-fade.
 */
package me.lc.linklinkchrist.util;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.transitions.CrossFadeTransition;
import com.wiyun.engine.transitions.FlipXTransition;

/**
 * 游戏程序辅助类
 */
public class GameUtil {

	/**
	 * 界面转场效果（翻转）
	 */
	public static void switchSceneFlipX(Scene toScene) {
		Scene scene = FlipXTransition.make(0.5f, toScene, false);
		Director.getInstance().replaceScene(scene);
	}

	/**
	 * 界面转场效果（渐入渐出）
	 */
	public static void switchSceneNormal(Scene toScene) {
		Scene scene = CrossFadeTransition.make(0.5f, toScene);
		Director.getInstance().replaceScene(scene);
	}
}
