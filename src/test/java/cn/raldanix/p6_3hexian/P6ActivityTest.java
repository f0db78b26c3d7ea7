/*
 * Builds P6Activity and runs the shared right-then-wrong check on it with the prefix app6, the
 * field curSubjectP6, the getter getAnswer and its two result texts.
 */
package cn.raldanix.p6_3hexian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.raldanix.ChordTestSupport;

@RunWith(RobolectricTestRunner.class)
public class P6ActivityTest {

    @Test
    public void rightThenWrongAnswerUpdatesResultScoreLineAndRecord() throws Exception {
        P6Activity activity = Robolectric.buildActivity(P6Activity.class).setup().get();
        ChordTestSupport.rightThenWrong(activity, "app6", "curSubjectP6", "getAnswer", "_result_1",
                "正确！", "错误！", 7, 1, 2, 3, 4);
    }
}
