/*
 * Runs the single-note P17 dictation. The private answerList, read by reflection, holds one note,
 * and the play button sounds it once. Entering that note in slot 0 and submitting shows the
 * right-answer text and panel, and stores a record of 1. The screen's views carry app15 ids, which
 * the test uses as they are.
 */
package cn.raldanix.p17_tingxie;

import static cn.raldanix.p14_common.NoteInput.awaitSounds;
import static cn.raldanix.p14_common.NoteInput.click;
import static cn.raldanix.p14_common.NoteInput.countSounds;
import static cn.raldanix.p14_common.NoteInput.enter;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.raldanix.MyScoreRecord;
import cn.raldanix.p14_common.WrapEntity;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P17ActivityTest {

    @Test
    public void singleNoteIsPlayedTakenDownAndJudgedRight() throws Exception {
        P17Activity activity = Robolectric.buildActivity(P17Activity.class).setup().get();
        Field field = P17Activity.class.getDeclaredField("answerList");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<WrapEntity> answer = (List<WrapEntity>) field.get(activity);
        assertEquals(1, answer.size());

        // countSounds first waits for earlier sounds to end, so the single count after app15_btn5
        // belongs to this screen alone.
        AtomicInteger sounds = countSounds();
        click(activity, R.id.app15_btn5);
        assertEquals(1, awaitSounds(sounds, 1));

        enter(activity, R.id.app15_recycler1, 0, answer.get(0));
        click(activity, R.id.vnp_btn13);
        assertEquals("回答正确", ((TextView) activity.findViewById(R.id.app15_answer)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app15_linear4).getVisibility());
        assertEquals(1, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD17"));
    }
}
