/*
 * Replaces the support action bar's content with a TopNvgBar2 and reports each resume and pause to
 * MobclickAgent. Back arrow clicks finish the activity, while help and setting clicks go to the
 * empty helpClicked and settingClicked hooks for subclasses to override. Subclasses must call
 * super.onCreate before the title and button setters, since topNvgBar2 is null until then.
 */
package cn.welnonex;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;

import cn.widget.TopNvgBar2;
import cn.zhiyin.R;

import com.umeng.analytics.MobclickAgent;

/**
 * 用于统计
 */
public class BaseActivity1 extends AppCompatActivity {

    private ActionBar actionBar = null;
    private TopNvgBar2 topNvgBar2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base1);

        // The theme must supply an action bar, since it is used below without a null check.
        actionBar = getSupportActionBar();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout params below decide its size inside the action
        // bar.
        topNvgBar2 = (TopNvgBar2) inflater.inflate(R.layout.top_nvg_bar2, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT);
        actionBar.setCustomView(topNvgBar2, layout);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        // The custom view's parent is taken to be a Toolbar; zeroing its content insets and
        // padding lets the bar span the full width.
        Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);
        parent.setPadding(0, 0, 0, 0);

        topNvgBar2.setMyOnClickListener(new TopNvgBar2.MyOnClickListener() {
            @Override
            public void onLeftClicked() {
                finish();
            }

            @Override
            public void onHelpClicked() {
                helpClicked();
            }

            @Override
            public void onSettingClicked() {
                settingClicked();
            }
        });

    }

    public void setTopNvgBar2Visible(boolean bVisible) {
        // Does nothing if called before onCreate has set actionBar.
        if (actionBar != null) {
            if (bVisible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below for session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 设置右上角设置按钮的图标
     */
    public void setSettingImgViewResId(int resId) {
        topNvgBar2.setSettingImgViewRes(resId);
    }

    /**
     * 隐藏左侧的箭头，并将title居中显示
     */
    public void hideBackArrowAndSetTitle2Center() {
        topNvgBar2.hideBackArrow();
    }

    /**
     * 设置标题的文本
     */
    public void setTopNvgBar2Title(String title) {
        topNvgBar2.setTitle(title);
    }

    /**
     * 设置右边圆点与设置按钮的可见与否
     */
    public void setTopNvgBar2RightViewVisible(boolean helpVisible, boolean settingVisible) {
        topNvgBar2.setRightViewVisible(helpVisible, settingVisible);
    }

    /**
     * 点击帮助小按钮
     */
    public void helpClicked() {
    }

    /**
     * 点击设置按钮
     */
    public void settingClicked() {
    }
}
