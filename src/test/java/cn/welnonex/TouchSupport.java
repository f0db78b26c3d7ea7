/*
 * Sends real down and up touch events to a view, advancing Robolectric's main looper between them,
 * so the view's own gesture handling decides whether a click or a long press fires.
 */
package cn.welnonex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

/** Touches as a finger makes them, so a view's own touch handling decides what fires. */
public class TouchSupport {

    /** Puts a finger on the view, holds it past the long-press timeout, then lifts it. */
    public static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advances the main looper's clock so that the long-press callback posted on ACTION_DOWN
        // runs; the extra 200 ms is a margin past the timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The up event keeps the original down time so the view treats both events as one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
