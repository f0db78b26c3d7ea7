/*
 * Shows an About page: it reads a raw text resource, renders it as HTML in a TextView with
 * clickable links, and titles the inherited top bar while hiding its help and setting buttons.
 */
package cn.welnonex;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.tunner.RawTextReader;
import cn.zhiyin.R;

/**
 * 关于我们页面
 */
public class AboutUsActivity extends BaseActivity1 {


    @BindView(R.id.aau_tv)
    TextView aau_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before the top-bar setters below, since the base class creates the bar inside
        // onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        setTopNvgBar2Title(getString(R.string.frg3_about_me));
        setTopNvgBar2RightViewVisible(false,false);

        String info = RawTextReader.read(this, R.raw.about_me);

        if( aau_tv != null ){
            aau_tv.setMovementMethod(LinkMovementMethod.getInstance());
            aau_tv.setText(Html.fromHtml(info));
        }

    }
}
