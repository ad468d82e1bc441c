/*
 * Holds the board for the pair-matching game as static state. The grid has one extra ring of cells
 * that gen always leaves empty (item -1), and the playable cells sit at indexes 1..GameRows and
 * 1..GameColumns. init must allocate the array before gen fills it with randomly placed pairs.
 * processTouch turns a screen point into a cell and keeps a one-cell selection; a second tap on
 * the same item asks LLKLogicHelper.CanEliminate whether the two cells can be removed, then
 * empties them and reports to GameManager.clearCouple. After a clear, a background thread checks
 * whether any removable pair is left; if none is, it spends a stored reshuffle or pauses the game.
 * The public methods are synchronized on the class, because the touch path, the hint search and
 * the reshuffle all change the same blocks and selection fields.
 */
package me.lc.linklinkchrist.core;

import android.widget.Toast;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.ResolutionIndependent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import me.lc.linklinkchrist.entity.Location;
import me.lc.linklinkchrist.entity.StageInfo;
import me.lc.linklinkchrist.layer.GameLayer;
import me.lc.linklinkchrist.scene.GameScene;
import me.lc.linklinkchrist.sprite.LLKBlock;
import me.lc.linklinkchrist.util.LLKLogicHelper;
import me.lc.linklinkchrist.util.NodeMoveHelper;

/**
 * 地图生成类
 */
public class GameMap
{

    /**
     * Indexed [row+1][column+1], while each block's Location holds the zero-based row and column.
     */
    static LLKBlock[][] blocks;
    static GameLayer layer;
    /**
     * Seeded from the current time, so each layout differs.
     */
    static  Random random=new Random(new Date().getTime());
    static boolean isSelected=false;
    /**
     * True while both hint sprites are visible; it blocks further hint searches until a clear
     * hides them.
     */
    static boolean isFinderShow =false;
    /**
     * -1 means nothing is selected; -1 + 1 then points at border cell [0][0], which is always -1,
     * so a first tap never counts as a match.
     */
    static int selectRow=-1;
    static int selectColumn=-1;
    static Sprite spriteSelector; //选择对象精灵图
    static Sprite spriteFinder1; //寻找对象1精灵图
    static Sprite spriteFinder2; //寻找对象2精灵图

    public static void init()
    {
        //初始化blocks
        blocks=new LLKBlock[GameSystem.GameRows+2][GameSystem.GameColumns+2];

    }

    /**
     * 随机生成地图
     * @param gameLayer
     * @param stageIndex
     */
    public static void gen(GameLayer gameLayer,int stageIndex)
    {
        layer=gameLayer;
        StageInfo stageInfo= StageManager.instance.stageInfos.get(stageIndex);
        //初始化每个块
        for (int i=0; i<GameSystem.GameRows+2;i++)
            for(int j=0;j<GameSystem.GameColumns+2;j++)
            {
                // Every cell, the border included, gets a fresh empty block; only the blocks that
                // receive an item below are added to the layer.
                blocks[i][j]=new LLKBlock(-1);
            }

        //初始化每个块的对象对
        int sum = GameSystem.GameRows * GameSystem.GameColumns;
        // An odd cell count cannot be split into pairs, so a toast is shown and the board stays
        // empty.
        if(sum%2!=0)
        {
            Toast.makeText( GameSystem.AndroidContext,"数据错误",3000).show();
        }
        else
        {
            // Each of the len pairs places its item twice, so 2 * len equals sum and an empty cell
            // is always left for the retry loop to find.
            int len=sum/2;
            for(int i=0;i<len;i++)
            {
                // Pair i gets item type i mod itemCount. With 28 pairs and 12 types, types 0-3 get
                // 3 pairs and the rest get 2.
                int itemIndex=i%(stageInfo.getItemCount ());
                for(int j=0;j<2;j++)
                {
                    // The +1 keeps placements inside the border; a cell is redrawn at random until
                    // an empty one comes up.
                    int randomI=random.nextInt(GameSystem.GameRows)+1;
                    int randomJ=random.nextInt(GameSystem.GameColumns)+1;
                    while(blocks[randomI][randomJ].getBlockItemIndex ()!=-1)
                    {
                        randomI=random.nextInt(GameSystem.GameRows)+1;
                        randomJ=random.nextInt(GameSystem.GameColumns)+1;
                    }
                    blocks[randomI][randomJ].setBlockItemIndex(itemIndex);
                    Location location=new Location(randomI-1,randomJ-1);
                    gameLayer.addChild(blocks[randomI][randomJ]);
                    blocks[randomI][randomJ].setLocation(location);
                }
            }
        }
    }

