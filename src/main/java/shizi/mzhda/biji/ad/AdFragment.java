/*
 * Puts a full-screen video ad in front of a subclass's action, which runs in onLazyLoad. showAd
 * either calls onLazyLoad at once or loads an ad; a load error or the ad closing then calls
 * onLazyLoad. The timestamps in AdBaseActivity are shared by every screen, so an ad shown in one
 * tab also delays ads in the others.
 */
package shizi.mzhda.biji.ad;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import shizi.mzhda.biji.base.BaseFragment;

/**
 * A tab that shows an interstitial ad before its action. The action runs in onLazyLoad once the ad
 * closes or fails, or at once when no ad is asked for.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        long now = System.currentTimeMillis();
        // Example: with adDelayMillis 60000 and an ad shown 30 s ago, 30000 < 60000, so the ad is
        // skipped and the action runs at once.
        if (AdPrefs.adClosed || AdPrefs.adMode == 0 || now - AdBaseActivity.lastAdShowTime < AdBaseActivity.adDelayMillis) {
            onLazyLoad();
            return;
        }
        // lastAdShowTime is set only in onAdShow, so a failed load does not start the wait between
        // ads.
        AdBaseActivity.lastAdRequestTime = now;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdPrefs.getSplashCodeId()).build();
        AdSdkManager.getAdManager().createAdNative(mActivity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The action still runs when loading fails.
                onLazyLoad();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdBaseActivity.lastAdShowTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdClose() {
                        onLazyLoad();
                    }
                });
                // The ad is shown only after the listener is attached, so onAdShow and onAdClose
                // are both received.
                ad.showFullScreenVideoAd(mActivity);
            }
        });
    }

    /**
     * By default this reuses the work that onResume also runs.
     */
    protected void onLazyLoad() {
        onFragmentResume();
    }

    protected void onFragmentResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }
}
