/*
 * Shows one row per JwxsModel from the list given at construction: the icon comes from getIcnum,
 * used as a drawable resource id, alongside the time, the state text and the temperature. The
 * temperature gets a °C suffix, so a getWd value of 23 shows as 23°C.
 */
package shizi.mzhda.biji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kqjl.attendance.hseven.R;

import java.util.List;

import shizi.mzhda.biji.entity.JwxsModel;

public class WeatherAdapter extends BaseQuickAdapter<JwxsModel, BaseViewHolder> {


    public WeatherAdapter(List<JwxsModel> data) {
        super(R.layout.item_qttime, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JwxsModel item) {

        helper.setImageResource(R.id.iv_tq, item.getIcnum());
        helper.setText(R.id.tv_timeweek, item.getTime());
        helper.setText(R.id.tv_state, item.getState());
        helper.setText(R.id.tv_wd, item.getWd() + "°C");
    }
}
