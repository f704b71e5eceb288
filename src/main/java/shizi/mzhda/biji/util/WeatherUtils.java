/*
 * Turns weather data into display values: city names for special regions, icon resources for
 * weather codes, zero-padded hours, and an hourly forecast list. buildHourlyForecast reads the
 * current hour, then for each forecast entry moves to the next hour. It maps that entry's code to
 * an icon here and to text through WeatherText, and pairs both with the temperature at the same
 * index.
 */
package shizi.mzhda.biji.util;

import android.text.TextUtils;

import com.kqjl.attendance.hseven.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import shizi.mzhda.biji.entity.JwxsModel;
import shizi.mzhda.biji.entity.XmWeatherModel;

public class WeatherUtils {

    /**
     * @param gps 行政区名称
     * @return 对应的城市名，其他情况返回台北
     */
    public static String mapCityName(String gps) {
        // Each later check overrides the name only on an exact match; a null gps also ends as 台北.
        String cityName = TextUtils.equals(gps, "澳门特别行政区") ? "澳门" : "台北";
        cityName = TextUtils.equals(gps, "香港特别行政区") ? "香港" : cityName;
        cityName = TextUtils.equals(gps, "台湾省") ? "台北" : cityName;
        return cityName;
    }

    /**
     * @param code 天气代码
     * @return 天气icon
     */
    public static int mapWeatherIcon(int code) {
        // Default icon for codes not listed below, such as 1, 2, 18 and anything above 28.
        int icon = R.mipmap.tq_dy_;

        switch (code) {
            case 0:
                icon = R.mipmap.tq_q;
                break;
            case 3:
            case 7://小雨
            case 8://中雨
            case 9://大雨
            case 10://暴雨
            case 11://大暴雨
            case 12://'特大暴雨',
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                icon = R.mipmap.tq_xy;
                break;
            case 4: //雷阵雨
            case 5: //雷阵雨并伴有冰雹
                icon = R.mipmap.tq_lzy;
                break;
            case 6://雨夹雪
                icon = R.mipmap.tq_x;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                icon = R.mipmap.tq_b;
                break;
        }
        return icon;
    }

    public static String formatNow(String format) {
        // Uses the default locale and time zone; "HH" gives the hour on a 24-hour clock, such as
        // "09".
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(System.currentTimeMillis()));
    }


    /**
     * Values from 24 up wrap around by 24. For example, 24 gives "00", 25 gives "01" and 30 gives "06".
     */
    public static String padHour(int hour) {
        // Single digits get a leading zero, so 7 gives "07".
        if (hour < 10)
            return "0" + hour;
        if (hour >= 24) {
            return padHour(hour - 24);
        }
        return hour + "";
    }

    public static List<JwxsModel> buildHourlyForecast(XmWeatherModel.ForecastHourlyModel.TemperatureModel temperature,
                                                      XmWeatherModel.ForecastHourlyModel.WeatherModel weather) {
        List<JwxsModel> list = new ArrayList<>();
        // The current hour is read once, so the first entry is labelled one hour ahead.
        int nowHour = Integer.parseInt(formatNow("HH"));
        // Stops one short of the weather list size, so the last code is not included. Temperatures
        // are read at the same index, so that list needs at least as many entries.
        for (int i = 0; i < weather.getValue().size() - 1; i++) {
            // Incremented before use: at 22:xx the entries read 23:00, 00:00 and 01:00 through the
            // wrap in padHour.
            nowHour += 1;
            // For the icon, the code string must parse as an int, while WeatherText matches the
            // same value as text.
            int icon = mapWeatherIcon(Integer.parseInt(weather.getValue().get(i)));
            String weather_info = WeatherText.getWeatherDesc(weather.getValue().get(i));
            list.add(new JwxsModel(icon, padHour(nowHour) + ":00", weather_info, temperature.getValue().get(i)));
        }
        return list;
    }


}
