/*
 * Covers the consent dialog shown by StartActivity. 同意 writes first=false to the LuckyPrivacy
 * preferences and continues through LauncherActivity to MainActivity. 不同意 finishes without writing
 * anything. The two clickable spans in the message open PrivacyActivity with a type extra.
 */
package shizi.mzhda.biji;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.*;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.kqjl.attendance.hseven.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import shizi.mzhda.biji.activty.*;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * This preferences file must be the one StartActivity reads and writes.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
    }

    private static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static Dialog dialog() {
        // getLatestDialog returns the newest dialog, so a dialog shown again appears here as a new
        // object.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /** 同意 stores the flag and goes on through LauncherActivity to MainActivity; later starts skip the dialog. */
    @Test
    public void agreeGoesOnToMainAndLaterStartsSkipDialog() throws Exception {
        // LauncherActivity asks the server for config before it opens MainActivity, so the server
        // has to be running.
        AppDriver.startServer();
        start();
        dialog().findViewById(R.id.positive).performClick();
        // The default is true, so reading false proves the flag was written.
        assertFalse(prefs().getBoolean("first", true));
        AppDriver.follow(LauncherActivity.class);
        AppDriver.follow(MainActivity.class);

        // Comparing the count of shown dialogs before and after the second start proves that no
        // new dialog appeared.
        int shown = ShadowDialog.getShownDialogs().size();
        assertTrue(start().isFinishing());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(LauncherActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    /** 不同意 closes without storing the flag, so the next start asks again. */
    @Test
    public void disagreeClosesAndAsksAgain() {
        StartActivity first = start();
        Dialog before = dialog();
        before.findViewById(R.id.negtive).performClick();
        assertTrue(first.isFinishing());
        // contains is false only when no value was written under "first".
        assertFalse(prefs().contains("first"));
        // Disagreeing starts no activity.
        assertNull(AppDriver.nextStarted());
        start();
        // A different object proves the dialog was built again, not left over.
        assertNotSame(before, dialog());
    }

    /** The underlined 《用户协议》 opens PrivacyActivity type 1, 《隐私政策》 type 0. */
    @Test
    public void titlesOpenPrivacyPages() {
        start();
        TextView message = dialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            String title = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            span.onClick(message);
            // Each click's intent is taken right away, so the two spans' intents cannot mix.
            Intent i = AppDriver.nextStarted();
            assertEquals(PrivacyActivity.class.getName(), i.getComponent().getClassName());
            // A title other than the two expected ones expects -1, and the title is given as the
            // failure message.
            assertEquals(title, title.equals("用户协议") ? 1 : title.equals("隐私政策") ? 0 : -1, i.getIntExtra("type", -1));
        }
    }
}
