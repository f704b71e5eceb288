/*
 * Binds each RecordModel to the item_record row, filling the same three text views differently for
 * exercise records and for other records.
 */
package shizi.mzhda.biji.activty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kqjl.attendance.hseven.R;

import shizi.mzhda.biji.entity.RecordModel;

public class RecordAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {

    public RecordAdapter() {
        super(R.layout.item_record);
    }

    /**
     * Exercise rows ("运动") show time, date and the stored calorie string. Every other type shows
     * date, food name and the numeric calories turned into text.
     */
    @Override
    protected void convert(BaseViewHolder holder, RecordModel item) {
        String calVal;
        if (item.getType().equals("运动")) {
            holder.setText(R.id.tv_time, item.getTime());
            holder.setText(R.id.tv_title, item.getDate());
            calVal = item.getCal();
        } else {
            holder.setText(R.id.tv_time, item.getDate());
            holder.setText(R.id.tv_title, item.getFood());
            calVal = "" + item.getCalories();
        }

        holder.setText(R.id.tv_cal, calVal);
    }
}
