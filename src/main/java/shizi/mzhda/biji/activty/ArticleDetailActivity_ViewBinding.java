/*
 * Wires ArticleDetailActivity's three views from source by id: the top bar, the ProgressWebView
 * that shows the rewritten HTML, and the bannerView group. Each lookup uses
 * findRequiredViewAsType, so a missing id or a wrong view class throws during binding instead of
 * leaving a null field.
 */
package shizi.mzhda.biji.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shizi.mzhda.biji.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {


    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);

    }

    @Override
    public void unbind() {}
}
