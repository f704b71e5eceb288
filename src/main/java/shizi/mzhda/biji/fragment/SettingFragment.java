/*
 * Settings fragment with links to the about, feedback and two privacy pages, plus a switch for
 * personalised ad recommendations. initViews sets the switch icon from AdSdkManager's current
 * state and shows the switch only for three channel names read from a string resource. viewClick
 * either builds an Intent, calls PrivacyActivity.start with an index, or flips the recommendation
 * state.
 */
package shizi.mzhda.biji.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shizi.mzhda.biji.activty.AboutActivity;
import shizi.mzhda.biji.activty.FeedbackActivity;
import shizi.mzhda.biji.activty.PrivacyActivity;
import shizi.mzhda.biji.ad.AdSdkManager;
import shizi.mzhda.biji.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        if (AdSdkManager.isPersonalRecommendEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The switch is only offered on some channels.
        if ("vivo".equals(getString(R.string.channel)) ||
                "xiaomi".equals(getString(R.string.channel)) ||
                "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.layoutPrivacy, R.id.layoutAbout, R.id.feedback, R.id.policy, R.id.qib_user_notice})
    public void viewClick(View view) {
        // Stays null for branches that start nothing or go through PrivacyActivity, so the final
        // startActivity runs only for about and feedback.
        Intent intent;
        switch (view.getId()) {
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.layoutPrivacy:
                intent = null;
                // PrivacyActivity receives 0 for the privacy entry and 1 for the policy entry.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                intent = null;
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.qib_user_notice:
                intent = null;
                // The icon and the stored flag are flipped together, keeping the icon in step with
                // the state initViews reads next time.
                if (AdSdkManager.isPersonalRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                intent = null;
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
