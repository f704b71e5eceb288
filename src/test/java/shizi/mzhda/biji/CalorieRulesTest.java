/*
 * Checks pure helpers under Robolectric, which supplies the View and RecyclerView classes they
 * need: calorie arithmetic, duration text, category selection and grid item offsets.
 */
package shizi.mzhda.biji;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shizi.mzhda.biji.adapter.CategoryAdapter;
import shizi.mzhda.biji.decoration.SpaceItemDecoration;
import shizi.mzhda.biji.entity.RecordModel;
import shizi.mzhda.biji.util.*;

@RunWith(RobolectricTestRunner.class)
public class CalorieRulesTest {

    /** Calories of a kcal/h motion, the non-numeric fallback, the day's sum. */
    @Test
    public void calories() {
        // The expected values fit a × b / 3.6 shown with one decimal: 2 × 360 / 3.6 = 200.0, and
        // 100 × 3 / 3.6 = 83.33, shown as 83.3.
        assertEquals("200.0", CalorieUtils.calcCalories(2, "360"));
        assertEquals("83.3", CalorieUtils.calcCalories(100, "3"));
        // A non-numeric second argument falls back to a fixed rate instead of failing.
        assertEquals("9600.0", CalorieUtils.calcCalories(60, "快"));
        // The sum is shown as a whole number, and an empty list gives "0". Here 174 + 52 = 226.
        assertEquals("0", CalorieUtils.sumCalories(new ArrayList<>()));
        assertEquals("226", CalorieUtils.sumCalories(Arrays.asList(
                new RecordModel().setCalories(174), new RecordModel().setCalories(52))));
    }

    /** One TimeFormatter gives mm:ss and h:mm:ss, each result free of the one before. */
    @Test
    public void timeFormatter() {
        // The same instance is reused on purpose, so text left over from one call would show up in
        // the next.
        TimeFormatter f = new TimeFormatter();
        // 3725 s = 3600 + 2 × 60 + 5, giving 1:02:05. The hour is not padded, but minutes and
        // seconds are.
        assertEquals("1:02:05", f.formatDuration(3725));
        assertEquals("02:05", f.formatDuration(125));
        assertEquals("00:00", f.formatDuration(0));
        // 3599 s is the last value in mm:ss form; 3600 s switches to h:mm:ss.
        assertEquals("59:59", f.formatDuration(3599));
        assertEquals("1:00:00", f.formatDuration(3600));
    }

    /** Selecting the selected category or one past the end changes nothing. */
    @Test
    public void selectPosition() {
        CategoryAdapter adapter = new CategoryAdapter();
        adapter.setList(Arrays.asList("a", "b", "c"));
        // Position 0 starts selected, so selecting it again returns false, and 3 is past the end
        // of a list of three.
        assertFalse(adapter.selectPosition(0));
        assertFalse(adapter.selectPosition(3));
        assertTrue(adapter.selectPosition(2));
        assertFalse(adapter.selectPosition(2));
        assertTrue(adapter.selectPosition(0));
    }

    /** The grid splits the spacing between columns and tops every row but the first. */
    @Test
    public void spaceDecoration() {
        List<View> views = new ArrayList<>();
        // No adapter is attached, so positions come from the order of the views list.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication()) {
            @Override
            public int getChildAdapterPosition(View child) {
                return views.indexOf(child);
            }
        };
        // By the expected output, the arguments are 3 columns, a 12 px top gap for rows after the
        // first, and a 30 px column gap.
        var decoration = new SpaceItemDecoration(3, 12, 30);
        String offsets = "";
        for (int i = 0; i < 5; i++) {
            // The view is added before its offsets are asked for, so indexOf finds its position.
            views.add(new View(RuntimeEnvironment.getApplication()));
            Rect r = new Rect();
            decoration.getItemOffsets(r, views.get(i), parent, new RecyclerView.State());
            offsets += r.toShortString();
        }
        // toShortString prints [left,top][right,bottom]. Across the three columns each item gets
        // 20 px of side insets (0+20, 10+10, 20+0), and items 3 and 4 start the second row with 12
        // px on top.
        assertEquals("[0,0][20,0][10,0][10,0][20,0][0,0][0,12][20,0][10,12][10,0]", offsets);
    }
}
