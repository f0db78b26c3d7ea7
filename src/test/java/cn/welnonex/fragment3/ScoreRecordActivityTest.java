/*
 * Seeds score-record preferences for the first two modes, then checks the score list and the
 * eraser button. The list holds 26 rows, one per mode. The percentage is truncated rather than
 * rounded, and a mode with no answers shows 0% rather than failing. After the confirmation is
 * accepted, both the list and the stored counts read zero.
 */
package cn.welnonex.fragment3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class ScoreRecordActivityTest {

    private static String row(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryModeWithWholePercentAndEraserClearsAfterConfirm() {
        // commit writes the preferences synchronously, so they are in place before the activity is
        // built and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("KEY_SCORE_RECORD", 0).edit()
                .putInt("VALUE_SCORE_RECORD_T1", 100).putInt("VALUE_SCORE_RECORD_C1", 53)
                .putInt("VALUE_SCORE_RECORD_T2", 3).putInt("VALUE_SCORE_RECORD_C2", 2).commit();

        ScoreRecordActivity activity = Robolectric.buildActivity(ScoreRecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.asr_recycler);
        // Still 26 rows even though only two modes have stored scores.
        assertEquals(26, list.getAdapter().getItemCount());
        assertEquals("音程比较", row(list, 0, R.id.ais_tv1));
        assertEquals("总题数：100", row(list, 0, R.id.ais_tv2));
        assertEquals("答对数：53", row(list, 0, R.id.ais_tv3));
        // 53 of 100 gives 53%.
        assertEquals("正确率：53%", row(list, 0, R.id.ais_tv4));
        // 2 of 3 is 66.67%, shown as 66%, so the fraction is cut off rather than rounded.
        assertEquals("正确率：66%", row(list, 1, R.id.ais_tv4));
        // Row 2 has no stored keys, so its total is 0 and it still shows 0%.
        assertEquals("正确率：0%", row(list, 2, R.id.ais_tv4));

        // tnb_setting opens a confirmation, and nothing is cleared until its positive button is
        // pressed.
        activity.findViewById(R.id.tnb_setting).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("总题数：0", row(list, 0, R.id.ais_tv2));
        assertEquals("正确率：0%", row(list, 0, R.id.ais_tv4));
        // The -1 default tells a missing key from a stored value, so this checks that a zero was
        // actually written.
        assertEquals(0, activity.getSharedPreferences("KEY_SCORE_RECORD", 0).getInt("VALUE_SCORE_RECORD_C1", -1));
    }
}
