package shizi.mzhda.biji.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.kqjl.attendance.hseven.R;

import shizi.mzhda.biji.App;

/**
 * The ad flags of this run, set by LauncherActivity from the backend's config, and the config key
 * and splash code ids that the config gives, kept in the app's preferences.
 */
public class AdPrefs {
    public static boolean adClosed;
    public static int adMode;
    public static boolean showSplash;
    public static String umengAppKey = "";

    static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void setAppName(String appName) {
        put("appName", appName);
    }

    public static void setHuawei(String codeId) {
        put("huawei", codeId);
    }

    public static void setVivo(String codeId) {
        put("vivo", codeId);
    }

    public static void setXiaomi(String codeId) {
        put("xiaomi", codeId);
    }

    public static void setOppo(String codeId) {
        put("oppo", codeId);
    }

    public static void setThree(String codeId) {
        put("three", codeId);
    }

    /**
     * The stored appName, or "1" before any config has been stored.
     */
    public static String getConfigKey() {
        return prefs().getString("appName", "1");
    }

    /**
     * The splash code id of the app's channel; a channel without its own key uses "three".
     */
    public static String getSplashCodeId() {
        String channel = App.getInstance().getString(R.string.channel);
        switch (channel) {
            case "huawei":
            case "vivo":
            case "xiaomi":
            case "oppo":
                return prefs().getString(channel, "");
            default:
                return prefs().getString("three", "");
        }
    }
}
