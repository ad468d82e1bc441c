/*
 * Win panel shown after a stage is cleared: a background with five score labels, three star
 * sprites, and next, retry and menu buttons, all placed as offsets from the background's centre.
 * showScore fills the labels from GameManager, unlocks the next stage, credits gold, saves scores,
 * and submits leaderboard values and achievements through WiGame, with steps chosen by whether the
 * game type is Normal or Time. The three button handlers run on the Android UI thread. Each
 * submits the total pair count, then starts the next game, restarts, or returns to the main menu.
 */
package me.lc.linklinkchrist.sprite;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseBackInOut;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.game.WiGame;

import me.lc.linklinkchrist.R;
import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.core.GameType;
import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.entity.StageInfo;
import me.lc.linklinkchrist.scene.GameScene;
import me.lc.linklinkchrist.scene.MainScene;
import me.lc.linklinkchrist.util.ADHelper;
import me.lc.linklinkchrist.util.AudioHelper;
import me.lc.linklinkchrist.util.GameUtil;

public class WinShowBlock extends Node {

	static int normalFontSize = 20;
	static int addGoldFontSize = 15;
	
	Sprite bg;
	
	Label gameScore;
	Label comboScore;
	Label restTime;
	Label totalScore;
	Label addGold;
	
	Button btnNext;
	Button btnRetry;
	Button btnMainmenu;
	
	Sprite star1;
	Sprite star2;
	Sprite star3;
	
	public WinShowBlock(){
		
		bg = Sprite.make(GameSystem.winBgTex);
		this.addChild(bg);
		
		// Init Label
		float labelX = GameSystem.winBgTex.getWidth() * 0.589f - GameSystem.winBgTex.getWidth() / 2;
		// Each position is a fraction of the background size minus half of it, giving an offset
		// from the centre. With a 300-wide texture the label column starts at 300*0.589-150, about
		// 27.
		float labelY = GameSystem.winBgTex.getHeight() * 0.758f - GameSystem.winBgTex.getHeight() / 2;
		gameScore = Label.make("0", normalFontSize);
		gameScore.setAnchorPercent(0f, 0f);
		gameScore.setColor(WYColor3B.make(255, 255, 255));
		gameScore.setPosition(labelX, labelY);
		this.addChild(gameScore);

		//comboScore
		labelY = GameSystem.winBgTex.getHeight() * 0.63f - GameSystem.winBgTex.getHeight() / 2;
		comboScore = Label.make("0", normalFontSize);
		comboScore.setAnchorPercent(0f, 0f);
		comboScore.setColor(WYColor3B.make(255, 255, 255));
		comboScore.setPosition(labelX, labelY);
		this.addChild(comboScore);

		//restTime
		labelY = GameSystem.winBgTex.getHeight() * 0.510f - GameSystem.winBgTex.getHeight() / 2;
		restTime = Label.make("0", normalFontSize);
		restTime.setAnchorPercent(0f, 0f);
		restTime.setColor(WYColor3B.make(255, 255, 255));
		restTime.setPosition(labelX, labelY);
		this.addChild(restTime);
		
		//totalScore
		labelY = GameSystem.winBgTex.getHeight() * 0.39f - GameSystem.winBgTex.getHeight() / 2;
		totalScore = Label.make("0", normalFontSize);
		totalScore.setColor(WYColor3B.make(180, 0, 0));
		totalScore.setAnchorPercent(0f, 0f);
		totalScore.setPosition(labelX, labelY);
		this.addChild(totalScore);
		
		labelY = GameSystem.winBgTex.getHeight() * 0.2996f - GameSystem.winBgTex.getHeight()/ 2;
		addGold = Label.make("0", addGoldFontSize);
		addGold.setColor(WYColor3B.make(255, 255, 255));
		addGold.setAnchorPercent(0f, 0f);
		addGold.setPosition(labelX, labelY);
		this.addChild(addGold);
		
		// Init buttons
		
		this.btnNext = Button.make(R.drawable.button_next, R.drawable.button_next, this, "nextBtnClicked");
		// btnNext keeps its default anchor at x 0, so it is centred horizontally, unlike retry and
		// menu, which are anchored at their lower-left corner.
		labelY = GameSystem.winBgTex.getHeight() * 0.215f - GameSystem.winBgTex.getHeight()/ 2;
		this.btnNext.setPosition(0, labelY);
		this.btnNext.setClickScale(1.05f);
		this.addChild(this.btnNext);
		
		// Retry button
		this.btnRetry = Button.make(R.drawable.button_retry_win, R.drawable.button_retry_win, this, "retryBtnClicked");
		this.btnRetry.setAnchorPercent(0f, 0f);
		labelX = GameSystem.winBgTex.getWidth() * 0.081f - GameSystem.winBgTex.getWidth() / 2;
		labelY = GameSystem.winBgTex.getHeight() * 0.085f - GameSystem.winBgTex.getHeight()/ 2;
		this.btnRetry.setPosition(labelX, labelY);
		this.btnRetry.setClickScale(1.05f);
		this.addChild(this.btnRetry);
		
		// MainMenu button
		this.btnMainmenu = Button.make(R.drawable.button_returnmenu_win, R.drawable.button_returnmenu_win, this, "menuBtnClicked");
		this.btnMainmenu.setAnchorPercent(0f, 0f);
		labelX = GameSystem.winBgTex.getWidth() * 0.547f - GameSystem.winBgTex.getWidth() / 2;
		this.btnMainmenu.setPosition(labelX, labelY);
		this.btnMainmenu.setClickScale(1.05f);
		this.addChild(this.btnMainmenu);
		
		// Init stars
		labelY = GameSystem.winBgTex.getHeight() * 0.889f - GameSystem.winBgTex.getHeight()/ 2;
		
		// The three star sprites share one spot and start hidden, and showStar reveals one of
		// them.
		star1 = Sprite.make(GameSystem.star1Tex);
		star1.setPosition(0f, labelY);
		star1.setVisible(false);
		this.addChild(star1);
		
		star2 = Sprite.make(GameSystem.star2Tex);
		star2.setPosition(0f, labelY);
		star2.setVisible(false);
		this.addChild(star2);

		star3 = Sprite.make(GameSystem.star3Tex);
		star3.setPosition(0f, labelY);
		star3.setVisible(false);
		this.addChild(star3);
	}
	
