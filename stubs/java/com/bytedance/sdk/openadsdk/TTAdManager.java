/* Stand-in for the ad SDK's manager (the SDK is not here). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** Asks for no permission here: the stand-in needs none. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
