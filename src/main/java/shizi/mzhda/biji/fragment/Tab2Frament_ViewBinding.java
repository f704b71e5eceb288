/*
 * Binds the exercise tab's views: the top bar, menu grid and the time and calorie labels are
 * looked up by id and stored on the target. The start button is both stored and given a debounced
 * listener that calls target.onClick.
 */
package shizi.mzhda.biji.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
    
    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
        View view;
        // Looked up once and used for both the field and the click listener; a missing id or
        // another view type throws.
        view = Utils.findRequiredView(source, R.id.qib_start, "field 'qib_start' and method 'onClick'");
        target.qib_start = Utils.castView(view, R.id.qib_start, "field 'qib_start'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    
    /**
     * Empty body, so the fields and the listener stay in place.
     */
    public void unbind() {
        
    }
}
