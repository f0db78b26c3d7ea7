/*
 * A panel of thirteen buttons, inflated from view_node_panel, that turns taps into calls on one
 * OnItemClickedListener. The constructor looks up every button and builds a single click handler
 * shared by all of them. That handler maps the tapped view's id to a listener method and its
 * argument. The listener field is read at tap time, so it can be set, replaced or cleared through
 * setOnItemClickedListener at any point after construction; while it is null, taps do nothing.
 */
package cn.raldanix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhiyin.R;

public class NodePanelView extends RelativeLayout {


    /**
     * Receiver of every tap; it stays null until setOnItemClickedListener is called and may be set
     * back to null.
     */
    private OnItemClickedListener clickedListener;

    /**
     * Delegates with null attributes so that all setup runs in the two-argument constructor.
     */
    public NodePanelView(Context context) {
        this(context, null);
    }

    public NodePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NodePanelView, 0, 0);
        attributes.getColor(0, android.R.color.holo_blue_light);
        // The typed array goes back to the system pool right after it is read and must not be
        // touched past this point.
        attributes.recycle();


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root with attachToRoot true adds the layout's views as children of
        // the panel and returns the panel itself, so the lookups below search this view's own
        // tree.
        View inflate = inflater.inflate(R.layout.view_node_panel, this, true);
        FButton button_node1 = inflate.findViewById(R.id.vnp_btn1);
        FButton button_node2 = inflate.findViewById(R.id.vnp_btn2);
        FButton button_node3 = inflate.findViewById(R.id.vnp_btn3);
        FButton button_node4 = inflate.findViewById(R.id.vnp_btn4);
        FButton button_node5 = inflate.findViewById(R.id.vnp_btn5);
        FButton button_node6 = inflate.findViewById(R.id.vnp_btn6);
        FButton button_node7 = inflate.findViewById(R.id.vnp_btn7);
        FButton button_trasp_flat = inflate.findViewById(R.id.vnp_btn8);
        FButton button_trasp_natural = inflate.findViewById(R.id.vnp_btn9);
        FButton button_trasp_sharp = inflate.findViewById(R.id.vnp_btn10);
        FButton button_level_plus = inflate.findViewById(R.id.vnp_btn11);
        FButton button_level_minus = inflate.findViewById(R.id.vnp_btn12);
        FButton button_submit = inflate.findViewById(R.id.vnp_btn13);

        // One handler serves all thirteen buttons and branches on the tapped view's id, so a new
        // button needs both a case here and a setOnClickListener call below.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // An id with no matching case falls through the switch without any callback.
                switch (view.getId()) {
                    case R.id.vnp_btn1:
                        // Each case checks the listener on its own, so a tap that comes before a
                        // listener is set is dropped instead of throwing.
                        if (clickedListener != null)
                            clickedListener.onNodeClicked(1);

                        break;
                    case R.id.vnp_btn2:
                        if (clickedListener != null)
                            clickedListener.onNodeClicked(2);
                        break;
                    case R.id.vnp_btn3:
                        if (clickedListener != null)
                            clickedListener.onNodeClicked(3);
                        break;
                    case R.id.vnp_btn4:
                        if (clickedListener != null)
                            clickedListener.onNodeClicked(4);
                        break;
                    case R.id.vnp_btn5:
                        if (clickedListener != null)
                            clickedListener.onNodeClicked(5);
                        break;
                    case R.id.vnp_btn6:
                        if (clickedListener != null)
                            clickedListener.onNodeClicked(6);
                        break;
                    case R.id.vnp_btn7:
                        if (clickedListener != null)
                            clickedListener.onNodeClicked(7);
                        break;
                    case R.id.vnp_btn8:
                        if (clickedListener != null)
                            clickedListener.onTransClicked(-1);
                        break;
                    case R.id.vnp_btn9:
                        if (clickedListener != null)
                            clickedListener.onTransClicked(0);
                        break;
                    case R.id.vnp_btn10:
                        if (clickedListener != null)
                            clickedListener.onTransClicked(1);
                        break;
                    case R.id.vnp_btn11:
                        if (clickedListener != null)
                            clickedListener.onLevelClicked(true);
                        break;
                    case R.id.vnp_btn12:
                        if (clickedListener != null)
                            clickedListener.onLevelClicked(false);
                        break;
                    case R.id.vnp_btn13:
                        if (clickedListener != null)
                            clickedListener.onSubmitClicked();
                        break;
                }
            }

        };

        // Every button found above gets the same handler; a button left out here would never reach
        // the switch.
        button_node1.setOnClickListener(onClickListener);
        button_node2.setOnClickListener(onClickListener);
        button_node3.setOnClickListener(onClickListener);
        button_node4.setOnClickListener(onClickListener);
        button_node5.setOnClickListener(onClickListener);
        button_node6.setOnClickListener(onClickListener);
        button_node7.setOnClickListener(onClickListener);
        button_trasp_flat.setOnClickListener(onClickListener);
        button_trasp_sharp.setOnClickListener(onClickListener);
        button_trasp_natural.setOnClickListener(onClickListener);
        button_level_plus.setOnClickListener(onClickListener);
        button_level_minus.setOnClickListener(onClickListener);
        button_submit.setOnClickListener(onClickListener);

    }

    /**
     * Replaces any earlier listener; passing null silences all buttons.
     */
    public void setOnItemClickedListener(OnItemClickedListener listener) {
        clickedListener = listener;
    }


    /**
     * Arguments sent: node is 1 to 7 for vnp_btn1 to vnp_btn7, trans is -1, 0 or 1 for vnp_btn8,
     * vnp_btn9 and vnp_btn10, and up is true for vnp_btn11 and false for vnp_btn12; vnp_btn13
     * calls onSubmitClicked.
     */
    public interface OnItemClickedListener {
        void onNodeClicked(int node);

        void onTransClicked(int trans);

        void onLevelClicked(boolean up);

        void onSubmitClicked();
    }


}
