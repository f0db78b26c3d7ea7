/*
 * Checks P2Activity, where a distance in semitones is chosen from thirteen buttons, through one
 * right answer and one wrong answer. answerOf reads the answer from the private curSubjectP2 field
 * by reflection, and the answer indexes ANSWER_BUTTONS directly. click drains the main looper
 * after each press. After the two answers, the test reads back three stored values through
 * MyScoreRecord for mode 2.
 */
package cn.raldanix.p2yincheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import cn.raldanix.MyScoreRecord;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P2ActivityTest {

    /**
     * Thirteen buttons, so answer indexes 0 to 12 each map to one button.
     */
    private static final int[] ANSWER_BUTTONS = {R.id.app2_btn1, R.id.app2_btn2, R.id.app2_btn3,
            R.id.app2_btn4, R.id.app2_btn5, R.id.app2_btn6, R.id.app2_btn7, R.id.app2_btn8,
            R.id.app2_btn9, R.id.app2_btn10, R.id.app2_btn11, R.id.app2_btn12, R.id.app2_btn13};

    private static int answerOf(P2Activity activity) throws Exception {
        Field field = P2Activity.class.getDeclaredField("curSubjectP2");
        field.setAccessible(true);
        return ((SubjectP2) field.get(activity)).getAnswer();
    }

    private static void click(P2Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(P2Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void semitoneButtonsJudgeTheIntervalAndUpdateScoreLineAndRecord() throws Exception {
        P2Activity activity = Robolectric.buildActivity(P2Activity.class).setup().get();
        assertEquals("当前连对：0    最高纪录：0", text(activity, R.id.app2_score));

        // The answer is read fresh for each question, because btn18 replaces the subject.
        click(activity, ANSWER_BUTTONS[answerOf(activity)]);
        assertEquals(View.GONE, activity.findViewById(R.id.app2_linear1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app2_linear3).getVisibility());
        assertEquals("回答正确", text(activity, R.id.app2_result));
        assertEquals("当前连对：1    最高纪录：1", text(activity, R.id.app2_score));
        // Only the prefix of the first-note line is checked, since the rest varies with the random
        // subject.
        assertTrue(text(activity, R.id.app2_first_sound).startsWith("第一个音"));

        // btn18 moves to the next question and brings the answer panel back.
        click(activity, R.id.app2_btn18);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app2_linear1).getVisibility());
        // Adding 1 modulo 13 gives a different button, e.g. answer 12 gives button 0, so this
        // answer is wrong.
        click(activity, ANSWER_BUTTONS[(answerOf(activity) + 1) % 13]);
        assertEquals("回答错误", text(activity, R.id.app2_result));
        assertEquals("当前连对：0    最高纪录：1", text(activity, R.id.app2_score));

        // After one right answer and one wrong one, the stored values read 1, 2 and 1 for the keys
        // with no letter, with T and with C respectively.
        assertEquals(1, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD2"));
        assertEquals(2, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD_T2"));
        assertEquals(1, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD_C2"));
    }
}
