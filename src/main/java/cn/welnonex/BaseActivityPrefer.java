/*
 * Sets up a settings screen on PreferenceActivity: it takes a TopNvgBar2 from its own layout,
 * titles it with the common parameters string, hides its help and setting buttons, lets the back
 * arrow finish, and reports resume and pause to MobclickAgent.
 */
package cn.welnonex;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import cn.widget.TopNvgBar2;
import cn.zhiyin.R;

import com.umeng.analytics.MobclickAgent;

/**
 * 用于统计
 */
public class BaseActivityPrefer extends PreferenceActivity {

    private TopNvgBar2 topNvgBar2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base1_prefer);

        // Must come after setContentView, since the bar is looked up in that layout.
        topNvgBar2 = findViewById(R.id.abp_topbar);

        topNvgBar2.setMyOnClickListener(new TopNvgBar2.MyOnClickListener() {
            @Override
            public void onLeftClicked() {
                finish();
            }

            // Help and setting clicks do nothing; both buttons are hidden below anyway.
            @Override
            public void onHelpClicked() {

            }

            @Override
            public void onSettingClicked() {

            }
        });
        topNvgBar2.setTitle(getString(R.string.com_params_set));
        topNvgBar2.setRightViewVisible(false,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
