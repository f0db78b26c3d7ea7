/*
 * Connects AudiosActivity's annotated fields to views in its layout and wires the previous and
 * next buttons to onPreNextClicked. The two-argument constructor looks up each id under the given
 * root. Every lookup is a required one, so a missing view fails there instead of leaving a null
 * field. unbind reverses this work: it drops the activity reference, nulls each field and removes
 * both click listeners, and it may run only once.
 */
package cn.welnonex.audiorecord.audioplayer;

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

public class AudiosActivity_ViewBinding implements Unbinder {
    private AudiosActivity target;
    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View aappPreView;
    private View aappNextView;

    @UiThread
    public AudiosActivity_ViewBinding(AudiosActivity target) {
        // Searches the whole window through its decor view, so it finds views only after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudiosActivity_ViewBinding(final AudiosActivity target, View source) {
        this.target = target;

        View view;
        target.mPlayMedia = Utils.findRequiredView(source, R.id.play, "field 'mPlayMedia'");
        target.mPauseMedia = Utils.findRequiredView(source, R.id.pause, "field 'mPauseMedia'");
        target.aa_player_controller = Utils.findRequiredView(source, R.id.aa_player_controller, "field 'aa_player_controller'");
        target.mMediaSeekBar = Utils.findRequiredViewAsType(source, R.id.media_seekbar, "field 'mMediaSeekBar'", SeekBar.class);
        target.mRunTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'mRunTime'", TextView.class);
        target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTime'", TextView.class);
        target.play_pause_layout = Utils.findRequiredViewAsType(source, R.id.play_pause_layout, "field 'play_pause_layout'", FrameLayout.class);
        target.aa_recycler_view = Utils.findRequiredViewAsType(source, R.id.aa_recycler_view, "field 'aa_recycler_view'", RecyclerView.class);
        // Found as a plain View first, so the same reference can be cast into the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.aapp_pre, "field 'aapp_pre' and method 'onPreNextClicked'");
        target.aapp_pre = Utils.castView(view, R.id.aapp_pre, "field 'aapp_pre'", ImageView.class);
        aappPreView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // triggers one step.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        AudiosActivity target = this.target;
        // A second unbind throws here instead of failing later on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayMedia = null;
        target.mPauseMedia = null;
        target.aa_player_controller = null;
        target.mMediaSeekBar = null;
        target.mRunTime = null;
        target.mTotalTime = null;
        target.play_pause_layout = null;
        target.aa_recycler_view = null;
        target.aapp_pre = null;
        target.aapp_next = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        aappPreView.setOnClickListener(null);
        aappPreView = null;
        aappNextView.setOnClickListener(null);
        aappNextView = null;
    }
}
