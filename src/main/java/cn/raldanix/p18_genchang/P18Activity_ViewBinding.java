/*
 * Wires P18Activity's two views into its fields and sends both buttons' clicks, debounced by
 * ButterKnife, to handleOnClick. It keeps the button views so that unbind() can detach the
 * listeners and drop every reference.
 */
package cn.raldanix.p18_genchang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldanix.widget.P18DisplayView;
import cn.zhiyin.R;

/**
 * Binds P18Activity's views and click listeners. unbind() undoes this and may be called only once.
 */
public class P18Activity_ViewBinding implements Unbinder {
  private P18Activity target;

  private View p18BtnPlay;

  private View p18BtnNext;

  @UiThread
  public P18Activity_ViewBinding(P18Activity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P18Activity_ViewBinding(final P18Activity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks the id or the view has another type; the quoted text names the
    // field in that message.
    target.p18_target = Utils.findRequiredViewAsType(source, R.id.p18_target, "field 'p18_target'", TextView.class);
    target.p18_display = Utils.findRequiredViewAsType(source, R.id.p18_display, "field 'p18_display'", P18DisplayView.class);
    view = Utils.findRequiredView(source, R.id.p18_btn_play, "method 'handleOnClick'");
    p18BtnPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p18_btn_next, "method 'handleOnClick'");
    p18BtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    P18Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() hits the check above and throws.
    this.target = null;

    target.p18_target = null;
    target.p18_display = null;

    p18BtnPlay.setOnClickListener(null);
    p18BtnPlay = null;
    p18BtnNext.setOnClickListener(null);
    p18BtnNext = null;
  }
}
