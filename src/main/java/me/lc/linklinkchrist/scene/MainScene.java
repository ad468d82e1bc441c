/*
 * Runs the main menu as one shared scene that stacks a background, the main menu, the stage menu
 * and a help layer, switching among the last three by visibility. Two flags record which sub-view
 * is open, so the Back key can either return to the menu or ask about exiting. Building the scene
 * also starts a separate thread that runs MainActivity.initWiGame.
 */
package me.lc.linklinkchrist.scene;

import android.view.KeyEvent;

import com.wiyun.engine.nodes.Scene;

import me.lc.linklinkchrist.MainActivity;
import me.lc.linklinkchrist.layer.HelpLayer;
import me.lc.linklinkchrist.layer.MainMenuBGLayer;
import me.lc.linklinkchrist.layer.MainMenuLayer;
import me.lc.linklinkchrist.layer.StageMenuLayer;

public class MainScene extends Scene {
	
	private static MainScene instance = null;
	private static Object sync_obj = new Object();
	private boolean isInStageChoose = false;
	private boolean isInHelp = false;
	
	MainMenuBGLayer bgLayer = new MainMenuBGLayer();
	MainMenuLayer menuLayer;
	StageMenuLayer stageMenuLayer;
	HelpLayer helpLayer;
	
	public static Scene make() {
		return getInstance();
	}
	
	protected MainScene(){
		addChild(bgLayer);
		
		menuLayer = new MainMenuLayer();
		addChild(menuLayer);
		
		stageMenuLayer = new StageMenuLayer();
		stageMenuLayer.setVisible(false);
		addChild(stageMenuLayer);
		
		helpLayer = new HelpLayer();
		helpLayer.setVisible(false);
		addChild(helpLayer);
		
		// initWiGame runs on its own thread, so the constructor returns without waiting for it to
		// finish.
		Thread initThread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				MainActivity.instance.initWiGame();
			}
		});
		initThread.start();
	}
	
	public void showStageMenu(){
		isInStageChoose = true;
		stageMenuLayer.setVisible(true);
		menuLayer.setVisible(false);
		// The buttons are refreshed every time the stage menu opens, so they pick up changes made
		// since the layer was built.
		stageMenuLayer.refreshBtns();
	}
	
	public void showHelpLayer(){
		isInHelp = true;
		helpLayer.setVisible(true);
		menuLayer.setVisible(false);
	}
	
	public void showMainMenu(){
		isInStageChoose = false;
		isInHelp = false;
		stageMenuLayer.setVisible(false);
		helpLayer.setVisible(false);
		menuLayer.setVisible(true);
	}
	
	@Override
	public boolean wyKeyDown(KeyEvent e) {
		boolean handled = false;    
		if (e.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Back from either sub-view returns to the main menu; only from the main menu itself
			// does it bring up the exit prompt.
			if(isInStageChoose || isInHelp){
				showMainMenu();
			}else{
				MainActivity.instance.showExitTips();
			}
			handled = true;    
		} else 
			handled = super.wyKeyDown(e);    
		return handled;
	}
	
	public static MainScene getInstance() {
		synchronized (sync_obj) {
			if (instance == null) {
				instance = new MainScene();
			}
			return instance;
		}
	}
}
