/*
 * Holds one shared loading scene wrapping a LoadingLayer, created lazily under a lock and returned
 * by both make() and getInstance().
 */
package me.lc.linklinkchrist.scene;

import com.wiyun.engine.nodes.Scene;

import me.lc.linklinkchrist.layer.LoadingLayer;

public class LoadingScene extends Scene {
	private static LoadingScene instance = null;
	private static Object sync_obj = new Object();
	
	LoadingLayer layer = new LoadingLayer();
	public static Scene make() {
		return getInstance();
	}
	
	/**
	 * Private, so getInstance is the only way to create the scene.
	 */
	private LoadingScene() {
		layer.autoRelease(true);
		addChild(layer);
	}
	
	public static LoadingScene getInstance() {
		synchronized (sync_obj) {
			// The null check runs inside the lock, so concurrent callers create at most one scene.
			if (instance == null) {
				instance = new LoadingScene();
				instance.autoRelease(true);
			}
			return instance;
		}
	}
}
