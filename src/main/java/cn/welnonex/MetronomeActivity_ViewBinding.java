/*
 * The constructor stores four views on the activity and sends the start button's clicks to
 * startOrStop. unbind() nulls those fields, detaches the listener through the kept start view and
 * clears target so that a repeat call throws.
 */
package cn.welnonex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

/**
 * Binds MetronomeActivity's views and sends clicks on the start button to startOrStop.
 * unbind() may be called only once.
 */
public class MetronomeActivity_ViewBinding implements Unbinder {
  private MetronomeActivity target;

  /**
   * Kept only so unbind() can detach its listener.
   */
  private View metronomeStart;

  @UiThread
  public MetronomeActivity_ViewBinding(MetronomeActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MetronomeActivity_ViewBinding(final MetronomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws when an id is absent from the layout.
    target.metronome_beat = Utils.findRequiredViewAsType(source, R.id.metronome_beat, "field 'metronome_beat'", TextView.class);
    target.metronome_bpm = Utils.findRequiredViewAsType(source, R.id.metronome_bpm, "field 'metronome_bpm'", TextView.class);
    target.metronome_seek = Utils.findRequiredViewAsType(source, R.id.metronome_seek, "field 'metronome_seek'", SeekBar.class);
    // Fetched untyped first so that one View can be cast for the field and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.metronome_start, "field 'metronome_start' and method 'startOrStop'");
    // castView throws when the view found is not a Button.
    target.metronome_start = Utils.castView(view, R.id.metronome_start, "field 'metronome_start'", Button.class);
    metronomeStart = view;
    // The debouncing listener drops a further click that arrives before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can reach the activity.
        target.startOrStop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MetronomeActivity target = this.target;
    // A repeat call stops here, before the already-null metronomeStart would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metronome_beat = null;
    target.metronome_bpm = null;
    target.metronome_seek = null;
    target.metronome_start = null;

    // Detaching the listener drops the view's hold on the listener, which captures the activity.
    metronomeStart.setOnClickListener(null);
    metronomeStart = null;
  }
}
