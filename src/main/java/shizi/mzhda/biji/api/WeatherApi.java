package shizi.mzhda.biji.api;

import l.b;
import l.q.f_2;
import l.q.t;

import shizi.mzhda.biji.entity.XmWeatherModel;

public interface WeatherApi {

    /**
     * All query values are passed as strings, so callers must format numbers such as days
     * themselves.
     */
    @f_2("/wtr-v3/weather/all")
    b<XmWeatherModel> getWeather(
        @t("latitude") String latitude,
        @t("longitude") String longitude,
        @t("locationKey") String locationKey,
        @t("days") String days,
        @t("appKey") String appKey,
        @t("sign") String sign,
        @t("isGlobal") String isGlobal,
        @t("locale") String locale
    );
}
