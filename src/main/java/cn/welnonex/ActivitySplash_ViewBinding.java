/*
 * Fills ActivitySplash's web view, default layout and two image views from the layout when
 * constructed, and nulls all four in unbind(), which may run only once.
 */
package cn.welnonex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class ActivitySplash_ViewBinding implements Unbinder {
  private ActivitySplash target;

  @UiThread
  public ActivitySplash_ViewBinding(ActivitySplash target) {
    // Searches under the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySplash_ViewBinding(ActivitySplash target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is of another type, and the message
    // names the field.
    target.act_splash_webview = Utils.findRequiredViewAsType(source, R.id.act_splash_webview, "field 'act_splash_webview'", WebView.class);
    target.act_splash_default = Utils.findRequiredViewAsType(source, R.id.act_splash_default, "field 'act_splash_default'", RelativeLayout.class);
    target.act_splash_ref1 = Utils.findRequiredViewAsType(source, R.id.act_splash_ref1, "field 'act_splash_ref1'", ImageView.class);
    target.act_splash_v1 = Utils.findRequiredViewAsType(source, R.id.act_splash_v1, "field 'act_splash_v1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySplash target = this.target;
    // target is cleared before the fields, so a repeat call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_splash_webview = null;
    target.act_splash_default = null;
    target.act_splash_ref1 = null;
    target.act_splash_v1 = null;
  }
}
