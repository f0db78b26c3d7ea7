/*
 * Opens ActivitySplash with a launcher intent, lets the splash's posted work run, builds whichever
 * activity the splash started from the recorded intent, and renders that screen's decor view into
 * a PNG. The qualifiers give a 360 by 640 dp screen at xhdpi, twice the base density, so the
 * screen is 720 by 1280 pixels; native graphics mode is what makes the drawing produce real
 * pixels.
 */
package cn.zhiyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import cn.welnonex.ActivitySplash;

/**
 * Starts the app on the host as the launcher does, from ActivitySplash, goes past the splash to
 * the screen it opens and saves a picture of it as target/main-screen.png. Run it with
 * {@code mvn -B test -Dtest=StartApp}; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), ActivitySplash.class);
        Robolectric.buildActivity(ActivitySplash.class, launch).setup();
        // Advances the looper clock three seconds, running everything posted within that time; if
        // the splash waits longer before starting the next screen, no start is recorded and next
        // below is null.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // asSubclass fails with a ClassCastException if the started component is not an Activity.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + main.getClass().getName() + "; screen saved as target/main-screen.png");
    }
}
