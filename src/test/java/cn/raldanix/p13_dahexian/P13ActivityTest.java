/*
 * Tests the P13 chord screen. The shared right-then-wrong check here reads the answer through
 * getAnswerIndex and the result from the _answer view. A second test checks that the four answer
 * buttons display chord names exactly as their text holds them.
 */
package cn.raldanix.p13_dahexian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.method.TransformationMethod;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.raldanix.ChordTestSupport;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P13ActivityTest {

    @Test
    public void rightThenWrongAnswerUpdatesResultScoreLineAndRecord() throws Exception {
        P13Activity activity = Robolectric.buildActivity(P13Activity.class).setup().get();
        ChordTestSupport.rightThenWrong(activity, "app13", "curSubjectP13", "getAnswerIndex", "_answer",
                "正确！", "错误！", 7, 1, 2, 3, 4);
    }

    @Test
    public void answerButtonsShowChordNamesAsWritten() {
        P13Activity activity = Robolectric.buildActivity(P13Activity.class).setup().get();
        boolean sawLowerCase = false;
        for (int question = 0; question < 50 && !sawLowerCase; question++) {
            for (int id : new int[]{R.id.app13_btn1, R.id.app13_btn2, R.id.app13_btn3, R.id.app13_btn4}) {
                Button button = activity.findViewById(id);
                String text = button.getText().toString();
                TransformationMethod shown = button.getTransformationMethod();
                // A transformation method on the button, such as an all-caps one, would change
                // what is displayed, so the displayed form must equal the stored text.
                assertEquals(text, shown == null ? text : shown.getTransformation(text, button).toString());
                // Unless at least one name contains lowercase, the check above would pass even
                // under an all-caps transformation. The loop therefore stops once such a name is
                // found, moves on with app13_btn7 otherwise, and the test fails after 50 questions
                // without one.
                sawLowerCase |= !text.equals(text.toUpperCase());
            }
            ChordTestSupport.click(activity, "app13_btn7");
        }
        assertTrue(sawLowerCase);
    }
}
