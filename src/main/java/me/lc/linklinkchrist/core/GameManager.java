/*
 * Singleton that tracks one round's clock, pair count, combo and score, and ends the round through
 * GameLayer. initNewGame must run before startGame, because the timer task it schedules uses the
 * ProcessBlock and GameLayer that initNewGame stores. While the game is not paused, a Timer task
 * ticks once a second: it counts down the seconds, breaks the combo after GameSystem.ComboTimeout
 * idle ticks, and posts the progress update and the timeout check to the GL thread. GameMap calls
 * clearCouple for each removed pair, which raises the combo, adds score, and either wins the round
 * or builds a new board when no pairs are left.
 */
package me.lc.linklinkchrist.core;

import com.wiyun.engine.nodes.Director;
import com.wiyun.game.WiGame;

import java.util.Timer;
import java.util.TimerTask;

import me.lc.linklinkchrist.entity.StageInfo;
import me.lc.linklinkchrist.layer.GameLayer;
import me.lc.linklinkchrist.sprite.ComboBlock;
import me.lc.linklinkchrist.sprite.ProcessBlock;
import me.lc.linklinkchrist.util.AudioHelper;

/**
 * 游戏管理类
 */
public class GameManager {
    private GameLayer gameLayer; //主游戏层
    /**
     * Normal uses the stage's countdown and wins when the board is cleared; any other value starts
     * at 99 seconds, refills the board when it is cleared, and shows a win when time runs out.
     */
    public GameType CurrentGameType; //当前游戏模式
    private int totalGameSecond; //总时间
    private int currentGameSecond; //剩余时间
    private static final int baseScore = 10; //结算基本分值
    private int coupleCount; //需要消灭的总对数
    private int clearCount; //已经消灭的对数
    public GameArrangeType ArrangeType; //游戏洗牌模式
    private int currentCombo; //当前combo
    private int longCombo; //最长combo值
    private int stageScore; // 关卡得分
    private Timer gameTimer; //游戏计时器
    /**
     * Starts true, so clock ticks do nothing until startGame or resumeGame clears it.
     */
    private boolean isPaused=true; //是否暂停
    private boolean isTimeAdded=false; //是否加过时
    private ProcessBlock processBlock; //进度条
    /**
     * Counts every pair cleared in the round, while clearCount restarts on each refilled board;
     * only a non-Normal initNewGame resets it.
     */
    private int timeGameClearCount;
    private ComboBlock comboBlock;
    /**
     * Set by clearCouple and consumed by the clock task, which then refills comboTimeoutCount.
     */
    private boolean isLinked=false;
    private Object comboJudgeLock = new Object();
    /**
     * Idle ticks left before the combo breaks; after a link it is reset to GameSystem.ComboTimeout
     * on the next tick.
     */
    private int comboTimeoutCount=GameSystem.ComboTimeout;

    public int getCurrentGameSecond()
    {
        return currentGameSecond;
    }
    public int getStageScore()
    {
        return stageScore;
    }
    public int getLongCombo()
    {
        return longCombo;
    }
    public boolean isPaused()
    {
        return isPaused;
    }
    public boolean isTimeAdded()
    {
        return isTimeAdded;
    }
    public int getTimeGameClearCount()
    {
        return timeGameClearCount;
    }
    /**
     * Eagerly created; the private constructor leaves this as the only instance.
     */
    public static GameManager instance=new  GameManager(); //单例对象
    private GameManager(){}

    public void setComboBlock(ComboBlock comboBlock)
    {
        this.comboBlock=comboBlock;
    }

    //初始化新游戏
    public void initNewGame(ProcessBlock processBlock, int stageIndex, GameLayer gameLayer, GameType currentGameType)
    {
        this.gameLayer=gameLayer;
        // stageIndex must be a valid index into stageInfos, otherwise get throws before any state
        // is reset.
        StageInfo stageInfo= StageManager.instance.stageInfos.get(stageIndex); //获取阶段信息
        this.CurrentGameType=currentGameType; //设置当前游戏模式
        this.ArrangeType=stageInfo.getArrType(); //移动方向
        // Each pair takes two cells, so an 8x7 board gives 28 pairs to clear.
        this.coupleCount= GameSystem.GameRows*GameSystem.GameColumns/2; //待完成的对数
        this.clearCount=0;
        this.isTimeAdded=false;
        //时间
        if (this.CurrentGameType==GameType.Normal)
        {
            this.totalGameSecond=stageInfo.getTotalTime(); //设置倒计时总时长
            this.currentGameSecond=stageInfo.getTotalTime(); //设置倒计时总时长
        }
        else
        {
            this.totalGameSecond=99;
            this.currentGameSecond=99;
            this.isTimeAdded=true;
            timeGameClearCount=0;
        }
        // -1 means no combo, so the first clear lifts it to 0, which scores 2^0 * 10 = 10.
        this.currentCombo=-1; //当前combo数
        stageScore=0; //关卡积分归零
        this.longCombo=0;
        this.processBlock=processBlock;
        this.processBlock.initProcessBlock(this.totalGameSecond);
        // The round stays paused until startGame schedules the clock.
        isPaused=true;
    }
    /**暂停游戏*/
    public void pauseGame()
    {
        isPaused=true;
    }
    /**恢复游戏*/
    public void resumeGame()
    {
        isPaused=false;
    }
    /**
     * 退出游戏
     */
    public void quitGame()
    {
        if(gameTimer!=null)
        {
            gameTimer.cancel();
            gameTimer=null;
        }

        isPaused=true;
    }
    //开始游戏
    public void startGame()
    {
        // The old timer is cancelled first so that only one clock task ticks; the new one first
        // fires after 1000 ms and then every 1000 ms.
        if(gameTimer!=null)
        {
            gameTimer.cancel();
            gameTimer=null;
        }
        gameTimer=new Timer();
        GameClockTask task = new GameClockTask();
        gameTimer.schedule(task,1000,1000);
        isPaused=false;
    }

