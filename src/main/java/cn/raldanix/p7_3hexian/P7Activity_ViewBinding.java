/*
 * Connects P7Activity's view fields and click handling to the inflated layout and undoes that on
 * request. The constructor looks up each bound id under a source view, casts it into the matching
 * activity field, and gives each of the eight buttons a DebouncingOnClickListener that forwards to
 * handleOnClick. The button views are also kept in this object so unbind can detach their
 * listeners after nulling the activity fields. unbind may be called once per binding.
 */
package cn.raldanix.p7_3hexian;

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

public class P7Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to reject a second call.
   */
  private P7Activity target;

  /**
   * Kept so unbind can remove the click listener; app7_btn9 is also an activity field, the other
   * buttons are not.
   */
  private View app7Btn9View;

  private View app7Btn1View;

  private View app7Btn2View;

  private View app7Btn3View;

  private View app7Btn10View;

  private View app7Btn11View;

  private View app7Btn12View;

  private View app7Btn7View;

  @UiThread
  public P7Activity_ViewBinding(P7Activity target) {
    // With only the activity given, the window's decor view is the root for every id lookup, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P7Activity_ViewBinding(final P7Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, with the quoted
    // description in the message.
    target.app7_linear1 = Utils.findRequiredViewAsType(source, R.id.app7_linear1, "field 'app7_linear1'", LinearLayout.class);
    target.app7_linear2 = Utils.findRequiredViewAsType(source, R.id.app7_linear2, "field 'app7_linear2'", LinearLayout.class);
    target.app7_linear4 = Utils.findRequiredViewAsType(source, R.id.app7_linear4, "field 'app7_linear4'", LinearLayout.class);
    target.app7_linear5 = Utils.findRequiredViewAsType(source, R.id.app7_linear5, "field 'app7_linear5'", LinearLayout.class);
    target.app7_scroll = Utils.findRequiredViewAsType(source, R.id.app7_scroll, "field 'app7_scroll'", ScrollView.class);
    target.app7_result_1 = Utils.findRequiredViewAsType(source, R.id.app7_result_1, "field 'app7_result_1'", TextView.class);
    target.app7_result_2 = Utils.findRequiredViewAsType(source, R.id.app7_result_2, "field 'app7_result_2'", TextView.class);
    target.app7_result_3 = Utils.findRequiredViewAsType(source, R.id.app7_result_3, "field 'app7_result_3'", TextView.class);
    // app7_btn9 is both a field and a click source, so it is found once, cast for the field and
    // stored for the listener.
    view = Utils.findRequiredView(source, R.id.app7_btn9, "field 'app7_btn9' and method 'handleOnClick'");
    target.app7_btn9 = Utils.castView(view, R.id.app7_btn9, "field 'app7_btn9'", Button.class);
    app7Btn9View = view;
    // Every listener forwards the clicked view to the single handleOnClick, which dispatches on
    // the view id; the debouncing base class filters repeated clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app7_result_4 = Utils.findRequiredViewAsType(source, R.id.app7_result_4, "field 'app7_result_4'", TextView.class);
    target.app7_score = Utils.findRequiredViewAsType(source, R.id.app7_score, "field 'app7_score'", TextView.class);
    target.app7_result_img = Utils.findRequiredViewAsType(source, R.id.app7_result_img, "field 'app7_result_img'", ImageView.class);
    target.app7_staff = Utils.findRequiredViewAsType(source, R.id.app7_staff, "field 'app7_staff'", StaffView.class);
    // The remaining buttons are click-only: no activity field, just a stored view reference and a
    // listener.
    view = Utils.findRequiredView(source, R.id.app7_btn1, "method 'handleOnClick'");
    app7Btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app7_btn2, "method 'handleOnClick'");
    app7Btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app7_btn3, "method 'handleOnClick'");
    app7Btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app7_btn10, "method 'handleOnClick'");
    app7Btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app7_btn11, "method 'handleOnClick'");
    app7Btn11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app7_btn12, "method 'handleOnClick'");
    app7Btn12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app7_btn7, "method 'handleOnClick'");
    app7Btn7View = view;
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
    P7Activity target = this.target;
    // Nulling target before anything else means a repeated call fails at once instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then each stored button loses its listener so it no
    // longer holds this binding or the activity.
    target.app7_linear1 = null;
    target.app7_linear2 = null;
    target.app7_linear4 = null;
    target.app7_linear5 = null;
    target.app7_scroll = null;
    target.app7_result_1 = null;
    target.app7_result_2 = null;
    target.app7_result_3 = null;
    target.app7_btn9 = null;
    target.app7_result_4 = null;
    target.app7_score = null;
    target.app7_result_img = null;
    target.app7_staff = null;

    app7Btn9View.setOnClickListener(null);
    app7Btn9View = null;
    app7Btn1View.setOnClickListener(null);
    app7Btn1View = null;
    app7Btn2View.setOnClickListener(null);
    app7Btn2View = null;
    app7Btn3View.setOnClickListener(null);
    app7Btn3View = null;
    app7Btn10View.setOnClickListener(null);
    app7Btn10View = null;
    app7Btn11View.setOnClickListener(null);
    app7Btn11View = null;
    app7Btn12View.setOnClickListener(null);
    app7Btn12View = null;
    app7Btn7View.setOnClickListener(null);
    app7Btn7View = null;
  }
}
