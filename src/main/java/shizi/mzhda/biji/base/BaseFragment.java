/*
 * Base for QMUI fragments. onCreateView inflates the subclass layout, binds ButterKnife to it and
 * calls initViews; onViewCreated then runs lazyLoad once per fragment instance. Like BaseActivity,
 * it routes request code 1025 to turnSystemPermissionBack, and on destroy it unregisters from
 * EventBus and cancels its dialogs.
 */
package shizi.mzhda.biji.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    protected FragmentActivity mActivity;
    protected Context mContext;
    /**
     * Cleared after the first onViewCreated, so lazyLoad does not run again when the view is
     * recreated for the same instance.
     */
    private boolean firstLoad = true;
    private QMUITipDialog tipDialog;

    @Override
    protected View onCreateView() {
        //getActivity就得在onAttach之后调用
        mActivity = getActivity();
        mContext = getContext();
        // Inflates with a null parent, so the layout params of the XML root are not resolved
        // against a container.
        View view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        // 绑定到butterknife
        ButterKnife.bind(this, view);
        // 初始化控件
        initViews();
        return view;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if (firstLoad) {
            lazyLoad();
            firstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    protected void lazyLoad() {

    }


    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in BaseActivity, only request code 1025 calls the hook.
        if (requestCode == 1025){
            turnSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        // 解绑
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        if (tipDialog != null){
            tipDialog.cancel();
            tipDialog = null;
        }

        if (progressDialog != null){
            progressDialog.cancel();
            progressDialog = null;
        }

    }


    private QMUITipDialog progressDialog;
}
