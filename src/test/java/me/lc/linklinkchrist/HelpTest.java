/*
 * Opens help from the main menu, then checks that back closes it, shows the menu again and leaves
 * the activity running.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.lc.linklinkchrist.scene.MainScene;

@RunWith(RobolectricTestRunner.class)
public class HelpTest extends GameTestBase {
	@Test
	public void helpShowsAndBackReturnsToMenu() {
		start();
		Node help = field(MainScene.getInstance(), "helpLayer");

		tap(field(menuLayer(), "helpButton"));
		assertTrue(help.isVisible());
		assertFalse(menuLayer().isVisible());

		pressBack();
		assertFalse(help.isVisible());
		assertTrue(menuLayer().isVisible());
		assertFalse(activity.isFinishing());
	}
}
