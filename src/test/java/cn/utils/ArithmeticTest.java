/*
 * Samples Arithmetic.getRandomArray repeatedly to check the count, the range and the absence of
 * repeats. It then asks for as many values as the range holds.
 */
package cn.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ArithmeticTest {

    @Test
    public void drawsDistinctValuesInsideTheRange() {
        Set<Integer> drawn = new HashSet<>();
        // With 200 draws of 4 out of the 10 values from -3 to 6, every value, both ends included,
        // is very likely to appear at least once.
        for (int n = 0; n < 200; n++) {
            int[] values = Arithmetic.getRandomArray(-3, 6, 4);
            assertEquals(4, values.length);
            Set<Integer> once = new HashSet<>();
            for (int v : values) {
                assertTrue(v >= -3 && v <= 6);
                // Set.add returns false for a value already present, so a repeat within one draw
                // fails here.
                assertTrue(once.add(v));
            }
            drawn.addAll(once);
        }
        // every value of the range turns up, both ends included
        assertEquals(10, drawn.size());

        // Four values from the four-value range 5 to 8 must be the whole range; sorting removes
        // the random order before the comparison.
        int[] all = Arithmetic.getRandomArray(5, 8, 4);
        Arrays.sort(all);
        assertArrayEquals(new int[]{5, 6, 7, 8}, all);
    }
}
