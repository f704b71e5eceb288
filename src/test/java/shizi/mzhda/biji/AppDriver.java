package shizi.mzhda.biji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import server.StandInServer;

/**
 * Drives the app under Robolectric as Android would: starts the stand-in server once, follows the
 * activities the app starts, and waits for work done on other threads.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** The stand-in server this JVM started, or null; a test may stop it and start it again. */
    public static HttpServer server;

    public static void startServer() {
        try {
            server = StandInServer.start(18923);
        } catch (Exception alreadyRunning) {
            // started by an earlier test in this JVM
        }
    }

    /** MainActivity as LauncherActivity opens it, with the server's answers delivered. */
    public static MainActivity startMain() throws InterruptedException {
        startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Idles the main looper, advancing its clock, until the condition holds or 10 s pass. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 10_000);
    }

    /** Lets pending work (network answers, delayed posts) run for about a second. */
    public static void settle() throws InterruptedException {
        waitFor(() -> false, 1_000);
    }

    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** The first TextView under v, v included, whose text is the given text, or null. */
    public static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent started() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertNotNull("no activity started", started[0]);
        return started[0];
    }

    /** Waits for the app to start an activity of the given class and creates it from that intent. */
    public static <T extends Activity> T follow(Class<T> expected) throws InterruptedException {
        Intent started = started();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }
}
