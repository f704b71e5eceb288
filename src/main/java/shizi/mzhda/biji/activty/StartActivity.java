/*
 * First screen: asks PrivacyDialog to show the consent dialog if needed, then moves on to
 * LauncherActivity. Agreeing starts LauncherActivity and finishes, while disagreeing only
 * finishes. When showIfFirstTime returns false, no dialog is awaited and LauncherActivity starts
 * at once.
 */
package shizi.mzhda.biji.activty;

import android.content.Intent;

import com.kqjl.attendance.hseven.R;

import shizi.mzhda.biji.base.BaseActivity;
import shizi.mzhda.biji.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        if (!PrivacyDialog.showIfFirstTime(this, new PrivacyDialog.PrivacyActionListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }


}
