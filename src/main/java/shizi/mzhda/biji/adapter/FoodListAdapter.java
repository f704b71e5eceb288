package shizi.mzhda.biji.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kqjl.attendance.hseven.R;

import i.w.d.j_2;

import shizi.mzhda.biji.entity.CaloriesModel;

public final class FoodListAdapter extends g.a.a.a.a.a<CaloriesModel, BaseViewHolder> {

    public FoodListAdapter() {
        this(0, 1, null);
    }

    public FoodListAdapter(int layoutResId) {
        super(layoutResId, null, 2, null);

    }

    /**
     * With bit 1 of mask set, layoutResId is ignored and item_calories_add is used; the no-arg
     * constructor passes mask 1.
     */
    public FoodListAdapter(int layoutResId, int mask, i.w.d.g_2 marker) {
        this((mask & 1) != 0 ? R.layout.item_calories_add : layoutResId);
    }

    @Override
    protected void h(BaseViewHolder baseViewHolder, CaloriesModel caloriesModel) {
        j_2.e(baseViewHolder, "holder");
        j_2.e(caloriesModel, "item");
        baseViewHolder.setText(R.id.tv_item1, caloriesModel.getName());
        baseViewHolder.setText(R.id.tv_item2, caloriesModel.getContent());
        // v_item is gone only when w(caloriesModel) equals getItemCount() - 1, e.g. 3 for a list
        // of four items.
        baseViewHolder.setGone(R.id.v_item, w(caloriesModel) == getItemCount() - 1);
    }
}
