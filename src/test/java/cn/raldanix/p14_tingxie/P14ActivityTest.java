/*
 * Plays through the P14 dictation screen using one of the built-in melodies, found by the title
 * the screen shows. It checks that only the melody's first note is given and that playing the
 * user's row sounds once. Entering the other twelve notes and submitting must be judged right and
 * stored as a record. A second test shows that changing the given first note makes the same entry
 * wrong.
 */
package cn.raldanix.p14_tingxie;

import static cn.raldanix.p14_common.NoteInput.awaitSounds;
import static cn.raldanix.p14_common.NoteInput.click;
import static cn.raldanix.p14_common.NoteInput.countSounds;
import static cn.raldanix.p14_common.NoteInput.enter;
import static cn.raldanix.p14_common.NoteInput.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.raldanix.MyScoreRecord;
import cn.raldanix.p14_common.SubjectEntity;
import cn.raldanix.p14_common.WrapEntity;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P14ActivityTest {

    @Test
    public void builtInMelodyIsPlayedTakenDownAndJudgedRight() throws Exception {
        P14Activity activity = Robolectric.buildActivity(P14Activity.class).setup().get();
        List<WrapEntity> melody = shownMelody(activity);
        // Both tests rely on the shown melody having 13 notes: slot 0 is given, and slots 1 to 12
        // are entered.
        assertEquals(13, melody.size());
        assertEquals("" + melody.get(0).getEntityValue(), shown(activity, R.id.app14_recycler1, 0));
        assertEquals("?", shown(activity, R.id.app14_recycler1, 1));

        // The user's own row holds only the given first note yet: playing it sounds that note.
        AtomicInteger sounds = countSounds();
        click(activity, R.id.app14_btn1);
        assertEquals(1, awaitSounds(sounds, 1));

        for (int i = 1; i < melody.size(); i++) {
            enter(activity, R.id.app14_recycler1, i, melody.get(i));
        }
        assertEquals("" + melody.get(12).getEntityValue(), shown(activity, R.id.app14_recycler1, 12));
        // vnp_btn13 submits the row. The assertions below read the result text, the streak and
        // record line, the panels it shows and hides, and the stored record.
        click(activity, R.id.vnp_btn13);

        assertEquals("正确！", ((TextView) activity.findViewById(R.id.app14_answer)).getText().toString());
        assertEquals("当前连对：1    最高纪录：1",
                ((TextView) activity.findViewById(R.id.app14_score)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app14_linear2).getVisibility());
        assertEquals(View.GONE, activity.app14_nodeview.getVisibility());
        assertEquals(1, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD14"));
    }

    @Test
    public void changingTheGivenFirstNoteMakesTheAnswerWrong() throws Exception {
        P14Activity activity = Robolectric.buildActivity(P14Activity.class).setup().get();
        List<WrapEntity> melody = shownMelody(activity);
        for (int i = 1; i < melody.size(); i++) {
            enter(activity, R.id.app14_recycler1, i, melody.get(i));
        }
        WrapEntity other = new WrapEntity(true);
        // value % 7 + 1 always differs from the original within 1 to 7: 3 becomes 4, and 7 wraps
        // round to 1.
        other.setEntityValue(melody.get(0).getEntityValue() % 7 + 1);
        enter(activity, R.id.app14_recycler1, 0, other);
        click(activity, R.id.vnp_btn13);

        assertEquals("错误！", ((TextView) activity.findViewById(R.id.app14_answer)).getText().toString());
    }

    /** The built-in melody whose title the screen shows. */
    private static List<WrapEntity> shownMelody(P14Activity activity) {
        String title = ((TextView) activity.findViewById(R.id.app14_subject_title)).getText().toString();
        List<WrapEntity> melody = null;
        // When several melodies share the title the last one wins. When none does, null is
        // returned and the caller fails at its first use of the list.
        for (SubjectEntity subject : LoadEntityUtil.getWrapEntityList()) {
            if (subject.getTitle().equals(title)) {
                melody = subject.getWrapEntities();
            }
        }
        return melody;
    }
}
