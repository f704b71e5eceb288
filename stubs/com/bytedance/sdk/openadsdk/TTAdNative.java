/*
 * Stand-in for the Pangle ad SDK (an ad service, not served here): a plain stand-in, not the real
 * SDK, so that the app's code runs. Init succeeds and every ad request answers that no ad filled.
 */
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class TTAdNative {
    static final int NO_AD = 20001;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        Log.i("TTAdNative", "splash " + adSlot.getCodeId() + ": no ad filled");
        listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad filled"));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        Log.i("TTAdNative", "interstitial " + adSlot.getCodeId() + ": no ad filled");
        listener.onError(NO_AD, "no ad filled");
    }
}
