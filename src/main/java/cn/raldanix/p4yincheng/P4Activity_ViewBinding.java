/*
 * Connects a P4Activity to its layout and later disconnects it. The constructor fills the
 * activity's view fields by id. The four answer buttons become both fields and click sources, and
 * the btn7 view becomes a click source only. Every listener passes the clicked view to the
 * activity's handleOnClick, and unbind clears those fields and listeners and may run only once.
 */
package cn.raldanix.p4yincheng;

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

public class P4Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already undone.
   */
  private P4Activity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View app4_btn1_view;

  private View app4_btn2_view;

  private View app4_btn3_view;

  private View app4_btn4_view;

  private View app4_btn7_view;

  /**
   * Uses the window's decor view as the search root, so setContentView must come first.
   */
  @UiThread
  public P4Activity_ViewBinding(P4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the listeners capture it and keep calling it until unbind removes
   * them.
   */
  @UiThread
  public P4Activity_ViewBinding(final P4Activity target, View source) {
    this.target = target;

    target.app4_linear1 = Utils.findRequiredViewAsType(source, R.id.app4_linear1, "field 'app4_linear1'", LinearLayout.class);
    target.app4_linear2 = Utils.findRequiredViewAsType(source, R.id.app4_linear2, "field 'app4_linear2'", LinearLayout.class);
    target.app4_linear3 = Utils.findRequiredViewAsType(source, R.id.app4_linear3, "field 'app4_linear3'", LinearLayout.class);
    target.app4_major = Utils.findRequiredViewAsType(source, R.id.app4_major, "field 'app4_major'", TextView.class);
    target.app4_shift = Utils.findRequiredViewAsType(source, R.id.app4_shift, "field 'app4_shift'", TextView.class);
    target.app4_result = Utils.findRequiredViewAsType(source, R.id.app4_result, "field 'app4_result'", TextView.class);
    // For a view that is both a field and a click target, the view is found once. castView then
    // checks that it is a Button and throws IllegalStateException naming the field if it is not.
    // The uncast view is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.app4_btn1, "field 'app4_btn1' and method 'handleOnClick'");
    target.app4_btn1 = Utils.castView(view, R.id.app4_btn1, "field 'app4_btn1'", Button.class);
    app4_btn1_view = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a posted
    // main-thread runnable re-enables them, so a double tap answers only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app4_btn2, "field 'app4_btn2' and method 'handleOnClick'");
    target.app4_btn2 = Utils.castView(view, R.id.app4_btn2, "field 'app4_btn2'", Button.class);
    app4_btn2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app4_btn3, "field 'app4_btn3' and method 'handleOnClick'");
    target.app4_btn3 = Utils.castView(view, R.id.app4_btn3, "field 'app4_btn3'", Button.class);
    app4_btn3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app4_btn4, "field 'app4_btn4' and method 'handleOnClick'");
    target.app4_btn4 = Utils.castView(view, R.id.app4_btn4, "field 'app4_btn4'", Button.class);
    app4_btn4_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    target.app4_result_img = Utils.findRequiredViewAsType(source, R.id.app4_result_img, "field 'app4_result_img'", ImageView.class);
    target.app4_score = Utils.findRequiredViewAsType(source, R.id.app4_score, "field 'app4_score'", TextView.class);
    // btn7 is found but never cast or stored on the activity, since the activity declares no field
    // for it.
    view = Utils.findRequiredView(source, R.id.app4_btn7, "method 'handleOnClick'");
    app4_btn7_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
  }

  /**
   * Nulls the target first, then the activity's twelve view fields, then detaches and drops the
   * five listeners. A second call throws at the null check before it reaches the already cleared
   * listener fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    P4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app4_linear1 = null;
    target.app4_linear2 = null;
    target.app4_linear3 = null;
    target.app4_major = null;
    target.app4_shift = null;
    target.app4_result = null;
    target.app4_btn1 = null;
    target.app4_btn2 = null;
    target.app4_btn3 = null;
    target.app4_btn4 = null;
    target.app4_result_img = null;
    target.app4_score = null;

    app4_btn1_view.setOnClickListener(null);
    app4_btn1_view = null;
    app4_btn2_view.setOnClickListener(null);
    app4_btn2_view = null;
    app4_btn3_view.setOnClickListener(null);
    app4_btn3_view = null;
    app4_btn4_view.setOnClickListener(null);
    app4_btn4_view = null;
    app4_btn7_view.setOnClickListener(null);
    app4_btn7_view = null;
  }
}
