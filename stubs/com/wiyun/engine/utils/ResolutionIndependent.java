/* Stand-in for WiEngine's ResolutionIndependent (the engine is served by no registry): dp to pixels by the display density. */
package com.wiyun.engine.utils;

import android.content.res.Resources;

import com.wiyun.engine.types.WYRect;

public class ResolutionIndependent {
	public static float resolveDp(float v) {
		return v * Resources.getSystem().getDisplayMetrics().density;
	}

	public static WYRect resolve(WYRect r) {
		return WYRect.make(resolveDp(r.x), resolveDp(r.y), resolveDp(r.width), resolveDp(r.height));
	}
}
