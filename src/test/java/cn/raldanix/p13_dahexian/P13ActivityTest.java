package cn.raldanix.p13_dahexian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.raldanix.ChordTestSupport;

@RunWith(RobolectricTestRunner.class)
public class P13ActivityTest {

    @Test
    public void rightThenWrongAnswerUpdatesResultScoreLineAndRecord() throws Exception {
        P13Activity activity = Robolectric.buildActivity(P13Activity.class).setup().get();
        ChordTestSupport.rightThenWrong(activity, "app13", "curSubjectP13", "getAnswerIndex", "_answer",
                "正确！", "错误！", 7, 1, 2, 3, 4);
    }
}