    /**
     * 游戏屏幕点击事件
     * @param point
     */
    public static synchronized void processTouch(WYPoint point)
    {
        float leftMargin=ResolutionIndependent.resolveDp(GameSystem.Margin_Side);
        float itemSize=ResolutionIndependent.resolveDp(GameSystem.BLOCK_SIZE);
        // Example: with a resolved margin of 10 and a block size of 40, x = 95 gives (95 - 10) /
        // 40 = 2.125, which truncates to column 2.
        int column=(int)((point.x-leftMargin)/itemSize);
        int row=(int)((point.y-GameSystem.Start_Height)/itemSize);
        //剔除无效点击
        if(!(column==selectColumn && row==selectRow)) //重复点击
            if(row<GameSystem.GameRows)
                if(column<GameSystem.GameColumns)
                    if(row>=0)
                        if(column>=0)
                            if((point.x-leftMargin)>=0)
                            if((point.y-GameSystem.Start_Height)>=0)
                            {
                                boolean isSameItem=false; //两次选择是否为相同对象（icon相同）
                                int itemCurrent=blocks[row+1][column+1].getBlockItemIndex();
                                // With no selection this reads border cell [0][0], which holds -1,
                                // so isSameItem stays false.
                                int itemSelect=blocks[selectRow+1][selectColumn+1].getBlockItemIndex();
                                if(itemCurrent>=0 && itemSelect>=0 && itemSelect==itemCurrent)
                                        isSameItem=true;
                                boolean isLined=false;
                                // The connection test runs only with an existing selection and a
                                // matching icon.
                                if(isSelected && isSameItem)
                                {
                                    isLined= LLKLogicHelper.CanEliminate(blocks,row+1,column+1,selectRow+1,selectColumn+1);
                                    if(isLined)
                                    {
                                        spriteSelector.setVisible(false);
                                        //将元素清空
                                        blocks[row+1][column+1].setBlockItemIndex(-1);
                                        blocks[selectRow+1][selectColumn+1].setBlockItemIndex(-1);
                                        blocks[row+1][column+1].explodeNode();
                                        blocks[selectRow+1][selectColumn+1].explodeNode();
                                        //状态机清空
                                        isSelected=false;
                                        selectRow=-1;
                                        selectColumn=-1;
                                        // True only when a Normal round has just been cleared;
                                        // then there is nothing left to search.
                                        boolean isFinish=GameManager.instance.clearCouple(); //增加消除计数，提交分数
                                        //隐藏提示
                                        if(spriteFinder1!=null && spriteFinder2!=null)
                                        {
                                            spriteFinder1.setVisible(false);
                                            spriteFinder2.setVisible(false);
                                            isFinderShow =false;
                                        }
                                        if(!isFinish)
                                        {
                                            //寻找是否有提示
                                            Thread tryFindThread=new Thread()
                                            {
                                                @Override
                                                public void run() {
                                                    if(!findMatchBlocks(false)) //没找到
                                                    {
                                                        if(!GameManager.instance.isPaused())
                                                        {
                                                            //如果有重排的机会，那么重排
                                                            if(ShopManager.instance.assertInfo.getReArrangeCount()>0)
                                                            {
                                                                ShopManager.instance.assertInfo.setReArrangeCount(ShopManager.instance.assertInfo.getReArrangeCount()-1);
                                                                ShopManager.instance.saveMyAssert();
                                                                reArrange();
                                                                GameScene.getInstance().updateTool();
                                                            }
                                                            else //不能重排
                                                            {
                                                                //暂停游戏
                                                                GameScene.getInstance().pauseGame();
                                                            }
                                                        }

                                                    }
                                                }
                                            };
                                            tryFindThread.start();
                                        }
                                    }
                                }
                                // Any tap on a filled cell that was not just cleared becomes the
                                // new selection; if an older selection existed, the combo breaks.
                                // Taps on empty cells leave the selection unchanged.
                                if(itemCurrent>=0 && (!(isSameItem && isLined))) //选择有效对象
                                {
                                    float imageX=ResolutionIndependent.resolveDp(column*GameSystem.BLOCK_SIZE+GameSystem.Margin_Side);
                                    float imageY=GameSystem.Start_Height+ResolutionIndependent.resolveDp(row*GameSystem.BLOCK_SIZE);
                                    WYPoint pointSelect=WYPoint.make(imageX,imageY);
                                    //状态机
                                    if(isSelected)
                                    {
                                        //联连中断
                                        GameManager.instance.comboBreak();
                                    }
                                    isSelected =true;
                                    selectRow=row;
                                    selectColumn=column;

                                    // The selector sprite is created on first use and reused
                                    // afterward.
                                    if(spriteSelector==null)
                                    {
                                        spriteSelector=Sprite.make(GameSystem.selectorTex);
                                        layer.addChild(spriteSelector);
                                        spriteSelector.setAnchorPercent(0,0);
                                        spriteSelector.setPosition(pointSelect);
                                    }
                                    else
                                    {
                                        spriteSelector.setPosition(pointSelect);
                                        // Removing and re-adding the selector makes it the newest
                                        // child of the layer.
                                        layer.removeChild(spriteSelector,true);
                                        spriteSelector.setVisible(true);
                                        layer.addChild(spriteSelector);
                                    }
                                }
                            }
    }

