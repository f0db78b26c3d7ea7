/*
 * Tests P3Activity, where four distances are entered in order on thirteen buttons before the
 * answer is judged. answersOf reads the four answers from the private curSubjectP3 field by
 * reflection. Each click drains the main looper so that the prompt and the result update before
 * they are checked. The prompt counts the entries from 1 to 4 and returns to the first entry once
 * a set of four is judged. The first set is answered correctly and the second is answered wrongly
 * only on its last entry.
 */
package cn.raldanix.p3yincheng;

import static org.junit.Assert.assertEquals;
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
public class P3ActivityTest {

    private static final int[] ANSWER_BUTTONS = {R.id.app3_btn1, R.id.app3_btn2, R.id.app3_btn3,
            R.id.app3_btn4, R.id.app3_btn5, R.id.app3_btn6, R.id.app3_btn7, R.id.app3_btn8,
            R.id.app3_btn9, R.id.app3_btn10, R.id.app3_btn11, R.id.app3_btn12, R.id.app3_btn13};

    /** The four distances; a subject of four unisons (which the old index slip also passed) is skipped. */
    private static int[] answersOf(P3Activity activity) throws Exception {
        Field field = P3Activity.class.getDeclaredField("curSubjectP3");
        field.setAccessible(true);
        int[] answers = ((SubjectP3) field.get(activity)).getAnswer();
        // The answers are used as indexes into ANSWER_BUTTONS, so none is negative and a sum of 0
        // means all four are 0.
        if (answers[0] + answers[1] + answers[2] + answers[3] == 0) {
            click(activity, R.id.app3_btn18);
            // Pressing btn18 draws a new subject, and the recursion repeats until at least one
            // distance is nonzero.
            return answersOf(activity);
        }
        return answers;
    }

    private static void click(P3Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(P3Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fourDistancesAreJudgedInOrderAndUpdateScoreLineAndRecord() throws Exception {
        P3Activity activity = Robolectric.buildActivity(P3Activity.class).setup().get();
        assertEquals("当前连对：0    最高纪录：0", text(activity, R.id.app3_score));
        assertEquals("请输入第1个音程", text(activity, R.id.app3_current));

        int[] answers = answersOf(activity);
        // After only the first entry, the prompt must already ask for the second distance and no
        // result is shown yet.
        click(activity, ANSWER_BUTTONS[answers[0]]);
        assertEquals("请输入第2个音程", text(activity, R.id.app3_current));
        for (int i = 1; i < 4; i++) {
            click(activity, ANSWER_BUTTONS[answers[i]]);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app3_linear3).getVisibility());
        assertEquals("回答正确", text(activity, R.id.app3_result));
        assertEquals("当前连对：1    最高纪录：1", text(activity, R.id.app3_score));
        // Once four entries are judged, the prompt returns to the first distance for the next
        // round.
        assertEquals("请输入第1个音程", text(activity, R.id.app3_current));

        click(activity, R.id.app3_btn18);
        answers = answersOf(activity);
        click(activity, ANSWER_BUTTONS[answers[0]]);
        click(activity, ANSWER_BUTTONS[answers[1]]);
        click(activity, ANSWER_BUTTONS[answers[2]]);
        // The first three entries are right and only the fourth is shifted by 1 modulo 13, so a
        // wrong last entry alone is enough to fail the set.
        click(activity, ANSWER_BUTTONS[(answers[3] + 1) % 13]);
        assertEquals("回答错误", text(activity, R.id.app3_result));
        assertEquals("当前连对：0    最高纪录：1", text(activity, R.id.app3_score));

        // T counts both judged sets and C counts only the right one.
        assertEquals(2, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD_T3"));
        assertEquals(1, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD_C3"));
    }
}
