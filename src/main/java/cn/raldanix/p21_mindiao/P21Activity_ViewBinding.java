/*
 * Connects P21Activity's annotated fields and click handler to views in its layout, and later
 * disconnects them. The constructor looks up eight typed views by id and assigns them straight
 * into the activity's package-visible fields. It then attaches a debouncing listener to each of
 * five buttons, and each listener forwards to handleOnClick, where the view id selects the action.
 * The five button views are kept in fields so that unbind can detach their listeners. unbind may
 * succeed only once, after which the binding holds no reference to the activity or its views.
 */
package cn.raldanix.p21_mindiao;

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

public class P21Activity_ViewBinding implements Unbinder {
  private P21Activity target;

  private View view2131296529;

  private View view2131296531;

  private View view2131296532;

  private View view2131296533;

  private View view2131296530;

  @UiThread
  public P21Activity_ViewBinding(P21Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. P21Activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P21Activity_ViewBinding(final P21Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has the wrong type. Layout edits therefore fail at bind time rather than as null
    // pointers later.
    target.app21_linear1 = Utils.findRequiredViewAsType(source, R.id.app21_linear1, "field 'app21_linear1'", LinearLayout.class);
    target.app21_linear2 = Utils.findRequiredViewAsType(source, R.id.app21_linear2, "field 'app21_linear2'", LinearLayout.class);
    target.app21_linear3 = Utils.findRequiredViewAsType(source, R.id.app21_linear3, "field 'app21_linear3'", LinearLayout.class);
    target.app21_result_1 = Utils.findRequiredViewAsType(source, R.id.app21_result_1, "field 'app21_result_1'", TextView.class);
    target.app21_result_2 = Utils.findRequiredViewAsType(source, R.id.app21_result_2, "field 'app21_result_2'", TextView.class);
    target.app21_result_3 = Utils.findRequiredViewAsType(source, R.id.app21_result_3, "field 'app21_result_3'", TextView.class);
    target.app21_score = Utils.findRequiredViewAsType(source, R.id.app21_score, "field 'app21_score'", TextView.class);
    target.app21_result_img = Utils.findRequiredViewAsType(source, R.id.app21_result_img, "field 'app21_result_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.app21_btn1, "method 'handleOnClick'");
    view2131296529 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap runs handleOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app21_btn2, "method 'handleOnClick'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app21_btn3, "method 'handleOnClick'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app21_btn7, "method 'handleOnClick'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // This is the replay button. Its handler still checks isMediaReady, so debouncing alone does
    // not set how far apart replays can be.
    view = Utils.findRequiredView(source, R.id.app21_btn11, "method 'handleOnClick'");
    view2131296530 = view;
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
    P21Activity target = this.target;
    // The target is copied to a local and the field is cleared first, so any later call to unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app21_linear1 = null;
    target.app21_linear2 = null;
    target.app21_linear3 = null;
    target.app21_result_1 = null;
    target.app21_result_2 = null;
    target.app21_result_3 = null;
    target.app21_score = null;
    target.app21_result_img = null;

    // The anonymous listeners hold the activity through target, so detaching them releases that
    // reference before the view fields are dropped.
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
