/*
 * Top bar for a screen, built from views the bar inflates as its children. onFinishInflate finds
 * the back, title, help and settings views by id and registers the bar itself as their one click
 * listener. onClick then forwards each tap to the single registered MyOnClickListener. The setters
 * use fields filled in onFinishInflate, so they work only after inflation, and taps arrive only
 * once a listener is set.
 */
package cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhiyin.R;

/**
 * The top bar of every screen (layout top_nvg_bar2): a back arrow on the left, a centred title,
 * and on the right a help view and a settings image.
 */
public class TopNvgBar2 extends RelativeLayout implements View.OnClickListener {

    /**
     * One callback per tappable area: back, help and settings.
     */
    public interface MyOnClickListener {
        void onLeftClicked();

        void onHelpClicked();

        void onSettingClicked();
    }

    private ImageView backView;
    private TextView titleView;
    private View helpView;
    private ImageView settingView;
    private MyOnClickListener listener;

    public TopNvgBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backView = findViewById(R.id.tnb_back);
        titleView = findViewById(R.id.tnb_title);
        helpView = findViewById(R.id.tnb_help);
        settingView = findViewById(R.id.tnb_setting);
        backView.setOnClickListener(this);
        helpView.setOnClickListener(this);
        settingView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, taps are dropped silently.
        if (listener == null) {
            return;
        }
        // Compared by identity against the views found in onFinishInflate.
        if (v == backView) {
            listener.onLeftClicked();
        } else if (v == helpView) {
            listener.onHelpClicked();
        } else if (v == settingView) {
            listener.onSettingClicked();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    public void setMyOnClickListener(MyOnClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void hideBackArrow() {
        backView.setVisibility(View.GONE);
    }

    public void setRightViewVisible(boolean helpVisible, boolean settingVisible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        helpView.setVisibility(helpVisible ? View.VISIBLE : View.GONE);
        settingView.setVisibility(settingVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Changes only the settings image; whether it shows still depends on setRightViewVisible.
     */
    public void setSettingImgViewRes(int resId) {
        settingView.setImageResource(resId);
    }
}
