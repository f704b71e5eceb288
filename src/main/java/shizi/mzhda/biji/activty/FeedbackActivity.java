/*
 * Presents a feedback form with a text field and a submit button. initData titles the top bar and
 * wires its back button to finish. Submit taps reach onViewClick through the @OnClick listener
 * that the binding class installs, and onViewClick shows a tip, clears the field and closes the
 * screen.
 */
package shizi.mzhda.biji.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shizi.mzhda.biji.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        topBar.setTitle("建议反馈");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }


    private void onBackClick(View view) {
        finish();
    }


    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        if (view.getId()==R.id.btnSubmit) {

            showFailTip(etContent, "提交成功");
            etContent.setText("");
            finish();
        }
    }
}
