/*
 * Represents one board tile as a node whose sprite is cut from the shared tile atlas by item index
 * and placed from its grid location. A non-negative index builds the tile sprite, while a negative
 * one hides it. explodeNode plays a seven-frame cloud animation; its end hides the cloud, and the
 * action's stop asks GameMap to move the node at the stored row and column.
 */
package me.lc.linklinkchrist.sprite;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.ResolutionIndependent;

import me.lc.linklinkchrist.core.GameMap;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.entity.Location;

public class LLKBlock extends Node implements Animation.IAnimationCallback{
	/**
	 * Tiles per atlas row; the item index is split into a row and a column of this grid.
	 */
	private static int texColumns = 10;
	Sprite blockSprite;//图片纹理
	Sprite animationSprite;
 	int blockItemIndex;//内容定义
	Location location;//位置
	public LLKBlock(int itemIndex) {
		blockItemIndex = itemIndex;
		setAnchorPercent(0, 0);
	}

	public void updateBlock() {
		if(blockItemIndex >= 0){
			// For index 23, the row is 2 and the column is 3, so the cut rect starts at (120, 80)
			// in 40-unit cells before resolution scaling.
			int rowNum = blockItemIndex / texColumns;
			int columnNum = blockItemIndex % texColumns;
			WYRect rect = ResolutionIndependent.resolve(WYRect.make(columnNum
					* 40, rowNum * 40,
					40f, 40f));
			// A tile set over another replaces its sprite.
			if(blockSprite != null){
				removeChild(blockSprite, true);
			}
			blockSprite = Sprite.make(GameSystem.llkTex, rect);
			blockSprite.setAnchorPercent(0, 0);
			blockSprite.setPosition(0,0);

			addChild(blockSprite);

			blockSprite.autoRelease();
		}else{
			if(blockSprite != null){
				blockSprite.setVisible(false);
			}
		}
	}

	public void explodeNode(){
		animationSprite = Sprite.make(GameSystem.cloudTex,
				ResolutionIndependent.resolve(WYRect.make(0, 0,
						40f, 40f)));
		animationSprite.setAnchorPercent(0, 0);
		animationSprite.autoRelease(true);
		
		animationSprite.setPosition(0, 0);
		addChild(animationSprite);
		
		final Animation anim = new Animation(0);
		// Seven 40-unit-wide frames taken along the top of the cloud texture, 0.04 seconds each,
		// about 0.28 seconds in total.
		anim.addFrame(0.04f,frameAt(0), frameAt(1), frameAt(2), frameAt(3), frameAt(4), frameAt(5), frameAt(6));
		anim.setCallback(this);
		Animate animate = (Animate) Animate.make(anim).autoRelease();
		animate.setCallback(new ExplodeCallback());
		animationSprite.runAction(animate);
	}
	
	private WYRect frameAt(int x) {
		return ResolutionIndependent.resolve(WYRect.make(x * 40, 0, 40f, 40f));
	}

	public int getBlockItemIndex() {
		return blockItemIndex;
	}

	public void setBlockItemIndex(int blockItemIndex) {
		this.blockItemIndex = blockItemIndex;
		updateBlock();
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * With a negative index, both location and position stay unchanged. ExplodeCallback reads
	 * location, so a block needs a location before it explodes.
	 */
	public void setLocation(Location location) {
		if(blockItemIndex >= 0){
			this.location = location;
			float imageX = ResolutionIndependent.resolveDp(location.getColumn() * GameSystem.BLOCK_SIZE + GameSystem.Margin_Side);
			float imageY = GameSystem.Start_Height + ResolutionIndependent.resolveDp(location.getRow() * GameSystem.BLOCK_SIZE);
			WYPoint point = WYPoint.make(imageX, imageY);
			this.setPosition(point);
		}
	}

	class ExplodeCallback implements Action.Callback {
		@Override
		public void onStart(int tag) {
		}

		@Override
		public void onStop(int tag) {
			GameMap.moveNode(location.getRow(), location.getColumn());
		}

		@Override
		public void onUpdate(int tag, float elapsed) {
		}
	};
	@Override
	public void onAnimationEnded(int tag) {
		if (animationSprite != null)
			animationSprite.setVisible(false);
	}

	@Override
	public void onAnimationFrameChanged(int tag, int index) {
	}

}
