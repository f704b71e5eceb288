/*
 * Stand-in for the Pangle ad SDK (an ad service, not served here): a plain stand-in, not the real
 * SDK, so that the app's code runs. Init succeeds and every ad request answers that no ad filled.
 */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    void showSplashView(ViewGroup container);

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdShow(CSJSplashAd ad);
    }
}
