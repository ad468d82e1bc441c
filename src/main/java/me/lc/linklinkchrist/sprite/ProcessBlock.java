/*
 * Draws the countdown bar at the top of the screen from three children: a background sprite, a
 * foreground sprite cropped to the share of time left, and a red atlas number label.
 * initProcessBlock sets the total and fills the bar. Each updateProcess call then rewrites the
 * label and rebuilds the foreground from currentSeconds/totalSeconds.
 */
package me.lc.linklinkchrist.sprite;

import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.ResolutionIndependent;

import me.lc.linklinkchrist.core.GameSystem;

/**
 * Block for show process time and current time, beside show success bar of time
 */
public class ProcessBlock extends Node {
	
	/**
	 * Density-independent sizes. NUM_HEIGHT is also the height of the cropped foreground, and
	 * NUM_StartX/NUM_StartY place the number label inside this node.
	 */
	static float NUM_WIDTH = ResolutionIndependent.resolveDp(30);
	static float NUM_HEIGHT = ResolutionIndependent.resolveDp(40);
	static float NUM_StartX = ResolutionIndependent.resolveDp(245);
	static float NUM_StartY = ResolutionIndependent.resolveDp(7);
	
	int currentSeconds = 90; // Time for Current Game
	int totalSeconds = 90;
	
    Sprite sptProcessBG;   // Back ground for Process bar
    Sprite sptProcessFore; // Fore Ground for Process bar
    AtlasLabel labelNum;
    
    public ProcessBlock() {
    	
    	this.sptProcessBG = Sprite.make(GameSystem.processBgTex);
    	this.sptProcessBG.setAnchorPercent(0f, 0f);
    	this.sptProcessBG.setPosition(0,0);
    	
    	this.sptProcessFore = Sprite.make(GameSystem.processForeTex);
    	this.sptProcessFore.setAnchorPercent(0f, 0f);
    	this.sptProcessFore.setPosition(0,0);
    	this.sptProcessFore.autoRelease(true);
    	
    	this.labelNum = AtlasLabel.make("90", GameSystem.numberTex ,GameSystem.charMap);
    	this.labelNum.setAnchorPercent(0, 0);
    	this.labelNum.setColor(new WYColor3B(255,0,0));
    	this.labelNum.setPosition(NUM_StartX, NUM_StartY);
    	
    	this.addChild(this.sptProcessBG);
    	this.addChild(this.sptProcessFore);
    	this.addChild(this.labelNum);
    	
    	this.setPosition();
    }
    
    private void setPosition(){
    	
    	// The width being centred is the foreground texture plus a fifth of the number texture, so
    	// bar and digits sit together in the middle. With anchor 0,0, the node's lower-left corner
    	// lands 40dp below the top edge.
    	float wid = GameSystem.processForeTex.getWidth() + GameSystem.numberTex.getWidth() / 5;
    	
    	float x = (GameSystem.Screen_Width - wid) / 2;
    	float y = GameSystem.Screen_Height - ResolutionIndependent.resolveDp(40);
    	this.setAnchorPercent(0f, 0f);
    	this.setPosition(WYPoint.make(x, y));
    }
    
    // Init Process Block
    public void initProcessBlock(int totalSecond){
    	this.totalSeconds = totalSecond;
    	this.currentSeconds = totalSecond;
    	this.updateProcess(totalSecond);
    }
    
    // Update Process time (in second)
    public void updateProcess(int current){
    	
    	// %02d pads to two digits, so 5 shows as 05, while values over 99 print in full.
    	this.labelNum.setText(String.format("%02d", current));
    	
    	this.currentSeconds = current;
    	
    	// redraw process bar
    	this.removeChild(sptProcessFore, true);
    	// The crop width scales the background texture's width by the time left: 45 of 90 seconds
    	// on a 200-wide texture gives 100. The ratio needs a positive totalSeconds.
    	this.sptProcessFore = Sprite.make(GameSystem.processForeTex, 
    			WYRect.make(0, 0, GameSystem.processBgTex.getWidth() * ((float)this.currentSeconds / this.totalSeconds), 
    					NUM_HEIGHT));
    	this.sptProcessFore.setAnchorPercent(0f, 0f);
    	this.sptProcessFore.setPosition(0,0);
    	
    	this.addChild(this.sptProcessFore);

    }
    
}
