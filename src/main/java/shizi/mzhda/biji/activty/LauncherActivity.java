/*
 * Runs the launch sequence: it fetches the remote ad configuration and sets the shared flags in
 * AdPrefs and AdBaseActivity. It then starts analytics and the splash-ad SDK, may show a splash
 * ad, and finally hands off to MainActivity and finishes. initData picks one of two config
 * loaders. Both loaders write the same static fields, retry on network error through retryCount,
 * and end in proceedToNext. proceedToNext waits 500 ms and calls initAdSdkAndProceed, which reads
 * adClosed and showSplash to decide whether to load a splash ad. Ad load failure, render failure
 * and ad close all end in startMainActivity.
 */
package shizi.mzhda.biji.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kqjl.attendance.hseven.R;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

import shizi.mzhda.biji.MainActivity;
import shizi.mzhda.biji.ad.AdBaseActivity;
import shizi.mzhda.biji.ad.AdPrefs;
import shizi.mzhda.biji.ad.AdSdkManager;
import shizi.mzhda.biji.ad.AdScreenUtils;
import shizi.mzhda.biji.base.BaseActivity;
import shizi.mzhda.biji.entity.AdConfigModel;
import shizi.mzhda.biji.entity.ApiConfig;

/**
 * Full-screen entry screen whose bound container is where the splash ad view is attached.
 */
