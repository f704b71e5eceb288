/*
 * Tests the 运动心情 tab and holds the static helpers that RecordsTest imports: idle, click, tab, row,
 * txt and title. Menu rows are clicked and the started intents are read. The timer test picks a
 * motion from the start dialog, lets the clock tick, then stops it and reads the saved record from
 * the database.
 */
package shizi.mzhda.biji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import java.text.SimpleDateFormat;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import shizi.mzhda.biji.activty.ArticleDetailActivity;
import shizi.mzhda.biji.ad.AdPrefs;
import shizi.mzhda.biji.entity.RecordModel;
import shizi.mzhda.biji.fragment.Tab2Frament;
import shizi.mzhda.biji.util.CalorieUtils;

@RunWith(RobolectricTestRunner.class)
public class SportsTest {

    @Before
    public void adsClosed() {
        AdPrefs.adClosed = true;
    }

    /**
     * Runs main-looper work due within 100 ms, enough for posted refreshes and short delays after
     * a click.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * Clicks the tab, then returns the view of the first added fragment of the given class; get()
     * throws if none is added.
     */
    static View tab(MainActivity main, int tabId, Class<?> fragment) {
        click(main.findViewById(tabId));
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment::isInstance).findFirst().get().getView();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so pos must be
     * on screen or this throws.
     */
    static View row(View root, int pos) {
        return ((RecyclerView) root.findViewById(R.id.list)).findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Joins the texts of the given views with |; for example, tv_meals and tv_fruit read as
     * 174|52.
     */
    static String txt(View root, int... ids) {
        String s = "";
        for (int id : ids) {
            s += (s.isEmpty() ? "" : "|") + ((TextView) root.findViewById(id)).getText();
        }
        return s;
    }

    static String title(View root) {
        return ((QMUITopBarLayout) root.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /** The menu opens its three articles, cleaned, and the sports records. */
    @Test
    public void menuOpensArticlesAndRecords() throws Exception {
        View tab = tab(AppDriver.startMain(), R.id.tab_sports, Tab2Frament.class);
        // Row 1 starts the records page with type 0 and no path, hence "0 null"; the other rows
        // send a title and an asset path.
        String[] expected = {"健康指标 tab2/1.txt", "0 null", "减肥瘦身 tab2/2.txt", "食材搭配 tab2/3.txt"};
        for (int i = 0; i < 4; i++) {
            click(row(tab, i));
            var in = AppDriver.nextStarted();
            assertEquals(expected[i], (i == 1 ? in.getIntExtra("type", -1) : in.getStringExtra("title"))
                    + " " + in.getStringExtra("path"));
        }
        click(row(tab, 0));
        var article = AppDriver.follow(ArticleDetailActivity.class);
        WebView web = article.findViewById(R.id.webView);
        AppDriver.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The loaded HTML must have its image pointed at the asset folder at full width and keep
        // its text and a bare link, with reply-read markup and inline styles removed.
        assertTrue(html, html.contains("<img src=\"file:///android_asset/tab2/bmi.png\" alt=\"BMI\" width=\"100%\" height=\"auto\">")
                && html.contains("体重指数") && html.contains("<a>查看这里</a>")
                && !html.contains("reply-read") && !html.contains("style="));
        assertEquals("健康指标", title(article.getWindow().getDecorView()));
        // The loading dialog must be closed once the article has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Start lists the motions, the timer shows time and calories, stop saves a 运动 record. */
    @Test
    public void timerRunsAndSavesRecord() throws Exception {
        View tab = tab(AppDriver.startMain(), R.id.tab_sports, Tab2Frament.class);
        click(row(tab, 3));
        assertNotNull(AppDriver.nextStarted());
        View start = tab.findViewById(R.id.qib_start);
        click(start);
        // The start button opens a motion dialog instead of a new screen.
        assertNull(AppDriver.nextStarted());
        var dialog = ShadowDialog.getLatestDialog();
        View motions = dialog.getWindow().getDecorView();
        String[] rows = {"跑步|600", "散步|200", "游泳|500", "跳绳|700", "瑜伽|250", "骑自行车|400"};
        for (int i = 0; i < 6; i++) {
            assertEquals(rows[i] + "千卡/小时", txt(row(motions, i), R.id.motion, R.id.cal));
        }
        // Row 2 is 游泳 at 500 kcal per hour; picking it closes the dialog and marks the start
        // button selected.
        click(row(motions, 2));
        assertFalse(dialog.isShowing());
        assertTrue(start.isSelected());
        // Waits for one or two seconds on the clock, so the calorie check has a known count.
        AppDriver.waitFor(() -> txt(tab, R.id.tv_time).matches("00:0[12]"));
        // Seconds come after the "mm:" prefix, so 00:02 gives 2, which at rate 500 must match the
        // calorie text.
        int secs = Integer.parseInt(txt(tab, R.id.tv_time).substring(3));
        assertEquals(CalorieUtils.calcCalories(secs, "500"), txt(tab, R.id.tv_cal));

        var fmt = new SimpleDateFormat("MM-dd HH:mm");
        String before = fmt.format(System.currentTimeMillis());
        click(start);
        assertFalse(start.isSelected());
        var saved = LitePal.where("type=?", "运动").find(RecordModel.class);
        assertEquals(1, saved.size());
        RecordModel r = saved.get(0);
        assertTrue(r.getTime(), r.getTime().matches("00:0[1-9]"));
        assertEquals("游泳 " + CalorieUtils.calcCalories(Integer.parseInt(r.getTime().substring(3)), "500"),
                r.getMotion() + " " + r.getCal());
        // The date is kept to the minute, so either the minute before or the minute after the stop
        // click is accepted.
        assertTrue(r.getDate(), r.getDate().equals(before) || r.getDate().equals(fmt.format(System.currentTimeMillis())));
        // The time shown after stopping must not change across two settles, which shows the timer
        // stopped.
        AppDriver.settle();
        String stopped = txt(tab, R.id.tv_time);
        AppDriver.settle();
        assertEquals(stopped, txt(tab, R.id.tv_time));
    }
}
