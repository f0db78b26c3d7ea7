/*
 * Binds P23Activity's annotated view fields and its click handler to the views in a layout. The
 * constructor finds each required view by id, casts it to the field's declared type, and stores it
 * in the activity's field. Six views get a debouncing click listener that forwards to
 * handleOnClick. The click views are also kept here so that unbind can detach their listeners.
 * unbind clears every bound field and listener and may be called only once.
 */
package cn.raldanix.p23_danyinshipu;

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

public class P23Activity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; it also serves as the already-unbound flag.
   */
  private P23Activity target;

  /**
   * Kept only so that unbind can remove this button's listener.
   */
  private View app23Btn1View;

  private View app23Btn2View;

  private View app23Btn3View;

  private View app23Btn4View;

  private View app23Btn7View;

  private View app23Btn11View;

  @UiThread
  public P23Activity_ViewBinding(P23Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P23Activity_ViewBinding(final P23Activity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted text names the field in that error.
    target.app23_linear1 = Utils.findRequiredViewAsType(source, R.id.app23_linear1, "field 'app23_linear1'", LinearLayout.class);
    target.app23_linear2 = Utils.findRequiredViewAsType(source, R.id.app23_linear2, "field 'app23_linear2'", LinearLayout.class);
    target.app23_linear4 = Utils.findRequiredViewAsType(source, R.id.app23_linear4, "field 'app23_linear4'", LinearLayout.class);
    target.app23_result_img = Utils.findRequiredViewAsType(source, R.id.app23_result_img, "field 'app23_result_img'", ImageView.class);
    target.app23_scroll = Utils.findRequiredViewAsType(source, R.id.app23_scroll, "field 'app23_scroll'", ScrollView.class);
    target.app23_result_1 = Utils.findRequiredViewAsType(source, R.id.app23_result_1, "field 'app23_result_1'", TextView.class);
    target.app23_staff = Utils.findRequiredViewAsType(source, R.id.app23_staff, "field 'app23_staff'", StaffView.class);
    // Buttons 1 to 4 are both fields and click targets, so each is found once as a View, then cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.app23_btn1, "field 'app23_btn1' and method 'handleOnClick'");
    target.app23_btn1 = Utils.castView(view, R.id.app23_btn1, "field 'app23_btn1'", Button.class);
    app23Btn1View = view;
    // Butter Knife's DebouncingOnClickListener drops a click that comes before the previous one's
    // re-enable post has run, so a fast double tap reaches handleOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, which tells the buttons apart by view id.
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app23_btn2, "field 'app23_btn2' and method 'handleOnClick'");
    target.app23_btn2 = Utils.castView(view, R.id.app23_btn2, "field 'app23_btn2'", Button.class);
    app23Btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app23_btn3, "field 'app23_btn3' and method 'handleOnClick'");
    target.app23_btn3 = Utils.castView(view, R.id.app23_btn3, "field 'app23_btn3'", Button.class);
    app23Btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app23_btn4, "field 'app23_btn4' and method 'handleOnClick'");
    target.app23_btn4 = Utils.castView(view, R.id.app23_btn4, "field 'app23_btn4'", Button.class);
    app23Btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app23_score = Utils.findRequiredViewAsType(source, R.id.app23_score, "field 'app23_score'", TextView.class);
    // Buttons 7 and 11 have no field in the activity, so only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.app23_btn7, "method 'handleOnClick'");
    app23Btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app23_btn11, "method 'handleOnClick'");
    app23Btn11View = view;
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
    P23Activity target = this.target;
    // A second unbind throws instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the state reads as unbound even if a later
    // step fails.
    this.target = null;

    target.app23_linear1 = null;
    target.app23_linear2 = null;
    target.app23_linear4 = null;
    target.app23_result_img = null;
    target.app23_scroll = null;
    target.app23_result_1 = null;
    target.app23_staff = null;
    target.app23_btn1 = null;
    target.app23_btn2 = null;
    target.app23_btn3 = null;
    target.app23_btn4 = null;
    target.app23_score = null;

    // Each listener captures the activity, so removing it stops the views from holding a reference
    // to it after unbind.
    app23Btn1View.setOnClickListener(null);
    app23Btn1View = null;
    app23Btn2View.setOnClickListener(null);
    app23Btn2View = null;
    app23Btn3View.setOnClickListener(null);
    app23Btn3View = null;
    app23Btn4View.setOnClickListener(null);
    app23Btn4View = null;
    app23Btn7View.setOnClickListener(null);
    app23Btn7View = null;
    app23Btn11View.setOnClickListener(null);
    app23Btn11View = null;
  }
}
