package shizi.mzhda.biji;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kqjl.attendance.hseven.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import shizi.mzhda.biji.activty.AddNoteActivity;
import shizi.mzhda.biji.activty.RecordActivity;
import shizi.mzhda.biji.ad.AdBaseActivity;
import shizi.mzhda.biji.ad.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class TabAdTest {

    @Before
    public void adsOpen() {
        AdPrefs.adClosed = false;
        AdPrefs.adMode = 1;
        AdPrefs.showSplash = false;
        AdBaseActivity.lastAdShowTime = 0;
        AdBaseActivity.adDelayMillis = 0;
    }

    /** Taps 首页 add, 运动心情 menu item 1 and 饮食规律 input; each action must run. */
    private static int tapAllTabs() throws InterruptedException {
        MainActivity main = AppDriver.startMain();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        home.findViewById(R.id.qib_add).performClick();
        assertEquals(AddNoteActivity.class.getName(), AppDriver.started().getComponent().getClassName());

        ((RadioGroup) main.findViewById(R.id.tabs)).check(R.id.tab_sports);
        RecyclerView menu = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list);
        AppDriver.waitFor(() -> menu.getChildCount() > 1);
        menu.getChildAt(1).performClick();
        Intent record = AppDriver.started();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(0, record.getIntExtra("type", -1));

        View diet = main.getSupportFragmentManager().getFragments().get(2).getView();
        diet.findViewById(R.id.qib_input).performClick();
        record = AppDriver.started();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(1, record.getIntExtra("type", -1));
        return ShadowLog.getLogsForTag("TTAdNative").size();
    }

    /** With ads closed the tapped action of each tab runs at once, no ad asked. */
    @Test
    public void adsClosedRunActionAtOnce() throws Exception {
        AdPrefs.adClosed = true;
        assertEquals(0, tapAllTabs());
    }

    /** With ads open the SDK is asked, fills no ad, and each action still runs. */
    @Test
    public void noAdFilledStillRunsAction() throws Exception {
        assertEquals(3, tapAllTabs());
        assertTrue(ShadowLog.getLogsForTag("TTAdNative").get(0).msg.startsWith("interstitial"));
    }

    /** Within the ad delay of the last ad shown no ad is asked and the action runs. */
    @Test
    public void withinAdDelayAsksNoAd() throws Exception {
        AdBaseActivity.lastAdShowTime = System.currentTimeMillis();
        AdBaseActivity.adDelayMillis = 60_000;
        assertEquals(0, tapAllTabs());
    }
}
