package shizi.mzhda.biji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kqjl.attendance.hseven.R;

import kotlin.jvm.internal.Intrinsics;

import shizi.mzhda.biji.entity.CaloriesModel;

public final class FoodListAdapter extends BaseQuickAdapter<CaloriesModel, BaseViewHolder> {

    public FoodListAdapter() {
        this(0, 1, null);
    }

    public FoodListAdapter(int layoutResId) {
        super(layoutResId);

    }

    /**
     * With bit 1 of mask set, layoutResId is ignored and item_calories_add is used; the no-arg
     * constructor passes mask 1.
     */
    public FoodListAdapter(int layoutResId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.layout.item_calories_add : layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CaloriesModel caloriesModel) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(caloriesModel, "item");
        baseViewHolder.setText(R.id.tv_item1, caloriesModel.getName());
        baseViewHolder.setText(R.id.tv_item2, caloriesModel.getContent());
        // v_item is gone only when getItemPosition(caloriesModel) equals getItemCount() - 1, e.g. 3 for a list
        // of four items.
        baseViewHolder.setGone(R.id.v_item, getItemPosition(caloriesModel) == getItemCount() - 1);
    }
}