    //游戏失败
    public void failedGame()
    {
        // Reached from the clock task (on the GL thread) once the seconds reach zero.
        if(gameTimer!=null)
        {
            gameTimer.cancel();
            gameTimer=null;
        }

        //根据模式
        if(this.CurrentGameType==GameType.Normal)
        {
            AudioHelper.lose();
            gameLayer.showLose();
            isPaused=true;
            System.out.println("你输了");
        }
        else
        {
            AudioHelper.win();
            gameLayer.showWin();
            isPaused=true;
            System.out.println("争分夺秒时间到");
        }
    }
    //游戏胜利
    public void finishGame()
    {
        if(gameTimer!=null)
        {
            gameTimer.cancel();
            gameTimer=null;
        }
        AudioHelper.win();
        gameLayer.showWin();
        isPaused=true;
        System.out.println("你赢了");
        System.out.println(this.stageScore);
    }
    /**
     * 消灭一对对象
     */
    public synchronized boolean clearCouple()
    {
        // Runs under this manager's lock, the same lock the clock task takes to change the combo
        // and the seconds.
        timeGameClearCount++;
        clearCount++; //完成对数+1
        currentCombo++; //当前combo数+1
        AudioHelper.clearItem();
        //完成成就
        if(currentCombo>=8)
            WiGame.unlockAchievement("9b40fa6fb25ff4da");
        if(currentCombo>=25)
            WiGame.unlockAchievement("76ebde30c78ed710");
        if(currentCombo>=50)
            WiGame.unlockAchievement("b6fb4c25f12d8917");
        System.out.println("combo:"+currentCombo);
        if(currentCombo>longCombo)
        {
            longCombo=currentCombo;
        }
        // The combo display starts at a combo of 2; values 0 and 1 are not shown.
        if(currentCombo>1)
        {
            this.comboBlock.showCombo(currentCombo);
        }
        // The multiplier doubles up to a cap of 2^4: combos 0 to 4 give 10, 20, 40, 80, 160, and
        // combo 7 is capped at power 4, so it also gives 16 * 10 = 160.
        int power=currentCombo;
        if(power>4)
        {
            power=4;
        }
        int awardBase= (int) Math.pow(2,power);
        this.stageScore+=awardBase*baseScore; //累加combo得分
        // isLinked is read and reset by the clock thread, which holds this manager's lock, as this
        // method does.
        synchronized (this.comboJudgeLock)
        {
            isLinked=true;
        }

        //通关判断
        if(clearCount>=this.coupleCount) //最后一对
        {
            // Returning true tells GameMap the round is over, so it skips the search for a next
            // pair.
            if(this.CurrentGameType==GameType.Normal)
            {
                finishGame(); //胜利
                return true;
            }
            else
            {
                //重新生成地图
                GameMap.gen(this.gameLayer,GameSystem.Time_Stage_Index);
                clearCount=0;
                this.gameLayer.forceComboBlock();
            }
        }
        return false;
    }
    /**
     * combo中断
     */
    public void comboBreak()
    {
        // -1 makes the next clear start again at combo 0.
        currentCombo=-1;
    }

    /**
     * 增加时间
     */
    public synchronized void addTime()
    {
        this.isTimeAdded=true;
        // Example: 90 seconds left becomes 105, then is capped at totalGameSecond, which is 99 in
        // timed mode.
        this.currentGameSecond+=15;
        if(this.currentGameSecond>this.totalGameSecond)
            this.currentGameSecond=this.totalGameSecond;
        processBlock.updateProcess(this.currentGameSecond);
    }

    //游戏计时器任务
    class GameClockTask extends TimerTask
    {
        @Override
        public void run() {
            System.out.println("GameClockTask");
            // Ticks while paused or at zero leave all state alone, so the clock stops.
            if( currentGameSecond>0 && !isPaused)
            {
                System.out.println("检查combo时间");
                System.out.println("isLinked="+isLinked);
                // clearCouple and addTime change the combo and the time on the GL thread, under this
                // manager's lock.
                synchronized (GameManager.this)
                {
                    if (isLinked)
                    {
                        comboTimeoutCount=GameSystem.ComboTimeout;
                        isLinked=false;
                    }
                    else
                    {
                        // With ComboTimeout N, the combo survives N idle ticks after the last link
                        // and breaks on the tick after that.
                        if (comboTimeoutCount>0)
                            comboTimeoutCount--;
                        else
                            comboBreak();
                    }
                    currentGameSecond--;
                }
                // The TimerTask runs on the timer thread, so the progress bar and the loss check
                // are posted to the GL thread, and they read currentGameSecond when they run.
                Director.getInstance().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        processBlock.updateProcess(currentGameSecond);
                        //时间为0，游戏失败
                        if(currentGameSecond<=0)
                        {
                            failedGame();
                        }
                    }
                });

            }
        }
    }

}