	public void showScore(){
		
		// Every call first shows next and hides all stars, so a panel reused across wins does not
		// keep the previous result.
		this.btnNext.setVisible(true);
		
		this.star1.setVisible(false);
		this.star2.setVisible(false);
		this.star3.setVisible(false);
		
		if (GameManager.instance.CurrentGameType == GameType.Time){
			this.btnNext.setVisible(false);
		}
		else{
			int nextStage = StageManager.instance.currentStage;
			// Stage indices run 0 to 99. Winning any other stage unlocks the next one and stores
			// its score, 0 when it has none yet.
			if (nextStage + 1 < 100){
				this.btnNext.setVisible(true);
				StageInfo sInfo = StageManager.instance.stageInfos.get(nextStage+1);
				sInfo.setLock(false);
				StageManager.instance.stageScores.put(sInfo.getStageName(), Math.max(sInfo.getScore(), 0));
			}
			else{
				this.btnNext.setVisible(false);
				// Clearing the last stage gives no next button and unlocks an achievement instead.
				WiGame.unlockAchievement("e556d456bd4a1886");
			}
		}

		int gScore =  GameManager.instance.getStageScore();
		// Each step of the longest combo is worth 100 points.
		int cScore = GameManager.instance.getLongCombo() * 100;
		// Leftover seconds add 100 each, but only when no time was added with the timer item; 30
		// seconds left gives 3000.
		int rScore = 0;
		
		// block for add time
		if (!GameManager.instance.isTimeAdded())
			rScore = GameManager.instance.getCurrentGameSecond() * 100;
		

		int tScore = gScore + cScore + rScore;
		// Gold is a whole-number share of the total: 3488 points gives 3488/88 = 39 gold, and
		// totals under 88 give none.
		int addgold = tScore / 88;
		
		this.gameScore.setText(String.valueOf(gScore));
		this.comboScore.setText(String.valueOf(cScore));
		this.restTime.setText(String.valueOf(rScore));
		this.totalScore.setText(String.valueOf(tScore));
		this.addGold.setText(String.valueOf(addgold));
		
		// Add gold to stage manager
		StageManager.instance.goldCount += addgold;
		
		// Only for normal game type!!!
		if (GameManager.instance.CurrentGameType == GameType.Normal){
			
			// Set Score for current stage!
			StageInfo curr = StageManager.instance.stageInfos.get(StageManager.instance.currentStage);
			
			// The stage keeps its best score, and that is what is stored.
			curr.setScore(tScore);
			// The map is keyed by stage name, and the value is read back through getScore rather
			// than taken from tScore.
			StageManager.instance.stageScores.put(curr.getStageName(), curr.getScore());
			
			// Prepare for save data
			Thread t = new Thread()
			{
			    // Saving runs on a separate thread started after stageScores and goldCount were
			    // updated above, so the panel fills in without waiting for it.
			    public void run() {
			    	StageManager.instance.saveStageScores();
			    	StageManager.instance.saveGold();
			    }
			};
			t.start();
			
			// Set star
			showStar(tScore);
		}

		if (GameManager.instance.CurrentGameType == GameType.Normal){
			
			int total = 0;
			// The leaderboard total sums the positive scores of unlocked stages, which includes
			// the score just set for this stage.
			for (StageInfo info : StageManager.instance.stageInfos){
				
				if (info.isLock() == false){
					if (info.getScore() > 0)
					{
						total += info.getScore();
					}
				}
			}
			
			// A normal win clears the whole board, so it adds half the cells as pairs. An 8×7
			// board adds 28.
			StageManager.instance.totalCouples += GameSystem.GameColumns * GameSystem.GameRows / 2;
			StageManager.instance.saveTotalCouples();
			
			WiGame.submitScore("81d7c1d51089325f", total, null, true);
			
		}
		else if (GameManager.instance.CurrentGameType == GameType.Time) 
		{
			// A Time game counts only the pairs it cleared, rather than a full board.
			StageManager.instance.totalCouples += GameManager.instance.getTimeGameClearCount();
			StageManager.instance.saveTotalCouples();
			
			// Time games submit this round's total to their own leaderboard, while Normal games
			// submit the sum over all stages.
			WiGame.submitScore("a55c908f72a7e254", tScore, null, true);
		}
			
		// Achievement for clearing the first stage
		if (GameManager.instance.CurrentGameType == GameType.Normal){
			// Index 0 is the first stage, so this fires on each Normal win of it.
			if (StageManager.instance.currentStage == 0)
				WiGame.unlockAchievement("f96c16756c108185");
		}
		
	}

	
	/**
	 * Picks the highest threshold the total reaches, defaulting to star1. It then pulses that
	 * sprite between scale 0.8 and 1.1, half a second each way with ease-back curves, forever.
	 */
	private void showStar(int total) {
		
		Sprite sp = star1;
		if (total >= GameSystem.Star3Score){
			sp = star3;
		}
		else if (total >= GameSystem.Star2Score){
			sp = star2;
		}
		sp.setVisible(true);
		
		IntervalAction bigger = (IntervalAction) ScaleTo.make(0.5f, 0.8f, 1.1f).autoRelease();
		// reverse builds the shrinking half from 1.1 back to 0.8, so the loop has no jump.
		IntervalAction smaller = (IntervalAction) bigger.reverse().autoRelease();
		IntervalAction seq = (IntervalAction) Sequence.make(EaseBackInOut.make(bigger), EaseBackInOut.make(smaller)).autoRelease();
		Action forever = RepeatForever.make(seq).autoRelease();
		sp.runAction(forever);
		
	}

