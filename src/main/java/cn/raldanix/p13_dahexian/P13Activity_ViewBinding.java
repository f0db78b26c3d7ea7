/*
 * Connects a P13Activity to its layout. Eight display views are stored straight into the
 * activity's fields. The four answer buttons are both stored as Button fields and given click
 * listeners, while app13_btn7 gets a listener only. Every listener forwards to handleOnClick,
 * which tells the buttons apart by id. The five clicked views are kept here so unbind can detach
 * their listeners after clearing the activity's twelve fields. unbind works only once, and the
 * constructors must run on the UI thread after the layout is set.
 */
package cn.raldanix.p13_dahexian;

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

/**
 * A null target means the bindings are already released.
 */
public class P13Activity_ViewBinding implements Unbinder {
  private P13Activity target;

  private View app13Btn1View;

  private View app13Btn2View;

  private View app13Btn3View;

  private View app13Btn4View;

  /**
   * app13_btn7 has no activity field, so this reference is the only handle unbind has on it.
   */
  private View app13Btn7View;

  /**
   * The decor view makes the whole window the search root, so the activity's content must be set
   * before this runs.
   */
  @UiThread
  public P13Activity_ViewBinding(P13Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P13Activity_ViewBinding(final P13Activity target, View source) {
    this.target = target;

    target.app13_linear1 = Utils.findRequiredViewAsType(source, R.id.app13_linear1, "field 'app13_linear1'", LinearLayout.class);
    target.app13_linear2 = Utils.findRequiredViewAsType(source, R.id.app13_linear2, "field 'app13_linear2'", LinearLayout.class);
    target.app13_linear4 = Utils.findRequiredViewAsType(source, R.id.app13_linear4, "field 'app13_linear4'", LinearLayout.class);
    target.app13_title = Utils.findRequiredViewAsType(source, R.id.app13_title, "field 'app13_title'", TextView.class);
    target.app13_level = Utils.findRequiredViewAsType(source, R.id.app13_level, "field 'app13_level'", TextView.class);
    target.app13_answer = Utils.findRequiredViewAsType(source, R.id.app13_answer, "field 'app13_answer'", TextView.class);
    target.app13_score = Utils.findRequiredViewAsType(source, R.id.app13_score, "field 'app13_score'", TextView.class);
    target.app13_result_img = Utils.findRequiredViewAsType(source, R.id.app13_result_img, "field 'app13_result_img'", ImageView.class);
    // The view is found once, with a description naming both the field and the method for the
    // error message. castView then checks that it is a Button before assigning it to the field.
    View view = Utils.findRequiredView(source, R.id.app13_btn1, "field 'app13_btn1' and method 'handleOnClick'");
    target.app13_btn1 = Utils.castView(view, R.id.app13_btn1, "field 'app13_btn1'", Button.class);
    app13Btn1View = view;
    // DebouncingOnClickListener drops clicks arriving before the main thread finishes the current
    // one, so a double tap yields one handleAnswer call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app13_btn2, "field 'app13_btn2' and method 'handleOnClick'");
    target.app13_btn2 = Utils.castView(view, R.id.app13_btn2, "field 'app13_btn2'", Button.class);
    app13Btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app13_btn3, "field 'app13_btn3' and method 'handleOnClick'");
    target.app13_btn3 = Utils.castView(view, R.id.app13_btn3, "field 'app13_btn3'", Button.class);
    app13Btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app13_btn4, "field 'app13_btn4' and method 'handleOnClick'");
    target.app13_btn4 = Utils.castView(view, R.id.app13_btn4, "field 'app13_btn4'", Button.class);
    app13Btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    // Only a listener is needed for this button, so there is no castView step.
    view = Utils.findRequiredView(source, R.id.app13_btn7, "method 'handleOnClick'");
    app13Btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. this.target is cleared before the fields, so
   * every repeat fails the same way.
   */
  @CallSuper
  @Override
  public void unbind() {
    P13Activity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.app13_linear1 = null;
    target.app13_linear2 = null;
    target.app13_linear4 = null;
    target.app13_title = null;
    target.app13_level = null;
    target.app13_answer = null;
    target.app13_score = null;
    target.app13_result_img = null;
    // The button fields are cleared with the others, while their views' listeners are removed
    // separately below through the stored references.
    target.app13_btn1 = null;
    target.app13_btn2 = null;
    target.app13_btn3 = null;
    target.app13_btn4 = null;
    // Detaching each listener cuts the path from the view to the anonymous listener that holds the
    // activity.
    app13Btn1View.setOnClickListener(null);
    app13Btn1View = null;
    app13Btn2View.setOnClickListener(null);
    app13Btn2View = null;
    app13Btn3View.setOnClickListener(null);
    app13Btn3View = null;
    app13Btn4View.setOnClickListener(null);
    app13Btn4View = null;
    app13Btn7View.setOnClickListener(null);
    app13Btn7View = null;
  }
}
