/*
 * Binds MusicsActivity's three view fields from a root view and sends clicks on the add button to
 * showInputDialog; unbind clears the fields and detaches that listener.
 */
package cn.welnonex.musics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class MusicsActivity_ViewBinding implements Unbinder {
  private MusicsActivity target;

  private View view2131296342;

  @UiThread
  public MusicsActivity_ViewBinding(MusicsActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicsActivity_ViewBinding(final MusicsActivity target, View source) {
    this.target = target;

    View view;
    target.am_recycler_view = Utils.findRequiredViewAsType(source, R.id.am_recycler_view, "field 'am_recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.am_fab_add, "field 'am_fab_add' and method 'showInputDialog'");
    target.am_fab_add = Utils.castView(view, R.id.am_fab_add, "field 'am_fab_add'", FloatingActionButton.class);
    // Kept so unbind can remove the click listener.
    view2131296342 = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputDialog();
      }
    });
    target.am_fab_alert = Utils.findRequiredViewAsType(source, R.id.am_fab_alert, "field 'am_fab_alert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicsActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.am_recycler_view = null;
    target.am_fab_add = null;
    target.am_fab_alert = null;

    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
