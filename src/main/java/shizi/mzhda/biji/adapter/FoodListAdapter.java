/*
 * Fills rows with a CaloriesModel's name and content, using item_calories_add by default or any
 * layout passed in that has the same ids. convert also shows or hides the v_item view based on
 * position, so it reads the adapter's current item count on every bind.
 */
package shizi.mzhda.biji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kqjl.attendance.hseven.R;

import kotlin.jvm.internal.Intrinsics;

import shizi.mzhda.biji.entity.CaloriesModel;

public final class FoodListAdapter extends BaseQuickAdapter<CaloriesModel, BaseViewHolder> {

    public FoodListAdapter() {
        this(R.layout.item_calories_add);
    }

    public FoodListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CaloriesModel caloriesModel) {
        // These checks throw at once if the holder or the item is null, before any view is
        // touched.
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(caloriesModel, "item");
        baseViewHolder.setText(R.id.tv_item1, caloriesModel.getName());
        baseViewHolder.setText(R.id.tv_item2, caloriesModel.getContent());
        // v_item is gone only when getItemPosition(caloriesModel) equals getItemCount() - 1, e.g. 3 for a list
        // of four items.
        baseViewHolder.setGone(R.id.v_item, getItemPosition(caloriesModel) == getItemCount() - 1);
    }
}
