/*
 * Binds AboutActivity's top bar and version label by id in the constructor. findRequiredViewAsType
 * throws during binding when an id is missing from source or its view has another class, so
 * neither field is left null.
 */
package shizi.mzhda.biji.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {




  public AboutActivity_ViewBinding(AboutActivity target, View source) {

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);

  }

  @Override
  public void unbind() {}
}
