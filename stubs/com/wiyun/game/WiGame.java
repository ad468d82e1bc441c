/*
 * Stand-in for the WiGame game service (sign-in, leaderboards, achievements), which no registry
 * serves: it keeps each leaderboard's best score and the unlocked achievements on this device,
 * and shows the kept scores in a dialog.
 */
package com.wiyun.game;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class WiGame {
	private static Context context;
	private static final Map<String, Integer> bestScores = new TreeMap<String, Integer>();
	private static final Set<String> achievements = new HashSet<String>();

	public static void init(Context context, String appKey, String secretKey) {
		WiGame.context = context;
	}

	public static synchronized void submitScore(String leaderboardId, int score, byte[] blob, boolean silent) {
		Integer best = bestScores.get(leaderboardId);
		if (best == null || score > best)
			bestScores.put(leaderboardId, score);
	}

	public static synchronized void unlockAchievement(String achievementId) {
		achievements.add(achievementId);
	}

	public static void openLeaderboards() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				StringBuilder text = new StringBuilder();
				synchronized (WiGame.class) {
					for (Map.Entry<String, Integer> entry : bestScores.entrySet())
						text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
				}
				new AlertDialog.Builder(context).setTitle("Leaderboards").setMessage(text)
						.setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}
}
