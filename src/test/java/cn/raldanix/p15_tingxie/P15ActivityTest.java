/*
 * Tests P15's dictation modes as they are started from buttons 15 and 16. start puts the button
 * number, and for 16 also the hide0 flag, into IntentHelper before building the activity, and
 * answerOf reads the private answerList by reflection. Mode 15 gives the first of six notes, plays
 * once, and scores a full entry right and an untouched one wrong. Mode 16 hides the first note too
 * and keeps its record under its own key. The flag set for 16 must not carry over to a later
 * mode-15 start.
 */
package cn.raldanix.p15_tingxie;

import static cn.raldanix.p14_common.NoteInput.awaitSounds;
import static cn.raldanix.p14_common.NoteInput.click;
import static cn.raldanix.p14_common.NoteInput.countSounds;
import static cn.raldanix.p14_common.NoteInput.enter;
import static cn.raldanix.p14_common.NoteInput.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
import cn.utils.IntentHelper;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P15ActivityTest {

    /** Starts P15 as Fragment1's button 15 or 16 does. */
    private static P15Activity start(String button) {
        // The activity reads these values while it is being set up, so they must be in place
        // before buildActivity; the third test shows that KEY4 is gone once setup ends.
        IntentHelper.addObjectForKey("KEY4_1", button);
        if (button.equals("16")) {
            IntentHelper.addObjectForKey("KEY4", "hide0");
        }
        return Robolectric.buildActivity(P15Activity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<WrapEntity> answerOf(P15Activity activity) throws Exception {
        Field field = P15Activity.class.getDeclaredField("answerList");
        field.setAccessible(true);
        return (List<WrapEntity>) field.get(activity);
    }

    private static String text(P15Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void button15GivesFirstNoteAndKeepsScoresUnder15() throws Exception {
        P15Activity activity = start("15");
        List<WrapEntity> answer = answerOf(activity);
        assertEquals(6, answer.size());
        assertEquals("" + answer.get(0).getEntityValue(), shown(activity, R.id.app15_recycler1, 0));
        assertEquals("?", shown(activity, R.id.app15_recycler1, 1));

        AtomicInteger sounds = countSounds();
        click(activity, R.id.app15_btn1);
        assertEquals(1, awaitSounds(sounds, 1));

        for (int i = 1; i < answer.size(); i++) {
            enter(activity, R.id.app15_recycler1, i, answer.get(i));
        }
        click(activity, R.id.vnp_btn13);
        assertEquals("正确！", text(activity, R.id.app15_answer));
        assertEquals("当前连对：1    最高纪录：1", text(activity, R.id.app15_score));

        // Next question, submitted untouched: wrong, the streak restarts, the record stays.
        click(activity, R.id.app15_btn3);
        // The unfilled slots of the untouched row cannot equal the answer's notes, so the
        // judgement is wrong.
        click(activity, R.id.vnp_btn13);
        assertEquals("错误！", text(activity, R.id.app15_answer));
        assertEquals("当前连对：0    最高纪录：1", text(activity, R.id.app15_score));
        assertEquals(1, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD15"));
        // The T15 counter counts both answers, the right and the wrong one, while the record keeps
        // the best streak of 1.
        assertEquals(2, activity.getSharedPreferences("KEY_SCORE_RECORD", 0).getInt("VALUE_SCORE_RECORD_T15", 0));
    }

    @Test
    public void button16HidesFirstNoteTooAndKeepsScoresUnder16() throws Exception {
        P15Activity activity = start("16");
        List<WrapEntity> answer = answerOf(activity);
        assertEquals("?", shown(activity, R.id.app15_recycler1, 0));

        // Starts at slot 0, because in mode 16 the first slot is blank as well and must be entered
        // too.
        for (int i = 0; i < answer.size(); i++) {
            enter(activity, R.id.app15_recycler1, i, answer.get(i));
        }
        assertEquals("" + answer.get(0).getEntityValue(), shown(activity, R.id.app15_recycler1, 0));
        click(activity, R.id.vnp_btn13);
        assertEquals("正确！", text(activity, R.id.app15_answer));
        assertEquals(1, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD16"));
        // Mode 16 scores under VALUE_SCORE_RECORD16 only, and the mode-15 record stays 0.
        assertEquals(0, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD15"));
    }

    @Test
    public void button15AfterButton16DoesNotSeeHide0() throws Exception {
        start("16");
        // The activity removes KEY4 while starting, so hide0 is used up by the screen it was set
        // for.
        assertNull(IntentHelper.getObjectByKey("KEY4"));

        P15Activity activity = start("15");
        // The given first note appears in slot 0 again, so this mode-15 start was not hidden.
        assertEquals("" + answerOf(activity).get(0).getEntityValue(), shown(activity, R.id.app15_recycler1, 0));
    }
}
