/*
 * Binds SuggestActivity's two text fields and its submit button, and routes a tap on submit to
 * onButtonClick. unbind reverses every step and may run only once. Any missing id makes the
 * constructor throw, naming the field in the quoted text.
 */
package cn.welnonex.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldanix.widget.FButton;
import cn.zhiyin.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  private View submitView;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.as_et1 = Utils.findRequiredViewAsType(source, R.id.as_et1, "field 'as_et1'", EditText.class);
    target.as_et2 = Utils.findRequiredViewAsType(source, R.id.as_et2, "field 'as_et2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.as_submit, "field 'as_submit' and method 'onButtonClick'");
    target.as_submit = Utils.castView(view, R.id.as_submit, "field 'as_submit'", FButton.class);
    // Kept so unbind can remove the listener after the activity's own field has been cleared.
    submitView = view;
    // The debouncing listener ignores a second tap before the first is handled, so one quick
    // double tap calls onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an exception.
    this.target = null;

    target.as_et1 = null;
    target.as_et2 = null;
    target.as_submit = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
