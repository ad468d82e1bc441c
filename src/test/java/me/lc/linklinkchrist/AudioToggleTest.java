/*
 * Taps the main menu's audio icon off and then on. Each time it checks that the two icons swap
 * visibility, that background music stops or starts again on the shadowed sound pool, and that the
 * on/off flag changes in memory and in the stored settings.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.scene.MainScene;

@RunWith(RobolectricTestRunner.class)
public class AudioToggleTest extends GameTestBase {
	@Test
	public void audioIconSwapsMusicAndStoredFlag() {
		start();
		Object bgLayer = field(MainScene.getInstance(), "bgLayer");
		Button on = field(bgLayer, "audioOnButton");
		Button off = field(bgLayer, "audioOffButton");
		SoundPool pool = field(AudioManager.class, "pool");
		assertTrue(on.isVisible());
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.background));

		tap(on);
		assertFalse(on.isVisible());
		assertTrue(off.isVisible());
		// Turning audio off leaves the background stream id at 0; turning it on gives it a
		// non-zero id.
		assertEquals(0, (int) field(AudioManager.class, "backgroundStream"));
		assertEquals(0, StageManager.instance.isAudioOn);
		assertEquals(0, settings().getInt("isAudioOn", 1));

		// Cleared so the next check sees only the play caused by turning audio back on.
		shadowOf(pool).clearPlayed();
		tap(off);
		assertTrue(on.isVisible());
		assertFalse(off.isVisible());
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.background));
		assertNotEquals(0, (int) field(AudioManager.class, "backgroundStream"));
		assertEquals(1, settings().getInt("isAudioOn", 0));
	}
}
