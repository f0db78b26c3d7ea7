/*
 * Tests P7Activity in three ways: through the shared right-then-wrong check, and through its
 * chord-type dialog. chooseType opens the dialog with btn9, clicks the row at a given adapter
 * position, confirms, and drains the main looper. The type tests read the private subject field
 * through ChordTestSupport.field. They check that type 0 can be chosen again after another type,
 * and that after a change the staff view holds the same subject object as the activity.
 */
package cn.raldanix.p7_3hexian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.raldanix.ChordTestSupport;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P7ActivityTest {

    @Test
    public void rightThenWrongAnswerUpdatesResultScoreLineAndRecord() throws Exception {
        P7Activity activity = Robolectric.buildActivity(P7Activity.class).setup().get();
        ChordTestSupport.rightThenWrong(activity, "app7", "curSubjectP7", "getAnswer", "_result_1",
                "回答正确", "回答错误", 7, 1, 2, 3);
    }

    /** Picks item which in the type dialog that btn9 opens and confirms it. */
    static void chooseType(P7Activity activity, int which) {
        // btn9 is clicked through ChordTestSupport by its id name, and the dialog it opens is then
        // the latest one.
        ChordTestSupport.click(activity, "app7_btn9");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Clicking the row's item view selects the row the way a tap would, before the positive
        // button confirms it.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(which).itemView.performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typeDialogCanChooseMajorAgain() throws Exception {
        P7Activity activity = Robolectric.buildActivity(P7Activity.class).setup().get();
        chooseType(activity, 1);
        // Choosing row 1 must set the subject's type to 1, so that the later return to 0 is a real
        // change.
        assertEquals(1, ((SubjectP7) ChordTestSupport.field(activity, "curSubjectP7")).getType());
        chooseType(activity, 0);
        // The btn9 label follows the chosen type and reads as the major chord string for type 0.
        assertEquals(activity.getString(R.string.p6_big_three), activity.app7_btn9.getText().toString());
        assertEquals(0, ((SubjectP7) ChordTestSupport.field(activity, "curSubjectP7")).getType());
    }

    @Test
    public void typeChangeShowsTheNewChordOnTheStaff() throws Exception {
        P7Activity activity = Robolectric.buildActivity(P7Activity.class).setup().get();
        chooseType(activity, 2);
        // assertSame checks identity, so the staff must hold the activity's current subject object
        // itself, not an equal copy and not the subject from before the change.
        assertSame(ChordTestSupport.field(activity, "curSubjectP7"), ChordTestSupport.field(activity.app7_staff, "mySubject"));
    }
}
