package shizi.mzhda.biji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Drives the app under Robolectric as Android would: starts the stand-in server once, follows the
 * activities the app starts, and waits for work done on other threads.
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static void startServer() {
        try {
            StandInServer.start(Integer.getInteger("standin.port", 18923));
        } catch (Exception alreadyRunning) {
            // started by an earlier test in this JVM
        }
    }

    /** Idles the main looper, advancing its clock, until the condition holds or 10 s pass. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(20);
        }
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the given class and creates it from that intent. */
    public static <T extends Activity> T follow(Class<T> expected) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertNotNull("no activity started, expected " + expected.getSimpleName(), started[0]);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }
}
