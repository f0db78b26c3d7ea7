/*
 * Connects ManageMusicActivity's views and click handlers through ButterKnife. The constructor
 * looks up six views by id in the source view and stores them in the activity's fields. It also
 * attaches debouncing click listeners to the root view and the two buttons. Those three clickable
 * views are kept in fields here so unbind can detach them. unbind may run only once; it clears the
 * activity's fields and the listeners.
 */
package cn.welnonex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class ManageMusicActivity_ViewBinding implements Unbinder {
    private ManageMusicActivity target;

    private View view2131296352;
    private View view2131296347;
    private View view2131296349;

    @UiThread
    public ManageMusicActivity_ViewBinding(ManageMusicActivity target) {
        // With no explicit source, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageMusicActivity_ViewBinding(final ManageMusicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout; the description string names
        // the field and the method for that error.
        view = Utils.findRequiredView(source, R.id.amm_root_view, "field 'amm_root_view' and method 'rootViewClick'");
        target.amm_root_view = Utils.castView(view, R.id.amm_root_view, "field 'amm_root_view'", RelativeLayout.class);
        // Kept so unbind can remove this listener later.
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rootViewClick(p0);
            }
        });
        // The progress bar is bound as a field only and gets no click handler.
        target.amm_progress = Utils.findRequiredViewAsType(source, R.id.amm_progress, "field 'amm_progress'", ProgressBar.class);
        target.amm_recycler_view = Utils.findRequiredViewAsType(source, R.id.amm_recycler_view, "field 'amm_recycler_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.amm_fab_add, "field 'amm_fab_add' and method 'showInputDialog'");
        target.amm_fab_add = Utils.castView(view, R.id.amm_fab_add, "field 'amm_fab_add'", FloatingActionButton.class);
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInputDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.amm_fab_init, "field 'amm_fab_init' and method 'initDefaultList'");
        target.amm_fab_init = Utils.castView(view, R.id.amm_fab_init, "field 'amm_fab_init'", FloatingActionButton.class);
        view2131296349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initDefaultList();
            }
        });
        target.amm_fab_alert = Utils.findRequiredViewAsType(source, R.id.amm_fab_alert, "field 'amm_fab_alert'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field cleared, so a second call hits the exception below
        // instead of running again.
        ManageMusicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.amm_root_view = null;
        target.amm_progress = null;
        target.amm_recycler_view = null;
        target.amm_fab_add = null;
        target.amm_fab_init = null;
        target.amm_fab_alert = null;

        // Removing the listeners drops their references to the activity.
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296349.setOnClickListener(null);
        view2131296349 = null;
    }
}
