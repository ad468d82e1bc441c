/*
 * Holds the game's shared state as public static fields: board and scoring constants, screen
 * metrics, the Android activity and its preferences, a digit glyph map, and the textures it loads.
 * loadAllResource fills them in a fixed order: preferences and the stage and shop managers first,
 * then textures, the digit map and sounds, and finally the game map. AndroidContext must be
 * assigned before that call, because initSetting reads preferences from it. The fields are
 * mutable, so other classes read and overwrite them directly.
 */
package me.lc.linklinkchrist.core;

import android.app.Activity;
import android.content.SharedPreferences;

import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.ResolutionIndependent;

import me.lc.linklinkchrist.R;

public class GameSystem {
	public static final String WiGameAppKey = "YOUR_WIGAME_APP_KEY";
	public static final String WiGameSecretKey = "YOUR_WIGAME_SECRET_KEY";

	public static final int Time_Stage_Index = 7;
	public static final int Margin_Side = 20;

	/**
	 * Maps the characters '0' to '9' to rectangles; it stays null until initCharMap runs inside
	 * loadAllResource.
	 */
	public static CharMap charMap;
	public static int ComboTimeout = 3;
	/**
	 * The screen size fields start at zero, and nothing here assigns them.
	 */
	public static float Screen_Width = 0.0f;
	public static float Screen_Height = 0.0f;
	public static float Screen_ActuallyHeight = 0.0f;
	public static final int BLOCK_SIZE = 40;

	/**
	 * Board size of 8 rows by 7 columns; the fields are not final, so they can change at run time.
	 */
	public static int GameRows = 8;
	public static int GameColumns = 7;

	public static SharedPreferences SharedSettings;

	public static Activity AndroidContext;

	public static float Start_Height = 0.0f;
	public static int Star3Score=7000;
	public static int Star2Score=4500;

	public static Texture2D llkTex;
	public static Texture2D selectorTex;
	public static Texture2D cloudTex;
	public static Texture2D gameBackgroundTex;
	public static Texture2D processBgTex;
	public static Texture2D processForeTex;
	public static Texture2D numberTex;
	public static Texture2D buttomBarTex;
	public static Texture2D finderTex;
	public static Texture2D comboTex;
	public static Texture2D readyGoTex;
	public static Texture2D mainMenuBgTex;
	public static Texture2D menuBGTex;
	public static Texture2D btnHelpTex;
	public static Texture2D stageMenuBgTex;
	public static Texture2D stageButtonTex;
	public static Texture2D stageLockerTex; 
	public static Texture2D loseBgTex;
	public static Texture2D winBgTex;
	public static Texture2D btnContinueTex;
	public static Texture2D btnBuyTex;
	public static Texture2D pauseBGTex;
	public static Texture2D helpTex;
	public static Texture2D star1Tex;
	public static Texture2D star2Tex; 
	public static Texture2D star3Tex;
	public static Texture2D bgTex;
	
	public static Texture2D gameUpTex;
	public static Texture2D gameDownTex;
	public static Texture2D gameLeftTex;
	public static Texture2D gameRightTex;
	public static Texture2D gameNormalTex;
	public static Texture2D gameLeftRightTex;
	public static Texture2D gameUpDownTex;
	
	/**
	 * initSetting runs first because it needs AndroidContext and must assign SharedSettings before
	 * the stage and shop managers initialise; GameMap.init runs last, after every other step.
	 */
	public static void loadAllResource() {
		initSetting();
		loadTexture();
		initCharMap();
		loadSound();
		GameMap.init();
	}

	/**
	 * Loads the background track and the effects ahead of time through the engine's AudioManager,
	 * so they are ready before the first time they play.
	 */
	private static void loadSound() {
		AudioManager.preloadBackgroundMusic(R.raw.background);
		AudioManager.preloadEffect(R.raw.clear);
		AudioManager.preloadEffect(R.raw.click);
		AudioManager.preloadEffect(R.raw.lose);
		AudioManager.preloadEffect(R.raw.readygo);
		AudioManager.preloadEffect(R.raw.win);
		AudioManager.preloadEffect(R.raw.click);
		AudioManager.preloadEffect(R.raw.buy);
	}

	private static void initSetting() {
		// getPreferences returns the activity's own preferences file, and MODE_PRIVATE limits that
		// file to this app.
		SharedSettings = AndroidContext.getPreferences(Activity.MODE_PRIVATE);
		StageManager.instance.initStageInfo();
		ShopManager.instance.init();
	}

