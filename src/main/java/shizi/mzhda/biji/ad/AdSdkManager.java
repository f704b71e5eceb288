/*
 * Starts the ad SDK with the app's name and the caller's callback, and gives the SDK's manager to
 * AdFragment. The personal-recommendation flag is kept in the ad_prefs store.
 */
package shizi.mzhda.biji.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kqjl.attendance.hseven.R;

import shizi.mzhda.biji.App;

/**
 * Starts the ad SDK and keeps the personal-recommendation setting, on by default.
 */
public class AdSdkManager {

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appName(App.getInstance().getString(R.string.app_name))
                .build();
        TTAdSdk.init(App.getInstance(), config, callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalRecommendEnabled() {
        // A missing key reads as true, so recommendation stays on until it is set to false.
        return AdPrefs.prefs().getBoolean("personal_recommend", true);
    }

    public static void setPersonalRecommendEnabled(boolean enabled) {
        AdPrefs.prefs().edit().putBoolean("personal_recommend", enabled).apply();
    }
}
