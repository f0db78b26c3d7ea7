/*
 * Checks every PKMap.FRE_MAP entry from C3 to B5 against equal temperament, 440·2^((i−A4)/12),
 * within 0.01 Hz.
 */
package cn.raldanix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PKMapTest {

    @Test
    public void frequencyOfEachKeyFromC3ToB5IsItsEqualTemperedPitch() {
        // SubjectP18 reads its target frequency at the key's index (A4 = 48 = 440 Hz).
        for (int i = PKMap.C3; i <= PKMap.B5; i++) {
            // For example, the key 12 above A4 must read 880 Hz.
            assertEquals("key " + i, 440 * Math.pow(2, (i - PKMap.A4) / 12.0), PKMap.FRE_MAP[i], 0.01);
        }
    }
}
