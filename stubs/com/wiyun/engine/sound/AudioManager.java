/*
 * Stand-in for WiEngine's AudioManager (the engine is served by no registry): plays the raw
 * resources with Android's SoundPool; background music loops until stopped.
 */
package com.wiyun.engine.sound;

import android.media.SoundPool;

import com.wiyun.engine.nodes.Director;

import java.util.HashMap;
import java.util.Map;

public class AudioManager {
	private static final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
	private static final Map<Integer, Integer> sounds = new HashMap<Integer, Integer>();
	private static int backgroundStream;

	public static void preloadBackgroundMusic(int resId) {
		preloadEffect(resId);
	}

	public static void preloadEffect(int resId) {
		if (!sounds.containsKey(resId))
			sounds.put(resId, pool.load(Director.getInstance().getContext(), resId, 1));
	}

	public static void playEffect(int resId) {
		play(resId, 0);
	}

	public static void playBackgroundMusic(int resId) {
		stopBackgroundMusic();
		backgroundStream = play(resId, -1);
	}

	public static void stopBackgroundMusic() {
		pool.stop(backgroundStream);
		backgroundStream = 0;
	}

	private static int play(int resId, int loop) {
		preloadEffect(resId);
		return pool.play(sounds.get(resId), 1, 1, 1, loop, 1);
	}
}
