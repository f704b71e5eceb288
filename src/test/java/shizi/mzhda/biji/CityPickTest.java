/*
 * Drives the home tab's city picker through its AlertDialogs against the server that AppDriver
 * starts. It checks the address label, the city stored in the weather_radar preferences, and the
 * first weather row fetched for that city. A last test calls CalorieDatabase.getCityCode directly.
 */
package shizi.mzhda.biji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kqjl.attendance.hseven.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import shizi.mzhda.biji.ad.AdPrefs;
import shizi.mzhda.biji.util.CalorieDatabase;

@RunWith(RobolectricTestRunner.class)
public class CityPickTest {
    private MainActivity main;

    @Before
    public void adsClosed() {
        // With ads closed, showAd skips the ad and the tabs load at once.
        AdPrefs.adClosed = true;
    }

    private String address() {
        return main.<TextView>findViewById(R.id.qtv_address).getText().toString();
    }

    private String firstWeather() {
        // This returns null until the list has a first row, so waitFor keeps polling instead of
        // failing.
        ViewGroup item = (ViewGroup) main.<ViewGroup>findViewById(R.id.rv).getChildAt(0);
        return item == null ? null : ((TextView) item.findViewById(R.id.tv_wd)).getText().toString();
    }

    private static String stored(String key) {
        // A null default tells a key that was never written apart from an empty value.
        return RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", 0).getString(key, null);
    }

    private void pick(int... items) {
        main.findViewById(R.id.qtv_address).performClick();
        for (int item : items) {
            // Each click opens a dialog through the looper, and picking a province opens a second
            // dialog of its cities, so the looper is idled before each lookup.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            shadowOf(dialog).clickOnItem(item);
        }
    }

    /** Picking 贵州省/贵阳市 stores and shows 贵阳市 and fetches its weather; a restart keeps it. */
    @Test
    public void pickedCityIsStoredShownAndFetched() throws Exception {
        main = AppDriver.startMain();
        AppDriver.waitFor(() -> "3°C".equals(firstWeather()));
        assertEquals("3°C", firstWeather());
        // Item 2 of the province list and then item 0 of its cities give 贵州省 and 贵阳市 by the
        // assertions below.
        pick(2, 0);
        assertEquals("贵阳市", address());
        // The code 101260101 is the one that getCityCode returns for 贵阳 in cityCodeLookup.
        assertEquals("贵州省 101260101 贵阳市", stored("weather_province") + " " + stored("weather_city_num") + " " + stored("weather_city"));
        AppDriver.waitFor(() -> "15°C".equals(firstWeather()));
        assertEquals("15°C", firstWeather());

        // A second startMain builds a new MainActivity, so the address can only come from the
        // stored preferences.
        main = AppDriver.startMain();
        assertEquals("贵阳市", address());
    }

    /** A province without a city maps through mapCityName: 澳门 (not in data.db) changes nothing, 香港 is applied. */
    @Test
    public void provinceWithoutCityMapsToItsCity() throws Exception {
        main = AppDriver.startMain();
        // Item 5 has no city list and no code, so the default 北京 stays and nothing is stored.
        pick(5);
        assertEquals("北京", address());
        assertNull(stored("weather_city_num"));
        // Item 4 also has no city list, but its name maps to 香港, which has a code, so all three
        // keys are written.
        pick(4);
        assertEquals("香港", address());
        assertEquals("香港特别行政区 101320101 香港", stored("weather_province") + " " + stored("weather_city_num") + " " + stored("weather_city"));
    }

    /** getCityCode strips 市, and an unknown or empty name gives null. */
    @Test
    public void cityCodeLookup() {
        // With or without the trailing 市, the name gives the same code.
        assertEquals("101260101", CalorieDatabase.getCityCode("贵阳市"));
        assertEquals("101260101", CalorieDatabase.getCityCode("贵阳"));
        assertNull(CalorieDatabase.getCityCode("澳门"));
        assertNull(CalorieDatabase.getCityCode(""));
    }
}
