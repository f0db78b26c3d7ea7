package cn.raldanix.p10_7hexian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.raldanix.ChordTestSupport;

@RunWith(RobolectricTestRunner.class)
public class P10ActivityTest {

    @Test
    public void rightThenWrongAnswerUpdatesResultScoreLineAndRecord() throws Exception {
        P10Activity activity = Robolectric.buildActivity(P10Activity.class).setup().get();
        ChordTestSupport.rightThenWrong(activity, "app10", "curSubjectP10", "getAnswer", "_result_1",
                "正确！", "错误！", 7, 1, 2, 3, 4);
    }
}