	public void nextBtnClicked(){
		GameSystem.AndroidContext.runOnUiThread(new Runnable()  {
			public void run() {
				AudioHelper.clickItem();
				
				// Each of the three buttons submits the accumulated pair count to the same
				// leaderboard before acting, then sets this node's scale to 0.5.
				WiGame.submitScore("8e1136e1d33ba9e6", StageManager.instance.totalCouples, null, true);
				
				// The stage is advanced before startNewGame. btnNext is only visible when
				// currentStage+1 is under 100, which keeps the index in range.
				StageManager.instance.currentStage = StageManager.instance.currentStage+1;
				
				GameScene.getInstance().startNewGame();
				
				WinShowBlock.this.setScale(0.5f);
			}
		});
	}
	
	public void retryBtnClicked(){
		GameSystem.AndroidContext.runOnUiThread(new Runnable()  {
			public void run() {
				
				AudioHelper.clickItem();
				
				WiGame.submitScore("8e1136e1d33ba9e6", StageManager.instance.totalCouples, null, true);
				
				GameScene gs = GameScene.getInstance();
				
				// Retry keeps the mode: startNewGame for Normal, startNewTimeGame for any other
				// type.
				if (GameManager.instance.CurrentGameType == GameType.Normal)
					gs.startNewGame();
				else
					gs.startNewTimeGame();
				
				WinShowBlock.this.setScale(0.5f);
				
			}
		});
	}
	
	public void menuBtnClicked(){
		GameSystem.AndroidContext.runOnUiThread(new Runnable()  {
			public void run() {
				
				AudioHelper.clickItem();
				
				WiGame.submitScore("8e1136e1d33ba9e6", StageManager.instance.totalCouples, null, true);
				
				MainScene main = MainScene.getInstance();
				// The main menu is prepared and the game quit before the scene flips to it, and
				// the ad is hidden afterwards.
				main.showMainMenu();
				
				GameManager.instance.quitGame();
				
				GameUtil.switchSceneFlipX(main);
				
				ADHelper.hideAd();
				
				WinShowBlock.this.setScale(0.5f);
			}
		});
	}
	
}
