/*
 * Connects P15Activity's annotated fields to views in the layout and routes clicks on three
 * buttons to handleOnClick. It keeps those button views so unbind can detach them. Every lookup is
 * required, so the constructor has to run after the activity's content view is set. unbind clears
 * fields and listeners and may run only once.
 */
package cn.raldanix.p15_tingxie;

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

public class P15Activity_ViewBinding implements Unbinder {
  /**
   * target is cleared by unbind and doubles as the guard against a second unbind.
   */
  private P15Activity target;

  /**
   * This view is held only so unbind can remove its listener.
   */
  private View view2131296467;

  private View view2131296468;

  private View view2131296469;

  @UiThread
  public P15Activity_ViewBinding(P15Activity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P15Activity_ViewBinding(final P15Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type. The quoted
    // text names the field in that message.
    target.app15_linear1 = Utils.findRequiredViewAsType(source, R.id.app15_linear1, "field 'app15_linear1'", LinearLayout.class);
    target.app15_linear2 = Utils.findRequiredViewAsType(source, R.id.app15_linear2, "field 'app15_linear2'", LinearLayout.class);
    target.app15_linear4 = Utils.findRequiredViewAsType(source, R.id.app15_linear4, "field 'app15_linear4'", LinearLayout.class);
    target.app15_linear5 = Utils.findRequiredViewAsType(source, R.id.app15_linear5, "field 'app15_linear5'", LinearLayout.class);
    target.app15_result_img = Utils.findRequiredViewAsType(source, R.id.app15_result_img, "field 'app15_result_img'", ImageView.class);
    target.app15_subject_title = Utils.findRequiredViewAsType(source, R.id.app15_subject_title, "field 'app15_subject_title'", TextView.class);
    target.app15_recycler1 = Utils.findRequiredViewAsType(source, R.id.app15_recycler1, "field 'app15_recycler1'", RecyclerView.class);
    target.app15_answer = Utils.findRequiredViewAsType(source, R.id.app15_answer, "field 'app15_answer'", TextView.class);
    target.app15_score = Utils.findRequiredViewAsType(source, R.id.app15_score, "field 'app15_score'", TextView.class);
    // app15_btn1 is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.app15_btn1, "field 'app15_btn1' and method 'handleOnClick'");
    target.app15_btn1 = Utils.castView(view, R.id.app15_btn1, "field 'app15_btn1'", Button.class);
    view2131296467 = view;
    // The debouncing listener filters out rapid repeat clicks before calling handleOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app15_recycler2 = Utils.findRequiredViewAsType(source, R.id.app15_recycler2, "field 'app15_recycler2'", RecyclerView.class);
    target.app15_nodeview = Utils.findRequiredViewAsType(source, R.id.app15_nodeview, "field 'app15_nodeview'", NodePanelView.class);
    // app15_btn3 and app15_btn5 have no field. Their views live only in the holder fields, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.app15_btn3, "method 'handleOnClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app15_btn5, "method 'handleOnClick'");
    view2131296469 = view;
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
    P15Activity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.app15_linear1 = null;
    target.app15_linear2 = null;
    target.app15_linear4 = null;
    target.app15_linear5 = null;
    target.app15_result_img = null;
    target.app15_subject_title = null;
    target.app15_recycler1 = null;
    target.app15_answer = null;
    target.app15_score = null;
    target.app15_btn1 = null;
    target.app15_recycler2 = null;
    target.app15_nodeview = null;

    // Clearing the listeners stops the buttons calling into an unbound activity.
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
