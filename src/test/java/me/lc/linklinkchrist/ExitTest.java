/*
 * Presses back on the main menu twice. Answering no to the exit prompt must keep the activity
 * running and the process alive; answering yes must finish the activity and kill the process.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ExitTest extends GameTestBase {
	@Test
	public void backOnMainMenuAsksAndYesEndsTheProcess() {
		start();

		pressBack();
		AlertDialog tips = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(tips.isShowing());
		tips.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

		pressBack();
		// Each back press builds a new prompt, so the latest dialog is fetched again.
		tips = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
