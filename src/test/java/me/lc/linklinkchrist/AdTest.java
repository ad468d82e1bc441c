/*
 * Checks the ad banner over a game: hidden on the main menu, shown once a stage plays, a tap on it
 * pauses the game, a later tap leaves 2500 gold, and leaving through the pause menu hides it
 * again.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.admogo.AdMogoLayout;
import com.mobclick.android.MobclickAgent;
import com.wiyun.engine.nodes.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.StageManager;

@RunWith(RobolectricTestRunner.class)
public class AdTest extends GameTestBase {
	@Test
	public void bannerShowsInGamesAndItsTapGivesGoldOrPauses() {
		start();
		MobclickAgent.updateOnlineConfig(activity);
		idle();
		View ad = banner();
		assertEquals(View.INVISIBLE, ad.getVisibility());

		playStage(1);
		assertEquals(View.VISIBLE, ad.getVisibility());
		ad.performClick();
		idle();
		assertTrue(GameManager.instance.isPaused());

		idleFor(0.3f);
		ad.performClick();
		// The gold must agree in three places: in memory, in the stored settings and on the pause
		// panel's label.
		assertEquals(2500, StageManager.instance.goldCount);
		assertEquals(2500, settings().getInt("goldCount", 0));
		assertEquals("2500", ((Label) field(field(gameLayer(), "pauseBlock"), "goldLabel")).getText());

		tap(field(field(gameLayer(), "pauseBlock"), "btnMenu"));
		assertEquals(View.INVISIBLE, ad.getVisibility());
	}

	/** The one ad banner on the activity's content. */
	private View banner() {
		// Collects every banner child of the content view; the check inside fails if a second one
		// is found, and the result is null if there is none.
		ViewGroup content = activity.findViewById(android.R.id.content);
		View found = null;
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof AdMogoLayout) {
				assertFalse(found != null);
				found = content.getChildAt(i);
			}
		}
		return found;
	}
}
