/*
 * Walks the app once from its first screen to the main tabs, logging each stage to standard output
 * and ending with a PNG of the main screen. Each AppDriver.follow comes right after the action
 * that opens that screen, so the steps must run in this order.
 */
package shizi.mzhda.biji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shizi.mzhda.biji.activty.LauncherActivity;
import shizi.mzhda.biji.activty.StartActivity;

/**
 * The app's start on its host here (Robolectric), run by the README's start command, not by the
 * test run: the launcher activity, 同意 on the first-run dialog, LauncherActivity against the
 * stand-in server, then the main screen, printed and saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        // setup() takes the activity through create, start and resume, after which the first-run
        // dialog is expected to be up.
        Robolectric.buildActivity(StartActivity.class).setup();
        System.out.println("StartActivity: first-run dialog shown = " + ShadowDialog.getLatestDialog().isShowing());
        // Clicks the dialog's positive button, the 同意 choice named in the class comment.
        ShadowDialog.getLatestDialog().findViewById(com.kqjl.attendance.hseven.R.id.positive).performClick();
        AppDriver.follow(LauncherActivity.class);
        System.out.println("LauncherActivity: asking the backend for the ad config");
        Activity main = AppDriver.follow(MainActivity.class);
        AppDriver.settle();
        RadioGroup tabs = main.findViewById(com.kqjl.attendance.hseven.R.id.tabs);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            labels.append(i == 0 ? "" : " / ").append(((TextView) tabs.getChildAt(i)).getText());
        }
        System.out.println("Reached " + main.getClass().getSimpleName() + " with tabs " + labels);
        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; with native graphics mode, the draw
        // below paints real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen saved to target/main-screen.png");
    }
}
