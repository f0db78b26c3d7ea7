/*
 * Binds ExtractTab1's RecyclerView field from the inflated root view and clears it again on
 * unbind. A second unbind throws, because the first one drops the target reference.
 */
package cn.welnonex.exctractor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class ExtractTab1_ViewBinding implements Unbinder {
  private ExtractTab1 target;

  @UiThread
  public ExtractTab1_ViewBinding(ExtractTab1 target, View source) {
    this.target = target;

    // If no view has this id, the lookup throws with the field named in the message.
    target.aet_recycler = Utils.findRequiredViewAsType(source, R.id.aet_recycler, "field 'aet_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractTab1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aet_recycler = null;
  }
}
