/*
 * Exercises the diet tab: its category list, its food rows, the amount dialog that saves a
 * RecordModel through LitePal, and the meal and fruit totals. The tab, row, click and txt helpers
 * are statically imported from SportsTest.
 */
package shizi.mzhda.biji;

import static org.junit.Assert.*;
import static shizi.mzhda.biji.SportsTest.*;

import android.graphics.Color;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.kqjl.attendance.hseven.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import shizi.mzhda.biji.ad.AdPrefs;
import shizi.mzhda.biji.entity.RecordModel;
import shizi.mzhda.biji.fragment.Tab3Frament;
import shizi.mzhda.biji.util.CalorieUtils;

@RunWith(RobolectricTestRunner.class)
public class DietTest {
    private View tab;

    @Before
    public void dietTab() throws Exception {
        // Closing ads lets the tab's action run without waiting on an ad.
        AdPrefs.adClosed = true;
        tab = tab(AppDriver.startMain(), R.id.tab_diet, Tab3Frament.class);
    }

    private void add(String grams, String hint, String type, int cal, String totals) {
        // The first food row's button opens the amount dialog.
        click(row(tab, 0).findViewById(R.id.qib_item));
        var dialog = ShadowDialog.getLatestDialog();
        assertEquals(hint, txt(dialog.getWindow().getDecorView(), R.id.tv_dialog_hint));
        ((EditText) dialog.findViewById(R.id.et_record)).setText(grams);
        click(dialog.findViewById(R.id.qtv_sure));
        assertFalse(dialog.isShowing());
        // type holds the category's flag, and exactly one record of that type must exist after the
        // save.
        var saved = LitePal.where("type=?", type).find(RecordModel.class);
        assertEquals(1, saved.size());
        RecordModel r = saved.get(0);
        // The first two characters of the hint are the food name, for example 米饭 from
        // 米饭116千卡/100g. One string compares the name, the calories and today's date in a single
        // assertion.
        assertEquals(hint.substring(0, 2) + cal + CalorieUtils.getToday(), r.getFood() + r.getCalories() + r.getDate());
        // The totals show meals first and fruit second.
        assertEquals(totals, txt(tab, R.id.tv_meals, R.id.tv_fruit));
    }

    private TextView category(int pos) {
        RecyclerView list = tab.findViewById(R.id.btnList);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_item);
    }

    /** An empty amount saves nothing and keeps the dialog open. */
    @Test
    public void emptyAmountSavesNothing() {
        click(row(tab, 0).findViewById(R.id.qib_item));
        var dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.qtv_sure));
        // An empty amount keeps the dialog open, and no 三餐 record is written.
        assertTrue(dialog.isShowing());
        assertTrue(LitePal.where("type=?", "三餐").find(RecordModel.class).isEmpty());
    }

    /** Categories with 主食/谷物 selected; 米饭 × 150 g saves a 三餐 record of 174 today. */
    @Test
    public void addMealRecord() {
        String[] names = {"主食/谷物", "肉蛋奶", "蔬菜", "水果零食"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], category(i).getText().toString());
            // Only the selected category, index 0 at the start, uses #8C8CF4; the others use
            // #636365.
            assertEquals(Color.parseColor(i == 0 ? "#8C8CF4" : "#636365"), category(i).getCurrentTextColor());
        }
        assertEquals("米饭|116千卡/100g", txt(row(tab, 0), R.id.tv_item1, R.id.tv_item2));
        assertEquals("0|0", txt(tab, R.id.tv_meals, R.id.tv_fruit));
        // 150 g × 116 / 100 = 174, which lands in the meals total.
        add("150", "米饭116千卡/100g", "三餐", 174, "174|0");
    }

    /** Another category lists its foods and saves under its flag 零食水果, rounded half up. */
    @Test
    public void snackCategoryRecordsAsFruit() {
        // The click goes to the row view that holds the TextView, the view that takes the click.
        click((View) category(3).getParent());
        assertEquals(Color.parseColor("#8C8CF4"), category(3).getCurrentTextColor());
        assertEquals(Color.parseColor("#636365"), category(0).getCurrentTextColor());
        assertEquals("苹果|52千卡/100g", txt(row(tab, 0), R.id.tv_item1, R.id.tv_item2));
        // 12.5 g × 52 / 100 = 6.5, rounded half up to 7, so the fruit total is 7 and meals stay 0.
        add("12.5", "苹果52千卡/100g", "零食水果", 7, "0|7");
    }
}
