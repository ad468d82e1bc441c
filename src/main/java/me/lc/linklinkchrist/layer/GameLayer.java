/*
 * Runs the play screen for one stage. It rebuilds its children for either a numbered stage or the
 * timed mode, hands the combo and progress blocks to GameManager, and then plays a two-step scale
 * animation on a ready-go sprite. That animation's callback shows the game-type hint when it
 * starts. When it stops, the callback removes the sprite, calls GameManager.startGame and hides
 * the hint, so play begins only after the intro. Touches go to the tools bar when y is at most 40
 * dp and to GameMap otherwise, and are ignored while GameManager reports a pause.
 */
package me.lc.linklinkchrist.layer;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.ResolutionIndependent;

import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.GameMap;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.core.GameType;
import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.entity.StageInfo;
import me.lc.linklinkchrist.sprite.ComboBlock;
import me.lc.linklinkchrist.sprite.LoseShowBlock;
import me.lc.linklinkchrist.sprite.PauseShopBlock;
import me.lc.linklinkchrist.sprite.ProcessBlock;
import me.lc.linklinkchrist.sprite.ScoreToolsBlock;
import me.lc.linklinkchrist.sprite.WinShowBlock;
import me.lc.linklinkchrist.util.AudioHelper;

public class GameLayer extends Layer {
    /**
     * These blocks are created once with the layer and the same instances are re-added after every
     * removeAllChildren in initGameLayer and initTimeGame.
     */
    private ScoreToolsBlock scoreToolsBlock = new ScoreToolsBlock();
    private ProcessBlock processBlock = new ProcessBlock();
    private ComboBlock comboBlock = new ComboBlock();
    private LoseShowBlock loseBlock = new LoseShowBlock();
    private WinShowBlock winBlock;
    private PauseShopBlock pauseBlock;
    /**
     * A new ready-go sprite is made on each game start, because onStop removes the previous one
     * from the layer.
     */
    private Sprite readyGo;

    /**
     * One hint sprite per arrangement type, all centred on screen and added as children only by
     * showGameTypeNotify.
     */
    private Sprite gameUp,gameDown,gameLeft,gameRight,gameNormal,gameLeftRight,gameUpDown;

    /**
     * Builds the hint sprites once from the constructor. Single-direction and normal hints get
     * alpha 200, while the two-way hints get 220.
     */
    private void initGameTypeNotify(){
        gameUp = Sprite.make(GameSystem.gameUpTex);
        gameUp.setAlpha(200);
        gameUp.setPosition(GameSystem.Screen_Width / 2, GameSystem.Screen_Height / 2);

        gameDown = Sprite.make(GameSystem.gameDownTex);
        gameDown.setAlpha(200);
        gameDown.setPosition(GameSystem.Screen_Width / 2, GameSystem.Screen_Height / 2);

        gameLeft = Sprite.make(GameSystem.gameLeftTex);
        gameLeft.setAlpha(200);
        gameLeft.setPosition(GameSystem.Screen_Width / 2, GameSystem.Screen_Height / 2);

        gameRight = Sprite.make(GameSystem.gameRightTex);
        gameRight.setAlpha(200);
        gameRight.setPosition(GameSystem.Screen_Width / 2, GameSystem.Screen_Height / 2);

        gameNormal = Sprite.make(GameSystem.gameNormalTex);
        gameNormal.setAlpha(200);
        gameNormal.setPosition(GameSystem.Screen_Width / 2, GameSystem.Screen_Height / 2);

        gameLeftRight = Sprite.make(GameSystem.gameLeftRightTex);
        gameLeftRight.setAlpha(220);
        gameLeftRight.setPosition(GameSystem.Screen_Width / 2, GameSystem.Screen_Height / 2);

        gameUpDown = Sprite.make(GameSystem.gameUpDownTex);
        gameUpDown.setAlpha(220);
        gameUpDown.setPosition(GameSystem.Screen_Width / 2, GameSystem.Screen_Height / 2);
    }

