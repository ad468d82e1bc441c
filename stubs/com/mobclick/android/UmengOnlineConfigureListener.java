/* Stand-in for the Umeng online-config listener, which no registry serves. */
package com.mobclick.android;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
