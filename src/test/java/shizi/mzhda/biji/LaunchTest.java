/*
 * Checks LauncherActivity's startup config request against the server that AppDriver starts.
 * Requests are counted from the "--> POST" lines in RxHttp's log, and SDK startup from the 广告TAG
 * log. The tests cover which key is sent (the package name or the stored appName), what gets
 * stored, whether the ad SDK starts, and the retries when the server is down.
 */
package shizi.mzhda.biji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import shizi.mzhda.biji.activty.LauncherActivity;
import shizi.mzhda.biji.ad.AdBaseActivity;
import shizi.mzhda.biji.ad.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The code under test sets these static flags, so each test starts them from known values.
     */
    @Before
    public void reset() {
        AdPrefs.adClosed = false;
        AdPrefs.adMode = 0;
        AdPrefs.showSplash = false;
        AdBaseActivity.adDelayMillis = 0;
        AdBaseActivity.lastAdShowTime = 0;
        // Clearing the log makes the counts below cover only this test.
        ShadowLog.clear();
        AppDriver.startServer();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static List<String> posts() {
        // Only lines starting with "--> POST" count as request attempts; other lines logged under
        // the same tag are ignored.
        return logs("RxHttp").stream().filter(m -> m.startsWith("--> POST")).collect(Collectors.toList());
    }

    private static void launch() throws InterruptedException {
        // setup runs LauncherActivity to resumed, and follow waits until it has started
        // MainActivity.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AppDriver.follow(MainActivity.class);
    }

    /** A first start asks by package key, stores the config, starts the SDK, then opens MainActivity. */
    @Test
    public void firstStartStoresConfigAndStartsAds() throws Exception {
        launch();
        assertEquals(1, posts().size());
        assertTrue(posts().get(0), posts().get(0).contains("key=com.kqjl.attendance.hseven"));
        // These values come from the server's answer for the package key and are now stored.
        assertEquals("calorie_notes_cfg", AdPrefs.getConfigKey());
        assertEquals("1002", AdPrefs.getSplashCodeId());
        assertEquals(60_000, AdBaseActivity.adDelayMillis);
        assertFalse(AdPrefs.adClosed);
        assertEquals(1, AdPrefs.adMode);
        assertEquals("开始初始化", logs("广告TAG").get(0));
        assertTrue(logs("广告TAG").get(1).startsWith("初始化成功"));
        // The SDK started, and its splash load for code 1002 logged that no ad was filled.
        assertEquals("splash 1002: no ad filled", logs("TTAdNative").get(0));
    }

    /** A later start asks by the stored key; closeAd 1 opens MainActivity without the SDK. */
    @Test
    public void secondStartUsesStoredKey() throws Exception {
        // Storing a key and a splash id beforehand makes the launch ask by the stored key.
        AdPrefs.setAppName("calorie_notes_cfg");
        AdPrefs.setVivo("1002");
        launch();
        assertEquals(1, posts().size());
        assertTrue(posts().get(0), posts().get(0).contains("key=calorie_notes_cfg"));
        // This answer has closeAd 1, so ads are closed and the SDK never starts.
        assertTrue(AdPrefs.adClosed);
        assertFalse(logs("广告TAG").contains("开始初始化"));
    }

    /** With no server it tries three times, then opens MainActivity with ads closed. */
    @Test
    public void noServerRetriesTwiceThenGoesOn() throws Exception {
        // With the server stopped every POST fails; finally restarts it so later tests can reach
        // it.
        AppDriver.server.stop(0);
        try {
            launch();
        } finally {
            AppDriver.startServer();
        }
        // Three requests means the first attempt plus two retries.
        assertEquals(3, posts().size());
        assertTrue(AdPrefs.adClosed);
        assertFalse(logs("广告TAG").contains("开始初始化"));
    }

    /** An unknown key (code 0) sets ads as closeAd says; a stored key without splash id asks by package. */
    @Test
    public void unknownKeyAndMissingSplashId() throws Exception {
        AdPrefs.setAppName("no_such_cfg");
        AdPrefs.setVivo("1002");
        // Setting this to true first shows that the answer turns it off.
        AdPrefs.adClosed = true;
        launch();
        assertTrue(posts().get(0), posts().get(0).contains("key=no_such_cfg"));
        assertFalse(AdPrefs.adClosed);
        assertTrue(logs("广告TAG").contains("开始初始化"));

        ShadowLog.clear();
        AdPrefs.setAppName("no_such_cfg");
        // An empty splash id sends the request by package key again, and the server's key replaces
        // no_such_cfg.
        AdPrefs.setVivo("");
        launch();
        assertTrue(posts().get(0), posts().get(0).contains("key=com.kqjl.attendance.hseven"));
        assertEquals("calorie_notes_cfg", AdPrefs.getConfigKey());
    }
}
