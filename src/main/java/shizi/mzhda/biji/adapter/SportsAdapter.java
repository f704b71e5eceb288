/*
 * Lists activities with their calorie rate: each row shows a MotionModel's motion text and its
 * calorie value followed by a per-hour kilocalorie suffix.
 */
package shizi.mzhda.biji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kqjl.attendance.hseven.R;

import shizi.mzhda.biji.entity.MotionModel;

public class SportsAdapter extends BaseQuickAdapter<MotionModel, BaseViewHolder> {
    public SportsAdapter() {
        super(R.layout.item_motion);
    }


    @Override
    protected void convert(BaseViewHolder holder, MotionModel item) {
        holder.setText(R.id.motion, item.motion);
        holder.setText(R.id.cal, item.calorie + "千卡/小时");
    }
}
