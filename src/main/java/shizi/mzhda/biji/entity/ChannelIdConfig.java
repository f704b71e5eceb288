/*
 * Maps the app's channel string resource to a number through a fixed table that is built once at
 * class load.
 */
package shizi.mzhda.biji.entity;

import com.kqjl.attendance.hseven.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import shizi.mzhda.biji.App;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));

    private ChannelIdConfig() {
    }

    /**
     * Reads the channel resource through App.getInstance() on each call. A name absent from values
     * yields null, so unboxing the result to int would throw.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
