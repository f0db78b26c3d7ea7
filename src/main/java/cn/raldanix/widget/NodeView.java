/*
 * A node cell, inflated from view_node, that shows a flag text, a value text and four dot views
 * whose visibility encodes a level from -2 to 2. setDotCount shows a given level directly.
 * changeDots moves a stored counter one step and redraws the dots from it. setDotCount does not
 * update that counter, so a later changeDots steps from the counter's own value. The text setters
 * write straight to the two text views.
 */
package cn.raldanix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhiyin.R;

public class NodeView extends RelativeLayout {
    /**
     * Level used only by changeDots, kept within -2 to 2 and starting at 0.
     */
    private int dotNumber = 0;
    /**
     * Dots 1 and 2 show positive levels, dots 3 and 4 show negative ones.
     */
    private View dotView1, dotView2, dotView3, dotView4;
    private TextView flagView, valueView;

    public NodeView(Context context) {
        this(context, null);
    }

    public NodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NodeView, 0, 0);
        attributes.getColor(0, android.R.color.holo_blue_light);
        attributes.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.view_node, this, true);
        dotView1 = inflate.findViewById(R.id.vn_dot1);
        dotView2 = inflate.findViewById(R.id.vn_dot2);
        dotView3 = inflate.findViewById(R.id.vn_dot3);
        dotView4 = inflate.findViewById(R.id.vn_dot4);
        flagView = inflate.findViewById(R.id.vn_tv1);
        valueView = inflate.findViewById(R.id.vn_tv2);
    }


    /**
     * Level 1 shows dot 2, 2 shows dots 1 and 2, -1 shows dot 3, -2 shows dots 3 and 4, and 0
     * hides all four. Any other value matches no case and leaves the dots as they were.
     */
    public void setDotCount(int number) {
        switch (number) {
            case 0:
                dotView1.setVisibility(INVISIBLE);
                dotView2.setVisibility(INVISIBLE);
                dotView3.setVisibility(INVISIBLE);
                dotView4.setVisibility(INVISIBLE);
                break;
            case 1:
                dotView1.setVisibility(INVISIBLE);
                dotView2.setVisibility(VISIBLE);
                dotView3.setVisibility(INVISIBLE);
                dotView4.setVisibility(INVISIBLE);
                break;
            case 2:
                dotView1.setVisibility(VISIBLE);
                dotView2.setVisibility(VISIBLE);
                dotView3.setVisibility(INVISIBLE);
                dotView4.setVisibility(INVISIBLE);
                break;
            case -1:
                dotView1.setVisibility(INVISIBLE);
                dotView2.setVisibility(INVISIBLE);
                dotView3.setVisibility(VISIBLE);
                dotView4.setVisibility(INVISIBLE);
                break;
            case -2:
                dotView1.setVisibility(INVISIBLE);
                dotView2.setVisibility(INVISIBLE);
                dotView3.setVisibility(VISIBLE);
                dotView4.setVisibility(VISIBLE);
                break;
        }
    }


    public void setFlag(String flag){
        flagView.setText(flag);
    }
    /**
     * Clears the flag by setting empty text; the view's visibility does not change.
     */
    public void removeFlag(){
        flagView.setText("");
    }
    public void setNodeValue(String value){
        valueView.setText(value);
    }


    /**
     * Steps the counter by one and then clamps it, so repeated calls saturate. From 2,
     * changeDots(true) gives 3, which is clamped back to 2, and the dots stay the same. From -2,
     * changeDots(false) stays at -2.
     */
    public void changeDots(boolean increase){
        if (increase)
            dotNumber ++;
        else
            dotNumber --;

        if(dotNumber > 2)
            dotNumber = 2;

        if(dotNumber <-2)
            dotNumber =-2;

        // The clamp guarantees that one of these five cases matches; each level shows the same
        // dots as in setDotCount.
        switch (dotNumber) {
            case 0:
                dotView1.setVisibility(INVISIBLE);
                dotView2.setVisibility(INVISIBLE);
                dotView3.setVisibility(INVISIBLE);
                dotView4.setVisibility(INVISIBLE);
                break;
            case 1:
                dotView1.setVisibility(INVISIBLE);
                dotView2.setVisibility(VISIBLE);
                dotView3.setVisibility(INVISIBLE);
                dotView4.setVisibility(INVISIBLE);
                break;
            case 2:
                dotView1.setVisibility(VISIBLE);
                dotView2.setVisibility(VISIBLE);
                dotView3.setVisibility(INVISIBLE);
                dotView4.setVisibility(INVISIBLE);
                break;
            case -1:
                dotView1.setVisibility(INVISIBLE);
                dotView2.setVisibility(INVISIBLE);
                dotView3.setVisibility(VISIBLE);
                dotView4.setVisibility(INVISIBLE);
                break;
            case -2:
                dotView1.setVisibility(INVISIBLE);
                dotView2.setVisibility(INVISIBLE);
                dotView3.setVisibility(VISIBLE);
                dotView4.setVisibility(VISIBLE);
                break;
        }
    }
}
