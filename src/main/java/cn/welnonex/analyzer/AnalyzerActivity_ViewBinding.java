/*
 * The constructor assigns the activity's frequency, level and message text views; unbind() clears
 * target first and then the three fields.
 */
package cn.welnonex.analyzer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

/**
 * Binds AnalyzerActivity's three text views. unbind() may be called only once.
 */
public class AnalyzerActivity_ViewBinding implements Unbinder {
  private AnalyzerActivity target;

  @UiThread
  public AnalyzerActivity_ViewBinding(AnalyzerActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalyzerActivity_ViewBinding(AnalyzerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the layout.
    target.analyzer_freq = Utils.findRequiredViewAsType(source, R.id.analyzer_freq, "field 'analyzer_freq'", TextView.class);
    target.analyzer_level = Utils.findRequiredViewAsType(source, R.id.analyzer_level, "field 'analyzer_level'", TextView.class);
    // analyzer_msg receives the error text set by onESoundAnalyzerError.
    target.analyzer_msg = Utils.findRequiredViewAsType(source, R.id.analyzer_msg, "field 'analyzer_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyzerActivity target = this.target;
    // The first unbind() leaves target null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so the activity no longer holds the layout
    // through them.
    target.analyzer_freq = null;
    target.analyzer_level = null;
    target.analyzer_msg = null;
  }
}
