/*
 * Connects P19Activity's annotated fields and click handler to the views of its layout. The
 * constructor looks up eight display views and eight buttons under a root view and assigns the
 * display views to the activity's fields. It also gives each button a listener that passes the
 * clicked view to handleOnClick. Each button is kept in a field so unbind can later detach its
 * listener. unbind may run once, and it clears the activity reference, the fields and the
 * listeners.
 */
package cn.raldanix.p19_diaoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class P19Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already released.
     */
    private P19Activity target;

    /**
     * Each of these fields holds one bound button so unbind can remove its click listener.
     */
    private View view2131296483;
    private View view2131296485;
    private View view2131296486;
    private View view2131296487;
    private View view2131296488;
    private View view2131296489;
    private View view2131296490;
    private View view2131296484;

    /**
     * Uses the activity's window decor view as the root under which all views are searched.
     */
    @UiThread
    public P19Activity_ViewBinding(P19Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public P19Activity_ViewBinding(final P19Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent under source or the view has another type.
        target.app19_linear1 = Utils.findRequiredViewAsType(source, R.id.app19_linear1, "field 'app19_linear1'", LinearLayout.class);
        target.app19_linear2 = Utils.findRequiredViewAsType(source, R.id.app19_linear2, "field 'app19_linear2'", LinearLayout.class);
        target.app19_linear3 = Utils.findRequiredViewAsType(source, R.id.app19_linear3, "field 'app19_linear3'", LinearLayout.class);
        target.app19_result_1 = Utils.findRequiredViewAsType(source, R.id.app19_result_1, "field 'app19_result_1'", TextView.class);
        target.app19_result_2 = Utils.findRequiredViewAsType(source, R.id.app19_result_2, "field 'app19_result_2'", TextView.class);
        target.app19_result_3 = Utils.findRequiredViewAsType(source, R.id.app19_result_3, "field 'app19_result_3'", TextView.class);
        target.app21_score = Utils.findRequiredViewAsType(source, R.id.app21_score, "field 'app21_score'", TextView.class);
        target.app19_result_img = Utils.findRequiredViewAsType(source, R.id.app19_result_img, "field 'app19_result_img'", ImageView.class);
        // Button lookups fail the same way, naming the handler method instead of a field.
        view = Utils.findRequiredView(source, R.id.app19_btn1, "method 'handleOnClick'");
        view2131296483 = view;
        // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread
        // has run, so rapid taps reach handleOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded so handleOnClick can tell the eight buttons apart
                // by id.
                target.handleOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app19_btn2, "method 'handleOnClick'");
        view2131296485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app19_btn3, "method 'handleOnClick'");
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app19_btn4, "method 'handleOnClick'");
        view2131296487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app19_btn5, "method 'handleOnClick'");
        view2131296488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app19_btn6, "method 'handleOnClick'");
        view2131296489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app19_btn7, "method 'handleOnClick'");
        view2131296490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleOnClick(p0);
            }
        });
        // The play button goes through the same handler; its case in handleOnClick starts
        // playback.
        view = Utils.findRequiredView(source, R.id.app19_btn11, "method 'handleOnClick'");
        view2131296484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        P19Activity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the check above.
        this.target = null;

        // Releases the activity's references to its bound views.
        target.app19_linear1 = null;
        target.app19_linear2 = null;
        target.app19_linear3 = null;
        target.app19_result_1 = null;
        target.app19_result_2 = null;
        target.app19_result_3 = null;
        target.app21_score = null;
        target.app19_result_img = null;

        // Removing each listener also drops the reference to target that the listener captured.
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131296487.setOnClickListener(null);
        view2131296487 = null;
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
        view2131296489.setOnClickListener(null);
        view2131296489 = null;
        view2131296490.setOnClickListener(null);
        view2131296490 = null;
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
    }
}
