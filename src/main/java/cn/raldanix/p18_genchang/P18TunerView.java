/*
 * Gives the pitch displays a shared frame and drawing area. onSizeChanged records the size and the
 * inner rectangle, and onDraw strokes the frame and then clips the canvas. Whatever a subclass
 * draws after calling super.onDraw therefore stays inside the frame.
 */
package cn.raldanix.p18_genchang;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.zhiyin.R;

/**
 * Base of the pitch displays: keeps the resources, one paint and the drawing area, draws a frame
 * and clips to the area inside it. Subclasses read the pitch from audioRunnable, and are drawn
 * again after a size change or an invalidate.
 */
public class P18TunerView extends View {

    protected Resources resources;
    protected Paint paint;
    protected Rect clipRect = new Rect();
    protected int width, height;

    /**
     * The pitch engine whose note and frequency are shown; set by the screen that owns both.
     */
    public P18Activity.AudioRunnable audioRunnable;

    public P18TunerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The resources and the paint are made once here rather than in onDraw, which runs on
        // every redraw.
        resources = getResources();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The area inside the 2 px frame.
        clipRect.set(2, 2, w - 2, h - 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(resources.getColor(R.color.holo_blue_light));
        // A 2 px stroke centred on 1 covers pixels 0 to 2, exactly the border that the clip leaves
        // out.
        canvas.drawRect(1, 1, width - 1, height - 1, paint);
        canvas.clipRect(clipRect);
    }
}