    /**
     * 尝试寻找一对对象
     */
    public static synchronized boolean findMatchBlocks(boolean isShowFinder)
    {
        // Returns false when a hint is already shown or no removable pair exists; a true result
        // with isShowFinder also breaks the combo and shows the two hint sprites.
        boolean result=true;
        if(!isFinderShow)
        {
            List<Location> couple=findCouple();
            if(couple==null || couple.size()!=2)
                result=false;
            else
            {
                //需要时显示提示块
                 if(isShowFinder)
                 {
                     //中断联连
                     GameManager.instance.comboBreak();
                     Location l1=couple.get(0);
                     Location l2=couple.get(1);
                     setFinder(l1,1);
                     setFinder(l2,2);
                     isFinderShow =true;
                 }
            }

        }
        else
            result=false;
        return result;
    }

    /**
     * 设置提示块
     * @param location
     */
    private static void setFinder(Location location,int foundIndex)
    {
        // Uses the same cell-to-pixel formula as the selector in processTouch, from the zero-based
        // Location.
        float imageX=ResolutionIndependent.resolveDp(location.getColumn()*GameSystem.BLOCK_SIZE+GameSystem.Margin_Side);
        float imageY=GameSystem.Start_Height+ResolutionIndependent.resolveDp(location.getRow()*GameSystem.BLOCK_SIZE);
        WYPoint pointFinder=WYPoint.make(imageX,imageY);
        // Index 1 positions the first hint sprite and any other index positions the second; each
        // is created on first use, then moved, shown and re-added to the layer.
        if(foundIndex==1)
        {
            if(spriteFinder1==null)
            {
                spriteFinder1=Sprite.make(GameSystem.finderTex);
                layer.addChild(spriteFinder1);
                spriteFinder1.setAnchorPercent(0,0);
                spriteFinder1.setPosition(pointFinder);
            }
            else
            {
                spriteFinder1.setPosition(pointFinder);
                spriteFinder1.setVisible(true);
                layer.removeChild(spriteFinder1,true);
                layer.addChild(spriteFinder1);
            }
        }
        else
        {
            if(spriteFinder2==null)
            {
                spriteFinder2=Sprite.make(GameSystem.finderTex);
                layer.addChild(spriteFinder2);
                spriteFinder2.setAnchorPercent(0,0);
                spriteFinder2.setPosition(pointFinder);
            }
            else
            {
                spriteFinder2.setPosition(pointFinder);
                spriteFinder2.setVisible(true);
                layer.removeChild(spriteFinder2,true);
                layer.addChild(spriteFinder2);
            }

        }

    }

