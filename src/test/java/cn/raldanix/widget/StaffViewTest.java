/*
 * Checks where StaffView places its staff for three key ranges. Each range is drawn onto a bitmap
 * canvas that records only the y of the first line drawn. topLineY builds the subject, measures
 * and lays out the view at 800 by 600, and sets the subject before drawing.
 */
package cn.raldanix.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.raldanix.MySubject;
import cn.raldanix.PKMap;

@RunWith(RobolectricTestRunner.class)
public class StaffViewTest {

    /** Draws a subject spanning keys min..max and returns the y of the staff's top line. */
    private static float topLineY(int min, int max) {
        MySubject subject = new MySubject();
        subject.setMinAndMax(min, max);
        // The middle index is the integer average, so 60 and 80 give 70 and 10 and 30 give 20.
        subject.setMidIndex((min + max) / 2);
        subject.setBeatNumber("44");
        subject.addAutoPlayEntity(PKMap.PKM[min]);
        subject.addAutoPlayEntity(PKMap.PKM[max]);

        StaffView view = new StaffView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 600);
        view.setSubject(subject);
        // The value sits in an array so the anonymous canvas can write to it; if no line is drawn
        // it stays -1, which matches none of the expected positive values.
        final float[] firstY = {-1};
        view.draw(new Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                // Only the first drawLine call is kept; every later line leaves the recorded value
                // alone.
                if (firstY[0] < 0) {
                    firstY[0] = startY;
                }
            }
        });
        return firstY[0];
    }

    @Test
    public void staffSitsLowForHighNotesAndHighForLowNotes() {
        // With a 600-pixel height the expected tops are 300 for keys 60 to 80, 120 for 10 to 30
        // and 200 for 30 to 60, and the delta of 0 demands exact values.
        assertEquals(600 / 2, topLineY(60, 80), 0);   // HIGH: room above for ledger lines
        assertEquals(600 / 5, topLineY(10, 30), 0);   // LOW: room below for ledger lines
        assertEquals(600 / 3, topLineY(30, 60), 0);   // MID
    }
}
