package cn.raldanix.p7_3hexian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.raldanix.ChordTestSupport;

@RunWith(RobolectricTestRunner.class)
public class P7ActivityTest {

    @Test
    public void rightThenWrongAnswerUpdatesResultScoreLineAndRecord() throws Exception {
        P7Activity activity = Robolectric.buildActivity(P7Activity.class).setup().get();
        ChordTestSupport.rightThenWrong(activity, "app7", "curSubjectP7", "getAnswer", "_result_1",
                "回答正确", "回答错误", 7, 1, 2, 3);
    }
}