    /**
     * 找到地图中能消的第一对对象
     * @return
     */
    private static List<Location> findCouple()
    {

        // Scans row by row and returns the first filled cell that has a removable partner, so the
        // same pair is found until the board changes; each filled cell may scan the whole board,
        // so up to (GameRows*GameColumns)^2 checks.
        List<Location> result=new ArrayList<Location>();
        for(int i=1;i<GameSystem.GameRows+1;i++)
            for(int j=1;j<GameSystem.GameColumns+1;j++)
            {
                LLKBlock block=blocks[i][j];
                if(block.getBlockItemIndex()>=0)
                {
                    LLKBlock b= findMatchBlock(block,i,j);
                    if(b!=null)
                    {
                        result.add(block.getLocation());
                        result.add(b.getLocation());
                        return result;
                    }
                }
            }
        return null;
    }

    /**
     * 找到块可以消除的那个匹配对象
     * @param block
     * @return
     */
    private static LLKBlock findMatchBlock(LLKBlock block,int ii,int jj)
    {
        for(int i=1;i<GameSystem.GameRows+1;i++)
            for(int j=1;j<GameSystem.GameColumns+1;j++)
            {
                LLKBlock b=blocks[i][j];
                if(b.getBlockItemIndex()>=0)
                {
                    // Skips the block itself so it is never paired with its own cell.
                    if(!(ii==i && jj==j))
                    {
                        if(block.getBlockItemIndex()==b.getBlockItemIndex())
                        {
                            boolean islined= LLKLogicHelper.CanEliminate(blocks,i,j,ii,jj);
                            if(islined)
                                return blocks[i][j];
                        }
                    }
                }
            }
        return null;
    }

    /**
     * 重排地图
     */
    public static synchronized void reArrange()
    {
        // Collects the padded coordinates of every filled cell; empty cells and the border are
        // never moved.
        List<Integer> iList=new ArrayList<Integer>();
        List<Integer> jList=new ArrayList<Integer>();
        for(int i=1;i<GameSystem.GameRows+1;i++)
            for(int j=1;j<GameSystem.GameColumns+1;j++)
                if(blocks[i][j].getBlockItemIndex()>=0)
                {
                    iList.add(i); // 保存坐标
                    jList.add(j);
                }
        // Each of the first half is swapped with a random cell from the second half; with 10
        // filled cells, k runs 0..4 and randomIndex 5..9. With fewer than 2 cells the loop does
        // not run.
        int longOfList=iList.size()/2;
        for(int k=0;k<longOfList;k++) //遍历坐标 / 2 中间值（记录坐标（i，j）和后(len/2) 随机的（i1，j1））有需要洗牌的元素
        {
           int i=iList.get(k);
            int j=jList.get(k);
            int randomIndex=longOfList+random.nextInt(longOfList); //需要交换的位置
            int i1=iList.get(randomIndex);
            int j1=jList.get(randomIndex);
            // Whole block objects are swapped, so each item index moves with its block.
            LLKBlock t=blocks[i][j];
            blocks[i][j]=blocks[i1][j1];
            blocks[i1][j1]=t;
            // Locations are rewritten so each block's getLocation matches its new cell.
            blocks[i][j].setLocation(new Location(i-1,j-1));
            blocks[i1][j1].setLocation(new Location(i1-1,j1-1));
        }
    }

    /**
     * 移动对象
     */
    public static synchronized void moveNode(int row,int cloumn)
    {
       // Converts to padded indexes and passes the stage's current arrangement type.
       NodeMoveHelper.moveNode(blocks,row+1,cloumn+1,GameManager.instance.ArrangeType);
    }
}
