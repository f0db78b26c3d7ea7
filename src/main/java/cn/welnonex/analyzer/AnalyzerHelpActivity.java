/*
 * Shows a help screen: an HTML string resource is rendered into a TextView with clickable links,
 * and the toolbar home button closes the screen.
 */
package cn.welnonex.analyzer;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import cn.welnonex.BaseActivity1;
import cn.zhiyin.R;

public class AnalyzerHelpActivity extends BaseActivity1 {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.analyzer_help);
    TextView tv = findViewById(R.id.help);
    // If the layout has no help view, the text is skipped instead of crashing.
    if (tv != null) {
      tv.setMovementMethod(LinkMovementMethod.getInstance());
      tv.setText(fromHtml(getString(R.string.instructions_text)));
    }

    setTopNvgBar2Title(getString(R.string.com_help_des));
    setTopNvgBar2RightViewVisible(false, false);
  }

  /**
   * On API 24 and up the mode must be given, and FROM_HTML_MODE_LEGACY matches the output of the
   * one-argument call used on older versions.
   */
  @SuppressWarnings("deprecation")
  public static Spanned fromHtml(String html) {
    Spanned result;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    } else {
      result = Html.fromHtml(html);
    }
    return result;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }

    // Any other item returns false without calling super.
    return false;
  }
}
