/*
 * Reads and writes string and int values in the shared preferences held by
 * GameSystem.SharedSettings, which must be set before any call.
 */
package me.lc.linklinkchrist.util;

import android.content.SharedPreferences;

import me.lc.linklinkchrist.core.GameSystem;

/**
 * 游戏设置辅助类
 */
public class ShareSettingUtil {
	/**
	 * 获取指定字符串设置
	 */
	public static String getStringSetting(String key) {
		// A missing key yields the four-letter string "null", not a Java null, so callers test
		// against that text.
		return GameSystem.SharedSettings.getString(key, "null");
	}

	/**
	 * 存储指定字符串设置
	 */
	public static void storeStringSetting(String key, String content) {
		SharedPreferences.Editor editor = GameSystem.SharedSettings.edit();
		editor.putString(key, content);
		// commit writes synchronously, and its success result is ignored.
		editor.commit();
	}

	/**
	 * 存储指定整型设置
	 */
	public static void storeIntSetting(String key, int content) {
		SharedPreferences.Editor editor = GameSystem.SharedSettings.edit();
		editor.putInt(key, content);
		editor.commit();
	}

	/**
	 * 获取指定整型设置
	 */
	public static int getIntSetting(String key, int defaultValue) {
		return GameSystem.SharedSettings.getInt(key, defaultValue);
	}
}
