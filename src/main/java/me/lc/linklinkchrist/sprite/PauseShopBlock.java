/*
 * Builds the pause panel, which doubles as a shop: a gold label, three buy buttons for the finder,
 * rearrange and timer tools, and resume and main-menu buttons. Each buy handler spends gold held
 * by StageManager, saves it, and adds one to the matching count in ShopManager's asset info. It
 * then saves those assets on a new thread and asks GameScene to refresh its tool display. Resume
 * and menu clicks run on the Android UI thread and reset the scale to 0.5; buy clicks run on the
 * calling thread.
 */
package me.lc.linklinkchrist.sprite;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;

import me.lc.linklinkchrist.R;
import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.core.ShopManager;
import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.scene.GameScene;
import me.lc.linklinkchrist.scene.MainScene;
import me.lc.linklinkchrist.util.ADHelper;
import me.lc.linklinkchrist.util.AudioHelper;
import me.lc.linklinkchrist.util.GameUtil;

public class PauseShopBlock extends Node{
	static int goldFontSize = 25;
	Sprite bg;
	Label goldLabel;
	Button btnFinder;
	Button btnRearrange;
	Button btnTime;
	
	Button btnResume;
	Button btnMenu;
	public PauseShopBlock(){
		bg = Sprite.make(GameSystem.pauseBGTex);
		addChild(bg);
		
		goldLabel = Label.make("", goldFontSize);
		float goldX = 0;
		// Offsets are fractions of the background size, measured from its center. The three buy
		// buttons share one x at 26.52% of the width and step down the y axis.
		float goldY = GameSystem.pauseBGTex.getHeight() * 0.2915f;
		goldLabel.setPosition(goldX,goldY);
		goldLabel.setColor(WYColor3B.make(210, 210, 0));
		addChild(goldLabel);
		
		btnFinder = Button.make(R.drawable.button_buy, R.drawable.button_buy, this, "onBuyFinderClicked");
		float btnX = GameSystem.pauseBGTex.getWidth() * 0.2652f;
		float btnFinderY = GameSystem.pauseBGTex.getHeight() * 0.1438f;
		btnFinder.setPosition(btnX,btnFinderY);
		btnFinder.setClickScale(1.1f);
		addChild(btnFinder);
		
		btnRearrange = Button.make(R.drawable.button_buy, R.drawable.button_buy, this, "onBuyReArrangeClicked");
		float btnArrangeY = GameSystem.pauseBGTex.getHeight() * 0.0183f;
		btnRearrange.setPosition(btnX,btnArrangeY);
		btnRearrange.setClickScale(1.1f);
		addChild(btnRearrange);
		
		btnTime = Button.make(R.drawable.button_buy, R.drawable.button_buy, this, "onBuyTimeClicked");
		float btnTimeY = GameSystem.pauseBGTex.getHeight() * -0.101200014f;
		btnTime.setPosition(btnX,btnTimeY);
		btnTime.setClickScale(1.1f);
		addChild(btnTime);
		
		btnResume = Button.make(R.drawable.button_continue, R.drawable.button_continue_press, this, "onResumeClicked");
		// Resume and menu share a row 40% of the height below the center, mirrored left and right
		// of it.
		float systemBtnY = -0.40f * GameSystem.pauseBGTex.getHeight() ;
		float resumeX = -0.23629999f * GameSystem.pauseBGTex.getWidth();
		btnResume.setPosition(resumeX,systemBtnY);
		addChild(btnResume);
		
		btnMenu = Button.make(R.drawable.button_returnmenu_pause, R.drawable.button_returnmenu_pause_press, this, "onMainmenuClicked");
		float menuX = 0.2362f * GameSystem.pauseBGTex.getWidth();
		btnMenu.setPosition(menuX,systemBtnY);
		addChild(btnMenu);
	}
	
	public void updateGold(){
		goldLabel.setText(StageManager.instance.goldCount + "");
	}
	
	/**
	 * Refreshes the label exactly as updateGold does.
	 */
	public void show(){
		goldLabel.setText(StageManager.instance.goldCount + "");
	}
	
	/** 购买查找 **/
	public void onBuyFinderClicked(){
		int cost = 100;
		// A purchase happens only when gold covers the cost; otherwise the click does nothing.
		// With 450 gold, this finder buy leaves 350, while a rearrange costing 600 would be
		// refused.
		if(StageManager.instance.goldCount >= cost){
			StageManager.instance.goldCount -= cost;
			StageManager.instance.saveGold();
			updateGold();
			
			ShopManager.instance.assertInfo.setFinderCount(ShopManager.instance.assertInfo.getFinderCount()+1);
			
			saveAssertInThread();
			// GameScene shows the tool counts, so it is told after every successful purchase.
			GameScene.getInstance().updateTool();
			AudioHelper.buyTool();
		}
	}
	
	/**
	 * Each call starts a fresh thread so the asset save does not hold up the click handler;
	 * several quick purchases start several separate saves.
	 */
	private void saveAssertInThread(){
		Thread saveThread = new Thread(){
			@Override
			public void run() {
				ShopManager.instance.saveMyAssert();
			}
		};
		saveThread.start();
	}
	
	/** 购买重排 **/
	public void onBuyReArrangeClicked(){
		int cost = 600;
		if(StageManager.instance.goldCount >= cost){
			StageManager.instance.goldCount -= cost;
			StageManager.instance.saveGold();
			updateGold();
			
			ShopManager.instance.assertInfo.setReArrangeCount(ShopManager.instance.assertInfo.getReArrangeCount()+1);
			
			saveAssertInThread();
			GameScene.getInstance().updateTool();
			AudioHelper.buyTool();
		}
	}
	
	/** 购买冻结 **/
	public void onBuyTimeClicked(){
		int cost = 400;
		if(StageManager.instance.goldCount >= cost){
			StageManager.instance.goldCount -= cost;
			StageManager.instance.saveGold();
			updateGold();
			
			ShopManager.instance.assertInfo.setTimerCount(ShopManager.instance.assertInfo.getTimerCount()+1);
			
			saveAssertInThread();
			GameScene.getInstance().updateTool();
			AudioHelper.buyTool();
		}
	}
	
	public void onResumeClicked(){
		GameSystem.AndroidContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AudioHelper.clickItem();
				GameScene.getInstance().resumeGame();
				PauseShopBlock.this.setScale(0.5f);
			}
		});
		
	}

	public void onMainmenuClicked(){
		GameSystem.AndroidContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AudioHelper.clickItem();
				MainScene.getInstance().showMainMenu();
				GameManager.instance.quitGame();
				GameUtil.switchSceneFlipX(MainScene.getInstance());
				ADHelper.hideAd();
				PauseShopBlock.this.setScale(0.5f);
			}
		});
		
	}
}
