/*
 * Connects P14Activity's annotated view fields and its handleOnClick method to the views of the
 * inflated layout, then clears them again in unbind.
 */
package cn.raldanix.p14_tingxie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldanix.widget.NodePanelView;
import cn.zhiyin.R;

public class P14Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind is detected.
   */
  private P14Activity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View btn1View;

  private View btn3View;

  private View btn5View;

  @UiThread
  public P14Activity_ViewBinding(P14Activity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as in
    // onCreate, where binding follows setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P14Activity_ViewBinding(final P14Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type; the
    // description string names the field in that error.
    target.app14_linear1 = Utils.findRequiredViewAsType(source, R.id.app14_linear1, "field 'app14_linear1'", LinearLayout.class);
    target.app14_linear2 = Utils.findRequiredViewAsType(source, R.id.app14_linear2, "field 'app14_linear2'", LinearLayout.class);
    target.app14_linear4 = Utils.findRequiredViewAsType(source, R.id.app14_linear4, "field 'app14_linear4'", LinearLayout.class);
    target.app14_linear5 = Utils.findRequiredViewAsType(source, R.id.app14_linear5, "field 'app14_linear5'", LinearLayout.class);
    target.app14_subject_title = Utils.findRequiredViewAsType(source, R.id.app14_subject_title, "field 'app14_subject_title'", TextView.class);
    target.app14_recycler1 = Utils.findRequiredViewAsType(source, R.id.app14_recycler1, "field 'app14_recycler1'", RecyclerView.class);
    target.app14_answer = Utils.findRequiredViewAsType(source, R.id.app14_answer, "field 'app14_answer'", TextView.class);
    target.app14_score = Utils.findRequiredViewAsType(source, R.id.app14_score, "field 'app14_score'", TextView.class);
    // btn1 is both a field and a click target, so it is found once, cast for the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.app14_btn1, "field 'app14_btn1' and method 'handleOnClick'");
    target.app14_btn1 = Utils.castView(view, R.id.app14_btn1, "field 'app14_btn1'", Button.class);
    btn1View = view;
    // The debouncing listener drops a second click that arrives almost at once, so a fast double
    // tap calls handleOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app14_recycler2 = Utils.findRequiredViewAsType(source, R.id.app14_recycler2, "field 'app14_recycler2'", RecyclerView.class);
    target.app14_nodeview = Utils.findRequiredViewAsType(source, R.id.app14_nodeview, "field 'app14_nodeview'", NodePanelView.class);
    target.app14_result_img = Utils.findRequiredViewAsType(source, R.id.app14_result_img, "field 'app14_result_img'", ImageView.class);
    // btn3 and btn5 have no fields, so only their listeners are set and the views are kept.
    view = Utils.findRequiredView(source, R.id.app14_btn3, "method 'handleOnClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app14_btn5, "method 'handleOnClick'");
    btn5View = view;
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
    P14Activity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app14_linear1 = null;
    target.app14_linear2 = null;
    target.app14_linear4 = null;
    target.app14_linear5 = null;
    target.app14_subject_title = null;
    target.app14_recycler1 = null;
    target.app14_answer = null;
    target.app14_score = null;
    target.app14_btn1 = null;
    target.app14_recycler2 = null;
    target.app14_nodeview = null;
    target.app14_result_img = null;

    // Removing the listeners stops the views from calling handleOnClick on an activity that has
    // been unbound.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
  }
}
