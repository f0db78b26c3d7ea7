/*
 * Binds MusicImgActivity's view fields to the views found by id and routes clicks on the three
 * floating buttons to selectImgFromAlbum, replaceImg and deleteImg. unbind reverses this by
 * clearing the fields and the click listeners. The one-argument constructor searches the activity
 * window's decor view. Each required lookup throws if the id is absent or the view has the wrong
 * type.
 */
package cn.welnonex.musicimgs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

/**
 * Keeps the target and the three clicked views so that unbind can clear their listeners.
 */
public class MusicImgActivity_ViewBinding implements Unbinder {
  private MusicImgActivity target;

  private View view2131296782;

  private View view2131296784;

  private View view2131296783;

  @UiThread
  public MusicImgActivity_ViewBinding(MusicImgActivity target) {
    // Uses the window's decor view, so the layout must already be set, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicImgActivity_ViewBinding(final MusicImgActivity target, View source) {
    this.target = target;

    View view;
    target.avp_root_view = Utils.findRequiredViewAsType(source, R.id.avp_root_view, "field 'avp_root_view'", RelativeLayout.class);
    target.avp_view_pager = Utils.findRequiredViewAsType(source, R.id.avp_view_pager, "field 'avp_view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.avp_fab_add, "field 'avp_fab_add' and method 'selectImgFromAlbum'");
    target.avp_fab_add = Utils.castView(view, R.id.avp_fab_add, "field 'avp_fab_add'", FloatingActionButton.class);
    view2131296782 = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // runs the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImgFromAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.avp_fab_replace, "field 'avp_fab_replace' and method 'replaceImg'");
    target.avp_fab_replace = Utils.castView(view, R.id.avp_fab_replace, "field 'avp_fab_replace'", FloatingActionButton.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.avp_fab_delete, "field 'avp_fab_delete' and method 'deleteImg'");
    target.avp_fab_delete = Utils.castView(view, R.id.avp_fab_delete, "field 'avp_fab_delete'", FloatingActionButton.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImg();
      }
    });
    target.avp_no_img_alert = Utils.findRequiredViewAsType(source, R.id.avp_no_img_alert, "field 'avp_no_img_alert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicImgActivity target = this.target;
    // target is set to null below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding references to the views after unbinding.
    target.avp_root_view = null;
    target.avp_view_pager = null;
    target.avp_fab_add = null;
    target.avp_fab_replace = null;
    target.avp_fab_delete = null;
    target.avp_no_img_alert = null;

    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
  }
}
