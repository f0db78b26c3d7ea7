/*
 * Draws a tuner readout over the parent view. On the left it shows the note held by audioRunnable,
 * with a raised accidental and a lowered octave number; on the right it shows the frequency in
 * hertz, and a bitmap sits in the bottom-left corner. onDraw relies on the text sizes, margin and
 * horizontal text scale that onSizeChanged derives from the clip rectangle. Nothing is drawn while
 * audioRunnable is null.
 */
package cn.raldanix.p18_genchang;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import cn.zhiyin.R;

import java.util.Locale;

/**
 * Display results
 */
public class P18Display_1 extends P18TunerView {
    /**
     * Indexed by semitone above C, 0 to 11; read together with sharps, index 1 shows C♯ and index
     * 3 shows E♭.
     */
    private static final String[] notes =   {"C", "C", "D", "E", "E", "F", "F", "G", "A", "A", "B", "B"};
    private static final String[] sharps =  {"", "♯", "", "♭", "", "", "♯", "", "♭", "", "♭", ""};
    private static final int OCTAVE = 12;

    private Bitmap bitmap;
    private int large, larger; // pre-calculated text heights
    private int margin;

    public P18Display_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_action_secure);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = clipRect.right - clipRect.left;
        height = clipRect.bottom - clipRect.top;
        larger = height / 2;
        large = height / 3;
        int medium = height / 5;
        margin = width / 32;
        paint.setTextSize(medium);
        paint.setTextScaleX(1.0f);
        float dx = paint.measureText("0000.00Hz");  // widest string
        // Squeezes text horizontally when the widest frequency string plus two margins would reach
        // half the width: with width 640, margin 20 and dx 320, 360 ≥ 320 gives a scale of 320 /
        // 360 ≈ 0.89, which onDraw here never resets.
        if(margin*2 + dx >= width/2){
            float xscale = (width / 2) / (margin*2 + dx);
            paint.setTextScaleX(xscale);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (audioRunnable == null) return;

        // Bitmap
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 2, height-bitmap.getHeight()-2,null);
        }

        // Label
        paint.setStrokeWidth(1f);
        paint.setColor(resources.getColor(android.R.color.primary_text_light));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(larger);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.translate(0,larger);
        // Adding OCTAVE keeps the index in 0..11 for values down to -12; for example, note -
        // transpose = 61 gives 73 % 12 = 1, so "C" with "♯", and octave 61 / 12 = 5.
        String s = String.format(Locale.getDefault(), "%s", notes[(audioRunnable.note - audioRunnable.transpose+OCTAVE) % OCTAVE]);
        canvas.drawText(s, margin,0f,paint);
        float dx = paint.measureText(s);
        paint.setTextSize(larger/2);
        s = String.format(Locale.getDefault(), "%s", sharps[(audioRunnable.note - audioRunnable.transpose+OCTAVE) % OCTAVE]);
        // Moves the baseline up by the half-size ascent so the accidental sits raised beside the
        // note; the next translate restores it for the octave number at the same x.
        canvas.translate(0,paint.ascent());
        canvas.drawText(s, margin+dx,0f, paint);
        s = String.format(Locale.getDefault(), "%d", (audioRunnable.note - audioRunnable.transpose) / OCTAVE);
        canvas.translate(0,-paint.ascent());
        canvas.drawText(s, margin+dx,0f, paint);

        paint.setTextSize(large);
        paint.setTextAlign(Paint.Align.RIGHT);
        s = String.format(Locale.getDefault(), "%4.2fHz", audioRunnable.frequency);
        canvas.drawText(s, width-margin, 0f, paint);
    }

}
