/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra:
 * 0 gives the policy and any other value the agreement. initData sets up the WebView and top bar,
 * then one of two loaders posts to the policy endpoint. A success code loads the returned page
 * path under ApiConfig.baseUrl, while any other code or a network error loads a bundled asset
 * page. When a page finishes loading, JavaScript functions in it are called with the company and
 * app names from string resources.
 */
package shizi.mzhda.biji.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

import shizi.mzhda.biji.base.BaseActivity;
import shizi.mzhda.biji.entity.ApiConfig;
import shizi.mzhda.biji.entity.ChannelIdConfig;
import shizi.mzhda.biji.entity.PolicyInfoModel;
import shizi.mzhda.biji.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Shows a loading dialog that onComplete or onError dismisses; the umengid value selects the
     * privacy policy page.
     */
    private void loadPrivacyPolicy() {
        // 显示加载提示
        showLoading("加载中...");
        RxHttp request = RxHttp.postForm(ApiConfig.getPolicyInfo);
        request.add("umengid", "com.kqjl.attendance.hseven");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        // Any code other than success falls back to the bundled policy page, so
                        // the screen is never left blank on a bad response.
                        if (model.getCode() == PolicyModel.SUCCESSCODE) {
                            webView.loadUrl(ApiConfig.baseUrl + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }

                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        // onComplete follows a delivered onNext, so the dialog closes on that
                        // path; onError closes it on the other.
                        dismissPromptDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                        dismissPromptDialog();
                    }
                });
    }

    /**
     * Same flow as loadPrivacyPolicy; only the umengid suffix and the bundled fallback page
     * differ.
     */
    private void loadUserAgreement() {
        // 显示加载提示
        showLoading("加载中...");
        RxHttp request = RxHttp.postForm(ApiConfig.getPolicyInfo);
        request.add("umengid", "com.kqjl.attendance.hseven.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());

        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        if (model.getCode() == PolicyModel.SUCCESSCODE) {
                            webView.loadUrl(ApiConfig.baseUrl + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }

                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        // 关闭加载提示
                        dismissPromptDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                        dismissPromptDialog();
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Entry point for callers. Type 0 opens the privacy policy and any other value the user
     * agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be on for the evaluateJavascript calls in onPageFinished to reach the
        // page's functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 修改网页中的公司名和应用名
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        });
        // Title and loader are chosen together; a missing extra defaults to 0, the privacy policy.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();

        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();

        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }
}
