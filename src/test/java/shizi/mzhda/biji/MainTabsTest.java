/*
 * Clicks each bottom tab in turn and checks, through the activity's fragment manager, that exactly
 * the matching fragment is visible, the other three are hidden, and the shown fragment's top bar
 * carries the tab's title.
 */
package shizi.mzhda.biji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shizi.mzhda.biji.fragment.*;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** Each tab shows its own fragment, hides the others, and its top bar has the tab's title. */
    @Test
    public void eachTabShowsItsFragmentAndTitle() throws Exception {
        MainActivity main = AppDriver.startMain();
        // The three arrays are parallel: index t pairs a tab id with the fragment class it must
        // show and with that fragment's title.
        int[] tabs = {R.id.tab_sports, R.id.tab_diet, R.id.tab_mine, R.id.tab_home};
        Class<?>[] kinds = {Tab2Frament.class, Tab3Frament.class, SettingFragment.class, HomeFrament.class};
        String[] titles = {"运动心情", "饮食规律", "我的", "首页"};
        for (int t = 0; t < tabs.length; t++) {
            main.findViewById(tabs[t]).performClick();
            // Runs the fragment transaction the click posted; without it the visibility checks
            // would see the previous tab.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            // All four fragments stay added, so switching tabs only hides and shows them.
            assertEquals(4, main.getSupportFragmentManager().getFragments().size());
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (kinds[t].isInstance(f)) {
                    shown = f;
                    assertTrue(titles[t], f.isVisible());
                } else {
                    assertTrue(titles[t], f.isHidden());
                }
            }
            QMUITopBarLayout bar = shown.getView().findViewById(R.id.topbar);
            assertEquals(titles[t], bar.getTopBar().getTitle().toString());
        }
    }
}
