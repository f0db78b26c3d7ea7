/*
 * Reads the theme's listDivider drawable once. getItemOffsets reserves its height below every
 * item, and onDraw paints the drawable into that gap.
 */
package cn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A horizontal line under each item of a vertical list, drawn with the theme's list divider.
 */
public class MyItemDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public MyItemDivider(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = array.getDrawable(0);
        // The TypedArray is returned to the system's pool once the drawable has been taken out.
        array.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans the list's width minus its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Drawn from each visible child's bottom edge, which is where the reserved gap begins.
            int top = child.getBottom();
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last one included, gets a bottom gap as tall as the drawable's intrinsic
        // height.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
