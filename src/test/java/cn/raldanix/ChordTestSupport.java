/*
 * Robolectric test helpers. field reads a declared field by reflection. view turns an id name into
 * a view at run time. click taps a view and then runs the main looper until idle, so posted work
 * is done before any assertion. rightThenWrong builds on all three and expects a fresh screen with
 * no saved score.
 */
package cn.raldanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

import cn.zhiyin.R;

/**
 * Drives one chord practice screen through a right and a wrong answer. Views are found by the
 * screen's id prefix (e.g. "app6": app6_score, app6_linear1, app6_result_img, app6_staff).
 */
public final class ChordTestSupport {

    private ChordTestSupport() {
    }

    public static Object field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own runtime class, not
        // inherited ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    public static View view(Activity a, String name) {
        // An unknown name gives id 0, which matches no view, so null comes back; the _staff check
        // depends on this.
        return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    public static void click(Activity a, String name) {
        view(a, name).performClick();
        // Without idling, work the click posted to the main thread would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers right, moves on with the next button, answers wrong; checks result, score and record. */
    public static void rightThenWrong(Activity a, String prefix, String subjectField, String answerGetter,
                                      String result, String right, String wrong, int next, int... buttons)
            throws Exception {
        // For example, "app6" gives mode "6", the suffix of the score keys.
        String mode = prefix.substring(3);
        TextView score = (TextView) view(a, prefix + "_score");
        assertEquals("当前连对：0    最高纪录：0", score.getText().toString());

        for (int round = 0; round < 2; round++) {
            Object subject = field(a, subjectField);
            // Only screens that draw a staff must hand the current subject to it.
            if (view(a, prefix + "_staff") != null) {
                assertSame(subject, field(view(a, prefix + "_staff"), "mySubject"));
            }
            // The getter's value is an index into buttons.
            int answer = (Integer) subject.getClass().getMethod(answerGetter).invoke(subject);
            // Round 0 taps the right button; round 1 taps the next index, for example answer 3 of
            // four buttons taps index 0, so buttons needs at least two entries.
            click(a, prefix + "_btn" + buttons[round == 0 ? answer : (answer + 1) % buttons.length]);

            // Answering swaps the question panel for the result panel.
            assertEquals(View.GONE, view(a, prefix + "_linear1").getVisibility());
            assertEquals(View.VISIBLE, view(a, prefix + "_linear2").getVisibility());
            String text = ((TextView) view(a, prefix + result)).getText().toString();
            assertTrue(text, text.startsWith(round == 0 ? right : wrong));
            ImageView img = (ImageView) view(a, prefix + "_result_img");
            assertEquals(round == 0 ? R.drawable.practise_correct : R.drawable.practise_wrong,
                    shadowOf(img.getDrawable()).getCreatedFromResId());
            // A right answer makes the streak 1 and the best 1; the wrong one resets the streak to
            // 0 and leaves the best at 1.
            assertEquals(round == 0 ? "当前连对：1    最高纪录：1" : "当前连对：0    最高纪录：1",
                    score.getText().toString());

            // The next button brings back the question panel, and round 1 reads the subject field
            // again.
            click(a, prefix + "_btn" + next);
            assertEquals(View.VISIBLE, view(a, prefix + "_linear1").getVisibility());
            assertEquals(View.GONE, view(a, prefix + "_linear2").getVisibility());
        }
        // Two rounds leave a total of 2, 1 correct and a best of 1 under keys ending in the mode.
        SharedPreferences prefs = a.getSharedPreferences("KEY_SCORE_RECORD", 0);
        assertEquals(2, prefs.getInt("VALUE_SCORE_RECORD_T" + mode, 0));
        assertEquals(1, prefs.getInt("VALUE_SCORE_RECORD_C" + mode, 0));
        assertEquals(1, MyScoreRecord.getScoreRecord(a, "VALUE_SCORE_RECORD" + mode));
    }
}
