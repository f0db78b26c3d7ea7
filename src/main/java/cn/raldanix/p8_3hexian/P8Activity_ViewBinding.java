/*
 * Connects P8Activity's annotated fields and click handler to the views of its layout. The
 * constructor looks up eleven views and stores them in the activity's fields. It then finds
 * fourteen buttons, keeps a reference to each and gives each a listener that forwards the click to
 * handleOnClick, where the view id decides the action. unbind reverses all of this: it clears the
 * activity's fields, detaches every listener and drops the button references. It can succeed only
 * once per binding.
 */
package cn.raldanix.p8_3hexian;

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

public class P8Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the sign that the binding is still
   * active.
   */
  private P8Activity target;

  /**
   * Button references are kept only so unbind can detach their listeners. The field names do not
   * follow button order: btn6 is held in view2131296731 and btn10 in view2131296722.
   */
  private View view2131296721;

  private View view2131296723;

  private View view2131296724;

  private View view2131296725;

  private View view2131296726;

  private View view2131296731;

  private View view2131296732;

  private View view2131296733;

  private View view2131296734;

  private View view2131296722;

  private View view2131296727;

  private View view2131296728;

  private View view2131296729;

  private View view2131296730;

  @UiThread
  public P8Activity_ViewBinding(P8Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P8Activity_ViewBinding(final P8Activity target, View source) {
    // Stored first so unbind can later reach the activity.
    this.target = target;

    View view;
    // Each lookup throws an error naming the quoted field when the id is absent or the view has
    // another class. A layout mismatch therefore shows up at bind time instead of as a null field
    // later.
    target.app8_linear1 = Utils.findRequiredViewAsType(source, R.id.app8_linear1, "field 'app8_linear1'", LinearLayout.class);
    target.app8_linear2 = Utils.findRequiredViewAsType(source, R.id.app8_linear2, "field 'app8_linear2'", LinearLayout.class);
    target.app8_linear4 = Utils.findRequiredViewAsType(source, R.id.app8_linear4, "field 'app8_linear4'", LinearLayout.class);
    target.app8_scroll = Utils.findRequiredViewAsType(source, R.id.app8_scroll, "field 'app8_scroll'", ScrollView.class);
    target.app8_result_1 = Utils.findRequiredViewAsType(source, R.id.app8_result_1, "field 'app8_result_1'", TextView.class);
    target.app8_result_2 = Utils.findRequiredViewAsType(source, R.id.app8_result_2, "field 'app8_result_2'", TextView.class);
    target.app8_result_3 = Utils.findRequiredViewAsType(source, R.id.app8_result_3, "field 'app8_result_3'", TextView.class);
    target.app8_result_4 = Utils.findRequiredViewAsType(source, R.id.app8_result_4, "field 'app8_result_4'", TextView.class);
    target.app8_score = Utils.findRequiredViewAsType(source, R.id.app8_score, "field 'app8_score'", TextView.class);
    target.app8_result_img = Utils.findRequiredViewAsType(source, R.id.app8_result_img, "field 'app8_result_img'", ImageView.class);
    target.app8_staff = Utils.findRequiredViewAsType(source, R.id.app8_staff, "field 'app8_staff'", StaffView.class);
    // All fourteen buttons follow the same pattern: find the view, remember it, and attach a
    // listener that calls handleOnClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.app8_btn1, "method 'handleOnClick'");
    view2131296721 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap does not call handleOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn2, "method 'handleOnClick'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn3, "method 'handleOnClick'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn4, "method 'handleOnClick'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn5, "method 'handleOnClick'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn6, "method 'handleOnClick'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn7, "method 'handleOnClick'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn8, "method 'handleOnClick'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn9, "method 'handleOnClick'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn10, "method 'handleOnClick'");
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // The next-subject and play buttons share the handler with the answer buttons; handleOnClick
    // tells them apart only by id.
    view = Utils.findRequiredView(source, R.id.app8_btn50, "method 'handleOnClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn51, "method 'handleOnClick'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn52, "method 'handleOnClick'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn53, "method 'handleOnClick'");
    view2131296730 = view;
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
    P8Activity target = this.target;
    // A second call finds target already null and throws, because the fields were cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding no longer holds the activity.
    this.target = null;

    // Nulling the activity's view fields releases its references to the views. The activity must
    // not use these fields after unbind.
    target.app8_linear1 = null;
    target.app8_linear2 = null;
    target.app8_linear4 = null;
    target.app8_scroll = null;
    target.app8_result_1 = null;
    target.app8_result_2 = null;
    target.app8_result_3 = null;
    target.app8_result_4 = null;
    target.app8_score = null;
    target.app8_result_img = null;
    target.app8_staff = null;

    // Removing each listener drops the path from the view to the activity through the listener's
    // captured target. The stored reference is cleared right after.
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
  }
}
