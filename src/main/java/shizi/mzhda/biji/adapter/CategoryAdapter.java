/*
 * Renders a list of category names with one of them marked as selected. The selection index lives
 * in SelectableAdapter and starts at 0, so the first row is highlighted until selectPosition moves
 * it. convert compares each row's position with that index to choose the text color and icon.
 */
package shizi.mzhda.biji.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kqjl.attendance.hseven.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends SelectableAdapter<String, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.item_category);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = baseViewHolder.getView(R.id.tv_item);
        textView.setText(item);
        int icon;
        // getItemPosition finds the item by equality in the data list, so two equal names both
        // report the first one's index.
        if (getItemPosition(item) == selectedPosition) {
            textView.setTextColor(Color.parseColor("#8C8CF4"));
            icon = R.mipmap.ic_category_item_check;
        } else {
            textView.setTextColor(Color.parseColor("#636365"));
            icon = R.mipmap.ic_category_item;
        }
        baseViewHolder.setImageResource(R.id.iv_item, icon);

    }
}
