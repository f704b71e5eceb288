package shizi.mzhda.biji.ad;

import android.content.Context;

/**
 * Screen sizes in pixels, and the express ad view sizes in dp, for ad requests.
 */
public class AdScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressViewWidth(Context context) {
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    public static float getExpressViewHeight(Context context, int heightPixels) {
        return heightPixels / context.getResources().getDisplayMetrics().density;
    }
}
