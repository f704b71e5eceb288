/*
 * Stand-in for the Pangle ad SDK (an ad service, not served here): a plain stand-in, not the real
 * SDK, so that the app's code runs. Init succeeds and every ad request answers that no ad filled.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
