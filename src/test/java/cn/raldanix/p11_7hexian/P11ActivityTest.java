/*
 * Checks the P11 chord screen in two ways. The shared right-then-wrong flow runs with 21 answer
 * choices. Then 2000 freshly built SubjectP11 questions must between them ask every one of the 21
 * answers, with no note above ConfigPractise.MAX_SOUND.
 */
package cn.raldanix.p11_7hexian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import cn.raldanix.ChordTestSupport;
import cn.raldanix.ConfigPractise;
import cn.raldanix.PKMap;

@RunWith(RobolectricTestRunner.class)
public class P11ActivityTest {

    @Test
    public void rightThenWrongAnswerUpdatesResultScoreLineAndRecord() throws Exception {
        P11Activity activity = Robolectric.buildActivity(P11Activity.class).setup().get();
        ChordTestSupport.rightThenWrong(activity, "app11", "curSubjectP11", "getAnswer", "_result_1",
                "正确！", "错误！", 50, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21);
    }

    @Test
    public void everyChordShapeIsAskedAndNoNotePassesTheHighestSound() {
        Set<Integer> answers = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            SubjectP11 subject = new SubjectP11(RuntimeEnvironment.getApplication());
            // The set keeps each distinct answer once, so its size counts the shapes seen over all
            // draws.
            answers.add(subject.getAnswer());
            for (AutoPlayEntity note : subject.getEntities()) {
                assertTrue(PKMap.getPKMPosition(note) <= ConfigPractise.MAX_SOUND);
            }
        }
        // Fails if some shape never came up in the 2000 draws, or if an answer outside the
        // expected 21 appeared.
        assertEquals(21, answers.size());
    }
}
