/*
 * Runs the shared right-then-wrong answer check on a freshly set-up P12 screen, whose question
 * lives in curSubjectP12 and whose answer is read through getAnswer.
 */
package cn.raldanix.p12_dahexian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.raldanix.ChordTestSupport;

@RunWith(RobolectricTestRunner.class)
public class P12ActivityTest {

    @Test
    public void rightThenWrongAnswerUpdatesResultScoreLineAndRecord() throws Exception {
        P12Activity activity = Robolectric.buildActivity(P12Activity.class).setup().get();
        ChordTestSupport.rightThenWrong(activity, "app12", "curSubjectP12", "getAnswer", "_result_1",
                "正确！", "错误！", 50, 1, 2, 3, 4, 5, 6, 7);
    }
}
