/*
 * Wires MainActivity's views and tab clicks for ButterKnife. The constructor finds each view in
 * the given root, writes it straight into the activity's package-visible fields, and routes the
 * four bottom tabs to onImgBtnClicked. unbind reverses this once, clearing the fields and
 * detaching the listeners.
 */
package cn.welnonex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View bottomR1View;
  private View bottomR2View;
  private View bottomR3View;
  private View bottomR4View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so any view in the activity layout is reachable;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing or the view has another
    // type; the description string is used only in that message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.am_viewpager, "field 'mViewPager'", ViewPager.class);
    target.imageButton1 = Utils.findRequiredViewAsType(source, R.id.am_bottom_img1, "field 'imageButton1'", ImageView.class);
    target.imageButton2 = Utils.findRequiredViewAsType(source, R.id.am_bottom_img2, "field 'imageButton2'", ImageView.class);
    target.imageButton3 = Utils.findRequiredViewAsType(source, R.id.am_bottom_img3, "field 'imageButton3'", ImageView.class);
    target.imageButton4 = Utils.findRequiredViewAsType(source, R.id.am_bottom_img4, "field 'imageButton4'", ImageView.class);
    target.am_bottom_tv1 = Utils.findRequiredViewAsType(source, R.id.am_bottom_tv1, "field 'am_bottom_tv1'", TextView.class);
    target.am_bottom_tv2 = Utils.findRequiredViewAsType(source, R.id.am_bottom_tv2, "field 'am_bottom_tv2'", TextView.class);
    target.am_bottom_tv3 = Utils.findRequiredViewAsType(source, R.id.am_bottom_tv3, "field 'am_bottom_tv3'", TextView.class);
    target.am_bottom_tv4 = Utils.findRequiredViewAsType(source, R.id.am_bottom_tv4, "field 'am_bottom_tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.am_bottom_r1, "method 'onImgBtnClicked'");
    bottomR1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap does not run onImgBtnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_bottom_r2, "method 'onImgBtnClicked'");
    bottomR2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_bottom_r3, "method 'onImgBtnClicked'");
    bottomR3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_bottom_r4, "method 'onImgBtnClicked'");
    bottomR4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBtnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.imageButton1 = null;
    target.imageButton2 = null;
    target.imageButton3 = null;
    target.imageButton4 = null;
    target.am_bottom_tv1 = null;
    target.am_bottom_tv2 = null;
    target.am_bottom_tv3 = null;
    target.am_bottom_tv4 = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    bottomR1View.setOnClickListener(null);
    bottomR1View = null;
    bottomR2View.setOnClickListener(null);
    bottomR2View = null;
    bottomR3View.setOnClickListener(null);
    bottomR3View = null;
    bottomR4View.setOnClickListener(null);
    bottomR4View = null;
  }
}
