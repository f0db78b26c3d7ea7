/*
 * Connects a P2Activity to its layout. The constructor looks up eight display views by resource ID
 * and stores them in the activity's fields. It also attaches a click listener to each of seventeen
 * buttons, and every listener forwards to the activity's handleOnClick. Each button view is also
 * kept in a field of this object so that unbind can later detach its listener. unbind clears the
 * activity's fields and these button references, and it can succeed only once per binding.
 */
package cn.raldanix.p2yincheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class P2Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind nulls it; unbind then treats null as
   * the sign that the binding is already cleared.
   */
  private P2Activity target;

  /**
   * Each of these fields holds a button view found in the constructor only so that unbind can
   * remove its listener; the activity gets no field for these buttons.
   */
  private View app2Btn1View;

  private View app2Btn2View;

  private View app2Btn3View;

  private View app2Btn4View;

  private View app2Btn5View;

  private View app2Btn6View;

  private View app2Btn7View;

  private View app2Btn8View;

  private View app2Btn9View;

  private View app2Btn10View;

  private View app2Btn11View;

  private View app2Btn12View;

  private View app2Btn13View;

  private View app2Btn18View;

  private View app2Btn21View;

  private View app2Btn22View;

  private View app2Btn23View;

  @UiThread
  public P2Activity_ViewBinding(P2Activity target) {
    // Binds against the window's decor view, so the activity must already have set its content
    // view, otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P2Activity_ViewBinding(final P2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from source or the view is not of the
    // given class, and the quoted string names the field in that error; the class passed here must
    // match both the layout and the field type in P2Activity.
    target.app2_linear1 = Utils.findRequiredViewAsType(source, R.id.app2_linear1, "field 'app2_linear1'", RelativeLayout.class);
    target.app2_linear2 = Utils.findRequiredViewAsType(source, R.id.app2_linear2, "field 'app2_linear2'", LinearLayout.class);
    target.app2_linear3 = Utils.findRequiredViewAsType(source, R.id.app2_linear3, "field 'app2_linear3'", LinearLayout.class);
    target.app2_result = Utils.findRequiredViewAsType(source, R.id.app2_result, "field 'app2_result'", TextView.class);
    target.app2_score = Utils.findRequiredViewAsType(source, R.id.app2_score, "field 'app2_score'", TextView.class);
    target.app2_first_sound = Utils.findRequiredViewAsType(source, R.id.app2_first_sound, "field 'app2_first_sound'", TextView.class);
    target.app2_second_sound = Utils.findRequiredViewAsType(source, R.id.app2_second_sound, "field 'app2_second_sound'", TextView.class);
    target.app2_result_img = Utils.findRequiredViewAsType(source, R.id.app2_result_img, "field 'app2_result_img'", ImageView.class);
    // Buttons are looked up as plain Views because they only receive a listener; the description
    // names handleOnClick, so a missing button fails with a message pointing at that method.
    view = Utils.findRequiredView(source, R.id.app2_btn1, "method 'handleOnClick'");
    app2Btn1View = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its next pass, so two fast taps give one handleOnClick; the clicked View is passed
    // through so the activity can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn2, "method 'handleOnClick'");
    app2Btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn3, "method 'handleOnClick'");
    app2Btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn4, "method 'handleOnClick'");
    app2Btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn5, "method 'handleOnClick'");
    app2Btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn6, "method 'handleOnClick'");
    app2Btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn7, "method 'handleOnClick'");
    app2Btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn8, "method 'handleOnClick'");
    app2Btn8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn9, "method 'handleOnClick'");
    app2Btn9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn10, "method 'handleOnClick'");
    app2Btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn11, "method 'handleOnClick'");
    app2Btn11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn12, "method 'handleOnClick'");
    app2Btn12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn13, "method 'handleOnClick'");
    app2Btn13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // Numbering jumps from 13 to 18, 21, 22 and 23: only these IDs are looked up, so the layout
    // must contain each of them, and no other button gets a listener here.
    view = Utils.findRequiredView(source, R.id.app2_btn18, "method 'handleOnClick'");
    app2Btn18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn21, "method 'handleOnClick'");
    app2Btn21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn22, "method 'handleOnClick'");
    app2Btn22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn23, "method 'handleOnClick'");
    app2Btn23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
  }

  /**
   * Drops every reference this binding created, so that neither the views nor the listeners keep
   * the activity reachable through this object.
   */
  @Override
  @CallSuper
  public void unbind() {
    P2Activity target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so that even if a later step throws, a repeat call still sees
    // the binding as cleared.
    this.target = null;

    // After this, any use of these activity fields throws a NullPointerException instead of
    // reaching views from the released layout.
    target.app2_linear1 = null;
    target.app2_linear2 = null;
    target.app2_linear3 = null;
    target.app2_result = null;
    target.app2_score = null;
    target.app2_first_sound = null;
    target.app2_second_sound = null;
    target.app2_result_img = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the activity and would otherwise keep it reachable from the button views.
    app2Btn1View.setOnClickListener(null);
    app2Btn1View = null;
    app2Btn2View.setOnClickListener(null);
    app2Btn2View = null;
    app2Btn3View.setOnClickListener(null);
    app2Btn3View = null;
    app2Btn4View.setOnClickListener(null);
    app2Btn4View = null;
    app2Btn5View.setOnClickListener(null);
    app2Btn5View = null;
    app2Btn6View.setOnClickListener(null);
    app2Btn6View = null;
    app2Btn7View.setOnClickListener(null);
    app2Btn7View = null;
    app2Btn8View.setOnClickListener(null);
    app2Btn8View = null;
    app2Btn9View.setOnClickListener(null);
    app2Btn9View = null;
    app2Btn10View.setOnClickListener(null);
    app2Btn10View = null;
    app2Btn11View.setOnClickListener(null);
    app2Btn11View = null;
    app2Btn12View.setOnClickListener(null);
    app2Btn12View = null;
    app2Btn13View.setOnClickListener(null);
    app2Btn13View = null;
    app2Btn18View.setOnClickListener(null);
    app2Btn18View = null;
    app2Btn21View.setOnClickListener(null);
    app2Btn21View = null;
    app2Btn22View.setOnClickListener(null);
    app2Btn22View = null;
    app2Btn23View.setOnClickListener(null);
    app2Btn23View = null;
  }
}
