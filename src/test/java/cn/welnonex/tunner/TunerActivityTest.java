/*
 * Checks TunerActivity by what its P18Display_1 view draws rather than by text views: the strings
 * the view passes to drawText are recorded and compared, first until they read A4 at 440 Hz, then
 * B flat 4 at 466.16 Hz, and after teardown the view must still draw the last reading.
 */
package cn.welnonex.tunner;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.raldanix.p18_genchang.P18Display_1;
import cn.raldanix.p18_genchang.ToneSource;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class TunerActivityTest {

    /** The texts P18Display_1 draws, in order: note, accidental, octave, frequency. */
    private static List<String> drawnTexts(P18Display_1 display) {
        List<String> texts = new ArrayList<>();
        // createBitmap rejects a zero width or height, so the display must already have been laid
        // out when this runs.
        Bitmap bitmap = Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888);
        // Only the drawText(String, float, float, Paint) overload is recorded; strings drawn
        // through other overloads are missed, and all other drawing still goes into the bitmap.
        display.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void drawsTheHeardNoteAndFollowsAChange() throws Exception {
        ToneSource source = ToneSource.install(440.0);
        ActivityController<TunerActivity> controller = Robolectric.buildActivity(TunerActivity.class).setup();
        P18Display_1 display = controller.get().findViewById(R.id.p18_tuner_display);

        List<String> a4 = Arrays.asList("A", "", "4", "440.00Hz");
        ToneSource.waitFor(() -> drawnTexts(display).equals(a4));

        source.frequency = 466.16;
        List<String> bFlat4 = Arrays.asList("B", "♭", "4", "466.16Hz");
        ToneSource.waitFor(() -> drawnTexts(display).equals(bFlat4));

        controller.pause().stop().destroy();
        assertEquals(bFlat4, drawnTexts(display));
    }
}
