/*
 * Shows a combo count popup at the screen center: a combo sprite plus a number label. It stays
 * hidden until showCombo sets the text and color and runs a scale action, and that action's stop
 * callback hides it again.
 */
package me.lc.linklinkchrist.sprite;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.ResolutionIndependent;

import me.lc.linklinkchrist.core.GameSystem;

public class ComboBlock extends Node{
	private Sprite sptCombo = Sprite.make(GameSystem.comboTex);
	private AtlasLabel labelCombo;
	ComboCallback callback;
	public ComboBlock(){
		addChild(sptCombo);
		labelCombo = AtlasLabel.make("00", GameSystem.numberTex, GameSystem.charMap);
		labelCombo.setColor(WYColor3B.make(200, 200, 0));
		labelCombo.setPosition(0,ResolutionIndependent.resolveDp(30));
		addChild(labelCombo);
		
		setVisible(false);
		setTouchEnabled(false);
		callback = new ComboCallback();
	}
	public void showCombo(int combo){
		float scaleToValue = 1.0f;
		int red = 200;
		// Larger combos scale up more and turn redder. For combo 12 both checks pass and the later
		// one wins, giving scale 1.4 and red 255; combo 3 keeps 1.0 and 200.
		if(combo > 5){
			scaleToValue = 1.1f;
			red = 220;
		}
		if(combo > 10){
			scaleToValue = 1.4f;
			red = 255;
		}
		
		// A combo still showing stops first, so its stop cannot hide this one.
		stopAllActions();
		setPosition(GameSystem.Screen_Width/2,  GameSystem.Screen_Height/2);
		labelCombo.setText(combo+"");
		labelCombo.setColor(WYColor3B.make(red, 200, 0));
		setVisible(true);
		
		IntervalAction showAction = (IntervalAction) ScaleTo.make(0.4f, 0.6f, scaleToValue).autoRelease();
		
		// A single ComboCallback instance, created in the constructor, is reused for every popup.
		showAction.setCallback(callback);
		runAction(showAction);
	}
	
	class ComboCallback implements Action.Callback {
		@Override
		public void onStart(int tag) {
		}

		@Override
		public void onStop(int tag) {
			setVisible(false);
			// Resets the scale after hiding, ready for the next popup's action.
			setScale(0.4f);
		}

		@Override
		public void onUpdate(int tag, float elapsed) {
		}
	};
}
