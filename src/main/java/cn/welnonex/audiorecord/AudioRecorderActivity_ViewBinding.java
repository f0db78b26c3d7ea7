/*
 * Wires AudioRecorderActivity's views into its fields and sends taps on the record and audio-list
 * views to onViewClicked, then undoes all of it in unbind. The constructor looks up each view by
 * id under a root view and casts it where the field needs a type. A missing id throws at once,
 * naming the field or method in the quoted text. Both tapped views are also kept here so that
 * unbind can detach their listeners, and unbind may run only once.
 */
package cn.welnonex.audiorecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

import com.cleveroad.audiovisualization.GLAudioVisualizationView;

public class AudioRecorderActivity_ViewBinding implements Unbinder {
    private AudioRecorderActivity target;
    private View aarRecordView;
    private View aarAudiosView;

    @UiThread
    public AudioRecorderActivity_ViewBinding(AudioRecorderActivity target) {
        // The one-argument form searches the whole window's decor view, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudioRecorderActivity_ViewBinding(final AudioRecorderActivity target, View source) {
        this.target = target;

        View view;
        target.aar_visualizer = Utils.findRequiredViewAsType(source, R.id.aar_visualizer, "field 'aar_visualizer'", GLAudioVisualizationView.class);
        target.aar_time = Utils.findRequiredViewAsType(source, R.id.aar_time, "field 'aar_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aar_record, "field 'aar_record' and method 'onViewClicked'");
        target.aar_record = Utils.castView(view, R.id.aar_record, "field 'aar_record'", TextView.class);
        aarRecordView = view;
        // ButterKnife's debouncing listener drops a second tap that arrives before the first is
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The audio-list view gets no field, only the click handler; both views share
        // onViewClicked and pass it the view that was tapped.
        view = Utils.findRequiredView(source, R.id.aar_audios, "method 'onViewClicked'");
        aarAudiosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioRecorderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of clearing the fields
        // twice.
        this.target = null;

        target.aar_visualizer = null;
        target.aar_time = null;
        target.aar_record = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, so the views
        // no longer reference it.
        aarRecordView.setOnClickListener(null);
        aarRecordView = null;
        aarAudiosView.setOnClickListener(null);
        aarAudiosView = null;
    }
}
