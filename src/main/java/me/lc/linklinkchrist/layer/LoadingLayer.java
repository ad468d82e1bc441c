package me.lc.linklinkchrist.layer;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;

import me.lc.linklinkchrist.R;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.scene.MainScene;
import me.lc.linklinkchrist.util.GameUtil;

/**
 * Shows a loading label; once running, loads the resources and the stored settings, then switches
 * to the main menu.
 */
public class LoadingLayer extends Layer {
	public LoadingLayer() {
		Label label = Label.make(GameSystem.AndroidContext.getString(R.string.loading), 20);
		label.setPosition(GameSystem.Screen_Width / 2, GameSystem.Screen_ActuallyHeight / 2);
		addChild(label);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		// Posted, so the label is up before the loading starts.
		Director.getInstance().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				GameSystem.loadAllResource();
				StageManager.instance.initGameParams();
				GameUtil.switchSceneNormal(MainScene.make());
			}
		});
	}
}