	/**
	 * Each digit gets its own rectangle, given in dp and converted to pixels by resolveDp, so the
	 * glyph sizes follow screen density.
	 */
	private static void initCharMap() {
		charMap = CharMap.make();
		// '0' is 20 dp wide at x 0 and '1' is 10 dp wide at x 20; from '2' on, each glyph is 21 dp
		// wide and starts at 30 + 21*(d-2), so '5' starts at 30 + 63 = 93. Every glyph sits at y 0
		// and is 25 dp tall.
		charMap.mapChar(WYRect.make(0, 0, ResolutionIndependent.resolveDp(20),
				ResolutionIndependent.resolveDp(25)), '0');
		charMap.mapChar(
				WYRect.make(ResolutionIndependent.resolveDp(20), 0,
						ResolutionIndependent.resolveDp(10),
						ResolutionIndependent.resolveDp(25)), '1');
		charMap.mapChar(
				WYRect.make(ResolutionIndependent.resolveDp(30), 0,
						ResolutionIndependent.resolveDp(21),
						ResolutionIndependent.resolveDp(25)), '2');
		charMap.mapChar(
				WYRect.make(ResolutionIndependent.resolveDp(51), 0,
						ResolutionIndependent.resolveDp(21),
						ResolutionIndependent.resolveDp(25)), '3');
		charMap.mapChar(
				WYRect.make(ResolutionIndependent.resolveDp(72), 0,
						ResolutionIndependent.resolveDp(21),
						ResolutionIndependent.resolveDp(25)), '4');
		charMap.mapChar(
				WYRect.make(ResolutionIndependent.resolveDp(93), 0,
						ResolutionIndependent.resolveDp(21),
						ResolutionIndependent.resolveDp(25)), '5');
		charMap.mapChar(
				WYRect.make(ResolutionIndependent.resolveDp(114), 0,
						ResolutionIndependent.resolveDp(21),
						ResolutionIndependent.resolveDp(25)), '6');
		charMap.mapChar(
				WYRect.make(ResolutionIndependent.resolveDp(135), 0,
						ResolutionIndependent.resolveDp(21),
						ResolutionIndependent.resolveDp(25)), '7');
		charMap.mapChar(
				WYRect.make(ResolutionIndependent.resolveDp(156), 0,
						ResolutionIndependent.resolveDp(21),
						ResolutionIndependent.resolveDp(25)), '8');
		charMap.mapChar(
				WYRect.make(ResolutionIndependent.resolveDp(177), 0,
						ResolutionIndependent.resolveDp(21),
						ResolutionIndependent.resolveDp(25)), '9');
	}

	/**
	 * Works in two passes: it first creates each Texture2D from a PNG or JPG drawable, then calls
	 * loadTexture on each one so the image data loads here, during start-up.
	 */
	private static void loadTexture() {
		llkTex = Texture2D.makePNG(R.drawable.r40);
		selectorTex = Texture2D.makePNG(R.drawable.selector);
		cloudTex = Texture2D.makePNG(R.drawable.cloud_animation);
		gameBackgroundTex = Texture2D.makeJPG(R.drawable.maingb);
		processBgTex = Texture2D.makePNG(R.drawable.process_bg);
		processForeTex = Texture2D.makePNG(R.drawable.process_fore);
		numberTex = Texture2D.makePNG(R.drawable.number);
		buttomBarTex = Texture2D.makePNG(R.drawable.buttom_bar);
		finderTex = Texture2D.makePNG(R.drawable.finder);
		comboTex = Texture2D.makePNG(R.drawable.combo);
		readyGoTex = Texture2D.makePNG(R.drawable.ready_go);
		mainMenuBgTex = Texture2D.makeJPG(R.drawable.main);
		menuBGTex = Texture2D.makePNG(R.drawable.mainmenu_bg);
		btnHelpTex = Texture2D.makePNG(R.drawable.button_help);
		stageMenuBgTex = Texture2D.makePNG(R.drawable.stage_bg);
		stageButtonTex = Texture2D.makePNG(R.drawable.stagebutton);
		stageLockerTex = Texture2D.makePNG(R.drawable.lock);
		loseBgTex = Texture2D.makePNG(R.drawable.lose_bg);
		winBgTex = Texture2D.makePNG(R.drawable.win_bg);
		btnContinueTex = Texture2D.makePNG(R.drawable.button_continue);
		btnBuyTex = Texture2D.makePNG(R.drawable.button_buy);
		pauseBGTex = Texture2D.makePNG(R.drawable.pause_shop_bg);
		helpTex = Texture2D.makeJPG(R.drawable.help);
		star1Tex = Texture2D.makePNG(R.drawable.star1);
		star2Tex = Texture2D.makePNG(R.drawable.star2);
		star3Tex = Texture2D.makePNG(R.drawable.star3);
		
		gameUpTex= Texture2D.makePNG(R.drawable.game_up);
		gameDownTex= Texture2D.makePNG(R.drawable.game_down);
		gameLeftTex= Texture2D.makePNG(R.drawable.game_left);
		gameRightTex= Texture2D.makePNG(R.drawable.game_right);
		gameNormalTex= Texture2D.makePNG(R.drawable.game_normal);
		gameLeftRightTex= Texture2D.makePNG(R.drawable.game_leftright);
		gameUpDownTex= Texture2D.makePNG(R.drawable.game_updown);

		gameUpTex.loadTexture();
		gameDownTex.loadTexture();
		gameLeftTex.loadTexture();
		gameRightTex.loadTexture();
		gameNormalTex.loadTexture();
		gameLeftRightTex.loadTexture();
		gameUpDownTex.loadTexture();
		
		star1Tex.loadTexture();
		star2Tex.loadTexture();
		star3Tex.loadTexture();

		helpTex.loadTexture();

		pauseBGTex.loadTexture();
		btnContinueTex.loadTexture();
		btnBuyTex.loadTexture();
		stageLockerTex.loadTexture();
		stageButtonTex.loadTexture();
		gameBackgroundTex.loadTexture();
		stageMenuBgTex.loadTexture();
		comboTex.loadTexture();
		finderTex.loadTexture();
		processBgTex.loadTexture();
		processForeTex.loadTexture();
		numberTex.loadTexture();
		llkTex.loadTexture();
		selectorTex.loadTexture();
		cloudTex.loadTexture();
		buttomBarTex.loadTexture();
		mainMenuBgTex.loadTexture();
		menuBGTex.loadTexture();
		btnHelpTex.loadTexture();
		readyGoTex.loadTexture();
		loseBgTex.loadTexture();
		winBgTex.loadTexture();
	}
}
