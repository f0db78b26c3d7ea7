/*
 * Binds VideoPlayerActivity's single EasyVideoPlayer to its avp_player field and clears it in
 * unbind. A layout without that id makes the constructor throw.
 */
package cn.welnonex.exctractor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // The lookup root is the window's decor view, so the player may sit anywhere in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.avp_player = Utils.findRequiredViewAsType(source, R.id.avp_player, "field 'avp_player'", EasyVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this a second unbind throws instead of clearing the field again.
    this.target = null;

    target.avp_player = null;
  }
}
