/*
 * Starts P24Activity in one of its modes by placing values in IntentHelper before the activity is
 * built. It then answers a dynamics-term question correctly and another one wrongly.
 * assertDynamicsQuestion works out the expected answer from the screen: it finds the prompt in
 * Note.note_lidu_1 and takes the entry at the same position in Note.note_lidu_2. It also checks
 * that the four buttons show four distinct meanings from that list. The test finally checks the
 * score line and the stored per-mode record.
 */
package cn.raldanix.p24_jihao;

import static org.junit.Assert.assertEquals;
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
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cn.raldanix.Note;
import cn.utils.IntentHelper;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P24ActivityTest {

    private static final int[] BUTTONS = {R.id.app24_btn1, R.id.app24_btn2, R.id.app24_btn3, R.id.app24_btn4};

    private static SubjectP24 subjectOf(P24Activity activity) throws Exception {
        Field field = P24Activity.class.getDeclaredField("curSubjectP24");
        field.setAccessible(true);
        return (SubjectP24) field.get(activity);
    }

    private static void click(P24Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(P24Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Checks that the prompt is a dynamics term and the right button shows its own meaning. */
    private static void assertDynamicsQuestion(P24Activity activity) throws Exception {
        SubjectP24 subject = subjectOf(activity);
        List<String> terms = Arrays.asList(Note.note_lidu_1);
        // If the prompt is not in note_lidu_1, indexOf gives -1 and the next line throws
        // ArrayIndexOutOfBoundsException, which fails the test.
        int term = terms.indexOf(text(activity, R.id.app24_tv2));
        assertEquals(Note.note_lidu_2[term], subject.getAnswerStr());
        assertEquals(subject.getAnswerStr(), text(activity, BUTTONS[subject.getAnswerIndex()]));
        // The set drops duplicate labels, so a size of 4 proves that no two buttons show the same
        // meaning.
        HashSet<String> choices = new HashSet<>();
        for (int id : BUTTONS) {
            choices.add(text(activity, id));
        }
        assertEquals(4, choices.size());
        assertEquals(true, Arrays.asList(Note.note_lidu_2).containsAll(choices));
    }

    @Test
    public void button26AsksDynamicsTermsAndKeepsItsOwnScore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // These three keys must be stored before buildActivity, because the activity picks its
        // mode and title from them while it is being created.
        IntentHelper.addObjectForKey("KEY5_2", context.getString(R.string.frg1_jihao_3));
        // The mode string 26 also names the stored record, which is read back under
        // VALUE_SCORE_RECORD_T26 at the end of the test.
        IntentHelper.addObjectForKey("KEY5_1", "26");
        IntentHelper.addObjectForKey("KEY5", new Integer(3));
        P24Activity activity = Robolectric.buildActivity(P24Activity.class).setup().get();
        // The title must come from the value stored under KEY5_2 before the activity was built.
        assertEquals("力度记号", text(activity, R.id.tnb_title));
        assertDynamicsQuestion(activity);

        SubjectP24 subject = subjectOf(activity);
        click(activity, BUTTONS[subject.getAnswerIndex()]);
        assertEquals(View.GONE, activity.findViewById(R.id.app24_linear1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app24_linear2).getVisibility());
        assertEquals(R.drawable.practise_correct, shadowOf(((ImageView) activity.findViewById(R.id.app24_result_img)).getDrawable()).getCreatedFromResId());
        // The expected text keeps a space after the colon, unlike the texts checked by the other
        // modes.
        assertEquals("正确！ 答案是： " + subject.getAnswerStr(), text(activity, R.id.app24_result_1));
        assertEquals("当前连对：1    最高纪录：1", text(activity, R.id.app24_score));

        click(activity, R.id.app24_btn7);
        // The question after btn7 must still be a dynamics question, so the mode survives the move
        // to the next question.
        assertDynamicsQuestion(activity);
        subject = subjectOf(activity);
        // Adding 1 modulo 4 selects a button other than the answer, e.g. answer 3 gives button 0.
        click(activity, BUTTONS[(subject.getAnswerIndex() + 1) % 4]);
        assertEquals(R.drawable.practise_wrong, shadowOf(((ImageView) activity.findViewById(R.id.app24_result_img)).getDrawable()).getCreatedFromResId());
        assertEquals("错误！ 答案是： " + subject.getAnswerStr(), text(activity, R.id.app24_result_1));
        assertEquals("当前连对：0    最高纪录：1", text(activity, R.id.app24_score));
        // The T26 value reads 2 after one right and one wrong answer, in the KEY_SCORE_RECORD
        // preferences file opened with mode 0.
        assertEquals(2, activity.getSharedPreferences("KEY_SCORE_RECORD", 0).getInt("VALUE_SCORE_RECORD_T26", 0));
    }
}
