/*
 * Connects Fragment2's eight clickable containers to its startMyActivity method and later
 * disconnects them. The constructor finds each view in the inflated layout, keeps it in a field
 * and gives it a debouncing click listener that forwards the clicked view to the fragment. unbind
 * reverses that for every stored view. The constructor runs once per inflated layout, and unbind
 * may run at most once afterwards.
 */
package cn.quarevex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class Fragment2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private Fragment2 target;

  /**
   * Each view field exists only so unbind can remove the listener it was given.
   */
  private View linear1View;
  private View linear2View;
  private View linear3View;
  private View linear4View;
  private View linear5View;
  private View linear6View;
  private View linear7View;
  private View linear8View;

  @UiThread
  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment2_linear1, "method 'startMyActivity'");
    linear1View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, so a quick double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged so that startMyActivity can switch on its id.
        target.startMyActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear2, "method 'startMyActivity'");
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMyActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear3, "method 'startMyActivity'");
    linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMyActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear4, "method 'startMyActivity'");
    linear4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMyActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear5, "method 'startMyActivity'");
    linear5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMyActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear6, "method 'startMyActivity'");
    linear6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMyActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear7, "method 'startMyActivity'");
    linear7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMyActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear8, "method 'startMyActivity'");
    linear8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMyActivity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment2 target = this.target;
    // Copying target to a local and checking it first makes a second unbind call fail with this
    // exception before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what marks the binding released for the check above.
    this.target = null;

    // Each anonymous listener captures the fragment, so removing the listeners keeps these views
    // from holding the fragment reachable.
    linear1View.setOnClickListener(null);
    linear1View = null;
    linear2View.setOnClickListener(null);
    linear2View = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
    linear4View.setOnClickListener(null);
    linear4View = null;
    linear5View.setOnClickListener(null);
    linear5View = null;
    linear6View.setOnClickListener(null);
    linear6View = null;
    linear7View.setOnClickListener(null);
    linear7View = null;
    linear8View.setOnClickListener(null);
    linear8View = null;
  }
}
