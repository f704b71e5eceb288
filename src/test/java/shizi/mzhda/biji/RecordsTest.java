/*
 * Checks RecordActivity's two lists through the app. Records are written straight to the database,
 * the list is opened from the sports menu or the diet tab, and rows are compared as |-joined
 * column texts using the helpers imported from SportsTest. Long pressing the top row must show the
 * delete prompt; the button then chosen either keeps or removes the record.
 */
package shizi.mzhda.biji;

import static org.junit.Assert.*;
import static shizi.mzhda.biji.AppDriver.find;
import static shizi.mzhda.biji.SportsTest.*;

import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import com.kqjl.attendance.hseven.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import shizi.mzhda.biji.activty.RecordActivity;
import shizi.mzhda.biji.ad.AdPrefs;
import shizi.mzhda.biji.entity.RecordModel;
import shizi.mzhda.biji.fragment.*;
import shizi.mzhda.biji.util.CalorieUtils;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Column ids read from the header and from each row, in this order.
     */
    private static final int[] COLS = {R.id.tv_title, R.id.tv_time, R.id.tv_cal};
    private final String today = CalorieUtils.getToday();

    @Before
    public void adsClosed() {
        AdPrefs.adClosed = true;
    }

    private static void longPress(View root, String button) {
        row(root, 0).performLongClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "确定要删除这条记录吗？"));
        click(find(dialog, button));
    }

    /**
     * Expects exactly two rows. The compared string is the page title, the header columns, then
     * rows 0 and 1, so the rows argument must start with a space.
     */
    private static View open(View button, String headers, String rows) throws Exception {
        click(button);
        View root = AppDriver.follow(RecordActivity.class).getWindow().getDecorView();
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(headers + rows, title(root) + " " + txt(root, COLS)
                + " " + txt(row(root, 0), COLS) + " " + txt(row(root, 1), COLS));
        return root;
    }

    /**
     * Time and cal are both derived from cal, so save(..., 300) shows as 300s|300.0 in the sports
     * list.
     */
    private static void save(String type, String date, String food, int cal) {
        new RecordModel().setType(type).setDate(date).setFood(food).setCalories(cal)
                .setTime(cal + "s").setCal(cal + ".0").setMotion("跑步").save();
    }

    /** 运动记录 from the sports menu lists 运动 records newest first; 取消 keeps, 删除 removes. */
    @Test
    public void sportsRecordsListAndDelete() throws Exception {
        // Only the two 运动 records are listed, with 05-02 before 05-01; the 三餐 record is left out.
        save("运动", "05-01 08:00", null, 50);
        save("运动", "05-02 09:00", null, 300);
        save("三餐", today, "米饭", 174);
        View tab = tab(AppDriver.startMain(), R.id.tab_sports, Tab2Frament.class);
        String older = "05-01 08:00|50s|50.0";
        View root = open(row(tab, 1), "运动记录 运动|运动时长（sec）|消耗热量(cal)", " 05-02 09:00|300s|300.0 " + older);
        longPress(root, "取消");
        assertEquals(older, txt(row(root, 1), COLS));
        longPress(root, "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(older, txt(row(root, 0), COLS));
        // The database row left is the older one, so the delete removed the newest record and not
        // just its view.
        assertEquals("05-01 08:00", LitePal.where("type=?", "运动").find(RecordModel.class).get(0).getDate());
        longPress(root, "删除");
        assertNotNull(find(root, "暂无记录"));
    }

    /** 饮食记录 (type 1) lists meals and snacks; deleting one refreshes 饮食规律's totals. */
    @Test
    public void dietRecordsDeleteRefreshesTotals() throws Exception {
        save("三餐", today, "米饭", 174);
        save("运动", "05-01 08:00", null, 50);
        // Meals and snacks are totalled separately, giving 174 and 52; the 运动 record counts in
        // neither.
        save("零食水果", today, "苹果", 52);
        View tab = tab(AppDriver.startMain(), R.id.tab_diet, Tab3Frament.class);
        assertEquals("174|52", txt(tab, R.id.tv_meals, R.id.tv_fruit));
        String rice = "米饭|" + today + "|174";
        View root = open(tab.findViewById(R.id.qib_input), "饮食记录 名称|时间|摄取热量(kcal)",
                " 苹果|" + today + "|52 " + rice);
        // Row 0 is 苹果, so the snack total drops to 0 while the meal total stays at 174.
        longPress(root, "删除");
        assertEquals("174|0", txt(tab, R.id.tv_meals, R.id.tv_fruit));
        assertEquals(rice, txt(row(root, 0), COLS));
    }
}
