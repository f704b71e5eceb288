/*
 * Binds Tab3Frament's annotated fields to views found by id in source and routes clicks on the
 * input button to the fragment's onClick.
 */
package shizi.mzhda.biji.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament_ViewBinding implements Unbinder {
  public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.tv_meals = Utils.findRequiredViewAsType(source, R.id.tv_meals, "field 'tv_meals'", TextView.class);
    target.tv_fruit = Utils.findRequiredViewAsType(source, R.id.tv_fruit, "field 'tv_fruit'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib_input, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {}
}
