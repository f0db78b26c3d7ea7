/*
 * Binds Fragment0's WebView and share button from the inflated view and routes the button's clicks
 * to onShareButtonClicked. unbind reverses all of it and may be called only once.
 */
package cn.quarevex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class Fragment0_ViewBinding implements Unbinder {
  private Fragment0 target;

  private View shareButtonView;

  @UiThread
  public Fragment0_ViewBinding(final Fragment0 target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the layout lacks this id or the view has another
    // type.
    target.frg0_webview = Utils.findRequiredViewAsType(source, R.id.frg0_webview, "field 'frg0_webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.frg0_fab_share, "field 'frg0_fab_share' and method 'onShareButtonClicked'");
    target.frg0_fab_share = Utils.castView(view, R.id.frg0_fab_share, "field 'frg0_fab_share'", FloatingActionButton.class);
    shareButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps opens the share panel
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment0 target = this.target;
    // target is cleared right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frg0_webview = null;
    target.frg0_fab_share = null;

    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
