/*
 * Binds FeedbackActivity's top bar and text field by id, then finds the submit button and routes
 * its clicks to onViewClick. All three lookups are required, so a layout missing any of these ids
 * throws during binding.
 */
package shizi.mzhda.biji.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread's next turn after one
    // is handled, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

  }

  @Override
  public void unbind() {}
}
