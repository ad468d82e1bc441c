package me.lc.linklinkchrist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.game.WiGame;

import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.scene.LoadingScene;
import me.lc.linklinkchrist.util.AppControl;

/**
 * The start: sets the screen figures, puts the engine's view up and runs the loading scene.
 */
public class MainActivity extends Activity {
	public static MainActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		GameSystem.AndroidContext = this;

		DisplayMetrics dm = getResources().getDisplayMetrics();
		GameSystem.Screen_Width = dm.widthPixels;
		GameSystem.Screen_ActuallyHeight = dm.heightPixels;
		// The ad banner takes the top 50dp during play.
		GameSystem.Screen_Height = dm.heightPixels - ResolutionIndependent.resolveDp(50);
		// The board's rows sit centred between the 40dp tool bar and the 40dp process bar.
		GameSystem.Start_Height = (GameSystem.Screen_Height
				- ResolutionIndependent.resolveDp(GameSystem.GameRows * GameSystem.BLOCK_SIZE)) / 2;

		WYGLSurfaceView view = new WYGLSurfaceView(this);
		setContentView(view);
		Director.getInstance().attachInView(view);
		Director.getInstance().runWithScene(LoadingScene.make());

		AppControl.init();
	}

	public void initWiGame() {
		WiGame.init(this, GameSystem.WiGameAppKey, GameSystem.WiGameSecretKey);
	}

	public void showExitTips() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(MainActivity.this).setMessage(R.string.exit_tips)
						.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						}).setNegativeButton(R.string.no, null).show();
			}
		});
	}
}
