/*
 * Drives P20Activity under Robolectric through one right answer and then one wrong answer,
 * checking the result panel and the score line after each. subjectOf reads the activity's private
 * curSubjectP20 field by reflection to learn which button is right. click performs a view click
 * and then drains the main looper. imageOf reports which drawable resource the result image was
 * created from, so right and wrong can be told apart without comparing bitmaps.
 */
package cn.raldanix.p20_mindiao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P20ActivityTest {

    /**
     * The five answer buttons in the order the subject's answer index counts them, so BUTTONS[i]
     * is the button for index i.
     */
    private static final int[] BUTTONS = {R.id.app20_btn1, R.id.app20_btn2, R.id.app20_btn3, R.id.app20_btn4, R.id.app20_btn5};

    private static SubjectP20 subjectOf(P20Activity activity) throws Exception {
        Field field = P20Activity.class.getDeclaredField("curSubjectP20");
        field.setAccessible(true);
        return (SubjectP20) field.get(activity);
    }

    private static void click(P20Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs any work the click posted; without it, the visibility and
        // text checks could still see the state from before the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int imageOf(P20Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.app20_result_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rightAnswerShowsCorrectAndWrongAnswerShowsWrongImage() throws Exception {
        P20Activity activity = Robolectric.buildActivity(P20Activity.class).setup().get();
        TextView score = activity.findViewById(R.id.app20_score);
        assertEquals("当前连对：0    最高纪录：0", score.getText().toString());

        // Read before clicking, because the clicked button's label is what the second result line
        // must repeat afterwards.
        int answer = subjectOf(activity).getAnswerIndex();
        String name = ((TextView) activity.findViewById(BUTTONS[answer])).getText().toString();
        click(activity, BUTTONS[answer]);
        assertEquals(View.GONE, activity.findViewById(R.id.app20_linear1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app20_linear3).getVisibility());
        assertEquals(R.drawable.practise_correct, imageOf(activity));
        assertEquals("回答正确", ((TextView) activity.findViewById(R.id.app20_result_1)).getText().toString());
        assertEquals("答案是：" + name, ((TextView) activity.findViewById(R.id.app20_result_2)).getText().toString());
        assertEquals("当前连对：1    最高纪录：1", score.getText().toString());

        // btn7 moves to a new question, so the subject is read again by reflection rather than
        // reused.
        click(activity, R.id.app20_btn7);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app20_linear1).getVisibility());
        // Adding 1 modulo 5 always lands on a button other than the answer, e.g. answer 4 gives
        // button 0, so this click is always wrong.
        click(activity, BUTTONS[(subjectOf(activity).getAnswerIndex() + 1) % 5]);
        assertEquals(R.drawable.practise_wrong, imageOf(activity));
        assertEquals("回答错误", ((TextView) activity.findViewById(R.id.app20_result_1)).getText().toString());
        // The streak drops to 0 while the best record keeps the 1 earned by the first answer.
        assertEquals("当前连对：0    最高纪录：1", score.getText().toString());
    }
}
