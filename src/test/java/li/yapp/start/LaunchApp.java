package li.yapp.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of starting the app (run by ./start.sh, not by the test suite): the server stand-in on
 * loopback, then the manifest's launcher Activity as Android would start it. Prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Seconds from the launch.seconds system property, default 20, turned into milliseconds:
        // -Dlaunch.seconds=5 gives 5000.
        Activity top = AppHost.start(Long.getLong("launch.seconds", 20L) * 1000, System.out);
        System.out.println("== Screen: " + top.getClass().getName());
        for (String text : AppHost.visibleTexts(top)) {
            System.out.println("  " + text);
        }
        for (String text : AppHost.composeTexts(top)) {
            System.out.println("  " + text);
        }
        View root = top.getWindow().getDecorView();
        // A decor view that was never laid out has zero size, and a zero-sized bitmap cannot be
        // created, so then no picture is written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Picture: " + png.getAbsolutePath());
        }
    }
}
