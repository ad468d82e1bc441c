/*
 * Presents the lose panel, with retry and return-to-menu buttons placed below its center, and
 * handles their clicks on the Android UI thread. Retry restarts the current stage in GameScene.
 * Return shows the main menu view, quits through GameManager, flips back to MainScene and hides
 * the ad. Both reset the panel's scale to 0.5.
 */
package me.lc.linklinkchrist.sprite;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import me.lc.linklinkchrist.R;
import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.scene.GameScene;
import me.lc.linklinkchrist.scene.MainScene;
import me.lc.linklinkchrist.util.ADHelper;
import me.lc.linklinkchrist.util.AudioHelper;
import me.lc.linklinkchrist.util.GameUtil;

public class LoseShowBlock extends Node{
	Sprite bg;
	
	Button btnRetry;
	Button btnReturnMenu;
	public LoseShowBlock() {
		bg = Sprite.make(GameSystem.loseBgTex);
		addChild(bg);
		
		btnRetry = Button.make(R.drawable.button_retry, R.drawable.button_retry, this, "onRetryButtonClicked");
		// Positions are measured from the panel center: 0.285h − 0.5h puts retry at −0.215 of the
		// height, and return ends up at 0.122 − 0.5 = −0.378.
		float btnY = GameSystem.loseBgTex.getHeight() * 0.285f - GameSystem.loseBgTex.getHeight()/2;
		addChild(btnRetry);
		btnRetry.setPosition(0,btnY);
		btnRetry.setClickScale(1.1f);
		
		btnReturnMenu = Button.make(R.drawable.button_returnmenu, R.drawable.button_returnmenu, this, "onReturnButtonClicked");
		float btnRetY = GameSystem.loseBgTex.getHeight() * 0.122f - GameSystem.loseBgTex.getHeight()/2;
		addChild(btnReturnMenu);
		btnReturnMenu.setPosition(0,btnRetY);
		btnReturnMenu.setClickScale(1.1f);
	}
	
	public void onRetryButtonClicked(){
		GameSystem.AndroidContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AudioHelper.clickItem();
				LoseShowBlock.this.setScale(0.5f);

				GameScene.getInstance().startNewGame();
			}
		});
	}
	
	public void onReturnButtonClicked(){
		GameSystem.AndroidContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AudioHelper.clickItem();
				// The menu view is chosen before the scene switch, so MainScene appears already
				// showing the main menu.
				MainScene.getInstance().showMainMenu();
				GameManager.instance.quitGame();
				GameUtil.switchSceneFlipX(MainScene.getInstance());
				LoseShowBlock.this.setScale(0.5f);
				ADHelper.hideAd();
			}
		});
	}
}
