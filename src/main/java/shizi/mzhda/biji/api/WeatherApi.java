/*
 * Declares a Retrofit GET endpoint that fetches all weather data for one location as an
 * XmWeatherModel. Every query value, including the day count and the isGlobal flag, is passed as a
 * string.
 */
package shizi.mzhda.biji.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import shizi.mzhda.biji.entity.XmWeatherModel;

public interface WeatherApi {

    @GET("/wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(
        @Query("latitude") String latitude,
        @Query("longitude") String longitude,
        @Query("locationKey") String locationKey,
        @Query("days") String days,
        @Query("appKey") String appKey,
        @Query("sign") String sign,
        @Query("isGlobal") String isGlobal,
        @Query("locale") String locale
    );
}
