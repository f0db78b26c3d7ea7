/*
 * Shows a splash screen for three seconds. With a stored splash URL and a network connection it
 * shows that page in a WebView; otherwise it shows a spinning logo. A navigation inside the page
 * counts as an ad click, which opens ADActivity with the target URL and finishes the splash.
 * Otherwise the delayed task opens MainActivity and then finishes.
 */
package cn.welnonex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.utils.NetworkUtil;
import cn.plugin.loader.Gdk;
import cn.zhiyin.R;

/**
 * 闪屏界面
 */
public class ActivitySplash extends AppCompatActivity {

  @BindView(R.id.act_splash_webview)
  WebView act_splash_webview;

  @BindView(R.id.act_splash_default)
  RelativeLayout act_splash_default;

  @BindView(R.id.act_splash_ref1)
  ImageView act_splash_ref1;

  @BindView(R.id.act_splash_v1)
  ImageView act_splash_v1;

  /**
   * Set by the WebView client on any navigation and read by the delayed task, so MainActivity is
   * not also started after an ad was opened.
   */
  private boolean userClickedAd = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Gdk.init(this);

    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);

    SharedPreferences spf = getSharedPreferences("KEY_USER_OPER_INFO", MODE_PRIVATE);
    String splashUrl = spf.getString("VALUE_SPLASH_URL", "");
    // An empty stored URL, which is also the default when the key is missing, or no network both
    // fall back to the local logo.
    if (splashUrl.equals("") || !NetworkUtil.isNetworkOnline(this)) {

      act_splash_default.setVisibility(View.VISIBLE);
      act_splash_webview.setVisibility(View.GONE);

      // One full turn every 6000 ms around the logo's centre, repeating forever; within the 3000
      // ms splash it reaches half a turn.
      RotateAnimation logoRotation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
      logoRotation.setInterpolator(new LinearInterpolator());
      logoRotation.setRepeatCount(Animation.INFINITE);
      logoRotation.setDuration(6000);
      act_splash_v1.startAnimation(logoRotation);


    } else {

      act_splash_default.setVisibility(View.GONE);
      act_splash_webview.setVisibility(View.VISIBLE);

      WebSettings webSettings = act_splash_webview.getSettings();
      webSettings.setJavaScriptEnabled(true);
      act_splash_webview.setWebViewClient(new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          userClickedAd = true;
          Intent intent = new Intent(ActivitySplash.this, ADActivity.class);
          intent.putExtra("redirectUrl", url);
          startActivity(intent);
          ActivitySplash.this.finish();
          return true;
        }
      });
      act_splash_webview.loadUrl(splashUrl);
    }
    // Runs on the main thread after 3000 ms in both branches; it finishes the splash even if
    // ADActivity was already opened.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {

        if (!userClickedAd) {
          Intent intent = new Intent(ActivitySplash.this, MainActivity.class);
          startActivity(intent);
        }

        if (act_splash_default.getVisibility() == View.VISIBLE) {
          act_splash_v1.setAnimation(null);
        }

        ActivitySplash.this.finish();
      }
    }, 3000);
  }

  /**
   * 屏蔽返回键
   */
  @Override
  public void onBackPressed() {
  }

}
