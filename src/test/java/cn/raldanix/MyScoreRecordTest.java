/*
 * Runs MyScoreRecord against real shared preferences under Robolectric. It checks that the best
 * score only rises, that right and wrong answers add to per-mode counts in the summary list, and
 * that a reset clears both.
 */
package cn.raldanix;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.welnonex.fragment3.ItemScoreInfo;

@RunWith(RobolectricTestRunner.class)
public class MyScoreRecordTest {

    /**
     * Robolectric's application context, whose preferences begin empty for each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bestScoreOnlyRisesAndCountsAreListedPerModeUntilReset() {
        MyScoreRecord.try2SaveNewScoreRecord(context, "VALUE_SCORE_RECORD3", 4);
        // A lower score after 4 does not replace the saved best.
        MyScoreRecord.try2SaveNewScoreRecord(context, "VALUE_SCORE_RECORD3", 2);
        assertEquals(4, MyScoreRecord.getScoreRecord(context, "VALUE_SCORE_RECORD3"));

        // One right and one wrong answer add up to a total of 2 and 1 correct.
        MyScoreRecord.incTotalAndCorrectCount(context, "VALUE_SCORE_RECORD_T3", "VALUE_SCORE_RECORD_C3", true);
        MyScoreRecord.incTotalAndCorrectCount(context, "VALUE_SCORE_RECORD_T3", "VALUE_SCORE_RECORD_C3", false);

        List<ItemScoreInfo> infos = MyScoreRecord.getAllScoreInfo(context);
        assertEquals(26, infos.size()); // every mode but 18
        // The list starts at mode 1, so index 2 is mode 3.
        ItemScoreInfo third = infos.get(2);
        assertEquals("连续音程听辨", third.getTitle());
        assertEquals(2, third.getTotal());
        assertEquals(1, third.getCorrect());
        assertEquals("旋律听写（给首音）", infos.get(14).getTitle());
        // Because mode 18 is left out, index 17 holds mode 19.
        assertEquals("大小调音阶", infos.get(17).getTitle()); // mode 19 follows mode 17

        // After the reset, both the best score and the counts read back as 0.
        MyScoreRecord.resetAllHistoryScore(context);
        assertEquals(0, MyScoreRecord.getScoreRecord(context, "VALUE_SCORE_RECORD3"));
        assertEquals(0, MyScoreRecord.getAllScoreInfo(context).get(2).getTotal());
    }
}
