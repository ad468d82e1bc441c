/*
 * Creates one ad banner view at the top of the main activity, toggles its visibility, and turns ad
 * clicks into game actions. initAD builds and attaches the banner once, on the UI thread, and then
 * hides it. showAd and hideAd only post visibility changes, and do nothing until that banner
 * exists. The singleton is registered as the banner's listener, so clicks arrive in onClickAd.
 */
package me.lc.linklinkchrist.util;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.admogo.AdMogoLayout;
import com.admogo.AdMogoListener;
import com.wiyun.engine.utils.ResolutionIndependent;

import me.lc.linklinkchrist.MainActivity;
import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.scene.GameScene;

public class ADHelper implements AdMogoListener {

	private static ADHelper Instance = new ADHelper();
	private static Object syncObj = new Object();
	/**
	 * Set on the first initAD run that passes the ad check, so later calls, such as repeated
	 * config updates, add no second banner.
	 */
	private static boolean isShowed = false;
	private static AdMogoLayout adMogoLayoutCode;
	private final static String mogoID = "YOUR_ADMOGO_APP_ID";

	private ADHelper() {
	}

	public static void initAD() {
		MainActivity.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				synchronized (syncObj) {
					if (!AppControl.isShowAd() || isShowed)
						return;
					isShowed = true;
					adMogoLayoutCode = new AdMogoLayout(MainActivity.instance, mogoID);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, (int) ResolutionIndependent.resolveDp(50));
					params.gravity = Gravity.TOP;
					params.bottomMargin = 0;
					params.leftMargin = 0;
					adMogoLayoutCode.setAdMogoListener(Instance);
					MainActivity.instance.addContentView(adMogoLayoutCode, params);
					// The banner starts hidden; showAd must be called to display it.
					hideAd();
				}
			}
		});
	}

	public static void showAd() {
		if (adMogoLayoutCode != null) {
			MainActivity.instance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adMogoLayoutCode.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	public static void hideAd() {
		if (adMogoLayoutCode != null) {
			MainActivity.instance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adMogoLayoutCode.setVisibility(View.INVISIBLE);
				}
			});
		}
	}

	@Override
	public void onCloseAd() {

	}

	@Override
	public void onCloseMogoDialog() {

	}

	@Override
	public void onFailedReceiveAd() {

	}

	@Override
	public void onReceiveAd() {

	}

	@Override
	public void onClickAd() {
		// 广告点击事件
		if(GameManager.instance.isPaused()){
			StageManager.instance.goldCount += 2000;
			StageManager.instance.saveGold();
			GameScene.getInstance().updateGold();
		}else{
			GameScene.getInstance().pauseGame();
		}
	}
}
