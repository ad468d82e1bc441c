/*
 * Plays the game's background music and short sound effects from raw resources. Background music
 * starts and stops regardless of settings. Every effect plays only when
 * StageManager.instance.isAudioOn equals 1; any other value silences effects.
 */
package me.lc.linklinkchrist.util;

import com.wiyun.engine.sound.AudioManager;

import me.lc.linklinkchrist.R;
import me.lc.linklinkchrist.core.StageManager;

/**
 * 音效辅助类
 */
public class AudioHelper {

	/**
	 * 播放背景音乐
	 */
	public static void playBackgoundMusic() {
		AudioManager.playBackgroundMusic(R.raw.background);
	}

	/**
	 * 停止播放背景音乐
	 */
	public static void stopBackgoundMusic() {
		AudioManager.stopBackgroundMusic();
	}

	/**
	 * 点击图块音效
	 */
	public static void clickItem() {
		// 判断是否启用音效
		if (StageManager.instance.isAudioOn == 1)
			AudioManager.playEffect(R.raw.click);
	}

	/**
	 * 消除图块音效
	 */
	public static void clearItem() {
		// The flag is read on every call, so changing the audio setting mid-game affects the next
		// effect played.
		if (StageManager.instance.isAudioOn == 1)
			AudioManager.playEffect(R.raw.clear);
	}

	/**
	 * 购买工具音效
	 */
	public static void buyTool() {
		// 判断是否启用音效
		if (StageManager.instance.isAudioOn == 1)
			AudioManager.playEffect(R.raw.buy);
	}

	/**
	 * 胜利音效
	 */
	public static void win() {
		if (StageManager.instance.isAudioOn == 1)
			AudioManager.playEffect(R.raw.win);
	}

	/**
	 * 失败音效
	 */
	public static void lose() {
		if (StageManager.instance.isAudioOn == 1)
			AudioManager.playEffect(R.raw.lose);
	}

	/**
	 * 读秒音效
	 */
	public static void readyGo() {
		if (StageManager.instance.isAudioOn == 1)
			AudioManager.playEffect(R.raw.readygo);
	}

}
