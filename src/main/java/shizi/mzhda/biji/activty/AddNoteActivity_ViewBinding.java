/*
 * Attaches AddNoteActivity's top bar and text field by id. Each lookup in source uses
 * findRequiredViewAsType, which throws during binding if the view is absent or of another class.
 */
package shizi.mzhda.biji.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddNoteActivity_ViewBinding implements Unbinder {


    public AddNoteActivity_ViewBinding(AddNoteActivity target, View source) {


        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);

    }

    @Override
    public void unbind() {}
}
