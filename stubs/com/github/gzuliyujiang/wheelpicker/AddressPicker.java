// Stand-in for AndroidPicker's AddressPicker (not the real library): framework AlertDialogs over
// a small built-in province/city list. The list has no counties, so the county is always null.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import java.util.LinkedHashMap;
import java.util.Map;

public class AddressPicker {
    private static final Map<String, String[]> PROVINCES = new LinkedHashMap<>();

    static {
        PROVINCES.put("北京", new String[] {"北京"});
        PROVINCES.put("上海", new String[] {"上海"});
        PROVINCES.put("贵州省", new String[] {"贵阳市"});
        PROVINCES.put("广东省", new String[] {"广州市", "深圳市"});
        PROVINCES.put("香港特别行政区", new String[0]);
        PROVINCES.put("澳门特别行政区", new String[0]);
    }

    private final Activity activity;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /** 1 = province and city. The built-in list has no counties, so every mode ends at the city. */
    public void setAddressMode(int addressMode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    /** Lists the provinces; a province with cities then lists those, one without is picked at once. */
    public void show() {
        String[] provinces = PROVINCES.keySet().toArray(new String[0]);
        new AlertDialog.Builder(activity).setTitle("选择省份").setItems(provinces, (dialog, which) -> {
            ProvinceEntity province = new ProvinceEntity(provinces[which]);
            String[] cities = PROVINCES.get(provinces[which]);
            if (cities.length == 0) {
                picked(province, null);
                return;
            }
            new AlertDialog.Builder(activity).setTitle(provinces[which])
                    .setItems(cities, (d, i) -> picked(province, new CityEntity(cities[i]))).show();
        }).show();
    }

    private void picked(ProvinceEntity province, CityEntity city) {
        if (listener != null) listener.onAddressPicked(province, city, null);
    }
}
