/*
 * Reads remote switch, channel and version values from the MobclickAgent online configuration and
 * decides whether the switch is on for this build. init registers the singleton as config listener
 * and requests an update. When data arrives, onDataReceived starts the ad banner through
 * ADHelper.initAD. isSwitcherOn compares the three remote values with the local channel and
 * version constants. It falls back to Default_Switcher when values are missing, unrecognised or
 * unreadable.
 */
package me.lc.linklinkchrist.util;

import android.util.Log;

import com.mobclick.android.MobclickAgent;
import com.mobclick.android.UmengOnlineConfigureListener;

import me.lc.linklinkchrist.MainActivity;

import org.json.JSONObject;

public class AppControl implements UmengOnlineConfigureListener {

	private static final String Tag = "AppControl";

	public static final String Key_App_Switcher = "app_switcher";
	public static final String Key_App_Channel = "app_channel";
	public static final String Key_App_Version = "app_version";
	public static final String On = "on";
	public static final String Off = "off";
	public static final boolean Default_Switcher = true;
	public static AppControl Instance = new AppControl();
	public static final String CurrentChannel = "anzhi";
	public static final String CurrentVersion = "58";

	public static final String Channel_Anzuo = "anzhuo";
	public static final String Channel_Anzhi = "anzhi";
	public static final String Channel_All = "all";

	public static void init() {
		MobclickAgent.setOnlineConfigureListener(Instance);
		MobclickAgent.updateOnlineConfig(MainActivity.instance);
		Log.i(Tag, String.format("Init success,currentVersion:%s,currentChannel:%s,defaultSwitcher:%s", CurrentVersion,
				CurrentChannel, Default_Switcher));
	}

	public static boolean isSwitcherOn() {
		try {
			String switcher = MobclickAgent.getConfigParams(MainActivity.instance, Key_App_Switcher);
			String channel = MobclickAgent.getConfigParams(MainActivity.instance, Key_App_Channel);
			String version = MobclickAgent.getConfigParams(MainActivity.instance, Key_App_Version);
			Log.i(Tag, String.format("Get online config success. %s:'%s' , %s:'%s' , %s:'%s' .", Key_App_Switcher,
					switcher, Key_App_Channel, channel, Key_App_Version, version));
			// All three values must be present and non-empty, or the method skips to the default.
			// A switcher value other than on or off, after trimming and lower-casing, also ends at
			// the default.
			if (switcher != null && !switcher.equals("") && channel != null && !channel.equals("") && version != null
					&& !version.equals("")) {
				if (switcher.trim().toLowerCase().equals(Off)) {
					Log.i(Tag, "Set app_switcher to Off.");
					return false;
				}
				if (switcher.trim().toLowerCase().equals(On)) {
					// With "on", both channel and version must match: channel "x, anzhi" with
					// version " 58 " gives true, while version "57" gives false.
					if (isChannelFit(channel) && isVersionFit(version)) {
						Log.i(Tag, "Set app_switcher to On.");
						return true;
					} else {
						Log.i(Tag, "Set app_switcher to Off.");
						return false;
					}
				}
			}
		} catch (Exception e) {
			// Any exception while reading the config is logged, and the default is returned.
			Log.e(Tag, "get online config error.", e);
		}
		Log.i(Tag, String.format("Set app_switcher to default:%s.", Default_Switcher ? On : Off));
		return Default_Switcher;
	}

	/**
	 * Returns true unconditionally, so ADHelper.initAD never skips on this check.
	 */
	public static boolean isShowAd() {
		return true;
	}

	private static boolean isChannelFit(String channel) {
		// The "all" match is exact, without the trimming and lower-casing applied to the
		// comma-separated entries below.
		if (channel.equals(Channel_All)) {
			return true;
		}
		String[] channels = channel.split(",");
		if (channels != null) {
			for (String item : channels) {
				if (item.trim().toLowerCase().equals(AppControl.CurrentChannel)) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean isVersionFit(String version) {
		if (version.trim().toLowerCase().equals(AppControl.CurrentVersion)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onDataReceived(JSONObject arg0) {
		Log.i(Tag, "online config update.");
		// Every config update calls initAD, and its isShowed guard keeps this to one banner.
		ADHelper.initAD();
	}
}
