/*
 * Drives the P10 chord screen under Robolectric. One test hands the whole answer flow to
 * ChordTestSupport. One changes the chord type through the type dialog and checks that the staff
 * view draws the new question. One builds many SubjectP10 questions directly and checks their
 * range. The first two start a fresh, set-up activity each; the third needs only the application
 * context.
 */
package cn.raldanix.p10_7hexian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.raldanix.ChordTestSupport;
import cn.raldanix.ConfigPractise;
import cn.raldanix.PKMap;

@RunWith(RobolectricTestRunner.class)
public class P10ActivityTest {

    @Test
    public void rightThenWrongAnswerUpdatesResultScoreLineAndRecord() throws Exception {
        P10Activity activity = Robolectric.buildActivity(P10Activity.class).setup().get();
        // The arguments name the view-id prefix, the field holding the current question, its
        // answer getter, the result view's suffix and the texts expected after a right and after a
        // wrong answer.
        ChordTestSupport.rightThenWrong(activity, "app10", "curSubjectP10", "getAnswer", "_result_1",
                "正确！", "错误！", 7, 1, 2, 3, 4);
    }

    @Test
    public void typeChangeShowsTheNewChordOnTheStaff() throws Exception {
        P10Activity activity = Robolectric.buildActivity(P10Activity.class).setup().get();
        ChordTestSupport.click(activity, "app10_btn9");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Adapter position 4 is the fifth entry in the dialog's list, and the assertion below
        // expects it to become type 4.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(4).itemView.performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SubjectP10 subject = (SubjectP10) ChordTestSupport.field(activity, "curSubjectP10");
        assertEquals(4, subject.getType());
        // assertSame requires the staff to hold the very object the activity now uses, not the old
        // question or an equal copy.
        assertSame(subject, ChordTestSupport.field(activity.app10_staff, "mySubject"));
    }

    @Test
    public void noInversionPassesTheHighestSound() {
        for (int i = 0; i < 2000; i++) {
            // i % 5 cycles through types 0 to 4, so each type is built 400 times over the loop.
            SubjectP10 subject = new SubjectP10(RuntimeEnvironment.getApplication(), i % 5);
            for (AutoPlayEntity note : subject.getEntities()) {
                assertTrue(PKMap.getPKMPosition(note) <= ConfigPractise.MAX_SOUND);
            }
        }
    }
}
