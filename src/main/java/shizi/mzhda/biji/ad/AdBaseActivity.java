package shizi.mzhda.biji.ad;

import shizi.mzhda.biji.base.BaseActivity;

/**
 * Base of the screens that may show ads; holds when an ad was last shown and asked for, and how
 * long to wait between two ads.
 */
public abstract class AdBaseActivity extends BaseActivity {
    public static long lastAdShowTime;
    public static long lastAdRequestTime;
    public static boolean isFirstLaunch;
    public static long adDelayMillis;
}
