/*
 * Checks the 我的 tab's entries. Each click is followed by idling the main looper, then the screen
 * it opened is taken with AppDriver.follow, or its intent with AppDriver.nextStarted. The
 * recommendation switch is checked against the stored setting, the toast and the icon's resource
 * id, across two separately started main activities.
 */
package shizi.mzhda.biji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kqjl.attendance.hseven.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shizi.mzhda.biji.activty.AboutActivity;
import shizi.mzhda.biji.activty.FeedbackActivity;
import shizi.mzhda.biji.ad.AdSdkManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The fourth fragment is the one these tests use as 我的.
     */
    private static View mine(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().get(3).getView();
    }

    /**
     * Idles so the click's posted work, such as an activity start or a dialog, has happened before
     * the caller checks.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 关于我们 shows V1.7 and closes, 建议反馈 submits, 隐私政策/用户协议 open type 0/1. */
    @Test
    public void settingsEntriesOpenTheirScreens() throws Exception {
        View mine = mine(AppDriver.startMain());
        click(mine, R.id.layoutAbout);
        AboutActivity about = AppDriver.follow(AboutActivity.class);
        assertEquals("V1.7", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The top bar's right button closes the about page.
        click(about.getWindow().getDecorView(), R.id.topbar_right_btn);
        assertTrue(about.isFinishing());

        click(mine, R.id.feedback);
        FeedbackActivity feedback = AppDriver.follow(FeedbackActivity.class);
        TextView content = feedback.findViewById(R.id.etContent);
        content.setText("太好用了");
        // A successful submit shows 提交成功, clears the text field and finishes the page.
        click(feedback.getWindow().getDecorView(), R.id.btnSubmit);
        assertNotNull(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功"));
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());

        click(mine, R.id.layoutPrivacy);
        // The default of -1 tells a missing extra apart from type 0.
        assertEquals(0, AppDriver.nextStarted().getIntExtra("type", -1));
        click(mine, R.id.policy);
        assertEquals(1, AppDriver.nextStarted().getIntExtra("type", -1));
    }

    /** The vivo switch flips the stored setting, icon and toast, and both survive a restart. */
    @Test
    public void recommendSwitchFlipsAndPersists() throws Exception {
        ImageView sw = mine(AppDriver.startMain()).findViewById(R.id.qib_user_notice);
        // The switch starts visible and in the open state.
        assertEquals(View.VISIBLE, sw.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(sw.getDrawable()).getCreatedFromResId());
        sw.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AdSdkManager.isPersonalRecommendEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(sw.getDrawable()).getCreatedFromResId());

        // A freshly started main activity shows the closed icon, so the off state came from
        // storage and not from the old view.
        sw = mine(AppDriver.startMain()).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(sw.getDrawable()).getCreatedFromResId());
        sw.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(AdSdkManager.isPersonalRecommendEnabled());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(sw.getDrawable()).getCreatedFromResId());
    }
}
