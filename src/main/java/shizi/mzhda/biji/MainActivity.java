/*
 * Builds the main screen from four tab fragments that share one container. All four are added
 * once, and switching tabs only shows one and hides the rest, so no fragment is recreated on a
 * switch. TAB_IDS and tabs are parallel arrays: the radio button at index i selects the fragment
 * at index i.
 */
package shizi.mzhda.biji;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kqjl.attendance.hseven.R;

import shizi.mzhda.biji.base.BaseActivity;
import shizi.mzhda.biji.fragment.HomeFrament;
import shizi.mzhda.biji.fragment.SettingFragment;
import shizi.mzhda.biji.fragment.Tab2Frament;
import shizi.mzhda.biji.fragment.Tab3Frament;

/**
 * Four tabs: 首页, 运动心情, 饮食规律 and 我的. Tapping a tab shows its fragment and hides the others.
 */
public class MainActivity extends BaseActivity {
    /**
     * Index i here must match index i in tabs; reordering one array without the other would show
     * the wrong fragment.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_sports, R.id.tab_diet, R.id.tab_mine};
    private final Fragment[] tabs = {new HomeFrament(), new Tab2Frament(), new Tab3Frament(), new SettingFragment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            // After this commit all four fragments are visible on top of each other until the
            // first showTab call.
            transaction.add(R.id.container, tab);
        }
        transaction.commit();
        RadioGroup tabBar = findViewById(R.id.tabs);
        // The listener is attached before check, so the initial check below goes through showTab
        // and hides the other three tabs.
        tabBar.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        tabBar.check(R.id.tab_home);
    }

    private void showTab(int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // An id that matches no entry hides all four fragments.
            if (TAB_IDS[i] == checkedId) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commit();
    }
}
