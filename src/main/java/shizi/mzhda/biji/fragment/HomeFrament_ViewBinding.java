/*
 * Binds the home fragment's views: the constructor looks up each required id in the given root
 * view, assigns it to the target's package-private field, and wires the address label and add
 * button to target.onClick. Each click passes through ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat clicks.
 */
package shizi.mzhda.biji.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
    
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain all of these.
        target.tv_note_count = Utils.findRequiredViewAsType(source, R.id.tv_note_count, "field 'tv_note_count'", TextView.class);
        target.tv_text_count = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.note_empty = Utils.findRequiredViewAsType(source, R.id.note_empty, "field 'note_empty'", QMUIEmptyView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        View view;
        // The address label is fetched once and used both as the field and as a click source.
        view = Utils.findRequiredView(source, R.id.qtv_address, "field 'qtv_address' and method 'onClick'");
        target.qtv_address = Utils.castView(view, R.id.qtv_address, "field 'qtv_address'", QMUIAlphaTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The add button has no field and is only wired to onClick, which tells the two apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.qib_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    
    /**
     * Has no body, so fields and listeners stay set after unbinding.
     */
    public void unbind() {
        
    }
}