    /**
     * In Normal mode the hint is chosen from the current stage's arrangement type, and an
     * out-of-range stage index shows none. Time mode always shows the normal hint, and any other
     * game type shows nothing.
     */
    private void showGameTypeNotify(){
        if (GameManager.instance.CurrentGameType == GameType.Normal) {
            // Guards the list lookup below so a currentStage of -1 or past the end cannot throw.
            if(StageManager.instance.currentStage>=0 && StageManager.instance.currentStage <StageManager.instance.stageInfos.size()) {
                StageInfo info = StageManager.instance.stageInfos.get(StageManager.instance.currentStage);
                switch (info.getArrType()) {
                    case Normal:
                        gameNormal.setVisible(true);
                        addChild(gameNormal);
                        break;
                    case Left:
                        gameLeft.setVisible(true);
                        addChild(gameLeft);
                        break;
                    case Right:
                        gameRight.setVisible(true);
                        addChild(gameRight);
                        break;
                    case Top:
                        gameUp.setVisible(true);
                        addChild(gameUp);
                        break;
                    case Bottom:
                        gameDown.setVisible(true);
                        addChild(gameDown);
                        break;
                    case LeftRight:
                        gameLeftRight.setVisible(true);
                        addChild(gameLeftRight);
                        break;
                    case TopBottom:
                        gameUpDown.setVisible(true);
                        addChild(gameUpDown);
                        break;
                }
            }
        }else if(GameManager.instance.CurrentGameType == GameType.Time){
            gameNormal.setVisible(true);
            addChild(gameNormal);
        }

    }

    /**
     * Only hides the hints; they stay children until the next initGameLayer or initTimeGame clears
     * all children.
     */
    private void hideGameType(){
        gameUp.setVisible(false);
        gameDown.setVisible(false);
        gameRight.setVisible(false);
        gameLeft.setVisible(false);
        gameNormal.setVisible(false);
        gameLeftRight.setVisible(false);
        gameUpDown.setVisible(false);
    }

    /**
     * The win, lose and pause panels are built and centred here, but each is attached only when
     * showWin, showLose or pauseGame runs.
     */
    public  GameLayer(){
        loseBlock.setPosition(GameSystem.Screen_Width / 2, GameSystem.Screen_Height / 2);
        winBlock = new WinShowBlock();
        winBlock.setPosition(GameSystem.Screen_Width/2, GameSystem.Screen_Height/2);
        pauseBlock = new PauseShopBlock();
        pauseBlock.setPosition(GameSystem.Screen_Width/2, GameSystem.Screen_Height/2);
        initGameTypeNotify();
    }

    /**
     * Order matters here: the old nodes are cleared, then the tools and progress blocks are added,
     * then GameMap.gen adds the map to this layer, and only then the combo block, so it is added
     * after the map nodes.
     */
    public void  initGameLayer(int stageIndex){
        //清理资源
        removeAllChildren(true);
        addChild(scoreToolsBlock);
        addChild(processBlock);
        GameMap.gen(this, stageIndex);
        addChild(comboBlock);

        readyGo = Sprite.make(GameSystem.readyGoTex);
        // The sprite sits at 67.5% of the screen height; for an 800-pixel-high screen that is y =
        // 540.
        float readyGoY = GameSystem.Screen_Height * (1f - 0.325f);
        float readyGoX = GameSystem.Screen_Width / 2;
        // The sprite stays hidden until the animation callback's onStart makes it visible.
        readyGo.setVisible(false);
        readyGo.setPosition(readyGoX, readyGoY);
        addChild(readyGo);

        GameManager.instance.setComboBlock(comboBlock);
        GameManager.instance.initNewGame(processBlock, stageIndex, this,GameType.Normal);
        // The scale grows from 0.8 to 1.1 over 1.3 s and then shrinks from 1.1 to 0.6 over 0.2 s,
        // so startGame is reached about 1.5 s after this method.
        ScaleTo a =  ScaleTo.make(1.3f, 0.8f, 1.1f);
        a.autoRelease();
        ScaleTo r =  ScaleTo.make(0.2f, 1.1f, 0.6f);
        r.autoRelease();
        Sequence seq = Sequence.make(a, r);
        seq.autoRelease();
        // The game itself is started only from this callback's onStop, not directly by this
        // method.
        seq.setCallback(new ReadyGoAnimationCallback());
        readyGo.runAction(seq);
    }

    /**
     * Removing and re-adding the combo block makes it the last child again, placing it after any
     * nodes added since.
     */
    public void forceComboBlock(){
        removeChild(comboBlock, true);
        addChild(comboBlock);
    }

