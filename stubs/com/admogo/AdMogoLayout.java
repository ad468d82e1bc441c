/*
 * Stand-in for the AdMogo ad banner, which no registry serves: a plain bar with a word on it; a
 * tap on it calls the listener's onClickAd. It fetches no ad and answers no purchase.
 */
package com.admogo;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdMogoLayout extends TextView {
	private AdMogoListener listener;

	public AdMogoLayout(Activity activity, String appId) {
		super(activity);
		setText("AD");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(40, 90, 160));
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickAd();
			}
		});
	}

	public void setAdMogoListener(AdMogoListener listener) {
		this.listener = listener;
	}
}
