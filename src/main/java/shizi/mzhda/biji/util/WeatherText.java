/*
 * Maps a weather code string to a Chinese description. Codes 0 to 35 plus 53 and 54 have entries,
 * and any other string gives 未知. WeatherUtils.buildHourlyForecast passes the same code here as
 * text and to mapWeatherIcon as an int.
 */
package shizi.mzhda.biji.util;

public class WeatherText {

    /**
     * 天气代码映射
     *
     * @param code 天气代码
     * @return 中文描述
     */
    public static String getWeatherDesc(String code) {
        // Assigned in every branch, including default, so it is always set before the return.
        String nowWeather;
        // Matches exact strings, so "07" or " 7" fall to the default; a null code throws
        // NullPointerException, as with any String switch.
        switch (code) {
            case "0":
                nowWeather = "晴";
                break;
            case "1":
                nowWeather = "多云";
                break;
            case "2":
                nowWeather = "阴";
                break;
            case "3":
                nowWeather = "阵雨";
                break;
            case "4":
                nowWeather = "雷阵雨";
                break;
            case "5":
                nowWeather = "雷阵雨并伴有冰雹";
                break;
            case "6":
                nowWeather = "雨夹雪";
                break;
            case "7":
                nowWeather = "小雨";
                break;
            case "8":
                nowWeather = "中雨";
                break;
            case "9":
                nowWeather = "大雨";
                break;
            // Codes 7 to 12 form one scale of rain intensity and codes 14 to 17 one of snow; codes
            // 21 to 28 name spans between two neighbouring levels.
            case "10":
                nowWeather = "暴雨";
                break;
            case "11":
                nowWeather = "大暴雨";
                break;
            case "12":
                nowWeather = "特大暴雨";
                break;
            case "13":
                nowWeather = "阵雪";
                break;
            case "14":
                nowWeather = "小雪";
                break;
            case "15":
                nowWeather = "中雪";
                break;
            case "16":
                nowWeather = "大雪";
                break;
            case "17":
                nowWeather = "暴雪";
                break;
            case "18":
                nowWeather = "雾";
                break;
            case "19":
                nowWeather = "冻雨";
                break;
            case "20":
                nowWeather = "沙城暴";
                break;
            case "21":
                nowWeather = "小雨-中雨";
                break;
            case "22":
                nowWeather = "中雨-大雨";
                break;
            case "23":
                nowWeather = "大雨-暴雨";
                break;
            case "24":
                nowWeather = "暴雨-大暴雨";
                break;
            case "25":
                nowWeather = "大暴雨-特大暴雨";
                break;
            case "26":
                nowWeather = "小雪-中雪";
                break;
            case "27":
                nowWeather = "中雪-大雪";
                break;
            case "28":
                nowWeather = "大雪-暴雪";
                break;
            case "29":
                nowWeather = "沉浮";
                break;
            case "30":
            // Codes 30 and 54 share one description.
            case "54":
                nowWeather = "扬沙";
                break;
            case "31":
                nowWeather = "强沙城暴";
                break;
            case "32":
                nowWeather = "飑";
                break;
            case "33":
                nowWeather = "龙卷风";
                break;
            case "34":
                nowWeather = "若高吹雪";
                break;
            case "35":
                nowWeather = "轻雾";
                break;
            // Codes 36 to 52 have no entry here and take the default.
            case "53":
                nowWeather = "霾";
                break;
            default:
                nowWeather = "未知";
        }
        return nowWeather;
    }
}
