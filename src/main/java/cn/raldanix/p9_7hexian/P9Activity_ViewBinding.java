/*
 * Connects P9Activity to its layout through ButterKnife: the constructor looks up twelve required
 * views into the activity's fields and gives twelve buttons a debouncing click listener that
 * forwards to handleOnClick. The button views are kept in fields so unbind can later remove the
 * listeners, null the activity's fields and drop the activity reference. The constructor must run
 * on the UI thread after the content view is set, and unbind may be called only once.
 */
package cn.raldanix.p9_7hexian;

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

public class P9Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private P9Activity target;

  /**
   * Each of these fields holds one bound button so unbind can detach its listener; the field names
   * follow no button order, so read the constructor to pair them.
   */
  private View view2131296748;

  private View view2131296749;

  private View view2131296754;

  private View view2131296755;

  private View view2131296756;

  private View view2131296757;

  private View view2131296758;

  private View view2131296759;

  private View view2131296750;

  private View view2131296751;

  private View view2131296752;

  private View view2131296753;

  @UiThread
  public P9Activity_ViewBinding(P9Activity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P9Activity_ViewBinding(final P9Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.app9_linear1 = Utils.findRequiredViewAsType(source, R.id.app9_linear1, "field 'app9_linear1'", LinearLayout.class);
    target.app9_linear2 = Utils.findRequiredViewAsType(source, R.id.app9_linear2, "field 'app9_linear2'", LinearLayout.class);
    target.app9_linear4 = Utils.findRequiredViewAsType(source, R.id.app9_linear4, "field 'app9_linear4'", LinearLayout.class);
    target.app9_scroll = Utils.findRequiredViewAsType(source, R.id.app9_scroll, "field 'app9_scroll'", ScrollView.class);
    target.app9_result_1 = Utils.findRequiredViewAsType(source, R.id.app9_result_1, "field 'app9_result_1'", TextView.class);
    target.app9_result_2 = Utils.findRequiredViewAsType(source, R.id.app9_result_2, "field 'app9_result_2'", TextView.class);
    target.app9_result_3 = Utils.findRequiredViewAsType(source, R.id.app9_result_3, "field 'app9_result_3'", TextView.class);
    target.app9_result_4 = Utils.findRequiredViewAsType(source, R.id.app9_result_4, "field 'app9_result_4'", TextView.class);
    target.app9_result_5 = Utils.findRequiredViewAsType(source, R.id.app9_result_5, "field 'app9_result_5'", TextView.class);
    target.app9_score = Utils.findRequiredViewAsType(source, R.id.app9_score, "field 'app9_score'", TextView.class);
    target.app9_result_img = Utils.findRequiredViewAsType(source, R.id.app9_result_img, "field 'app9_result_img'", ImageView.class);
    target.app9_staff = Utils.findRequiredViewAsType(source, R.id.app9_staff, "field 'app9_staff'", StaffView.class);
    // Every button gets its own DebouncingOnClickListener, which drops further clicks until the
    // main thread re-enables them, so a rapid double tap reaches handleOnClick once.
    view = Utils.findRequiredView(source, R.id.app9_btn1, "method 'handleOnClick'");
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // Same pattern for btn2, which handleOnClick maps to answer index 1.
    view = Utils.findRequiredView(source, R.id.app9_btn2, "method 'handleOnClick'");
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // btn3 maps to answer index 2; the field it is stored in is detached in unbind in this same
    // order.
    view = Utils.findRequiredView(source, R.id.app9_btn3, "method 'handleOnClick'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // btn4 through btn8 continue the pattern, and handleOnClick turns them into answer indexes 3
    // to 7.
    view = Utils.findRequiredView(source, R.id.app9_btn4, "method 'handleOnClick'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn5, "method 'handleOnClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn6, "method 'handleOnClick'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn7, "method 'handleOnClick'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn8, "method 'handleOnClick'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // btn20 makes handleOnClick show the next subject.
    view = Utils.findRequiredView(source, R.id.app9_btn20, "method 'handleOnClick'");
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // btn21 and btn22 both reach playA through handleOnClick, while btn23 reaches playC;
    // debouncing here is separate from the isMediaReady gate in the activity.
    view = Utils.findRequiredView(source, R.id.app9_btn21, "method 'handleOnClick'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn22, "method 'handleOnClick'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn23, "method 'handleOnClick'");
    view2131296753 = view;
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
    P9Activity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any field is touched, so even a call that fails partway leaves the
    // binding marked as cleared.
    this.target = null;

    // Nulling the activity's view fields drops its references to the views; any later handler that
    // uses one of them would throw NullPointerException.
    target.app9_linear1 = null;
    target.app9_linear2 = null;
    target.app9_linear4 = null;
    target.app9_scroll = null;
    target.app9_result_1 = null;
    target.app9_result_2 = null;
    target.app9_result_3 = null;
    target.app9_result_4 = null;
    target.app9_result_5 = null;
    target.app9_score = null;
    target.app9_result_img = null;
    target.app9_staff = null;

    // Each listener is removed before the reference is dropped, so the button no longer holds a
    // listener that points back at the activity.
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
  }
}
