/*
 * Drives the home note list end to end. Notes are either added through AddNoteActivity or written
 * straight to the database, and home() reads back the note count, character count, first and last
 * date and the list rows as one space-joined string to compare. Dialogs from saving and long
 * pressing are read through ShadowDialog, and ads are marked closed before each test.
 */
package shizi.mzhda.biji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static shizi.mzhda.biji.AppDriver.find;

import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.kqjl.attendance.hseven.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shizi.mzhda.biji.activty.AddNoteActivity;
import shizi.mzhda.biji.ad.AdPrefs;
import shizi.mzhda.biji.entity.NoteModel;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NotesTest {
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private MainActivity main;

    @Before
    public void adsClosed() {
        AdPrefs.adClosed = true;
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Counts, first and last date, and the list's contents top first. */
    private String home() {
        // Lets work posted within the next 100 ms run, so the home's refresh after a save, edit or
        // delete has landed before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String s = "";
        for (int id : new int[] {R.id.tv_note_count, R.id.tv_text_count, R.id.tv_start_time, R.id.tv_end_time}) {
            s += main.<TextView>findViewById(id).getText() + " ";
        }
        ViewGroup list = main.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            s += ((TextView) list.getChildAt(i).findViewById(R.id.content)).getText() + " ";
        }
        return s.trim();
    }

    private static void save(AddNoteActivity editor, String text) {
        editor.<TextView>findViewById(R.id.et).setText(text);
        editor.findViewById(R.id.topbar_right_btn).performClick();
    }

    /**
     * Position counts from the top of the list; home() is called only to idle the looper, so the
     * action dialog is up before its button is looked up.
     */
    private void longPress(int position, String action) {
        main.<ViewGroup>findViewById(R.id.list).getChildAt(position).performLongClick();
        home();
        ((View) find(dialog(), action).getParent()).performClick();
    }

    /** No notes show 0, -, 暂无记录; 添加记录 then 保存 adds a note dated today to the home. */
    @Test
    public void addedNoteShowsOnHome() throws Exception {
        main = AppDriver.startMain();
        // With no notes, both counts read 0 and both dates read -.
        assertEquals("0 0 - -", home());
        assertTrue(find(main.findViewById(R.id.note_empty), "暂无记录").isShown());
        main.findViewById(R.id.qib_add).performClick();
        AddNoteActivity editor = AppDriver.follow(AddNoteActivity.class);
        save(editor, " 早饭 ");
        assertTrue(editor.isFinishing());
        // Count 2 and the single space before 早饭 show that the blanks around the text were dropped
        // before saving.
        assertEquals("1 2 " + TODAY + " " + TODAY + " 早饭", home());
        assertFalse(main.findViewById(R.id.note_empty).isShown());
    }

    /** An empty or blank note shows 请输入记录 and saves nothing. */
    @Test
    public void blankNoteIsNotSaved() throws Exception {
        main = AppDriver.startMain();
        main.findViewById(R.id.qib_add).performClick();
        AddNoteActivity editor = AppDriver.follow(AddNoteActivity.class);
        for (String text : new String[] {"", "   "}) {
            // Counting dialogs before each attempt makes each blank save prove it showed a dialog
            // of its own.
            int shown = ShadowDialog.getShownDialogs().size();
            save(editor, text);
            home();
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            assertNotNull(find(dialog(), "请输入记录"));
        }
        assertFalse(editor.isFinishing());
        assertEquals("0 0 - -", home());
    }

    /** Notes list newest first with first/last dates; long press 修改 updates in place, 删除 removes. */
    @Test
    public void longPressEditsAndDeletes() throws Exception {
        // Each string holds content and date. After these inserts there are 3 notes and 1+2+1 = 4
        // characters, and the rows sort by date newest first: 二三, 四, 一.
        for (String n : new String[] {"一 2024-01-02", "二三 2024-03-05", "四 2024-02-01"}) {
            NoteModel note = new NoteModel();
            note.setContent(n.split(" ")[0]);
            note.setDate(n.split(" ")[1]);
            note.save();
        }
        main = AppDriver.startMain();
        assertEquals("3 4 2024-01-02 2024-03-05 二三 四 一", home());
        // Row 2 is 一. Renamed to 一改了, it takes today's date and moves to the top; the character
        // count becomes 2+1+3 = 6 and the first date becomes 2024-02-01.
        longPress(2, "修改");
        save(AppDriver.follow(AddNoteActivity.class), "一改了");
        assertEquals("3 6 2024-02-01 " + TODAY + " 一改了 二三 四", home());
        // Row 1 is now 二三, so one note and two characters go, leaving 2 notes and 1+3 = 4
        // characters.
        longPress(1, "删除");
        assertEquals("2 4 2024-02-01 " + TODAY + " 一改了 四", home());
    }
}
