/*
 * Stand-in for the Umeng analytics and online-config service, which no registry serves: the
 * online params live in this device's SharedPreferences file "mobclick_online_config", as a
 * person or a test sets them.
 */
package com.mobclick.android;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class MobclickAgent {
	private static UmengOnlineConfigureListener listener;

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
		MobclickAgent.listener = listener;
	}

	public static void updateOnlineConfig(Context context) {
		listener.onDataReceived(new JSONObject(params(context).getAll()));
	}

	public static String getConfigParams(Context context, String key) {
		return params(context).getString(key, "");
	}

	private static SharedPreferences params(Context context) {
		return context.getSharedPreferences("mobclick_online_config", Context.MODE_PRIVATE);
	}
}
