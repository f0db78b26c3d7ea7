/*
 * Binds P20Activity to its layout: the constructor looks up every required view by id, stores it
 * in the activity's fields, and gives seven buttons a debounced listener that forwards to
 * handleOnClick. Button references are kept only so unbind can detach those listeners. unbind
 * clears the activity's fields and listeners and may run only once; a second call throws because
 * the target has already been nulled.
 */
package cn.raldanix.p20_mindiao;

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

public class P20Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses its null state to detect a repeated
   * call.
   */
  private P20Activity target;

  /**
   * Kept so unbind can remove each button's listener; the activity holds no references to these
   * buttons.
   */
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn5View;
  private View btn7View;
  private View btn11View;

  @UiThread
  public P20Activity_ViewBinding(P20Activity target) {
    // Searches the window's decor view, so it must run after setContentView, or the required
    // lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P20Activity_ViewBinding(final P20Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted string names the field in that error.
    target.app20_linear1 = Utils.findRequiredViewAsType(source, R.id.app20_linear1, "field 'app20_linear1'", LinearLayout.class);
    target.app20_linear2 = Utils.findRequiredViewAsType(source, R.id.app20_linear2, "field 'app20_linear2'", LinearLayout.class);
    target.app20_linear3 = Utils.findRequiredViewAsType(source, R.id.app20_linear3, "field 'app20_linear3'", LinearLayout.class);
    target.app20_result_1 = Utils.findRequiredViewAsType(source, R.id.app20_result_1, "field 'app20_result_1'", TextView.class);
    target.app20_result_2 = Utils.findRequiredViewAsType(source, R.id.app20_result_2, "field 'app20_result_2'", TextView.class);
    target.app20_result_3 = Utils.findRequiredViewAsType(source, R.id.app20_result_3, "field 'app20_result_3'", TextView.class);
    target.app20_score = Utils.findRequiredViewAsType(source, R.id.app20_score, "field 'app20_score'", TextView.class);
    target.app20_result_img = Utils.findRequiredViewAsType(source, R.id.app20_result_img, "field 'app20_result_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.app20_btn1, "method 'handleOnClick'");
    btn1View = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a fast double tap reaches handleOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app20_btn2, "method 'handleOnClick'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app20_btn3, "method 'handleOnClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app20_btn4, "method 'handleOnClick'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app20_btn5, "method 'handleOnClick'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app20_btn7, "method 'handleOnClick'");
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app20_btn11, "method 'handleOnClick'");
    btn11View = view;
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
    P20Activity target = this.target;
    // The target is read into a local and the field cleared before work starts, so a second unbind
    // fails immediately instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later access from the activity,
    // including its click handlers, would throw.
    target.app20_linear1 = null;
    target.app20_linear2 = null;
    target.app20_linear3 = null;
    target.app20_result_1 = null;
    target.app20_result_2 = null;
    target.app20_result_3 = null;
    target.app20_score = null;
    target.app20_result_img = null;

    // Removing listeners breaks the link from the button views back to the activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
    btn11View.setOnClickListener(null);
    btn11View = null;
  }
}
