/*
 * Drives the music screens end to end under Robolectric: a tap on the first category of
 * ManageMusicActivity yields an intent, MusicsActivity is built from that intent, and entries are
 * then added, renamed and deleted through MaterialDialog prompts while the test reads the names
 * the RecyclerView shows. Each helper idles the main looper before reading views, so posted
 * adapter updates and layout have run first. The dialog helpers act on the most recent dialog, so
 * each must follow the step that opened it. Clearing the DAO session and recreating the activity
 * checks that the changes come back from storage.
 */
package cn.welnonex.musics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.welnonex.ManageMusicActivity;
import cn.welnonex.TouchSupport;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class MusicsActivityTest {

    /**
     * Reads the name text of the row views currently attached to the list, in screen order, rather
     * than the adapter's items, so a row that is not laid out would be missing from the result.
     */
    private static List<String> names(MusicsActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.am_recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.aim_name)).getText().toString());
        }
        return names;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so
     * asking for a missing row fails here with a NullPointerException.
     */
    private static View row(MusicsActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.am_recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A null input leaves the dialog's text untouched, as for a delete confirmation; the idle
     * after the click lets the positive action's list update run before the next read.
     */
    private static void confirm(String input) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        if (input != null) {
            dialog.getInputEditText().setText(input);
        }
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void renameOrDelete(View row, int choice) {
        TouchSupport.longPress(row);
        // The long press opens the choice alone: lifting the finger is no tap on the row.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addRenameAndDeleteMusicsOfACategorySurviveRestart() {
        ManageMusicActivity manage = Robolectric.buildActivity(ManageMusicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView categories = manage.findViewById(R.id.amm_recycler_view);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(manage).getNextStartedActivity();
        assertEquals(MusicsActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<MusicsActivity> controller = Robolectric.buildActivity(MusicsActivity.class, started).setup();
        MusicsActivity activity = controller.get();
        assertEquals(Arrays.asList("费加罗的婚礼"), names(activity));

        activity.findViewById(R.id.am_fab_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm("卡门");
        assertEquals(Arrays.asList("费加罗的婚礼", "卡门"), names(activity));

        // The added entry was appended at position 1, so this renames it and then deletes the
        // first entry at position 0, leaving only the renamed one.
        renameOrDelete(row(activity, 1), R.id.rdl_rename);
        confirm("\"茶花女\""); // quotation marks stay a part of the stored name
        renameOrDelete(row(activity, 0), R.id.rdl_delete);
        confirm(null);
        assertEquals(Arrays.asList("\"茶花女\""), names(activity));
        // am_fab_alert stays hidden while at least one entry remains and becomes visible once the
        // list is empty, as checked at the end.
        assertEquals(View.GONE, activity.findViewById(R.id.am_fab_alert).getVisibility());

        // Forget the session's cached rows, so the recreated screen reads the database.
        ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession().clear();
        // recreate builds a new activity instance, so names must be read from the returned
        // activity, not the old one.
        activity = controller.recreate().get();
        assertEquals(Arrays.asList("\"茶花女\""), names(activity));
        renameOrDelete(row(activity, 0), R.id.rdl_delete);
        confirm(null);
        assertEquals(0, names(activity).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.am_fab_alert).getVisibility());
    }
}
