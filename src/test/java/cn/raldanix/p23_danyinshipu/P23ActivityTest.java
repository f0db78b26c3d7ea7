/*
 * Tests P23Activity, where a note is named from four choice buttons, and also tests SubjectP23
 * directly. The activity test answers once correctly, then presses btn11 and checks that
 * isMediaReady only turns true after the main looper has advanced 1000 ms. It then moves on and
 * answers wrongly, checking the result image, the result text and the score. The second test
 * builds 300 fresh subjects to check, across many random draws, that the choices are distinct,
 * that the answer sits at the answer index, and that the note stays in the configured range.
 */
package cn.raldanix.p23_danyinshipu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MySubject;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P23ActivityTest {

    /**
     * BUTTONS[i] is the choice button for answer index i, so the four indexes 0..3 map onto the
     * four buttons.
     */
    private static final int[] BUTTONS = {R.id.app23_btn1, R.id.app23_btn2, R.id.app23_btn3, R.id.app23_btn4};

    private static SubjectP23 subjectOf(P23Activity activity) throws Exception {
        Field field = P23Activity.class.getDeclaredField("curSubjectP23");
        field.setAccessible(true);
        return (SubjectP23) field.get(activity);
    }

    private static void click(P23Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(P23Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void namingTheNoteOnTheStaffScoresAndPlaysIt() throws Exception {
        P23Activity activity = Robolectric.buildActivity(P23Activity.class).setup().get();
        SubjectP23 subject = subjectOf(activity);
        int answer = subject.getAnswerIndex();
        // Before any click, the button at the answer index must already show the answer string.
        assertEquals(subject.getAnswerStr(), text(activity, BUTTONS[answer]));
        assertEquals(1, subject.getEntities().size());
        click(activity, BUTTONS[answer]);
        assertEquals(View.GONE, activity.findViewById(R.id.app23_linear1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app23_linear4).getVisibility());
        assertEquals(R.drawable.practise_correct, shadowOf(((ImageView) activity.findViewById(R.id.app23_result_img)).getDrawable()).getCreatedFromResId());
        // Unlike the other modes, the answer is joined to the verdict on one line instead of being
        // shown on a separate result line.
        assertEquals("正确！ 答案是：" + subject.getAnswerStr(), text(activity, R.id.app23_result_1));
        assertEquals("当前连对：1    最高纪录：1", text(activity, R.id.app23_score));

        click(activity, R.id.app23_btn11);
        // Right after btn11 is clicked and the looper is drained, media is not yet ready;
        // readiness comes from work delayed on the main looper.
        assertFalse(activity.isMediaReady());
        // Advancing the looper clock by 1000 ms runs the delayed work that marks media as ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(activity.isMediaReady());

        click(activity, R.id.app23_btn7);
        subject = subjectOf(activity);
        assertEquals(subject.getAnswerStr(), text(activity, BUTTONS[subject.getAnswerIndex()]));
        // Adding 2 modulo 4 always selects another button, e.g. answer 3 gives button 1, so this
        // answer is wrong.
        click(activity, BUTTONS[(subject.getAnswerIndex() + 2) % 4]);
        assertEquals(R.drawable.practise_wrong, shadowOf(((ImageView) activity.findViewById(R.id.app23_result_img)).getDrawable()).getCreatedFromResId());
        assertEquals("错误！ 答案是：" + subject.getAnswerStr(), text(activity, R.id.app23_result_1));
        assertEquals("当前连对：0    最高纪录：1", text(activity, R.id.app23_score));
    }

    @Test
    public void fourDistinctChoicesAlwaysHoldTheNoteOnTheStaff() {
        Context context = RuntimeEnvironment.getApplication();
        // Three hundred iterations cover many random subjects, since a single draw could miss a
        // duplicate choice or an out-of-range note.
        for (int n = 0; n < 300; n++) {
            SubjectP23 subject = new SubjectP23(context);
            String[] choices = subject.getAnswerArray();
            // The HashSet drops duplicates, so a size of 4 means all four choice strings differ.
            assertEquals(4, new HashSet<>(Arrays.asList(choices)).size());
            assertEquals(subject.getAnswerStr(), choices[subject.getAnswerIndex()]);
            // The note index must lie within the inclusive range from ConfigPractise.MIN_SOUND to
            // ConfigPractise.MAX_SOUND.
            assertTrue(subject.getMidIndex() >= ConfigPractise.MIN_SOUND && subject.getMidIndex() <= ConfigPractise.MAX_SOUND);
            assertEquals(MySubject.MID, subject.getHighFlag());
        }
    }
}
