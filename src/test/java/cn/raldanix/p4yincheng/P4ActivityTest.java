/*
 * Checks P4Activity, where the user picks the key reached from a shown major key by a shown
 * interval, from four options. keyReached computes the expected key only from what is on screen,
 * using the PKMap tables. clickOption then presses either the option that equals this key or the
 * first option that does not. The test answers right, moves on with btn7, answers wrong, and
 * checks the result lines, the score line and two stored values.
 */
package cn.raldanix.p4yincheng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.raldanix.MyScoreRecord;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P4ActivityTest {

    private static final int[] OPTIONS = {R.id.app4_btn1, R.id.app4_btn2, R.id.app4_btn3, R.id.app4_btn4};

    private static String text(P4Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The key reached from the shown major key by the shown interval, worked out from the screen. */
    private static String keyReached(P4Activity activity) {
        // The label suffix is removed so that the bare key name can be found in PKMap.bigKVM.
        String major = text(activity, R.id.app4_major).replace("大调", "");
        int from = Arrays.asList(PKMap.bigKVM).indexOf(major);
        int shift = Arrays.asList(PKMap.degreeKVM).indexOf(text(activity, R.id.app4_shift));
        // The shift counts steps along bigKVM and wraps at 12, e.g. from 10 with shift 5 gives
        // (10+5)%12 = 3.
        return PKMap.bigKVM[(from + shift) % 12];
    }

    private static void clickOption(P4Activity activity, boolean right) {
        String answer = keyReached(activity);
        for (int id : OPTIONS) {
            // When right is true this matches the option equal to the answer; when right is false
            // it matches the first option that differs from it.
            if (text(activity, id).equals(answer) == right) {
                activity.findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // This is reached only when no option fits, such as a screen that does not offer the
        // computed key.
        throw new AssertionError("no such option for " + answer);
    }

    @Test
    public void optionForTheKeyReachedIsRightAndUpdatesScoreLineAndRecord() {
        P4Activity activity = Robolectric.buildActivity(P4Activity.class).setup().get();
        assertEquals("当前连对：0    最高纪录：0", text(activity, R.id.app4_score));

        // The expected key is taken before clicking, because the click changes what the screen
        // shows.
        String answer = keyReached(activity);
        clickOption(activity, true);
        assertEquals(View.GONE, activity.findViewById(R.id.app4_linear1).getVisibility());
        assertEquals("回答正确 答案是： " + answer, text(activity, R.id.app4_result));
        assertEquals("当前连对：1    最高纪录：1", text(activity, R.id.app4_score));

        // btn7 brings up a new question, and the key reached is then worked out again from the new
        // screen.
        activity.findViewById(R.id.app4_btn7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app4_linear1).getVisibility());
        answer = keyReached(activity);
        clickOption(activity, false);
        assertEquals("回答错误 答案是： " + answer, text(activity, R.id.app4_result));
        assertEquals("当前连对：0    最高纪录：1", text(activity, R.id.app4_score));

        // The best streak stays at 1, while the T value counts both answers.
        assertEquals(1, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD4"));
        assertEquals(2, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD_T4"));
    }
}
