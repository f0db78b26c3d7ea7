/*
 * Runs P21Activity through a right answer and then a wrong one among three buttons, checking the
 * result image, the three result lines, the panel visibility and the score line. subjectOf pulls
 * the private curSubjectP21 field by reflection, click performs a click and drains the main
 * looper, and text reads a TextView's current string. The first subject is kept as a local so that
 * its entity count and start-note string can be compared with what the screen shows.
 */
package cn.raldanix.p21_mindiao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P21ActivityTest {

    /**
     * Index i here is the button for answer index i of SubjectP21, so the answer index must stay
     * within 0..2.
     */
    private static final int[] BUTTONS = {R.id.app21_btn1, R.id.app21_btn2, R.id.app21_btn3};

    private static SubjectP21 subjectOf(P21Activity activity) throws Exception {
        Field field = P21Activity.class.getDeclaredField("curSubjectP21");
        field.setAccessible(true);
        return (SubjectP21) field.get(activity);
    }

    private static void click(P21Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(P21Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rightThenWrongModeUpdatesResultAndScore() throws Exception {
        P21Activity activity = Robolectric.buildActivity(P21Activity.class).setup().get();
        SubjectP21 subject = subjectOf(activity);
        // A question of this mode is expected to carry 16 entities in its subject.
        assertEquals(16, subject.getEntities().size());
        int answer = subject.getAnswerIndex();
        click(activity, BUTTONS[answer]);
        assertEquals(View.GONE, activity.findViewById(R.id.app21_linear1).getVisibility());
        assertEquals(R.drawable.practise_correct, shadowOf(((ImageView) activity.findViewById(R.id.app21_result_img)).getDrawable()).getCreatedFromResId());
        assertEquals("回答正确", text(activity, R.id.app21_result_1));
        assertEquals("答案是：" + text(activity, BUTTONS[answer]), text(activity, R.id.app21_result_2));
        // The third result line must repeat the subject's start-note string exactly.
        assertEquals(subject.getStartNoteStr(), text(activity, R.id.app21_result_3));
        assertEquals("当前连对：1    最高纪录：1", text(activity, R.id.app21_score));

        // btn7 starts the next question: the choice panel comes back and the result panel hides.
        click(activity, R.id.app21_btn7);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app21_linear1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.app21_linear3).getVisibility());
        // Taking the index modulo BUTTONS.length keeps the shifted index in 0..2, e.g. answer 2
        // wraps to 0, so the clicked button is never the right one.
        click(activity, BUTTONS[(subjectOf(activity).getAnswerIndex() + 1) % BUTTONS.length]);
        assertEquals(R.drawable.practise_wrong, shadowOf(((ImageView) activity.findViewById(R.id.app21_result_img)).getDrawable()).getCreatedFromResId());
        assertEquals("回答错误", text(activity, R.id.app21_result_1));
        // The streak resets on the wrong answer, but the record of 1 from the first answer stays.
        assertEquals("当前连对：0    最高纪录：1", text(activity, R.id.app21_score));
    }
}
