/*
 * Writes the switcher, channel and version params to the "mobclick_online_config" preferences and
 * checks AppControl.isSwitcherOn after each write. The check goes through every asserted
 * combination in turn, each write replacing all three keys.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.lc.linklinkchrist.util.AppControl;

@RunWith(RobolectricTestRunner.class)
public class SwitcherTest extends GameTestBase {
	@Test
	public void switcherFollowsOnlineParams() {
		start();
		// With no params stored, the switcher reads as on.
		assertTrue(AppControl.isSwitcherOn());

		online("off", "all", "58");
		assertFalse(AppControl.isSwitcherOn());
		// Mixed case, a comma list and padding spaces still give on.
		online("On ", "anzhuo, Anzhi", " 58 ");
		assertTrue(AppControl.isSwitcherOn());
		online("on", "anzhuo", "58");
		assertFalse(AppControl.isSwitcherOn());
		online("on", "all", "57,58");
		assertFalse(AppControl.isSwitcherOn());
		// "off" with an empty channel still reads as on.
		online("off", "", "58");
		assertTrue(AppControl.isSwitcherOn());
	}

	private void online(String switcher, String channel, String version) {
		SharedPreferences params = activity.getSharedPreferences("mobclick_online_config", Context.MODE_PRIVATE);
		// commit() writes at once, so the very next isSwitcherOn call sees the new values.
		params.edit().putString(AppControl.Key_App_Switcher, switcher).putString(AppControl.Key_App_Channel, channel)
				.putString(AppControl.Key_App_Version, version).commit();
	}
}
