/*
 * Shows a fixed about screen: BaseActivity inflates the layout from getLayoutId, then initData
 * sets the top bar title, wires the right image button and writes the version label.
 */
package shizi.mzhda.biji.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shizi.mzhda.biji.base.BaseActivity;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initData() {

        topBar.setTitle("关于我们");
        // The right button carries the back icon, so tapping it calls finish and closes this
        // screen, just as a back button would.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
        version.setText("V1.7");
    }

    private void onBackClick(View view) {
        finish();
    }

}
