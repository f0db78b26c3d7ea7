/*
 * Binds the activity's WebView field by resource id when constructed and nulls it on unbind; the
 * one-argument constructor searches the window's decor view, so it must run after the activity's
 * content is set.
 */
package cn.welnonex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class ADActivity_ViewBinding implements Unbinder {
  private ADActivity target;

  @UiThread
  public ADActivity_ViewBinding(ADActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADActivity_ViewBinding(ADActivity target, View source) {
    this.target = target;

    target.act_ad_web = Utils.findRequiredViewAsType(source, R.id.act_ad_web, "field 'act_ad_web'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ADActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_ad_web = null;
  }
}
