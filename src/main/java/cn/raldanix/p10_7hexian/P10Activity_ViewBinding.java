/*
 * Connects P10Activity's annotated fields and click handler to the views of its layout. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * activity. For each of the nine buttons it keeps the View and sets a DebouncingOnClickListener
 * that forwards to handleOnClick. unbind reverses all of this: it clears the target, nulls every
 * bound field and detaches each listener, and a second call throws.
 */
package cn.raldanix.p10_7hexian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldanix.widget.StaffView;
import cn.zhiyin.R;

public class P10Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private P10Activity target;

  /**
   * Each button view is kept only so unbind can remove its listener. btn9 is also stored in the
   * activity's app10_btn9 field; the other buttons are not.
   */
  private View btn9View;
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn7View;
  private View btn10View;
  private View btn11View;
  private View btn12View;

  @UiThread
  public P10Activity_ViewBinding(P10Activity target) {
    // getDecorView only holds the layout after setContentView has run, which onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P10Activity_ViewBinding(final P10Activity target, View source) {
    this.target = target;

    // Reused for each button: it holds the looked-up view while the view is saved to its btn field
    // and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type. The
    // quoted text names the field in that error message.
    target.app10_linear1 = Utils.findRequiredViewAsType(source, R.id.app10_linear1, "field 'app10_linear1'", LinearLayout.class);
    target.app10_linear2 = Utils.findRequiredViewAsType(source, R.id.app10_linear2, "field 'app10_linear2'", LinearLayout.class);
    target.app10_linear4 = Utils.findRequiredViewAsType(source, R.id.app10_linear4, "field 'app10_linear4'", LinearLayout.class);
    target.app10_linear5 = Utils.findRequiredViewAsType(source, R.id.app10_linear5, "field 'app10_linear5'", LinearLayout.class);
    target.app10_scroll = Utils.findRequiredViewAsType(source, R.id.app10_scroll, "field 'app10_scroll'", ScrollView.class);
    target.app10_result_1 = Utils.findRequiredViewAsType(source, R.id.app10_result_1, "field 'app10_result_1'", TextView.class);
    target.app10_result_2 = Utils.findRequiredViewAsType(source, R.id.app10_result_2, "field 'app10_result_2'", TextView.class);
    target.app10_result_3 = Utils.findRequiredViewAsType(source, R.id.app10_result_3, "field 'app10_result_3'", TextView.class);
    target.app10_result_4 = Utils.findRequiredViewAsType(source, R.id.app10_result_4, "field 'app10_result_4'", TextView.class);
    target.app10_result_5 = Utils.findRequiredViewAsType(source, R.id.app10_result_5, "field 'app10_result_5'", TextView.class);
    target.app10_score = Utils.findRequiredViewAsType(source, R.id.app10_score, "field 'app10_score'", TextView.class);
    target.app10_result_img = Utils.findRequiredViewAsType(source, R.id.app10_result_img, "field 'app10_result_img'", ImageView.class);
    // btn9 is both a bound field and a click source. It is found once, cast to Button for the
    // field and then given a listener, and its description string names both uses.
    view = Utils.findRequiredView(source, R.id.app10_btn9, "field 'app10_btn9' and method 'handleOnClick'");
    target.app10_btn9 = Utils.castView(view, R.id.app10_btn9, "field 'app10_btn9'", Button.class);
    btn9View = view;
    // DebouncingOnClickListener lets one click through and drops further clicks on any debounced
    // view until its re-enable, posted to the main thread, has run. Rapid taps therefore reach
    // handleOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app10_staff = Utils.findRequiredViewAsType(source, R.id.app10_staff, "field 'app10_staff'", StaffView.class);
    // These buttons have no field in the activity, so findRequiredView is enough and no cast is
    // made.
    view = Utils.findRequiredView(source, R.id.app10_btn1, "method 'handleOnClick'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn2, "method 'handleOnClick'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn3, "method 'handleOnClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn4, "method 'handleOnClick'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn7, "method 'handleOnClick'");
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn10, "method 'handleOnClick'");
    btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn11, "method 'handleOnClick'");
    btn11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn12, "method 'handleOnClick'");
    btn12View = view;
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
    // Copies target to a local and clears the field first, so a second unbind sees null and throws
    // IllegalStateException.
    P10Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views. Activity code that touches them after
    // unbind gets a NullPointerException.
    target.app10_linear1 = null;
    target.app10_linear2 = null;
    target.app10_linear4 = null;
    target.app10_linear5 = null;
    target.app10_scroll = null;
    target.app10_result_1 = null;
    target.app10_result_2 = null;
    target.app10_result_3 = null;
    target.app10_result_4 = null;
    target.app10_result_5 = null;
    target.app10_score = null;
    target.app10_result_img = null;
    target.app10_btn9 = null;
    target.app10_staff = null;

    // Each listener is cleared before its saved view is dropped. The anonymous listeners capture
    // the activity, so this stops the views from pointing back at it.
    btn9View.setOnClickListener(null);
    btn9View = null;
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
    btn10View.setOnClickListener(null);
    btn10View = null;
    btn11View.setOnClickListener(null);
    btn11View = null;
    btn12View.setOnClickListener(null);
    btn12View = null;
  }
}
