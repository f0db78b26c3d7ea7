/*
 * Loads the url from the intent extra redirectUrl in a JavaScript-enabled WebView, under a title
 * read from shared preferences, and every way of closing the screen starts MainActivity first.
 */
package cn.welnonex;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zhiyin.R;

/**
 * Shows the page that was clicked on the splash screen (extra "redirectUrl"). Leaving it goes on
 * to the main screen, which the splash screen did not open.
 */
public class ADActivity extends BaseActivity1 {

    @BindView(R.id.act_ad_web)
    WebView act_ad_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);
        setTopNvgBar2RightViewVisible(false, false);
        // MainActivity saves the splash page's title beside its url.
        setTopNvgBar2Title(getSharedPreferences("KEY_USER_OPER_INFO", MODE_PRIVATE).getString("VALUE_SPLASH_TITLE", ""));

        // A plain WebViewClient makes links load inside this WebView rather than in another app.
        act_ad_web.setWebViewClient(new WebViewClient());
        act_ad_web.getSettings().setJavaScriptEnabled(true);
        act_ad_web.loadUrl(getIntent().getStringExtra("redirectUrl"));
    }

    @Override
    public void onBackPressed() {
        // Back skips the WebView's history and closes the screen through finish().
        finish();
    }

    @Override
    public void finish() {
        // Every finish, by back or otherwise, passes here, so MainActivity is started before this
        // screen goes.
        startActivity(new Intent(this, MainActivity.class));
        super.finish();
    }
}
