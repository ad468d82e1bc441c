/*
 * Wins stage 1, returns to the main menu and checks that the top-list dialog shows the stage's
 * stored score.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import me.lc.linklinkchrist.core.StageManager;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest extends GameTestBase {
	@Test
	public void topListShowsTheWonStagesTotal() {
		settings().edit().putString("MyAssert", MANY_REARRANGES).commit();
		start();
		playStage(1);
		winStage();
		int total = StageManager.instance.stageInfos.get(0).getScore();
		tap(field(field(gameLayer(), "winBlock"), "btnMainmenu"));

		tap(field(menuLayer(), "topListButton"));
		AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(board.isShowing());
		// The score follows the key exactly as written and must end its own line.
		assertTrue(shadowOf(board).getMessage().toString().contains("81d7c1d51089325f: " + total + "\n"));
	}
}
