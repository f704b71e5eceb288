package shizi.mzhda.biji.entity;

import com.kqjl.attendance.hseven.R;

import i.m_2;
import i.r.z;

import java.util.HashMap;

import shizi.mzhda.biji.App;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = z.e(m_2.a("huawei", 8), m_2.a("vivo", 9), m_2.a("xiaomi", 11), m_2.a("oppo", 12), m_2.a("tecent", 13), m_2.a("wandoujia", 14), m_2.a("three", 15), m_2.a("baidu", 16), m_2.a("meizu", 17));

    private ChannelIdConfig() {
    }

    /**
     * Returns null when the channel string matches no key exactly (case-sensitive). Callers must
     * check for null before unboxing to int.
     */
    public static final Integer getValue() {
        return values.get(App.a().getString(R.string.channel));
    }
}
