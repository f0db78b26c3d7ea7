/*
 * Connects an ExtractTab2 to the views of its inflated layout. Each bound field is looked up by id
 * in the given root, with a type check where the field is narrower than View, and the previous and
 * next buttons are wired to onPreNextClicked. A missing or wrongly typed view fails at bind time
 * with a message naming the field. unbind reverses every step and may run only once.
 */
package cn.welnonex.exctractor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class ExtractTab2_ViewBinding implements Unbinder {
  private ExtractTab2 target;

  /**
   * Kept only so unbind can detach the click listeners set here.
   */
  private View aappPreView;
  private View aappNextView;

  @UiThread
  public ExtractTab2_ViewBinding(final ExtractTab2 target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, so a layout lacking one of these views fails
    // here rather than at first use.
    target.mPlayMedia = Utils.findRequiredView(source, R.id.play, "field 'mPlayMedia'");
    target.mPauseMedia = Utils.findRequiredView(source, R.id.pause, "field 'mPauseMedia'");
    target.aa_player_controller = Utils.findRequiredView(source, R.id.aa_player_controller, "field 'aa_player_controller'");
    target.mMediaSeekBar = Utils.findRequiredViewAsType(source, R.id.media_seekbar, "field 'mMediaSeekBar'", SeekBar.class);
    target.mRunTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'mRunTime'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTime'", TextView.class);
    target.play_pause_layout = Utils.findRequiredViewAsType(source, R.id.play_pause_layout, "field 'play_pause_layout'", FrameLayout.class);
    View view;
    // The one lookup serves both the field and the click binding, hence a message naming both.
    view = Utils.findRequiredView(source, R.id.aapp_pre, "field 'aapp_pre' and method 'onPreNextClicked'");
    target.aapp_pre = Utils.castView(view, R.id.aapp_pre, "field 'aapp_pre'", ImageView.class);
    aappPreView = view;
    // DebouncingOnClickListener filters out clicks that follow one another almost at once, so a
    // fast double tap does not step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreNextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aapp_next, "field 'aapp_next' and method 'onPreNextClicked'");
    target.aapp_next = Utils.castView(view, R.id.aapp_next, "field 'aapp_next'", ImageView.class);
    aappNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreNextClicked(p0);
      }
    });
    target.aet_recycler = Utils.findRequiredViewAsType(source, R.id.aet2_recycler, "field 'aet_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractTab2 target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayMedia = null;
    target.mPauseMedia = null;
    target.aa_player_controller = null;
    target.mMediaSeekBar = null;
    target.mRunTime = null;
    target.mTotalTime = null;
    target.play_pause_layout = null;
    target.aapp_pre = null;
    target.aapp_next = null;
    target.aet_recycler = null;

    // The listeners are removed so the views stop holding callbacks that refer to the fragment.
    aappPreView.setOnClickListener(null);
    aappPreView = null;
    aappNextView.setOnClickListener(null);
    aappNextView = null;
  }
}
