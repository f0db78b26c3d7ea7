package cn.raldanix.p11_7hexian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.raldanix.ChordTestSupport;

@RunWith(RobolectricTestRunner.class)
public class P11ActivityTest {

    @Test
    public void rightThenWrongAnswerUpdatesResultScoreLineAndRecord() throws Exception {
        P11Activity activity = Robolectric.buildActivity(P11Activity.class).setup().get();
        ChordTestSupport.rightThenWrong(activity, "app11", "curSubjectP11", "getAnswer", "_result_1",
                "正确！", "错误！", 50, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21);
    }
}
