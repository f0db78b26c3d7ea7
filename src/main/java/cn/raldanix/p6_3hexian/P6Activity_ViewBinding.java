/*
 * Connects P6Activity to its layout. The constructor looks up eleven views by ID into the
 * activity's fields and gives eight buttons a click listener that forwards to handleOnClick. The
 * button views are kept in fields only so that unbind can detach their listeners. A binding works
 * once: unbind clears target, and a second call throws.
 */
package cn.raldanix.p6_3hexian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldanix.widget.StaffView;
import cn.zhiyin.R;

public class P6Activity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private P6Activity target;

  private View app6Btn1View;
  private View app6Btn2View;
  private View app6Btn3View;
  private View app6Btn4View;
  private View app6Btn10View;
  private View app6Btn11View;
  private View app6Btn12View;
  private View app6Btn7View;

  @UiThread
  public P6Activity_ViewBinding(P6Activity target) {
    // Searches the activity's decor view, so the content view must already be set, as
    // P6Activity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P6Activity_ViewBinding(final P6Activity target, View source) {
    this.target = target;

    // Reused holder for each button while it is looked up and wired.
    View view;
    // Each required lookup throws IllegalStateException when the ID is absent or the view is not
    // of the given class; the quoted field or method name appears in the message.
    target.app6_linear1 = Utils.findRequiredViewAsType(source, R.id.app6_linear1, "field 'app6_linear1'", LinearLayout.class);
    target.app6_linear2 = Utils.findRequiredViewAsType(source, R.id.app6_linear2, "field 'app6_linear2'", LinearLayout.class);
    target.app6_linear4 = Utils.findRequiredViewAsType(source, R.id.app6_linear4, "field 'app6_linear4'", LinearLayout.class);
    target.app6_scroll = Utils.findRequiredViewAsType(source, R.id.app6_scroll, "field 'app6_scroll'", ScrollView.class);
    target.app6_result_1 = Utils.findRequiredViewAsType(source, R.id.app6_result_1, "field 'app6_result_1'", TextView.class);
    target.app6_result_2 = Utils.findRequiredViewAsType(source, R.id.app6_result_2, "field 'app6_result_2'", TextView.class);
    target.app6_result_3 = Utils.findRequiredViewAsType(source, R.id.app6_result_3, "field 'app6_result_3'", TextView.class);
    target.app6_result_4 = Utils.findRequiredViewAsType(source, R.id.app6_result_4, "field 'app6_result_4'", TextView.class);
    target.app6_score = Utils.findRequiredViewAsType(source, R.id.app6_score, "field 'app6_score'", TextView.class);
    target.app6_result_img = Utils.findRequiredViewAsType(source, R.id.app6_result_img, "field 'app6_result_img'", ImageView.class);
    target.app6_staff = Utils.findRequiredViewAsType(source, R.id.app6_staff, "field 'app6_staff'", StaffView.class);
    view = Utils.findRequiredView(source, R.id.app6_btn1, "method 'handleOnClick'");
    app6Btn1View = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a fast double tap reaches handleOnClick once. All eight buttons use this
    // listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn2, "method 'handleOnClick'");
    app6Btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn3, "method 'handleOnClick'");
    app6Btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn4, "method 'handleOnClick'");
    app6Btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn10, "method 'handleOnClick'");
    app6Btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn11, "method 'handleOnClick'");
    app6Btn11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn12, "method 'handleOnClick'");
    app6Btn12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn7, "method 'handleOnClick'");
    app6Btn7View = view;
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
    P6Activity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.app6_linear1 = null;
    target.app6_linear2 = null;
    target.app6_linear4 = null;
    target.app6_scroll = null;
    target.app6_result_1 = null;
    target.app6_result_2 = null;
    target.app6_result_3 = null;
    target.app6_result_4 = null;
    target.app6_score = null;
    target.app6_result_img = null;
    target.app6_staff = null;

    // The anonymous listeners capture target, so clearing them removes each button's reference
    // back to the activity.
    app6Btn1View.setOnClickListener(null);
    app6Btn1View = null;
    app6Btn2View.setOnClickListener(null);
    app6Btn2View = null;
    app6Btn3View.setOnClickListener(null);
    app6Btn3View = null;
    app6Btn4View.setOnClickListener(null);
    app6Btn4View = null;
    app6Btn10View.setOnClickListener(null);
    app6Btn10View = null;
    app6Btn11View.setOnClickListener(null);
    app6Btn11View = null;
    app6Btn12View.setOnClickListener(null);
    app6Btn12View = null;
    app6Btn7View.setOnClickListener(null);
    app6Btn7View = null;
  }
}
