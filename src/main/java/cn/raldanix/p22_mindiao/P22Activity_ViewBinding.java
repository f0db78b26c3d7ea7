/*
 * Connects P22Activity's annotated fields and click handler to its layout. The constructor looks
 * up eight views by id and writes them into the activity, then gives each of nine buttons a click
 * listener. Every listener forwards to handleOnClick, which branches on the view's id. Each button
 * is also kept in a field of its own, so unbind can detach the listeners and drop all references,
 * after which the binding cannot be used again.
 */
package cn.raldanix.p22_mindiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

/**
 * target stays set until unbind nulls it; a null target marks the binding as already cleared.
 */
public class P22Activity_ViewBinding implements Unbinder {
  private P22Activity target;

  /**
   * These button fields exist so unbind can reach the same views and remove their listeners.
   */
  private View view2131296543;

  private View view2131296545;

  private View view2131296546;

  private View view2131296547;

  private View view2131296548;

  private View view2131296549;

  private View view2131296550;

  private View view2131296551;

  private View view2131296544;

  @UiThread
  public P22Activity_ViewBinding(P22Activity target) {
    // Binding from the decor view requires the activity's content view to be set first, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P22Activity_ViewBinding(final P22Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from the layout or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.app22_linear1 = Utils.findRequiredViewAsType(source, R.id.app22_linear1, "field 'app22_linear1'", LinearLayout.class);
    target.app22_linear2 = Utils.findRequiredViewAsType(source, R.id.app22_linear2, "field 'app22_linear2'", LinearLayout.class);
    target.app22_linear3 = Utils.findRequiredViewAsType(source, R.id.app22_linear3, "field 'app22_linear3'", LinearLayout.class);
    target.app22_result_1 = Utils.findRequiredViewAsType(source, R.id.app22_result_1, "field 'app22_result_1'", TextView.class);
    target.app22_result_2 = Utils.findRequiredViewAsType(source, R.id.app22_result_2, "field 'app22_result_2'", TextView.class);
    target.app22_result_3 = Utils.findRequiredViewAsType(source, R.id.app22_result_3, "field 'app22_result_3'", TextView.class);
    target.app22_score = Utils.findRequiredViewAsType(source, R.id.app22_score, "field 'app22_score'", TextView.class);
    target.app22_result_img = Utils.findRequiredViewAsType(source, R.id.app22_result_img, "field 'app22_result_img'", ImageView.class);
    // One local variable is reused for every button, so each view is copied into its own field
    // right after lookup.
    view = Utils.findRequiredView(source, R.id.app22_btn1, "method 'handleOnClick'");
    view2131296543 = view;
    // The anonymous listener captures target, so the button holds the activity until unbind
    // removes the listener. DebouncingOnClickListener drops a repeat click posted in the same
    // frame before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn2, "method 'handleOnClick'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn3, "method 'handleOnClick'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn4, "method 'handleOnClick'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn5, "method 'handleOnClick'");
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn6, "method 'handleOnClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn7, "method 'handleOnClick'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn9, "method 'handleOnClick'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // The play button shares the handler; handleOnClick tells it apart by id.
    view = Utils.findRequiredView(source, R.id.app22_btn11, "method 'handleOnClick'");
    view2131296544 = view;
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
    P22Activity target = this.target;
    // Clearing target first makes a second call fail with this message rather than a
    // NullPointerException on the nulled button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these views in P22Activity, such as handleAnswer, throws
    // NullPointerException.
    target.app22_linear1 = null;
    target.app22_linear2 = null;
    target.app22_linear3 = null;
    target.app22_result_1 = null;
    target.app22_result_2 = null;
    target.app22_result_3 = null;
    target.app22_score = null;
    target.app22_result_img = null;

    // Removing each listener breaks the button-to-activity reference held through the captured
    // target.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
