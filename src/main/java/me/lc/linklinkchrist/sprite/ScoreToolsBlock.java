/*
 * Bottom tool bar that shows how many finder, rearrange and timer items the player owns, and turns
 * taps on it into item use. The counts live in ShopManager's asset info; each successful use
 * decrements the count, updates its label and saves through ShopManager. Taps are matched by x
 * only against four fixed horizontal bands. The shop band, or an empty item, pauses the game
 * through GameScene.
 */
package me.lc.linklinkchrist.sprite;

import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.ResolutionIndependent;

import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.GameMap;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.core.GameType;
import me.lc.linklinkchrist.core.ShopManager;
import me.lc.linklinkchrist.scene.GameScene;
import me.lc.linklinkchrist.util.AudioHelper;

/**
 * Block for Score and Tools
 */
public class ScoreToolsBlock extends Node {
	
	static int FontSize = 26;

	/**
	 * Each start/end pair is an inclusive x band, in dp, for one button on the bar image. The
	 * touch's y is not checked here.
	 */
	float shopStartX = ResolutionIndependent.resolveDp(3);
	float shopEndX = ResolutionIndependent.resolveDp(40);
	
	float findStartX = ResolutionIndependent.resolveDp(62);
	float findEndX = ResolutionIndependent.resolveDp(95);
	
	float arrangeStartX = ResolutionIndependent.resolveDp(150);
	float arrangeEndX = ResolutionIndependent.resolveDp(183);
	
	float clockStartX = ResolutionIndependent.resolveDp(233);
	float clockEndX = ResolutionIndependent.resolveDp(266);
	
	Sprite sptBG;
	
	Label finderCount;
	Label reArrangeCount;
	Label timerCount;
	
	public ScoreToolsBlock(){
		super();
		
		this.setPosition(0f, 0f);
		this.setAnchorPercent(0f, 0f);
		
		this.sptBG = Sprite.make(GameSystem.buttomBarTex);
		this.sptBG.setAnchorPercent(0f, 0f);
		this.sptBG.setPosition(0, 0);
		this.addChild(this.sptBG);
		
		float y = 0;
		this.finderCount = Label.make(String.valueOf(ShopManager.instance.assertInfo.getFinderCount()), FontSize);
		this.finderCount.setAnchorPercent(0f, 0f);
		this.finderCount.setColor(WYColor3B.make(255, 255, 255));
		// Labels are placed by fraction of screen width, so on a 320-wide screen the finder count
		// sits at x 107 (0.334375*320). All three sit on the bar's bottom edge at y 0.
		this.finderCount.setPosition(GameSystem.Screen_Width * 0.334375f, y);
		this.addChild(this.finderCount);
		
		this.reArrangeCount = Label.make(String.valueOf(ShopManager.instance.assertInfo.getReArrangeCount()), FontSize);
		this.reArrangeCount.setAnchorPercent(0f, 0f);
		this.reArrangeCount.setColor(WYColor3B.make(255, 255, 255));
		this.reArrangeCount.setPosition(GameSystem.Screen_Width * 0.60625f, y);
		this.addChild(this.reArrangeCount);
		
		this.timerCount = Label.make(String.valueOf(ShopManager.instance.assertInfo.getTimerCount()), FontSize);
		this.timerCount.setAnchorPercent(0f, 0f);
		this.timerCount.setColor(WYColor3B.make(255, 255, 255));
		this.timerCount.setPosition(GameSystem.Screen_Width * 0.86875f, y);
		this.addChild(this.timerCount);
	}
	
	public void processTouch(WYPoint point){

		// While paused, no tool works and no click sound plays.
		if (GameManager.instance.isPaused()){
			return;
		}
		
		if (point.x >= this.shopStartX && point.x <= this.shopEndX){
			AudioHelper.clickItem();
			this.showShop();
		}
		else if (point.x >= this.findStartX && point.x <= this.findEndX){
			
			AudioHelper.clickItem();
			
			if (ShopManager.instance.assertInfo.getFinderCount() > 0){
				
				// The finder item is only charged when findMatchBlocks reports a match, so a board
				// with no pair costs nothing.
				if (GameMap.findMatchBlocks(true)){
					ShopManager.instance.assertInfo.setFinderCount(ShopManager.instance.assertInfo.getFinderCount() - 1);
					this.finderCount.setText(String.valueOf(ShopManager.instance.assertInfo.getFinderCount()));
					ShopManager.instance.saveMyAssert();
				}
			}
			else{
				this.showShop();
			}
			
		}
		else if (point.x >= this.arrangeStartX && point.x <= this.arrangeEndX){
			AudioHelper.clickItem();
			
			if (ShopManager.instance.assertInfo.getReArrangeCount() > 0){
				
				// Unlike the finder, a rearrange is charged before reArrange runs and regardless
				// of its outcome.
				ShopManager.instance.assertInfo.setReArrangeCount(ShopManager.instance.assertInfo.getReArrangeCount() - 1);
				GameMap.reArrange();
				this.reArrangeCount.setText(String.valueOf(ShopManager.instance.assertInfo.getReArrangeCount()));
				ShopManager.instance.saveMyAssert();
			}
			else{
				this.showShop();								
			}
			
		}
		else if (point.x >= this.clockStartX && point.x <= this.clockEndX){
			AudioHelper.clickItem();
			
			// In Time mode the timer is refused after the click sound, leaving the count unchanged
			// and the shop closed.
			if (GameManager.instance.CurrentGameType == GameType.Time){
				return;
			}
			
			if (ShopManager.instance.assertInfo.getTimerCount() > 0){
				ShopManager.instance.assertInfo.setTimerCount(ShopManager.instance.assertInfo.getTimerCount() - 1);
				GameManager.instance.addTime();
				this.timerCount.setText(String.valueOf(ShopManager.instance.assertInfo.getTimerCount()));
				ShopManager.instance.saveMyAssert();
			}
			else{
				this.showShop();
			}
		}
		
	}
	
	/**
	 * Re-reads all three counts from ShopManager. processTouch only refreshes the label of the
	 * item it used, so counts changed anywhere else need this call.
	 */
	public void updateToolsCount(){
		this.finderCount.setText(String.valueOf(ShopManager.instance.assertInfo.getFinderCount()));
		this.reArrangeCount.setText(String.valueOf(ShopManager.instance.assertInfo.getReArrangeCount()));
		this.timerCount.setText(String.valueOf(ShopManager.instance.assertInfo.getTimerCount()));
	}
	
	/**
	 * The shop is reached by pausing the game through the GameScene singleton.
	 */
	private void showShop(){
		GameScene.getInstance().pauseGame();
	}
}
