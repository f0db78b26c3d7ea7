/*
 * Passes objects between screens through one static map. Both methods are synchronized, so adds
 * and reads from different threads do not interleave.
 */
package cn.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects from one screen to the next it starts: the caller adds them under a key, and the
 * started screen reads each once (reading removes it, so a later start does not see it again).
 */
public class IntentHelper {

    private static final Map<String, Object> objects = new HashMap<String, Object>();

    public static synchronized void addObjectForKey(String key, Object object) {
        // A second add under the same key, before the first is read, replaces the first object.
        objects.put(key, object);
    }

    /**
     * @return the object added under key, or null when none is waiting
     */
    public static synchronized Object getObjectByKey(String key) {
        return objects.remove(key);
    }
}
