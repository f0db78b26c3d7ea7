/*
 * Checks CompareWrapEntity's note and row comparison on notes built the same way from piano keys.
 * Equal keys in separate objects match, while a change of octave or sharp does not. An unfilled
 * slot matches nothing, and rows must agree note by note, in order and in length.
 */
package cn.raldanix.p14_common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import cn.raldanix.PKMap;

@RunWith(RobolectricTestRunner.class)
public class CompareWrapEntityTest {

    /**
     * Builds a WrapEntity for one key: PKMap supplies the transform flag and the level as a
     * two-element array, and also the note's number. Two calls for the same key therefore give
     * separate objects with equal contents.
     */
    private static WrapEntity note(Piano.PianoKeyType type, int group, int position) {
        AutoPlayEntity key = new AutoPlayEntity(type, group, position, 500);
        int[] flagAndLevel = PKMap.getTransformFlagAndLevel(key);
        WrapEntity entity = new WrapEntity(key, flagAndLevel[0], flagAndLevel[1]);
        entity.setEntityValue(PKMap.getAutoPlayEntityNumber(key));
        return entity;
    }

    @Test
    public void rowsMatchOnlyWhenEveryNoteMatchesInOrder() {
        WrapEntity c4 = note(Piano.PianoKeyType.WHITE, 4, 0);
        WrapEntity cSharp4 = note(Piano.PianoKeyType.BLACK, 4, 0);
        WrapEntity c5 = note(Piano.PianoKeyType.WHITE, 5, 0);

        // Same keys in other objects match: keys are compared by their place on the piano.
        assertTrue(CompareWrapEntity.compare2WrapEntityList(Arrays.asList(c4, cSharp4),
                Arrays.asList(note(Piano.PianoKeyType.WHITE, 4, 0), note(Piano.PianoKeyType.BLACK, 4, 0))));
        // Same number, other octave or with a sharp: wrong.
        assertFalse(CompareWrapEntity.compare2WrapEntity(c4, c5));
        // These two notes share group 4 and position 0 and differ only in key type, so the key
        // type takes part in the comparison.
        assertFalse(CompareWrapEntity.compare2WrapEntity(c4, cSharp4));
        // An unfilled slot never matches a note.
        assertFalse(CompareWrapEntity.compare2WrapEntity(c4, new WrapEntity(true)));
        // Order counts, a wrong note after right ones fails the row, and so does another length.
        assertFalse(CompareWrapEntity.compare2WrapEntityList(Arrays.asList(c4, c5), Arrays.asList(c5, c4)));
        assertFalse(CompareWrapEntity.compare2WrapEntityList(Arrays.asList(c4, c4, c5), Arrays.asList(c4, c4, c4)));
        assertFalse(CompareWrapEntity.compare2WrapEntityList(Arrays.asList(c4, c4), Collections.singletonList(c4)));
    }
}
