/*
 * Builds the stage-selection screen. A background panel has a transparent, vertically scrolling
 * layer laid exactly over it. That layer holds one StageButtonNode per stage in a four-column
 * grid, and a help label sits above the panel. Margins and gaps come from the screen and texture
 * sizes so four columns and five rows fit the panel, and every button is kept in btnNodes so
 * refreshBtns can update them all.
 */
package me.lc.linklinkchrist.layer;

import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.NinePatchSprite;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.ResolutionIndependent;

import java.util.ArrayList;
import java.util.List;

import me.lc.linklinkchrist.R;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.sprite.StageButtonNode;

public class StageMenuLayer extends Layer{
	List<StageButtonNode> btnNodes = new ArrayList<StageButtonNode>();
	ScrollableLayer sLayer;
	Label helpLabel;
	public StageMenuLayer() {
		Sprite bg = Sprite.make(GameSystem.stageMenuBgTex);
		bg.setAnchorPercent(0, 0);
		// Centers the panel horizontally and puts its bottom edge at 13.5% of the screen height.
		float bgX = (GameSystem.Screen_Width - GameSystem.stageMenuBgTex.getWidth())/2;
		float bgY = GameSystem.Screen_ActuallyHeight * 0.135f;
		bg.setPosition(bgX,bgY);
		addChild(bg);
		
		sLayer = ScrollableLayer.make(WYColor4B.make(0, 0, 0, 0));
		sLayer.setAnchorPercent(0, 0);
		// Giving the scroll layer the panel's size and position makes the scroll area match the
		// visible background.
		sLayer.setContentSize(GameSystem.stageMenuBgTex.getWidth(),GameSystem.stageMenuBgTex.getHeight());
		sLayer.setPosition(bgX,bgY);
		sLayer.setVertical(true);
		addChild(sLayer);
		
		NinePatchSprite thumb = NinePatchSprite.make(Texture2D.makePNG(R.drawable.vertical_thumb),WYRect.make(DP(5), DP(7), DP(1), DP(1)));
		sLayer.setVerticalThumb(thumb);
		
		float marginTopButtom = GameSystem.Screen_ActuallyHeight * 0.0375f;
		float marginLeftRight = GameSystem.Screen_Width * 0.0375f;
		
		// The width left after both side margins and four buttons is split into three gaps. The
		// next line likewise shares the leftover height among four gaps between five buttons, so
		// five rows fill one panel height.
		float marginBtnHorizon = (GameSystem.stageMenuBgTex.getWidth() - 2*marginLeftRight - GameSystem.stageButtonTex.getWidth() * 4) / (3);
		float marginBtnVertical = (GameSystem.stageMenuBgTex.getHeight() - 2*marginTopButtom - GameSystem.stageButtonTex.getHeight() * 5) / (4);

		float buttonStartX = marginLeftRight;
		int columns = 4;
		int stageCount = 100;
		sLayer.setTopMargin(2 * marginTopButtom);
		sLayer.setBottomMargin(2 * marginTopButtom);
		for(int i=0;i<stageCount;i++){
			StageButtonNode buttonNode = new StageButtonNode(i+1);

			int column = i % columns;
			int row = i / columns;

			buttonNode.setAnchorPercent(0, 0);
			float x = buttonStartX + column * (GameSystem.stageButtonTex.getWidth() + marginBtnHorizon) + GameSystem.stageButtonTex.getWidth()/2;
			// With 100 stages in 4 columns there are 25 rows, numbered 0 to 24, so row 0 gets the
			// largest y and stage 1 sits at the top, while row 24 lands at y = 0.
			float y = (24-row) * (GameSystem.stageButtonTex.getHeight() + marginBtnVertical);
			buttonNode.setPosition(x, y);
			sLayer.addScrollableChild(buttonNode);
			btnNodes.add(buttonNode);
		}
		
		helpLabel = Label.make("滑动界面显示更多关卡",18);
		helpLabel.setColor(WYColor3B.make(255, 255, 255));
		helpLabel.setPosition(GameSystem.Screen_Width/2,bgY+GameSystem.stageMenuBgTex.getHeight()+DP(15));
		addChild(helpLabel);
	}
	
	private float DP(float v){
		return ResolutionIndependent.resolveDp(v);
	}
	
	public void refreshBtns(){
		for(StageButtonNode node : btnNodes){
			node.refresh();
		}
	}
}