public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Count of config requests made so far. Starting at 1, a first failure raises it to 2 and
     * retries, and a second failure raises it to 3 and retries. A third failure sees 3 > 2 and
     * moves on, so at most three requests go out before the flow continues without fresh config.
     */
    private int retryCount = 1;

    /**
     * Exit point of the launch flow. Clearing the container detaches any splash ad view before
     * finishing, and the null check guards against the field being unset. Failure and close
     * callbacks all route here, so MainActivity starts whatever the ad outcome.
     */
    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) mSplashContainer.removeAllViews();
        finish();
    }

    /**
     * 加载广告配置
     */
    private void loadAdConfig() {
        // Sends the stored config key from AdPrefs; loadAdConfigByKey differs by sending a fixed
        // key instead.
        RxHttp request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", AdPrefs.getConfigKey());

        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle, so the callbacks below run on the UI thread.
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        // Only a success code with a non-null obj map updates the mode, delay and
                        // splash flags. Otherwise only adClosed is set, straight from closeAd.
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = model.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                if ("0".equals(status)) {
                                    // Under status "0", ads close when the map entry keyed by the
                                    // channel string resource equals "1.7", in any case. adClosed
                                    // is only ever raised in this branch, so an earlier true value
                                    // is kept.
                                    if ("1.7".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                        AdPrefs.adClosed = true;
                                    }
                                }
                                if (model.getCloseAd() == 1) {
                                    AdPrefs.adClosed = true;
                                }
                                // Order matters. The vacation value comes first, status "0" then
                                // forces 0, and an adMode entry of "1" to "5" replaces it. Any
                                // other adMode value, or none, leaves the earlier result; for
                                // example status "0" with adMode "2" ends at 2.
                                AdPrefs.adMode = model.getVacation();
                                if ("0".equals(status)) {
                                    AdPrefs.adMode = 0;
                                }
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdPrefs.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdPrefs.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdPrefs.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdPrefs.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdPrefs.adMode = 5;
                                }
                                // The delay is given in minutes, so "5" becomes 5 * 60 * 1000 =
                                // 300000 ms. A non-numeric value is printed and the previous
                                // adDelayMillis stays.
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // 分钟转换为毫秒
                                        AdBaseActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Net effect: showSplash is true only when "zol" is empty or
                                // absent and adMode is not 3. A non-empty "zol" turns the splash
                                // off for every mode.
                                if (TextUtils.isEmpty(obj.get("zol")) && AdPrefs.adMode == 3) {
                                    AdPrefs.showSplash = false;
                                } else AdPrefs.showSplash = TextUtils.isEmpty(obj.get("zol"));
                            } else {
                                // Here adClosed is assigned rather than only raised, so a closeAd
                                // other than 1 reopens ads even if an earlier value was true.
                                AdPrefs.adClosed = model.getCloseAd() == 1;
                            }
                        } else {
                            AdPrefs.adClosed = model.getCloseAd() == 1;
                        }

                        // Reached for every delivered model, success code or not, so any response
                        // moves the flow on.
                        proceedToNext();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors never stop the launch: once the limit is hit, the flow continues
                        // with whatever AdPrefs already held.
                        if (retryCount > 2) {
                            proceedToNext();
                        } else {
                            retryCount++;
                            // Starts a fresh request with a new observer; this one has already
                            // terminated with the error.
                            loadAdConfig();
                        }
                    }
                });
    }

    /**
     * Runs only on the path where ads are not closed, using the app key from AdPrefs and the
     * channel string resource.
     */
    private void initAnalytics() {
        UMConfigure.init(this, AdPrefs.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Chooses between going straight to MainActivity and loading a splash ad. adClosed
     * short-circuits before analytics or SDK setup.
     */
    private void initAdSdkAndProceed() {
        if (AdPrefs.adClosed) {
            startMainActivity();
            return;
        }

        initAnalytics();
        Log.i("广告TAG", "开始初始化");
        // SDK init is skipped if it already succeeded earlier in this process; both paths then
        // apply the same showSplash rule.
        if (!TTAdSdk.isInitSuccess()) {
            AdSdkManager.init(new TTAdSdk.InitCallback() {
                @Override
                public void fail(int code, String message) {
                    Log.i("广告TAG", "初始化失败");
                    // A failed init marks ads closed for the rest of the process. It leaves
                    // through runOnUiThread, so startMainActivity runs on the UI thread whichever
                    // thread delivers the callback.
                    AdPrefs.adClosed = true;
                    runOnUiThread(() -> {
                        startMainActivity();
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    if (AdPrefs.showSplash) {
                        loadSplashAd();
                    } else {
                        runOnUiThread(() -> {
                            startMainActivity();
                        });
                    }

                }
            });
        } else {
            Log.i("广告TAG", "初始化成功1");
            if (AdPrefs.showSplash) {
                loadSplashAd();
            } else {
                startMainActivity();
            }

        }
    }

    /**
     * Builds the request from the screen size: w and h serve as the accepted image size, and the
     * express view size is derived from the width and the full height h.
     */
    private void loadSplashAd() {
        int w = AdScreenUtils.getScreenWidth(this);
        int h = AdScreenUtils.getScreenHeight(this);
        float expressWidth = AdScreenUtils.getExpressViewWidth(this);
        float expressHeight = AdScreenUtils.getExpressViewHeight(this, h);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdPrefs.getSplashCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(w, h)
                .build();
        TTAdNative ttAdNative = AdSdkManager.getAdManager().createAdNative(this);
        // Load success does nothing here; the render and close callbacks decide when to move on.
        // The final argument 3500 is passed to the SDK as the load timeout in milliseconds.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess() {

            }


            /**
             * 请求广告失败
             * @param csjAdError 返回广告错误信息
             */
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                startMainActivity();
            }


            /**
             * 开屏广告渲染失败回调
             */
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                startMainActivity();
            }


            /**
             * 开屏广告渲染成功
             */
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad returns without showing anything or navigating.
                if (csjSplashAd == null) {
                    return;
                }
                // The container is made visible before the ad view is attached to it; the ad's own
                // listener then ends the screen on close.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        // Closing the ad, whatever the close type i, continues to MainActivity.
                        startMainActivity();
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");

                    }
                });
            }


        }, 3500);
    }

    /**
     * 按包名加载广告配置
     */
    private void loadAdConfigByKey() {
        // Fixed package-name key instead of AdPrefs.getConfigKey(). This loader is used when the
        // stored key is "1" or no splash code id is stored.
        RxHttp request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", "com.kqjl.attendance.hseven");

        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = model.getObj();
                            if (obj != null) {
                                // Besides the shared ad flags, this loader stores the app name and
                                // the per-store values; loadAdConfig never calls these setters.
                                AdPrefs.setAppName(obj.get("appName"));
                                AdPrefs.setHuawei(obj.get("huawei"));
                                AdPrefs.setVivo(obj.get("vivo"));
                                AdPrefs.setXiaomi(obj.get("xiaomi"));
                                AdPrefs.setOppo(obj.get("oppo"));
                                AdPrefs.setThree(obj.get("three"));
                                // Unlike loadAdConfig, there is no channel check under status "0";
                                // only closeAd == 1 closes ads here.
                                if (model.getCloseAd() == 1) {
                                    AdPrefs.adClosed = true;
                                }
                                // Same precedence as loadAdConfig: the vacation value, then status
                                // "0" forcing 0, then an adMode of "1" to "5" overriding both.
                                AdPrefs.adMode = model.getVacation();
                                if ("0".equals(obj.get("status"))) {
                                    AdPrefs.adMode = 0;
                                }
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdPrefs.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdPrefs.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdPrefs.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdPrefs.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdPrefs.adMode = 5;
                                }
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // 分钟转换为毫秒
                                        AdBaseActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Same splash rule as loadAdConfig: shown only when "zol" is empty
                                // and adMode is not 3.
                                if (TextUtils.isEmpty(obj.get("zol")) && AdPrefs.adMode == 3) {
                                    AdPrefs.showSplash = false;
                                } else AdPrefs.showSplash = TextUtils.isEmpty(obj.get("zol"));
                            } else {
                                AdPrefs.adClosed = model.getCloseAd() == 1;
                            }
                        } else {
                            AdPrefs.adClosed = model.getCloseAd() == 1;
                        }

                        proceedToNext();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same three-request limit as loadAdConfig, counted on the shared
                        // retryCount.
                        if (retryCount > 2) {
                            proceedToNext();
                        } else {
                            retryCount++;
                            loadAdConfigByKey();
                        }
                    }
                });
    }

    /**
     * 继续执行后续流程
     */
    private void proceedToNext() {
        // 没有广告位ID时关闭广告
        if (TextUtils.isEmpty(AdPrefs.getSplashCodeId())) {
            // Closes ads even when the server config left them open.
            AdPrefs.adClosed = true;
        }

        // 延迟一段时间后初始化广告SDK
        new Handler().postDelayed(() -> {
            initAdSdkAndProceed();
        }, 500); // 延迟500ms
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // When the system only brings an existing task to the front, this new instance finishes at
        // once, so the config and ad flow does not run again over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 直接结束Activity
            finish();
            return;
        }

        // Resets the static ad timers in AdBaseActivity and marks a first launch, so ad pacing
        // starts fresh for this launch.
        AdBaseActivity.lastAdShowTime = 0;
        AdBaseActivity.lastAdRequestTime = 0;
        AdBaseActivity.isFirstLaunch = true;

        // The stored-key loader runs only when the key is not "1" and a splash code id exists;
        // otherwise the fixed-key loader runs.
        if (!"1".equals(AdPrefs.getConfigKey()) && !TextUtils.isEmpty(AdPrefs.getSplashCodeId())) {
            loadAdConfig();
        } else {
            loadAdConfigByKey();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window settings come before super.onCreate, since Android requires
        // requestWindowFeature before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
