/*
 * Sets up each subclassing activity on top of QMUIActivity. onCreate runs these steps in order:
 * set the status bar style, apply the slide-in animation, call the beforeSetContent hook, set the
 * layout, bind ButterKnife, and then call initData. Subclasses supply the layout id and initData,
 * and may override isTranslucent and beforeSetContent. Helper methods show a loading dialog that
 * stays until it is dismissed, and success or failure tips that close after a second. onDestroy
 * unregisters from EventBus and cancels both dialogs, and results for request code 1025 are routed
 * to turnSystemPermissionBack.
 */
package shizi.mzhda.biji.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends com.qmuiteam.qmui.arch.QMUIActivity {
    //加载提示Dialog
    private QMUITipDialog promptDialog;

    //提示类型dialog
    private QMUITipDialog tipDialog;

    protected Context context;
    protected BaseActivity activity;



    protected abstract int getLayoutId();

    // 初始化数据
    protected abstract void initData();

    /**
     * Returning false switches onCreate from a translucent status bar to light status-bar mode.
     */
    protected boolean isTranslucent() {
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTranslucent()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }

        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);

        // Runs before setContentView and ButterKnife.bind, so bound views are still unset at this
        // point.
        beforeSetContent();

        //setContent
        setContentView(getLayoutId());
        // 绑定到butterknife
        ButterKnife.bind(this);
        //初始化数据
        initData();
    }

    protected void beforeSetContent() {

    }

    /**
     * The tip closes itself after 1000 ms through the given view; each delayed call closes the tip
     * it was posted for.
     */
    protected void showSuccessTip(final View view, final String str) {
        final QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this);
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        tipBuilder.setTipWord(str);
        tipDialog = tipBuilder.create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;
        view.postDelayed(() -> dismissTipDialog(shown), 1000);
    }

    /**
     * Replaces any current loading dialog: the old one is dismissed before a new one is built and
     * shown. The new one stays until dismissPromptDialog or onDestroy.
     */
    protected void showLoading(final String s) {
        dismissPromptDialog();
        promptDialog = null;
        final QMUITipDialog.Builder promptBuilder = new QMUITipDialog.Builder(this);
        promptBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        promptBuilder.setTipWord(s);
        promptDialog = promptBuilder.create();
        promptDialog.show();
    }

    /**
     * Same as showSuccessTip but with the failure icon. Both share the tipDialog field, so
     * onDestroy cancels only the most recent tip.
     */
    protected void showFailTip(final View view, final String str) {
        final QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this);
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        tipBuilder.setTipWord(str);
        tipDialog = tipBuilder.create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;
        view.postDelayed(() -> dismissTipDialog(shown), 1000);
    }

    /**
     * Checks isShowing so that a tip which is already closed, for example one cancelled in
     * onDestroy, is not dismissed again.
     */
    private void dismissTipDialog(QMUITipDialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses the dialog but keeps the reference, so onDestroy still calls cancel on it later.
     */
    protected void dismissPromptDialog() {
        if (promptDialog != null){
            promptDialog.dismiss();
        }
    }

    /**
     * Hook called from onActivityResult for request code 1025; the base version only prints a
     * line.
     */
    protected void turnSystemPermissionBack(){
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Sets the back animations right after super.finish so that the closing transition uses
        // them.
        overridePendingTransition(R.anim.back_enter,R.anim.back_exit);
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if this activity is registered, so subclasses that subscribe to
        // EventBus need not unregister themselves.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }

        super.onDestroy();

        // Cancels any dialog still held after super.onDestroy and clears its field.
        if (tipDialog != null){
            tipDialog.cancel();
            tipDialog = null;
        }

        if (promptDialog != null){
            promptDialog.cancel();
            promptDialog = null;
        }

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches the hook; every other result is left to super and to
        // subclasses.
        if (requestCode == 1025){
            turnSystemPermissionBack();
        }
    }
}
