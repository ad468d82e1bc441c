/* Stand-in for the AdMogo ad service's listener, which no registry serves. */
package com.admogo;

public interface AdMogoListener {
	void onClickAd();

	void onCloseAd();

	void onCloseMogoDialog();

	void onFailedReceiveAd();

	void onReceiveAd();
}
