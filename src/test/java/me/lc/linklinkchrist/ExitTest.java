package me.lc.linklinkchrist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest extends GameTestBase {
	@Test
	public void backOnMainMenuAsksAndYesFinishes() {
		start();

		pressBack();
		AlertDialog tips = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(tips.isShowing());
		tips.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());

		pressBack();
		tips = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}
}
