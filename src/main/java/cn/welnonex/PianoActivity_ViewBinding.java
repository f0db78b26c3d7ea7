/*
 * The constructor assigns the activity's LinearLayout and FrameLayout key rows from the layout;
 * unbind() clears target and then nulls both.
 */
package cn.welnonex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

/**
 * Binds PianoActivity's two key rows. unbind() may be called only once.
 */
public class PianoActivity_ViewBinding implements Unbinder {
  private PianoActivity target;

  @UiThread
  public PianoActivity_ViewBinding(PianoActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PianoActivity_ViewBinding(PianoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the layout.
    target.piano_white_keys = Utils.findRequiredViewAsType(source, R.id.piano_white_keys, "field 'piano_white_keys'", LinearLayout.class);
    // The FrameLayout type matters, since PianoActivity gives its black keys
    // FrameLayout.LayoutParams with left margins.
    target.piano_black_keys = Utils.findRequiredViewAsType(source, R.id.piano_black_keys, "field 'piano_black_keys'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PianoActivity target = this.target;
    // target is cleared before the fields, so a second unbind() throws here rather than touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the two rows.
    target.piano_white_keys = null;
    target.piano_black_keys = null;
  }
}
