/*
 * Tests the P1 screen, where an answer of 1, -1 or any other value is picked with one of three
 * buttons. One test answers right, then wrong, and checks the panels, the streak line and the
 * three stored counters. The other measures in real time when each of the four sounds of the
 * A-then-B playback starts.
 */
package cn.raldanix.p1yincheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.raldanix.MyScoreRecord;
import cn.raldanix.p14_common.NoteInput;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class P1ActivityTest {

    private static int answerOf(P1Activity activity) throws Exception {
        Field field = P1Activity.class.getDeclaredField("curSubjectP1");
        field.setAccessible(true);
        return ((SubjectP1) field.get(activity)).getAnswer();
    }

    private static void click(P1Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 1 maps to app1_btn1, -1 to app1_btn2, and any other value to app1_btn3.
     */
    private static int buttonFor(int answer) {
        return answer == 1 ? R.id.app1_btn1 : answer == -1 ? R.id.app1_btn2 : R.id.app1_btn3;
    }

    @Test
    public void rightThenWrongAnswerUpdatesScoreLineAndRecord() throws Exception {
        P1Activity activity = Robolectric.buildActivity(P1Activity.class).setup().get();
        TextView score = activity.findViewById(R.id.app1_score);
        assertEquals("当前连对：0    最高纪录：0", score.getText().toString());

        click(activity, buttonFor(answerOf(activity)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app1_linear2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.app1_linear1).getVisibility());
        assertEquals("当前连对：1    最高纪录：1", score.getText().toString());

        click(activity, R.id.app1_btn7);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app1_linear1).getVisibility());
        // The chosen wrong answer always lands on another button: 1 gives -1, -1 gives 1, and any
        // other answer gives 1, which presses app1_btn1 instead of app1_btn3.
        int wrong = answerOf(activity) == 1 ? -1 : 1;
        click(activity, buttonFor(wrong));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app1_linear3).getVisibility());
        assertEquals("当前连对：0    最高纪录：1", score.getText().toString());

        Context prefs = activity;
        // T1 counts both answers, C1 only the right one, and the record keeps the best streak of
        // 1.
        assertEquals(2, prefs.getSharedPreferences("KEY_SCORE_RECORD", 0).getInt("VALUE_SCORE_RECORD_T1", 0));
        assertEquals(1, prefs.getSharedPreferences("KEY_SCORE_RECORD", 0).getInt("VALUE_SCORE_RECORD_C1", 0));
        assertEquals(1, MyScoreRecord.getScoreRecord(activity, "VALUE_SCORE_RECORD1"));
    }

    @Test
    public void abPlaysBOnlyAfterAHasSoundedAndAPause() throws Exception {
        P1Activity activity = Robolectric.buildActivity(P1Activity.class).setup().get();
        // Only the wait matters here; the returned counter is dropped, and the provider set next
        // replaces it.
        NoteInput.countSounds(); // notes still sounding from earlier tests' screens die away first
        final List<Long> starts = Collections.synchronizedList(new ArrayList<Long>());
        // Each sound's start is stamped with wall-clock time, because playback runs on worker
        // threads.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            starts.add(System.currentTimeMillis());
            return new ShadowMediaPlayer.MediaInfo();
        });
        click(activity, R.id.app1_btn5);
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s of real time, then runs 10 s of looper time so that delayed work
        // posted by the screen finishes.
        while (starts.size() < 4 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // A's second note is held 1.5 s; B's first note comes after it and a pause.
        assertEquals(4, starts.size());
        // Starts 1 and 2 are A's second note and B's first, so their gap spans that held note and
        // the pause; the bound asserted is 1000 ms.
        assertTrue(starts.get(2) - starts.get(1) >= 1000);
    }
}
