/*
 * Checks the home weather strip against the HTTP server that AppDriver starts, its error toast,
 * and the helpers in WeatherUtils and WeatherText. The server is started before each test, and a
 * test that stops it starts it again in finally, so later tests find it running.
 */
package shizi.mzhda.biji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kqjl.attendance.hseven.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shizi.mzhda.biji.util.WeatherText;
import shizi.mzhda.biji.util.WeatherUtils;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void reset() {
        AppDriver.startServer();
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** 首页 shows the default city's hourly forecast from the server. */
    @Test
    public void homeShowsHourlyForecast() throws Exception {
        MainActivity main = AppDriver.startMain();
        RecyclerView rv = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        // More than two rows are needed because the test reads row 2.
        AppDriver.waitFor(() -> rv.getChildCount() > 2);
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
        View first = rv.getChildAt(0);
        // The first row is the next full hour and wraps past midnight: at hour 23 it expects
        // 00:00.
        assertEquals(String.format("%02d:00", (hour + 1) % 24), text(first, R.id.tv_timeweek));
        assertEquals("晴", text(first, R.id.tv_state));
        assertEquals("3°C", text(first, R.id.tv_wd));
        ImageView icon = first.findViewById(R.id.iv_tq);
        // The icon is identified by the resource it was created from.
        assertEquals(R.mipmap.tq_q, shadowOf(icon.getDrawable()).getCreatedFromResId());
        View third = rv.getChildAt(2);
        assertEquals("多云", text(third, R.id.tv_state));
        assertEquals("5°C", text(third, R.id.tv_wd));
    }

    /** An unknown city code (HTTP 404) and no server both toast 天气查询错误！. */
    @Test
    public void errorAnswerAndNoServerToast() throws Exception {
        // Stores a city code that the server answers with HTTP 404; commit() writes synchronously,
        // so the activity started next reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", Context.MODE_PRIVATE)
                .edit().putString("weather_city_num", "101999999").commit();
        AppDriver.startMain();
        AppDriver.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("天气查询错误！", ShadowToast.getTextOfLatestToast());

        // Clearing toasts lets the wait below see only the toast from the new start. Clearing the
        // preferences returns to the default city, so only the missing server causes the error.
        ShadowToast.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", Context.MODE_PRIVATE)
                .edit().clear().commit();
        AppDriver.server.stop(0);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            AppDriver.waitFor(() -> ShadowToast.shownToastCount() > 0);
        } finally {
            AppDriver.startServer();
        }
        assertEquals("天气查询错误！", ShadowToast.getTextOfLatestToast());
    }

    /** City names, hour labels past 24, icon groups and weather texts. */
    @Test
    public void weatherRules() {
        // Special administrative region names lose their suffix.
        assertEquals("澳门", WeatherUtils.mapCityName("澳门特别行政区"));
        assertEquals("香港", WeatherUtils.mapCityName("香港特别行政区"));
        assertEquals("台北", WeatherUtils.mapCityName("台湾省"));
        assertEquals("台北", WeatherUtils.mapCityName("北京市"));

        // padHour wraps hours of 24 and above and pads to two digits: 25 gives 01 and 34 gives 10.
        assertEquals("09", WeatherUtils.padHour(9));
        assertEquals("13", WeatherUtils.padHour(13));
        assertEquals("01", WeatherUtils.padHour(25));
        assertEquals("10", WeatherUtils.padHour(34));

        // Pairs of weather code and expected icon; several codes share one icon, such as 3 and 25,
        // or 13 and 28.
        int[][] icons = {{0, R.mipmap.tq_q}, {1, R.mipmap.tq_dy_}, {3, R.mipmap.tq_xy}, {25, R.mipmap.tq_xy},
                {4, R.mipmap.tq_lzy}, {5, R.mipmap.tq_lzy}, {6, R.mipmap.tq_x}, {13, R.mipmap.tq_b},
                {28, R.mipmap.tq_b}, {18, R.mipmap.tq_dy_}};
        for (int[] c : icons) {
            assertEquals("code " + c[0], c[1], WeatherUtils.mapWeatherIcon(c[0]));
        }

        // Codes are passed as strings; 30 and 54 share a text, and 36 has none, giving 未知.
        assertEquals("阴", WeatherText.getWeatherDesc("2"));
        assertEquals("扬沙", WeatherText.getWeatherDesc("30"));
        assertEquals("扬沙", WeatherText.getWeatherDesc("54"));
        assertEquals("霾", WeatherText.getWeatherDesc("53"));
        assertEquals("未知", WeatherText.getWeatherDesc("36"));
    }
}
