/*
 * Feeds GuitarTunerActivity a tone from ToneSource and checks the note, accidental, octave and
 * frequency texts, first at 440 Hz and then after the source's frequency is changed while the
 * screen is running.
 */
package cn.welnonex.simpletuner;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.raldanix.p18_genchang.ToneSource;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class GuitarTunerActivityTest {

    private static String text(GuitarTunerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheHeardNoteAndFollowsAChange() throws Exception {
        ToneSource source = ToneSource.install(440.0);
        ActivityController<GuitarTunerActivity> controller = Robolectric.buildActivity(GuitarTunerActivity.class).setup();
        GuitarTunerActivity activity = controller.get();

        // The frequency text is the signal that a reading has reached the screen; the other texts
        // are checked only after it matches.
        ToneSource.waitFor(() -> text(activity, R.id.p18_disv_frequency).equals("440.00Hz"));
        assertEquals("A", text(activity, R.id.p18_disv_note));
        assertEquals("", text(activity, R.id.p18_disv_up));
        assertEquals("4", text(activity, R.id.p18_disv_index));

        // 466.16 Hz is one semitone above 440 Hz (440 × 2^(1/12) ≈ 466.16), so the screen is
        // expected to name it B with a flat sign in octave 4.
        source.frequency = 466.16;
        ToneSource.waitFor(() -> text(activity, R.id.p18_disv_frequency).equals("466.16Hz"));
        assertEquals("B", text(activity, R.id.p18_disv_note));
        assertEquals("♭", text(activity, R.id.p18_disv_up));
        assertEquals("4", text(activity, R.id.p18_disv_index));

        controller.pause().stop().destroy();
    }
}
