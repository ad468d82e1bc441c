/*
 * Hosts the game screen as one shared scene: a background layer with the touch-enabled GameLayer
 * added after it, so the game draws above the background. Its synchronized methods forward start,
 * pause, resume and HUD updates to that layer.
 */
package me.lc.linklinkchrist.scene;

import android.view.KeyEvent;

import com.wiyun.engine.nodes.Scene;

import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.layer.GameBGLayer;
import me.lc.linklinkchrist.layer.GameLayer;

/**
 * Single scene that owns the one GameLayer. make() and getInstance() always return the same
 * instance.
 */
public class GameScene extends Scene {
	private static GameScene instance = null;
	private static Object sync_obj = new Object();
	
	GameLayer gameLayer = new GameLayer();
	public static Scene make() {
		return getInstance();
	}
	
	protected GameScene() {
		gameLayer.setTouchEnabled(true);
		
		addChild(new GameBGLayer());
		addChild(gameLayer);
	}
	
	public static GameScene getInstance() {
		synchronized (sync_obj) {
			if (instance == null) {
				instance = new GameScene();
			}
			return instance;
		}
	}
	
	public synchronized void startNewGame(){
		// Loads whatever stage StageManager currently holds as currentStage, so that value has to
		// be chosen before this call.
		gameLayer.initGameLayer(StageManager.instance.currentStage);
	}
	
	public synchronized void startNewTimeGame(){
		gameLayer.initTimeGame();
	}
	
	public synchronized void pauseGame(){
		gameLayer.pauseGame();
	}
	
	public synchronized void resumeGame(){
		gameLayer.resumeGame();
	}
	
	public synchronized void updateGold(){
		gameLayer.updateGold();
	}
	
	public synchronized void updateTool(){
		gameLayer.updateTool();
	}
	
	@Override
	public boolean wyKeyDown(KeyEvent e) {
		boolean handled = false;    
		// The Back key pauses the game and is reported as handled; any other key goes to the
		// default scene handling.
		if (e.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			gameLayer.pauseGame();
			handled = true;    
		} else 
			handled = super.wyKeyDown(e);    
		return handled;
	}
}
