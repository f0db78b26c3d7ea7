/*
 * Builds P9Activity through its full Robolectric lifecycle, then passes it to
 * ChordTestSupport.rightThenWrong with the member names, result texts and numbers that the helper
 * checks.
 */
package cn.raldanix.p9_7hexian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.raldanix.ChordTestSupport;

@RunWith(RobolectricTestRunner.class)
public class P9ActivityTest {

    @Test
    public void rightThenWrongAnswerUpdatesResultScoreLineAndRecord() throws Exception {
        // setup() runs create, start, resume and makes the window visible, so the views exist
        // before the helper touches them.
        P9Activity activity = Robolectric.buildActivity(P9Activity.class).setup().get();
        ChordTestSupport.rightThenWrong(activity, "app9", "curSubjectP9", "getAnswer", "_result_1",
                "正确！", "错误！", 20, 1, 2, 3, 4, 5, 6, 7, 8);
    }
}
