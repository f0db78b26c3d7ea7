/*
 * Connects a P24Activity to its views and clicks. The constructor looks up each id under a root
 * view, casts it and stores it in the matching activity field. It gives the four option buttons
 * and btn7 a debounced listener that forwards to handleOnClick. The clicked views are kept here so
 * unbind can detach their listeners later. unbind clears every field it set and every listener,
 * and works only once: the target is nulled first, so a second call throws IllegalStateException.
 */
package cn.raldanix.p24_jihao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class P24Activity_ViewBinding implements Unbinder {
  private P24Activity target;

  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn7View;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * P24Activity binds right after setContentView.
   */
  @UiThread
  public P24Activity_ViewBinding(P24Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P24Activity_ViewBinding(final P24Activity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.app24_linear1 = Utils.findRequiredViewAsType(source, R.id.app24_linear1, "field 'app24_linear1'", LinearLayout.class);
    target.app24_linear2 = Utils.findRequiredViewAsType(source, R.id.app24_linear2, "field 'app24_linear2'", LinearLayout.class);
    target.app24_linear4 = Utils.findRequiredViewAsType(source, R.id.app24_linear4, "field 'app24_linear4'", LinearLayout.class);
    target.app24_result_1 = Utils.findRequiredViewAsType(source, R.id.app24_result_1, "field 'app24_result_1'", TextView.class);
    // Lookup and cast are split because the same View is needed both for the field and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.app24_btn1, "field 'app24_btn1' and method 'handleOnClick'");
    target.app24_btn1 = Utils.castView(view, R.id.app24_btn1, "field 'app24_btn1'", Button.class);
    btn1View = view;
    // ButterKnife's debouncing listener shares one enabled flag across all instances, so a second
    // tap on any bound button before the next main-thread post is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app24_btn2, "field 'app24_btn2' and method 'handleOnClick'");
    target.app24_btn2 = Utils.castView(view, R.id.app24_btn2, "field 'app24_btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app24_btn3, "field 'app24_btn3' and method 'handleOnClick'");
    target.app24_btn3 = Utils.castView(view, R.id.app24_btn3, "field 'app24_btn3'", Button.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app24_btn4, "field 'app24_btn4' and method 'handleOnClick'");
    target.app24_btn4 = Utils.castView(view, R.id.app24_btn4, "field 'app24_btn4'", Button.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app24_tv2 = Utils.findRequiredViewAsType(source, R.id.app24_tv2, "field 'app24_tv2'", TextView.class);
    target.app24_score = Utils.findRequiredViewAsType(source, R.id.app24_score, "field 'app24_score'", TextView.class);
    target.app24_result_img = Utils.findRequiredViewAsType(source, R.id.app24_result_img, "field 'app24_result_img'", ImageView.class);
    // btn7 has no field in the activity, only a click handler, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.app24_btn7, "method 'handleOnClick'");
    btn7View = view;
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
    P24Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app24_linear1 = null;
    target.app24_linear2 = null;
    target.app24_linear4 = null;
    target.app24_result_1 = null;
    target.app24_btn1 = null;
    target.app24_btn2 = null;
    target.app24_btn3 = null;
    target.app24_btn4 = null;
    target.app24_tv2 = null;
    target.app24_score = null;
    target.app24_result_img = null;

    // The listeners capture target, so clearing them stops the views from holding the activity
    // after unbind.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
  }
}
