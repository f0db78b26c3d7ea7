/*
 * Connects a P3Activity to the views of its inflated layout and later disconnects them. The
 * constructor looks up fourteen views by resource id and writes them straight into the activity's
 * fields. It then finds fifteen button views and gives each a debouncing click listener that
 * passes the clicked view to the activity's handleOnClick, so the activity tells the buttons apart
 * by id. unbind may run once after construction: it clears the activity's view fields, detaches
 * every listener and drops the button references, and a second call throws.
 */
package cn.raldanix.p3yincheng;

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

public class P3Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and nulled by unbind, where a null value marks
   * the bindings as already cleared.
   */
  private P3Activity target;

  /**
   * These button references are never written into the activity; they are kept only so unbind can
   * detach the click listeners set in the constructor.
   */
  private View app3_btn1_view;

  private View app3_btn2_view;

  private View app3_btn3_view;

  private View app3_btn4_view;

  private View app3_btn5_view;

  private View app3_btn6_view;

  private View app3_btn7_view;

  private View app3_btn8_view;

  private View app3_btn9_view;

  private View app3_btn10_view;

  private View app3_btn11_view;

  private View app3_btn12_view;

  private View app3_btn13_view;

  private View app3_btn18_view;

  private View app3_btn22_view;

  /**
   * Searches from the window's decor view, so setContentView must have run first, or every
   * required lookup fails with IllegalStateException.
   */
  @UiThread
  public P3Activity_ViewBinding(P3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it and keeps calling that activity
   * until unbind removes the listener.
   */
  @UiThread
  public P3Activity_ViewBinding(final P3Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class, so a layout missing one of these ids fails at
    // bind time rather than with a later null dereference.
    target.app3_linear1 = Utils.findRequiredViewAsType(source, R.id.app3_linear1, "field 'app3_linear1'", LinearLayout.class);
    target.app3_linear2 = Utils.findRequiredViewAsType(source, R.id.app3_linear2, "field 'app3_linear2'", LinearLayout.class);
    target.app3_linear3 = Utils.findRequiredViewAsType(source, R.id.app3_linear3, "field 'app3_linear3'", LinearLayout.class);
    target.app3_result = Utils.findRequiredViewAsType(source, R.id.app3_result, "field 'app3_result'", TextView.class);
    target.app3_result_value_1 = Utils.findRequiredViewAsType(source, R.id.app3_result_value_1, "field 'app3_result_value_1'", TextView.class);
    target.app3_result_value_2 = Utils.findRequiredViewAsType(source, R.id.app3_result_value_2, "field 'app3_result_value_2'", TextView.class);
    target.app3_current = Utils.findRequiredViewAsType(source, R.id.app3_current, "field 'app3_current'", TextView.class);
    target.app3_score = Utils.findRequiredViewAsType(source, R.id.app3_score, "field 'app3_score'", TextView.class);
    target.app3_first_sound = Utils.findRequiredViewAsType(source, R.id.app3_first_sound, "field 'app3_first_sound'", TextView.class);
    target.app3_second_sound = Utils.findRequiredViewAsType(source, R.id.app3_second_sound, "field 'app3_second_sound'", TextView.class);
    target.app3_third_sound = Utils.findRequiredViewAsType(source, R.id.app3_third_sound, "field 'app3_third_sound'", TextView.class);
    target.app3_fourth_sound = Utils.findRequiredViewAsType(source, R.id.app3_fourth_sound, "field 'app3_fourth_sound'", TextView.class);
    target.app3_fifth_sound = Utils.findRequiredViewAsType(source, R.id.app3_fifth_sound, "field 'app3_fifth_sound'", TextView.class);
    target.app3_result_img = Utils.findRequiredViewAsType(source, R.id.app3_result_img, "field 'app3_result_img'", ImageView.class);
    // Buttons are found without a cast because the activity uses them only as click sources; the
    // one local view variable is reused for each button and copied into its own field before being
    // overwritten.
    View view = Utils.findRequiredView(source, R.id.app3_btn1, "method 'handleOnClick'");
    app3_btn1_view = view;
    // DebouncingOnClickListener drops further clicks on any listener of that type until a runnable
    // it posts to the main thread re-enables clicking, so a quick double tap reaches handleOnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every button reaches the same handler with the view that was clicked; picking the action
        // by view id is left to handleOnClick.
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn2, "method 'handleOnClick'");
    app3_btn2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn3, "method 'handleOnClick'");
    app3_btn3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn4, "method 'handleOnClick'");
    app3_btn4_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn5, "method 'handleOnClick'");
    app3_btn5_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn6, "method 'handleOnClick'");
    app3_btn6_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn7, "method 'handleOnClick'");
    app3_btn7_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn8, "method 'handleOnClick'");
    app3_btn8_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn9, "method 'handleOnClick'");
    app3_btn9_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn10, "method 'handleOnClick'");
    app3_btn10_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn11, "method 'handleOnClick'");
    app3_btn11_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn12, "method 'handleOnClick'");
    app3_btn12_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn13, "method 'handleOnClick'");
    app3_btn13_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    // The ids jump from btn13 to btn18 and btn22, and the layout must contain exactly these ids.
    view = Utils.findRequiredView(source, R.id.app3_btn18, "method 'handleOnClick'");
    app3_btn18_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn22, "method 'handleOnClick'");
    app3_btn22_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
  }

  /**
   * Tears down in a fixed order: take and null the target, clear the activity's view fields, then
   * detach and drop each button listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    P3Activity target = this.target;
    // A second call stops here, before it would call setOnClickListener on the already nulled
    // button fields and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read as null, so activity code must not touch them
    // once unbound.
    target.app3_linear1 = null;
    target.app3_linear2 = null;
    target.app3_linear3 = null;
    target.app3_result = null;
    target.app3_result_value_1 = null;
    target.app3_result_value_2 = null;
    target.app3_current = null;
    target.app3_score = null;
    target.app3_first_sound = null;
    target.app3_second_sound = null;
    target.app3_third_sound = null;
    target.app3_fourth_sound = null;
    target.app3_fifth_sound = null;
    target.app3_result_img = null;

    // Removing the listener stops clicks from reaching the captured activity, which this binding
    // no longer tracks.
    app3_btn1_view.setOnClickListener(null);
    app3_btn1_view = null;
    app3_btn2_view.setOnClickListener(null);
    app3_btn2_view = null;
    app3_btn3_view.setOnClickListener(null);
    app3_btn3_view = null;
    app3_btn4_view.setOnClickListener(null);
    app3_btn4_view = null;
    app3_btn5_view.setOnClickListener(null);
    app3_btn5_view = null;
    app3_btn6_view.setOnClickListener(null);
    app3_btn6_view = null;
    app3_btn7_view.setOnClickListener(null);
    app3_btn7_view = null;
    app3_btn8_view.setOnClickListener(null);
    app3_btn8_view = null;
    app3_btn9_view.setOnClickListener(null);
    app3_btn9_view = null;
    app3_btn10_view.setOnClickListener(null);
    app3_btn10_view = null;
    app3_btn11_view.setOnClickListener(null);
    app3_btn11_view = null;
    app3_btn12_view.setOnClickListener(null);
    app3_btn12_view = null;
    app3_btn13_view.setOnClickListener(null);
    app3_btn13_view = null;
    app3_btn18_view.setOnClickListener(null);
    app3_btn18_view = null;
    app3_btn22_view.setOnClickListener(null);
    app3_btn22_view = null;
  }
}
