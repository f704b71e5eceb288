/*
 * Shows one image per row, where each data entry is itself a drawable resource id that convert
 * sets on the row's img view.
 */
package shizi.mzhda.biji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kqjl.attendance.hseven.R;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public MenuAdapter(List<Integer> data) {
        super(R.layout.item_tab2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);

    }
}
