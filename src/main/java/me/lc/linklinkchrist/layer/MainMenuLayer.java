/*
 * Lays out the main menu as a panel texture centred horizontally, with four buttons stacked inside
 * it at equal gaps. From the bottom up the buttons are leaderboard, help, timed game and normal
 * game, each bound by method name. The help and timed-game handlers post their work with
 * runOnUiThread on GameSystem.AndroidContext, while the normal-game and leaderboard handlers act
 * on the calling thread.
 */
package me.lc.linklinkchrist.layer;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.game.WiGame;

import me.lc.linklinkchrist.R;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.scene.GameScene;
import me.lc.linklinkchrist.scene.MainScene;
import me.lc.linklinkchrist.util.ADHelper;
import me.lc.linklinkchrist.util.AudioHelper;
import me.lc.linklinkchrist.util.GameUtil;

public class MainMenuLayer extends Layer {
    Sprite mainMenuBG;
    Button normalButton, timeButton, helpButton, topListButton;
    public MainMenuLayer() {
        initMainMenu();
    }

    private void initMainMenu() {
        mainMenuBG = Sprite.make(GameSystem.menuBGTex);
        mainMenuBG.setAnchorPercent(0, 0);
        //y 占比0.2625    x 居中显示
        float bgX = (GameSystem.Screen_Width - GameSystem.menuBGTex.getWidth()) / 2;
        // On an 800-pixel actual height, bgY is 800 × 0.2625 = 210.
        float bgY = GameSystem.Screen_ActuallyHeight * (1 - 0.7375f) ;
        mainMenuBG.setPosition(bgX, bgY);
        addChild(mainMenuBG);

        //按钮的y占比为0.03
        float marginTopButtom =  GameSystem.Screen_ActuallyHeight * 0.03f;
        // The panel height, minus a margin at top and bottom and four button heights, is split
        // into three equal gaps. For example, a 500 panel, an 800 height (margin 24) and 80-high
        // buttons give (500 − 48 − 320) / 3 = 44. The help texture's size stands for all four
        // buttons, and a panel that is too short gives a negative gap, so the buttons overlap.
        float marginBtn = (GameSystem.menuBGTex.getHeight() - marginTopButtom* 2 - GameSystem.btnHelpTex.getHeight() * 4) / 3;

        // This centres each button horizontally, using the help button's width.
        float buttonX = (GameSystem.Screen_Width - GameSystem.btnHelpTex.getWidth()) / 2;

        topListButton = Button.make(R.drawable.button_toplist,R.drawable.button_toplist_press ,this, "onTopListButtonClicked");
        topListButton.setAnchorPercent(0, 0);
        topListButton.setPosition(buttonX, bgY +  marginTopButtom);
        addChild(topListButton);

        helpButton = Button.make(R.drawable.button_help, R.drawable.button_help_press, this, "onHelpButtonClicked");
        helpButton.setAnchorPercent(0, 0);
        // Each higher button adds one button height and one gap; with the numbers above, help sits
        // at 210 + 24 + 80 + 44 = 358.
        helpButton.setPosition(buttonX, bgY + marginTopButtom + GameSystem.btnHelpTex.getHeight() + marginBtn);
        addChild(helpButton);

        timeButton = Button.make(R.drawable.button_timegame, R.drawable.button_timegame_press, this, "onTimeGameButtonClicked");
        timeButton.setAnchorPercent(0, 0);
        timeButton.setPosition(buttonX,  bgY + marginTopButtom + GameSystem.btnHelpTex.getHeight() * 2 + marginBtn * 2);
        addChild(timeButton);

        normalButton = Button.make(R.drawable.button_normalgame, R.drawable.button_normalgame_press, this, "onNormalGameButtonClicked");
        normalButton.setAnchorPercent(0, 0);
        normalButton.setPosition(buttonX, bgY + marginTopButtom + GameSystem.btnHelpTex.getHeight() * 3 + marginBtn * 3);
        addChild(normalButton);
    }
    public void onHelpButtonClicked(){
        // The click sound and the switch to the help layer are both posted to the Android UI
        // thread.
        GameSystem.AndroidContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioHelper.clickItem();
                MainScene.getInstance().showHelpLayer();
            }
        });

    }
    public void onTimeGameButtonClicked(){
        GameSystem.AndroidContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioHelper.clickItem();
                // The timed game is set up on the shared GameScene before the flip transition
                // shows it, and the ad is requested last.
                GameScene.getInstance().startNewTimeGame();

                GameUtil.switchSceneFlipX(GameScene.getInstance());
                ADHelper.showAd();
            }
        });

    }
    /**
     * Unlike help and timed game, this handler runs directly on the calling thread and stays
     * within MainScene, switching to the stage menu.
     */
    public void onNormalGameButtonClicked(){
        AudioHelper.clickItem();
        System.out.println("onNormalGameButtonClicked");
        MainScene.getInstance().showStageMenu();
    }

    public void onTopListButtonClicked(){
        WiGame.openLeaderboards();
    }

}
