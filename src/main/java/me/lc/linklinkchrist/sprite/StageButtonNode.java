/*
 * One stage tile on the stage selection screen, built from StageManager's StageInfo for its stage.
 * Four stacked buttons (plain, one, two and three stars) share one click handler, and setStar
 * keeps exactly one of them visible by score. A locked stage instead shows the locker sprite and
 * hides the number. refresh re-reads the StageInfo, so the tile follows later unlocks and new
 * scores.
 */
package me.lc.linklinkchrist.sprite;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import me.lc.linklinkchrist.R;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.entity.StageInfo;
import me.lc.linklinkchrist.scene.GameScene;
import me.lc.linklinkchrist.util.ADHelper;
import me.lc.linklinkchrist.util.AudioHelper;
import me.lc.linklinkchrist.util.GameUtil;

/**
 * Stage button node: 	this control only show in stage selection scene
 *                      have 1 to 3 star to show the score player get
 */
public class StageButtonNode extends Node {

	int stageIndex;
	Button button;
	Button button1;
	Button button2;
	Button button3;
	Label label;
	Sprite locker;
	boolean isLocked = false;
	
	public StageButtonNode(int _stageIndex){
	
		// create button and label
		this.stageIndex = _stageIndex-1;
		// The constructor takes a 1-based stage number and keeps it 0-based for the list lookup,
		// while the label shows the 1-based number.
		StageInfo info = StageManager.instance.stageInfos.get(stageIndex);
		
		button = Button.make(R.drawable.stagebutton, R.drawable.stagebutton_press, this, "onButtonClicked");
		this.addChild(button);
		
		button1 = Button.make(R.drawable.stagebutton_star1, R.drawable.stagebutton_press, this, "onButtonClicked");
		button1.setVisible(false);
		this.addChild(button1);
		
		button2 = Button.make(R.drawable.stagebutton_star2, R.drawable.stagebutton_press, this, "onButtonClicked");
		button2.setVisible(false);
		this.addChild(button2);
		
		button3 = Button.make(R.drawable.stagebutton_star3, R.drawable.stagebutton_press, this, "onButtonClicked");
		button3.setVisible(false);
		this.addChild(button3);

		label = Label.make(String.valueOf(_stageIndex), 17f);
		this.addChild(label);
		
		locker = Sprite.make(GameSystem.stageLockerTex);
		this.addChild(locker);
		locker.setVisible(false);
		
		// When the stage is locked at construction, setStar is skipped, so the star buttons stay
		// hidden and isLocked blocks clicks.
		if (info.isLock()){
			isLocked = true;
			locker.setVisible(true);
			label.setVisible(false);
		}
		else{
			this.setStar(info);
		}
	}
	
	private void setStar(StageInfo info) {
		
		if (info.getScore() > 0){
			
			// Checks run from the highest threshold down, so a score meeting both Star3Score and
			// Star2Score gets three stars. A score of 0 or less shows the plain button.
			if (info.getScore() >= GameSystem.Star3Score){
				
				button.setVisible(false);
				button1.setVisible(false);
				button2.setVisible(false);
				button3.setVisible(true);
			}
			else if (info.getScore() >= GameSystem.Star2Score){
				button.setVisible(false);
				button1.setVisible(false);
				button2.setVisible(true);
				button3.setVisible(false);
			}
			else{
				button.setVisible(false);
				button1.setVisible(true);
				button2.setVisible(false);
				button3.setVisible(false);
			}
		}
		else{
			button.setVisible(true);
			button1.setVisible(false);
			button2.setVisible(false);
			button3.setVisible(false);
		}
		
	}

	public void refresh(){
		StageInfo info = StageManager.instance.stageInfos.get(stageIndex);
		
		// Unlike the constructor, both branches set every flag, so a tile built locked becomes
		// playable once its stage is unlocked.
		if (info.isLock()){
			isLocked = true;
			locker.setVisible(true);
			label.setVisible(false);
		}
		else{
			isLocked = false;
			locker.setVisible(false);
			label.setVisible(true);
			this.setStar(info);
		}
		
	}
	
	public void onButtonClicked(){
		// Any of the four buttons calls this, and the work runs on the Android UI thread. It does
		// nothing for a locked stage; otherwise it records this stage as current, starts a new
		// game, flips to the game scene and shows an ad.
		GameSystem.AndroidContext.runOnUiThread(new Runnable()  {
			public void run() {
				if (!isLocked){
					
					AudioHelper.clickItem();
					
					StageManager.instance.currentStage = stageIndex;
					GameScene.getInstance().startNewGame();
					GameUtil.switchSceneFlipX(GameScene.getInstance());
					ADHelper.showAd();
				}
			}
		});
	}
}
