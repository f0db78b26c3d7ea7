/*
 * Draws distinct random ints by shuffling the whole range and taking its first count entries.
 */
package cn.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Arithmetic {

    /**
     * @return count distinct ints drawn at random from min..max (both included), in random order
     */
    public static int[] getRandomArray(int min, int max, int count) {
        List<Integer> pool = new ArrayList<Integer>();
        for (int i = min; i <= max; i++) {
            pool.add(i);
        }
        Collections.shuffle(pool);
        int[] result = new int[count];
        // Example: min 1, max 4, count 2 shuffles four values and keeps two. A count above
        // max-min+1 throws IndexOutOfBoundsException.
        for (int i = 0; i < count; i++) {
            result[i] = pool.get(i);
        }
        return result;
    }
}
