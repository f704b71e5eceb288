package shizi.mzhda.biji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shizi.mzhda.biji.activty.PrivacyActivity;
import shizi.mzhda.biji.entity.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class PolicyPageTest {

    /** Opens 我的, taps the entry and returns the page's title and the URL its web view loaded. */
    private static String[] open(MainActivity main, int entry) throws InterruptedException {
        main.findViewById(R.id.tab_mine).performClick();
        main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(entry).performClick();
        Activity page = AppDriver.follow(PrivacyActivity.class);
        WebView web = page.findViewById(R.id.webView);
        AppDriver.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        QMUITopBarLayout bar = page.findViewById(R.id.topbar);
        return new String[] {bar.getTopBar().getTitleView().getText().toString(), shadowOf(web).getLastLoadedUrl()};
    }

    /** 隐私政策 and 用户协议 load the page URLs the server gives for the vivo channel. */
    @Test
    public void policyPagesLoadServerUrls() throws Exception {
        MainActivity main = AppDriver.startMain();
        String[] privacy = open(main, R.id.layoutPrivacy);
        assertEquals("隐私政策", privacy[0]);
        assertEquals(ApiConfig.baseUrl + "pages/privacy.html", privacy[1]);
        String[] rule = open(main, R.id.policy);
        assertEquals("用户协议", rule[0]);
        assertEquals(ApiConfig.baseUrl + "pages/user_rule.html", rule[1]);
    }

    /** With no server both pages fall back to their asset pages and close the loading tip. */
    @Test
    public void noServerLoadsAssetPages() throws Exception {
        MainActivity main = AppDriver.startMain();
        AppDriver.server.stop(0);
        try {
            assertEquals("file:///android_asset/privacy_policy.html", open(main, R.id.layoutPrivacy)[1]);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("file:///android_asset/user_agreement.html", open(main, R.id.policy)[1]);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            AppDriver.startServer();
        }
    }
}
