/*
 * Connects a P12Activity to its layout. The constructor looks up nine views by resource id and
 * stores them in the activity's fields. It then attaches to each of eleven buttons a click
 * listener that forwards the click to the activity's handleOnClick. The button views are also kept
 * in this object's own fields, because unbind needs them to detach those listeners after the
 * activity's references are cleared. Construction must happen on the UI thread once the layout is
 * in place, and unbind can run only once per instance.
 */
package cn.raldanix.p12_dahexian;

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
 * Keeps the bound activity until unbind; a null target marks the bindings as released.
 */
public class P12Activity_ViewBinding implements Unbinder {
  private P12Activity target;

  /**
   * The eleven button fields below exist only so unbind can remove their listeners; the activity
   * gets no field for these buttons.
   */
  private View app12Btn1View;

  private View app12Btn2View;

  private View app12Btn3View;

  private View app12Btn4View;

  private View app12Btn5View;

  private View app12Btn6View;

  private View app12Btn7View;

  private View app12Btn50View;

  private View app12Btn51View;

  private View app12Btn52View;

  private View app12Btn53View;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. Calling this before the content view is set makes the required lookups throw.
   */
  @UiThread
  public P12Activity_ViewBinding(P12Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched. target is final so the anonymous
   * listeners below can call it.
   */
  @UiThread
  public P12Activity_ViewBinding(final P12Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class. The quoted text only names the field in that error.
    target.app12_linear1 = Utils.findRequiredViewAsType(source, R.id.app12_linear1, "field 'app12_linear1'", LinearLayout.class);
    target.app12_linear2 = Utils.findRequiredViewAsType(source, R.id.app12_linear2, "field 'app12_linear2'", LinearLayout.class);
    target.app12_linear4 = Utils.findRequiredViewAsType(source, R.id.app12_linear4, "field 'app12_linear4'", LinearLayout.class);
    target.app12_result_1 = Utils.findRequiredViewAsType(source, R.id.app12_result_1, "field 'app12_result_1'", TextView.class);
    target.app12_result_2 = Utils.findRequiredViewAsType(source, R.id.app12_result_2, "field 'app12_result_2'", TextView.class);
    target.app12_result_3 = Utils.findRequiredViewAsType(source, R.id.app12_result_3, "field 'app12_result_3'", TextView.class);
    target.app12_result_4 = Utils.findRequiredViewAsType(source, R.id.app12_result_4, "field 'app12_result_4'", TextView.class);
    target.app12_score = Utils.findRequiredViewAsType(source, R.id.app12_score, "field 'app12_score'", TextView.class);
    target.app12_result_img = Utils.findRequiredViewAsType(source, R.id.app12_result_img, "field 'app12_result_img'", ImageView.class);
    // Each button goes through the same steps: find the view, remember it, then install a
    // DebouncingOnClickListener. That listener drops clicks arriving before the main thread
    // finishes the current one, so a rapid double tap reaches handleOnClick once.
    View view = Utils.findRequiredView(source, R.id.app12_btn1, "method 'handleOnClick'");
    app12Btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven buttons share one handler, which must tell them apart by the id of the
        // clicked view passed as p0.
        target.handleOnClick (p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn2, "method 'handleOnClick'");
    app12Btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn3, "method 'handleOnClick'");
    app12Btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn4, "method 'handleOnClick'");
    app12Btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn5, "method 'handleOnClick'");
    app12Btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn6, "method 'handleOnClick'");
    app12Btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn7, "method 'handleOnClick'");
    app12Btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    // The same setup repeats for ids app12_btn50 to app12_btn53. Adding a button here also needs a
    // field above and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.app12_btn50, "method 'handleOnClick'");
    app12Btn50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn51, "method 'handleOnClick'");
    app12Btn51View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn52, "method 'handleOnClick'");
    app12Btn52View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn53, "method 'handleOnClick'");
    app12Btn53View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick (p0);
      }
    });
  }

  /**
   * Reads target once and throws IllegalStateException on a second call. this.target is cleared
   * before anything else, so every later call fails the same way.
   */
  @CallSuper
  @Override
  public void unbind() {
    P12Activity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Drops the activity's references to its bound views.
    target.app12_linear1 = null;
    target.app12_linear2 = null;
    target.app12_linear4 = null;
    target.app12_result_1 = null;
    target.app12_result_2 = null;
    target.app12_result_3 = null;
    target.app12_result_4 = null;
    target.app12_score = null;
    target.app12_result_img = null;
    // Removing each listener cuts the link from the button to its anonymous listener and, through
    // it, to the activity; the stored view reference is then cleared.
    app12Btn1View.setOnClickListener(null);
    app12Btn1View = null;
    app12Btn2View.setOnClickListener(null);
    app12Btn2View = null;
    app12Btn3View.setOnClickListener(null);
    app12Btn3View = null;
    app12Btn4View.setOnClickListener(null);
    app12Btn4View = null;
    app12Btn5View.setOnClickListener(null);
    app12Btn5View = null;
    app12Btn6View.setOnClickListener(null);
    app12Btn6View = null;
    app12Btn7View.setOnClickListener(null);
    app12Btn7View = null;
    app12Btn50View.setOnClickListener(null);
    app12Btn50View = null;
    app12Btn51View.setOnClickListener(null);
    app12Btn51View = null;
    app12Btn52View.setOnClickListener(null);
    app12Btn52View = null;
    app12Btn53View.setOnClickListener(null);
    app12Btn53View = null;
  }
}
