/*
 * Connects P1Activity to its layout. The constructor looks up the four panels and the score text
 * into the activity's fields and gives each of the seven buttons a click listener that forwards to
 * handleOnClick. unbind undoes both the lookups and the listeners. The button views are held in
 * fields only so that unbind can detach their listeners, and each instance can be unbound at most
 * once.
 */
package cn.raldanix.p1yincheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class P1Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as the sign that bindings are already cleared.
   */
  private P1Activity target;

  private View app1Btn1;

  private View app1Btn2;

  private View app1Btn3;

  private View app1Btn4;

  private View app1Btn5;

  private View app1Btn6;

  private View app1Btn7;

  @UiThread
  public P1Activity_ViewBinding(P1Activity target) {
    // Uses the window's decor view as the search root, so the lookups only succeed after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P1Activity_ViewBinding(final P1Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException, built from the quoted description, when the id
    // is absent or the view has another type, so a layout mismatch fails at once rather than on
    // first use.
    target.app1_linear1 = Utils.findRequiredViewAsType(source, R.id.app1_linear1, "field 'app1_linear1'", LinearLayout.class);
    target.app1_linear2 = Utils.findRequiredViewAsType(source, R.id.app1_linear2, "field 'app1_linear2'", LinearLayout.class);
    target.app1_linear3 = Utils.findRequiredViewAsType(source, R.id.app1_linear3, "field 'app1_linear3'", LinearLayout.class);
    target.app1_linear4 = Utils.findRequiredViewAsType(source, R.id.app1_linear4, "field 'app1_linear4'", LinearLayout.class);
    target.app1_score = Utils.findRequiredViewAsType(source, R.id.app1_score, "field 'app1_score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app1_btn1, "method 'handleOnClick'");
    app1Btn1 = view;
    // ButterKnife's debouncing listeners share one enabled flag that is re-enabled on the next
    // main-thread post, so a second tap arriving before then is dropped, whether on this button or
    // on any other of the seven.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets handleOnClick switch on its id.
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app1_btn2, "method 'handleOnClick'");
    app1Btn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app1_btn3, "method 'handleOnClick'");
    app1Btn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app1_btn4, "method 'handleOnClick'");
    app1Btn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app1_btn5, "method 'handleOnClick'");
    app1Btn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app1_btn6, "method 'handleOnClick'");
    app1Btn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app1_btn7, "method 'handleOnClick'");
    app1Btn7 = view;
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
    P1Activity target = this.target;
    // A second unbind call throws here instead of calling setOnClickListener on the already-nulled
    // button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.app1_linear1 = null;
    target.app1_linear2 = null;
    target.app1_linear3 = null;
    target.app1_linear4 = null;
    target.app1_score = null;

    // The listeners capture target, so they are removed before the references are dropped.
    app1Btn1.setOnClickListener(null);
    app1Btn1 = null;
    app1Btn2.setOnClickListener(null);
    app1Btn2 = null;
    app1Btn3.setOnClickListener(null);
    app1Btn3 = null;
    app1Btn4.setOnClickListener(null);
    app1Btn4 = null;
    app1Btn5.setOnClickListener(null);
    app1Btn5 = null;
    app1Btn6.setOnClickListener(null);
    app1Btn6 = null;
    app1Btn7.setOnClickListener(null);
    app1Btn7 = null;
  }
}
