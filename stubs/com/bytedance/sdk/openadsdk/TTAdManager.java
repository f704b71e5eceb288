/*
 * Stand-in for the Pangle ad SDK (an ad service, not served here): a plain stand-in, not the real
 * SDK, so that the app's code runs. Init succeeds and every ad request answers that no ad filled.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
