/*
 * Tests P5Activity, where two keys are chosen from list dialogs and then judged with btn3. pick
 * clicks a note button, takes the dialog that was shown last, selects an index, confirms it and
 * drains the main looper. The chosen key name then appears on the button. The first round picks
 * both keys from the subject's answers and must be judged right. The second round shifts the first
 * key by one and must be judged wrong. The stored records for mode 5 are then read back, along
 * with one record for mode 2.
 */
package cn.raldanix.p5yincheng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import cn.raldanix.MyScoreRecord;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P5ActivityTest {

    private static SubjectP5 subjectOf(P5Activity activity) throws Exception {
        Field field = P5Activity.class.getDeclaredField("curSubjectP5");
        field.setAccessible(true);
        return (SubjectP5) field.get(activity);
    }

    private static void click(P5Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(P5Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a note button's key list, picks the key at index key and confirms. */
    private static void pick(P5Activity activity, int button, int key) {
        click(activity, button);
        // ShadowDialog gives the dialog shown last, which is the one opened by the click just
        // before.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(key);
        // Confirming with the positive button commits the selected index; only setting the
        // selection would not reach the activity.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bothKeysPickedFromTheListsAreJudgedAndScoredAsModeFive() throws Exception {
        P5Activity activity = Robolectric.buildActivity(P5Activity.class).setup().get();
        assertEquals("当前连对：0    最高纪录：0", text(activity, R.id.app5_score));

        SubjectP5 subject = subjectOf(activity);
        pick(activity, R.id.app5_btn1, subject.getAnswer1());
        pick(activity, R.id.app5_btn2, subject.getAnswer2());
        // The label that the button shows comes from the piano_key_names array at the picked
        // index.
        String[] names = activity.getResources().getStringArray(R.array.piano_key_names);
        assertEquals(names[subject.getAnswer1()], text(activity, R.id.app5_btn1));
        click(activity, R.id.app5_btn3);
        // After btn3 judges the answer, the scroll area holding the result becomes visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app5_scroll).getVisibility());
        assertEquals("回答正确", text(activity, R.id.app5_result_1));
        assertEquals("当前连对：1    最高纪录：1", text(activity, R.id.app5_score));

        click(activity, R.id.app5_btn7);
        subject = subjectOf(activity);
        // The first key is one past the answer, so the pair differs from the answer even though
        // the second key is right.
        pick(activity, R.id.app5_btn1, subject.getAnswer1() + 1);
        pick(activity, R.id.app5_btn2, subject.getAnswer2());
        click(activity, R.id.app5_btn3);
        assertEquals("回答错误", text(activity, R.id.app5_result_1));
        assertEquals("当前连对：0    最高纪录：1", text(activity, R.id.app5_score));

        // P5's scores are its own record (mode 5), not P2's.
        assertEquals(1, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD5"));
        assertEquals(2, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD_T5"));
        assertEquals(0, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD_T2"));
    }
}