    /**
     * Same setup as initGameLayer, but with GameSystem.Time_Stage_Index and GameType.Time.
     */
    public void  initTimeGame(){
        //清理原有的环境
        removeAllChildren(true);
        addChild(scoreToolsBlock);
        addChild(processBlock);
        // The timed mode reuses the stage map pipeline with the fixed Time_Stage_Index as its
        // layout.
        GameMap.gen(this, GameSystem.Time_Stage_Index);
        addChild(comboBlock);

        readyGo = Sprite.make(GameSystem.readyGoTex);
        float readyGoY = GameSystem.Screen_Height * (1f - 0.325f);
        float readyGoX = GameSystem.Screen_Width / 2;
        readyGo.setVisible(false);
        readyGo.setPosition(readyGoX, readyGoY);
        addChild(readyGo);

        GameManager.instance.setComboBlock(comboBlock);
        GameManager.instance.initNewGame(processBlock,  GameSystem.Time_Stage_Index, this,GameType.Time);
        // The timing is the same 1.3 s grow plus 0.2 s shrink as in initGameLayer.
        IntervalAction a =  ScaleTo.make(1.3f, 0.8f, 1.1f);
        a.autoRelease();
        IntervalAction r =  ScaleTo.make(0.2f, 1.1f, 0.6f);
        r.autoRelease();
        IntervalAction seq = Sequence.make(a, r);
        seq.autoRelease();
        seq.setCallback(new ReadyGoAnimationCallback());
        readyGo.runAction(seq);
    }

    /**
     * Ties the ready-go animation to the game flow: the intro shows the sprite and hint, and the
     * end starts play.
     */
    class ReadyGoAnimationCallback implements Action.Callback{


        @Override
        public void onStart(int i) {
            readyGo.setVisible(true);
            AudioHelper.readyGo();
            showGameTypeNotify();

        }

        @Override
        public void onStop(int i) {
            // The sprite is detached before startGame, and the hints are hidden afterwards, so no
            // intro node remains visible once play runs.
            readyGo.setVisible(false);
            removeChild(readyGo, true);
            GameManager.instance.startGame();
            hideGameType();

        }

        @Override
        public void onUpdate(int i, float v) {

        }
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        // While paused, touches are swallowed here, and the pause panel's own handling is left to
        // its nodes.
        if(!GameManager.instance.isPaused()){
            WYPoint point =  convertTouchToNodeSpace(event);
            // The first 40 dp of height, resolved for screen density, is reserved for the score
            // and tools bar; everything above it is the board.
            if(point.y <= ResolutionIndependent.resolveDp(40)){
                scoreToolsBlock.processTouch(point);
            }else{
                GameMap.processTouch(point);
            }
        }
        // Returning true claims every touch, even one ignored during a pause.
        return true;
    }


    /**
     * The lose panel scales in from half size to full over 0.5 s.
     */
    public void showLose(){
        addChild(loseBlock);
        ScaleTo showAnimation = ScaleTo.make(0.5F, 0.5F, 1F);
        showAnimation.autoRelease();
        loseBlock.runAction(showAnimation);
    }

    /**
     * Same 0.5 s scale-in as showLose, followed by filling in the score.
     */
    public void showWin(){
        addChild(winBlock);
        ScaleTo showAnimation = ScaleTo.make(0.5F, 0.5F, 1F);
        showAnimation.autoRelease();
        winBlock.runAction(showAnimation);
        winBlock.showScore();
    }

    /**
     * The isPaused guard stops a second call from adding the pause panel twice.
     */
    public void pauseGame(){
        if(!GameManager.instance.isPaused()){
            GameManager.instance.pauseGame();
            addChild(pauseBlock);
            // The pause panel scales in from 0.5 to full size over 0.3 s.
            ScaleTo showAnimation = ScaleTo.make(0.3F, 0.5F, 1F);
            showAnimation.autoRelease();
            pauseBlock.runAction(showAnimation);
            pauseBlock.show();

        }
    }

    /**
     * Does nothing unless paused, so the panel is removed only when pauseGame added it.
     */
    public void resumeGame(){
        if(GameManager.instance.isPaused()){
            GameManager.instance.resumeGame();
            removeChild(pauseBlock, true);
        }
    }

    /**
     * The gold display is refreshed only while paused, because pauseGame is the only place that
     * adds the pause panel.
     */
    public void updateGold(){
        if(GameManager.instance.isPaused()){
            pauseBlock.updateGold();
        }
    }
    public void updateTool(){
        scoreToolsBlock.updateToolsCount();
    }
}
