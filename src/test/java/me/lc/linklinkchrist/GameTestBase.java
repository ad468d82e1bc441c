package me.lc.linklinkchrist;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Timer;

import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.GameMap;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.layer.GameLayer;
import me.lc.linklinkchrist.layer.MainMenuLayer;
import me.lc.linklinkchrist.layer.StageMenuLayer;
import me.lc.linklinkchrist.scene.GameScene;
import me.lc.linklinkchrist.scene.MainScene;
import me.lc.linklinkchrist.sprite.LLKBlock;
import me.lc.linklinkchrist.sprite.StageButtonNode;
import me.lc.linklinkchrist.util.LLKLogicHelper;

/** Starts the game as Robolectric's host does and drives it with taps and keys on the engine's view. */
public abstract class GameTestBase {
	protected static final float TOOL_BAR_Y = 20, REARRANGE_TOOL_X = 166;
	/** A stored pocket with rearranges enough for whole games. */
	protected static final String MANY_REARRANGES = "{\"money\":500,\"finderCount\":2,\"reArrangeCount\":99,\"timerCount\":1}";
	protected MainActivity activity;

	protected MainActivity start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	/** The game's own settings, as MainActivity.getPreferences stores them. */
	protected static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected View engineView() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Taps the node's centre. */
	protected void tap(Node node) {
		WYPoint p = node.convertToWorldSpace(node.getWidth() / 2, node.getHeight() / 2);
		tapAt(p.x, p.y);
	}

	/** Taps a point in engine space (origin bottom-left). */
	protected void tapAt(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle();
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, engineView().getHeight() - y, 0);
		engineView().dispatchTouchEvent(event);
		event.recycle();
	}

	protected void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	protected static void setField(Object owner, String name, Object value) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static void setSecondsLeft(int seconds) {
		setField(GameManager.instance, "currentGameSecond", seconds);
	}

	/** The board's tile kinds, row by row. */
	protected static String boardText() {
		StringBuilder text = new StringBuilder();
		for (int i = 1; i <= GameSystem.GameRows; i++)
			for (int j = 1; j <= GameSystem.GameColumns; j++)
				text.append(blocks()[i][j].getBlockItemIndex()).append(',');
		return text.toString();
	}

	/** A field of the game's own objects, private ones included. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
			while (true) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					return (T) f.get(owner instanceof Class ? null : owner);
				} catch (NoSuchFieldException e) {
					c = c.getSuperclass();
					if (c == null)
						throw e;
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static MainMenuLayer menuLayer() {
		return field(MainScene.getInstance(), "menuLayer");
	}

	protected static StageButtonNode stageButton(int stage) {
		StageMenuLayer stageMenu = field(MainScene.getInstance(), "stageMenuLayer");
		List<StageButtonNode> nodes = field(stageMenu, "btnNodes");
		return nodes.get(stage - 1);
	}

	protected static GameLayer gameLayer() {
		return field(GameScene.getInstance(), "gameLayer");
	}

	protected static LLKBlock[][] blocks() {
		return field(GameMap.class, "blocks");
	}

	/** From the main menu, through the stage menu, into a stage, past its ready-go. */
	protected void playStage(int stage) {
		tap(field(menuLayer(), "normalButton"));
		tap(field(stageButton(stage), "button"));
		readyGo();
	}

	/**
	 * Waits out the ready-go, then stops the game's real-time clock: the tests tick it themselves,
	 * with the game's own clock task.
	 */
	protected static void readyGo() {
		idleFor(1.6f);
		((Timer) field(GameManager.instance, "gameTimer")).cancel();
	}

	protected static void tick() {
		try {
			Constructor<?> c = Class.forName(GameManager.class.getName() + "$GameClockTask")
					.getDeclaredConstructor(GameManager.class);
			c.setAccessible(true);
			((Runnable) c.newInstance(GameManager.instance)).run();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		idle();
	}

	/** Taps a board cell, by its index in GameMap's blocks (1-based, border around). */
	protected void tapCell(int i, int j) {
		float size = GameSystem.BLOCK_SIZE;
		tapAt(GameSystem.Margin_Side + (j - 1) * size + size / 2, GameSystem.Start_Height + (i - 1) * size + size / 2);
	}

	/** The first two tiles of one kind that the game's rules can join, or null. */
	protected static int[] findPair() {
		return findTiles(true);
	}

	/** Two tiles of different kinds, which never join. */
	protected static int[] findMismatch() {
		return findTiles(false);
	}

	private static int[] findTiles(boolean joinable) {
		LLKBlock[][] b = blocks();
		for (int i1 = 1; i1 <= GameSystem.GameRows; i1++)
			for (int j1 = 1; j1 <= GameSystem.GameColumns; j1++)
				for (int i2 = 1; i2 <= GameSystem.GameRows; i2++)
					for (int j2 = 1; j2 <= GameSystem.GameColumns; j2++) {
						int kind1 = b[i1][j1].getBlockItemIndex(), kind2 = b[i2][j2].getBlockItemIndex();
						if (kind1 < 0 || kind2 < 0 || (i1 == i2 && j1 == j2))
							continue;
						if (joinable ? kind1 == kind2 && LLKLogicHelper.CanEliminate(b, i1, j1, i2, j2) : kind1 != kind2)
							return new int[] { i1, j1, i2, j2 };
					}
		return null;
	}

	/** Taps a joinable pair, then lets the game's own follow-up threads and animations finish. */
	protected int[] clearPair() {
		int[] p = findPair();
		// A reshuffle may leave no move: then spend the rearrange tool, as a player would.
		for (int tries = 0; p == null && tries < 10; tries++) {
			tapAt(REARRANGE_TOOL_X, TOOL_BAR_Y);
			p = findPair();
		}
		tapCell(p[0], p[1]);
		tapCell(p[2], p[3]);
		awaitGameThreads();
		return p;
	}

	/** Clears pairs until the win panel is up. */
	protected void winStage() {
		Node winBlock = field(gameLayer(), "winBlock");
		while (winBlock.getParent() == null)
			clearPair();
		idleFor(0.5f);
	}

	/** Joins the threads that the game starts for its saves and its after-clear search. */
	protected static void awaitGameThreads() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().startsWith("me.lc.linklinkchrist.")) {
				try {
					t.join();
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
		idleFor(0.3f);
	}
}
