/*
 * Tests the P19 scale quiz. One test answers right through the button matching the current
 * SubjectP19's answer index, and checks the result panel, picture, answer and start-note texts and
 * the streak line; it then answers the next question wrong. The other builds 200 questions and
 * checks each one's notes step by step against its scale, its start range and its name, and that
 * all six scales occur.
 */
package cn.raldanix.p19_diaoshi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

import cn.raldanix.ConfigPractise;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P19ActivityTest {

    /**
     * Position i holds the button for answer index i, which BUTTONS[answer] relies on.
     */
    private static final int[] BUTTONS = {R.id.app19_btn1, R.id.app19_btn2, R.id.app19_btn3,
            R.id.app19_btn4, R.id.app19_btn5, R.id.app19_btn6};

    private static SubjectP19 subjectOf(P19Activity activity) throws Exception {
        Field field = P19Activity.class.getDeclaredField("curSubjectP19");
        field.setAccessible(true);
        return (SubjectP19) field.get(activity);
    }

    private static void click(P19Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(P19Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingTheScaleByEarScoresAndShowsTheAnswer() throws Exception {
        P19Activity activity = Robolectric.buildActivity(P19Activity.class).setup().get();
        SubjectP19 subject = subjectOf(activity);
        int answer = subject.getAnswerIndex();
        click(activity, BUTTONS[answer]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app19_linear2).getVisibility());
        assertEquals(R.drawable.practise_correct, shadowOf(((ImageView) activity.findViewById(R.id.app19_result_img)).getDrawable()).getCreatedFromResId());
        // The answer line repeats the pressed button's own label after a fixed prefix.
        assertEquals("答案是：" + text(activity, BUTTONS[answer]), text(activity, R.id.app19_result_2));
        assertEquals(subject.getStartNoteStr(), text(activity, R.id.app19_result_3));
        assertTrue(text(activity, R.id.app19_result_3).startsWith("起始音："));
        // The P19 screen's streak line has the app21_score id.
        assertEquals("当前连对：1    最高纪录：1", text(activity, R.id.app21_score));

        click(activity, R.id.app19_btn7);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app19_linear1).getVisibility());
        // Adding 3 mod 6 always picks another of the six buttons: answer index 4 gives button
        // index 1.
        click(activity, BUTTONS[(subjectOf(activity).getAnswerIndex() + 3) % 6]);
        assertEquals(R.drawable.practise_wrong, shadowOf(((ImageView) activity.findViewById(R.id.app19_result_img)).getDrawable()).getCreatedFromResId());
        assertEquals("回答错误", text(activity, R.id.app19_result_1));
        assertEquals("当前连对：0    最高纪录：1", text(activity, R.id.app21_score));
    }

    @Test
    public void eachScaleIsPlayedUpAndDownWithItsOwnSteps() {
        // One row per answer index, holding semitone offsets from the first note: eight notes
        // going up, then eight coming down, so each question must hold exactly 16 notes. Major
        // rows have 4 as the third step and minor rows 3. Rows then differ in the sixth and
        // seventh steps, and the melodic rows come down through 10 and 8 instead of retracing the
        // way up.
        int[][] steps = {
                {0, 2, 4, 5, 7, 9, 11, 12, 12, 11, 9, 7, 5, 4, 2, 0},
                {0, 2, 4, 5, 7, 8, 11, 12, 12, 11, 8, 7, 5, 4, 2, 0},
                {0, 2, 4, 5, 7, 9, 11, 12, 12, 10, 8, 7, 5, 4, 2, 0},
                {0, 2, 3, 5, 7, 8, 10, 12, 12, 10, 8, 7, 5, 3, 2, 0},
                {0, 2, 3, 5, 7, 8, 11, 12, 12, 11, 8, 7, 5, 3, 2, 0},
                {0, 2, 3, 5, 7, 9, 11, 12, 12, 10, 8, 7, 5, 3, 2, 0}};
        String[] names = {"自然大调", "和声大调", "旋律大调", "自然小调", "和声小调", "旋律小调"};
        Context context = RuntimeEnvironment.getApplication();
        boolean[] seen = new boolean[6];
        for (int n = 0; n < 200; n++) {
            SubjectP19 subject = new SubjectP19(context);
            int a = subject.getAnswerIndex();
            seen[a] = true;
            // Offsets are measured from the first note, so only that start has to lie within
            // MIN_SOUND_1 to MAX_SOUND_1.
            int start = PKMap.getPKMPosition(subject.getEntities().get(0));
            assertTrue(start >= ConfigPractise.MIN_SOUND_1 && start <= ConfigPractise.MAX_SOUND_1);
            int[] offsets = new int[subject.getEntities().size()];
            for (int i = 0; i < offsets.length; i++) {
                offsets[i] = PKMap.getPKMPosition(subject.getEntities().get(i)) - start;
            }
            assertArrayEquals(steps[a], offsets);
            assertEquals(names[a], subject.getAnswerStr());
        }
        // Fails if any of the six scales was never drawn in the 200 questions.
        assertArrayEquals(new boolean[]{true, true, true, true, true, true}, seen);
    }
}
