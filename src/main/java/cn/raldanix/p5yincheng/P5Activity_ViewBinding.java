/*
 * Connects P5Activity to its layout for ButterKnife. The constructor looks up each annotated view
 * by ID, casts it into the activity's field, and gives the seven clickable views a debouncing
 * listener that forwards to handleOnClick. The clickable views are also kept in this object's own
 * fields so unbind can detach their listeners after clearing the activity's fields. unbind sets
 * the target to null, which makes a second unbind throw.
 */
package cn.raldanix.p5yincheng;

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

public class P5Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the already-cleared check.
   */
  private P5Activity target;

  /**
   * Each View field below holds a clickable view only so unbind can remove its listener.
   */
  private View app5_btn1View;

  private View app5_btn2View;

  /**
   * btn3 to btn7 have no field in the activity, so these references are the only handles for
   * removing their listeners.
   */
  private View app5_btn3View;

  private View app5_btn4View;

  private View app5_btn5View;

  private View app5_btn6View;

  private View app5_btn7View;

  @UiThread
  public P5Activity_ViewBinding(P5Activity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P5Activity_ViewBinding(final P5Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the message, if the ID is missing or the
    // view has another type, so a layout that drops a bound view fails at bind time.
    target.app5_linear1 = Utils.findRequiredViewAsType(source, R.id.app5_linear1, "field 'app5_linear1'", LinearLayout.class);
    target.app5_linear2 = Utils.findRequiredViewAsType(source, R.id.app5_linear2, "field 'app5_linear2'", LinearLayout.class);
    target.app5_linear4 = Utils.findRequiredViewAsType(source, R.id.app5_linear4, "field 'app5_linear4'", LinearLayout.class);
    // Lookup and cast are split here because the same view is stored as a Button field and also
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.app5_btn1, "field 'app5_btn1' and method 'handleOnClick'");
    target.app5_btn1 = Utils.castView(view, R.id.app5_btn1, "field 'app5_btn1'", Button.class);
    app5_btn1View = view;
    // The debouncing listener drops rapid repeat clicks; handleOnClick receives the view so its ID
    // selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app5_btn2, "field 'app5_btn2' and method 'handleOnClick'");
    target.app5_btn2 = Utils.castView(view, R.id.app5_btn2, "field 'app5_btn2'", Button.class);
    app5_btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app5_scroll = Utils.findRequiredViewAsType(source, R.id.app5_scroll, "field 'app5_scroll'", ScrollView.class);
    target.app5_result_1 = Utils.findRequiredViewAsType(source, R.id.app5_result_1, "field 'app5_result_1'", TextView.class);
    target.app5_result_2 = Utils.findRequiredViewAsType(source, R.id.app5_result_2, "field 'app5_result_2'", TextView.class);
    target.app5_result_3 = Utils.findRequiredViewAsType(source, R.id.app5_result_3, "field 'app5_result_3'", TextView.class);
    target.app5_score = Utils.findRequiredViewAsType(source, R.id.app5_score, "field 'app5_score'", TextView.class);
    target.app5_result_img = Utils.findRequiredViewAsType(source, R.id.app5_result_img, "field 'app5_result_img'", ImageView.class);
    target.app5_staff = Utils.findRequiredViewAsType(source, R.id.app5_staff, "field 'app5_staff'", StaffView.class);
    // Looked up only to attach the click listener; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.app5_btn3, "method 'handleOnClick'");
    app5_btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app5_btn4, "method 'handleOnClick'");
    app5_btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app5_btn5, "method 'handleOnClick'");
    app5_btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app5_btn6, "method 'handleOnClick'");
    app5_btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app5_btn7, "method 'handleOnClick'");
    app5_btn7View = view;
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
    P5Activity target = this.target;
    // Bindings can be cleared once; a second call throws instead of touching fields already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app5_linear1 = null;
    target.app5_linear2 = null;
    target.app5_linear4 = null;
    target.app5_btn1 = null;
    target.app5_btn2 = null;
    target.app5_scroll = null;
    target.app5_result_1 = null;
    target.app5_result_2 = null;
    target.app5_result_3 = null;
    target.app5_score = null;
    target.app5_result_img = null;
    target.app5_staff = null;

    // Removing the listeners stops these views from holding listeners that reference the activity.
    app5_btn1View.setOnClickListener(null);
    app5_btn1View = null;
    app5_btn2View.setOnClickListener(null);
    app5_btn2View = null;
    app5_btn3View.setOnClickListener(null);
    app5_btn3View = null;
    app5_btn4View.setOnClickListener(null);
    app5_btn4View = null;
    app5_btn5View.setOnClickListener(null);
    app5_btn5View = null;
    app5_btn6View.setOnClickListener(null);
    app5_btn6View = null;
    app5_btn7View.setOnClickListener(null);
    app5_btn7View = null;
  }
}
