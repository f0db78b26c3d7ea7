/*
 * Connects P11Activity to its layout: the constructor looks up each of the twelve @BindView fields
 * by id and assigns it directly into the activity, then finds the 25 clickable buttons and gives
 * each a listener that forwards to handleOnClick. Each button is also kept in a field of its own
 * so that unbind can later detach its listener. unbind may run only once; it clears the activity's
 * view fields and every button field, and a second call throws. The activity's fields are
 * package-private, so this class has to stay in the same package.
 */
package cn.raldanix.p11_7hexian;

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

public class P11Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null here marks the binding as
   * cleared.
   */
  private P11Activity target;

  /**
   * One field per clicked view, btn1 through btn21 and btn50 through btn53, kept only so unbind
   * can remove each listener and drop the reference.
   */
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn5View;
  private View btn6View;
  private View btn7View;
  private View btn8View;
  private View btn9View;
  private View btn10View;
  private View btn11View;
  private View btn12View;
  private View btn13View;
  private View btn14View;
  private View btn15View;
  private View btn16View;
  private View btn17View;
  private View btn18View;
  private View btn19View;
  private View btn20View;
  private View btn21View;
  private View btn50View;
  private View btn51View;
  private View btn52View;
  private View btn53View;

  /**
   * Uses the window's decor view as the search root, which covers the content from setContentView;
   * it has to run after setContentView or the required lookups fail.
   */
  @UiThread
  public P11Activity_ViewBinding(P11Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view to search. Every required lookup throws if an id is missing or has
   * the wrong type, naming the field or method in the message, so a layout mismatch fails at bind
   * time rather than on first use.
   */
  @UiThread
  public P11Activity_ViewBinding(final P11Activity target, View source) {
    this.target = target;

    View view;
    // The description strings passed here appear only in those error messages and do not affect
    // the binding itself.
    target.app11_linear1 = Utils.findRequiredViewAsType(source, R.id.app11_linear1, "field 'app11_linear1'", LinearLayout.class);
    target.app11_linear2 = Utils.findRequiredViewAsType(source, R.id.app11_linear2, "field 'app11_linear2'", LinearLayout.class);
    target.app11_linear4 = Utils.findRequiredViewAsType(source, R.id.app11_linear4, "field 'app11_linear4'", LinearLayout.class);
    target.app11_scroll = Utils.findRequiredViewAsType(source, R.id.app11_scroll, "field 'app11_scroll'", ScrollView.class);
    target.app11_result_1 = Utils.findRequiredViewAsType(source, R.id.app11_result_1, "field 'app11_result_1'", TextView.class);
    target.app11_result_2 = Utils.findRequiredViewAsType(source, R.id.app11_result_2, "field 'app11_result_2'", TextView.class);
    target.app11_result_3 = Utils.findRequiredViewAsType(source, R.id.app11_result_3, "field 'app11_result_3'", TextView.class);
    target.app11_result_4 = Utils.findRequiredViewAsType(source, R.id.app11_result_4, "field 'app11_result_4'", TextView.class);
    target.app11_result_5 = Utils.findRequiredViewAsType(source, R.id.app11_result_5, "field 'app11_result_5'", TextView.class);
    target.app11_score = Utils.findRequiredViewAsType(source, R.id.app11_score, "field 'app11_score'", TextView.class);
    target.app11_result_img = Utils.findRequiredViewAsType(source, R.id.app11_result_img, "field 'app11_result_img'", ImageView.class);
    target.app11_staff = Utils.findRequiredViewAsType(source, R.id.app11_staff, "field 'app11_staff'", StaffView.class);
    // The shared local view holds each button only long enough to store it in its field and attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.app11_btn1, "method 'handleOnClick'");
    btn1View = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable posted by the previous click, and this is shared across all such listeners, so a
    // quick double tap reaches handleOnClick once. doClick passes the tapped view so handleOnClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // btn2 through btn21 repeat the same pattern, and handleOnClick turns each id into the answer
    // index it sends.
    view = Utils.findRequiredView(source, R.id.app11_btn2, "method 'handleOnClick'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn3, "method 'handleOnClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn4, "method 'handleOnClick'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn5, "method 'handleOnClick'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn6, "method 'handleOnClick'");
    btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn7, "method 'handleOnClick'");
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn8, "method 'handleOnClick'");
    btn8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn9, "method 'handleOnClick'");
    btn9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn10, "method 'handleOnClick'");
    btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn11, "method 'handleOnClick'");
    btn11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn12, "method 'handleOnClick'");
    btn12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn13, "method 'handleOnClick'");
    btn13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn14, "method 'handleOnClick'");
    btn14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn15, "method 'handleOnClick'");
    btn15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn16, "method 'handleOnClick'");
    btn16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn17, "method 'handleOnClick'");
    btn17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn18, "method 'handleOnClick'");
    btn18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn19, "method 'handleOnClick'");
    btn19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn20, "method 'handleOnClick'");
    btn20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn21, "method 'handleOnClick'");
    btn21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // The four control buttons share the same handler, and handleOnClick tells them apart from the
    // answer buttons only by id.
    view = Utils.findRequiredView(source, R.id.app11_btn50, "method 'handleOnClick'");
    btn50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn51, "method 'handleOnClick'");
    btn51View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn52, "method 'handleOnClick'");
    btn52View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn53, "method 'handleOnClick'");
    btn53View = view;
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
    P11Activity target = this.target;
    // A null target means unbind already ran, so a second call fails fast here instead of hitting
    // the null button fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets so this object stops referencing the activity, while the local
    // copy is still used below.
    this.target = null;

    // After this point the activity's view fields read as null, so any code that touches them
    // later must allow for that.
    target.app11_linear1 = null;
    target.app11_linear2 = null;
    target.app11_linear4 = null;
    target.app11_scroll = null;
    target.app11_result_1 = null;
    target.app11_result_2 = null;
    target.app11_result_3 = null;
    target.app11_result_4 = null;
    target.app11_result_5 = null;
    target.app11_score = null;
    target.app11_result_img = null;
    target.app11_staff = null;

    // Each anonymous listener captured target, so removing it breaks the path from the button back
    // to the activity before the field itself is nulled.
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
    btn6View.setOnClickListener(null);
    btn6View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
    btn8View.setOnClickListener(null);
    btn8View = null;
    btn9View.setOnClickListener(null);
    btn9View = null;
    btn10View.setOnClickListener(null);
    btn10View = null;
    btn11View.setOnClickListener(null);
    btn11View = null;
    btn12View.setOnClickListener(null);
    btn12View = null;
    btn13View.setOnClickListener(null);
    btn13View = null;
    btn14View.setOnClickListener(null);
    btn14View = null;
    btn15View.setOnClickListener(null);
    btn15View = null;
    btn16View.setOnClickListener(null);
    btn16View = null;
    btn17View.setOnClickListener(null);
    btn17View = null;
    btn18View.setOnClickListener(null);
    btn18View = null;
    btn19View.setOnClickListener(null);
    btn19View = null;
    btn20View.setOnClickListener(null);
    btn20View = null;
    btn21View.setOnClickListener(null);
    btn21View = null;
    btn50View.setOnClickListener(null);
    btn50View = null;
    btn51View.setOnClickListener(null);
    btn51View = null;
    btn52View.setOnClickListener(null);
    btn52View = null;
    // btn53 is the last of the 25; any button added to the @OnClick list also needs a field, a
    // lookup in the constructor and a matching line here.
    btn53View.setOnClickListener(null);
    btn53View = null;
  }
}
