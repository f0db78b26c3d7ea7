/*
 * Tests ManageMusicActivity's list of music categories: adding through the add button's input
 * dialog, renaming and deleting through a long press on a row, the default category and its
 * restore button, and persistence. Each check reads the names from the RecyclerView's laid-out
 * rows after idling the main looper. Persistence is checked by clearing the DAO session's cache
 * and building a fresh activity, so the rows must come from the database.
 */
package cn.welnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zhiyin.MyApplication;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class ManageMusicActivityTest {

    private static ManageMusicActivity start() {
        return Robolectric.buildActivity(ManageMusicActivity.class).setup().get();
    }

    /** Forgets the session's cached rows first, so the new screen reads the database. */
    private static ManageMusicActivity restart() {
        ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession().clear();
        return start();
    }

    private static List<String> names(ManageMusicActivity activity) {
        // Idling first lets posted adapter updates lay out their rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.amm_recycler_view);
        List<String> names = new ArrayList<>();
        // Only laid-out child rows are read, in screen order; the lists here hold at most two
        // rows, so every row is on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.aic_name)).getText().toString());
        }
        return names;
    }

    private static View row(ManageMusicActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.amm_recycler_view);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // throws if the row is missing.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(String input) {
        MaterialDialog dialog = dialog();
        // A null input leaves any text field alone, which is how confirmations that need no text
        // are accepted.
        if (input != null) {
            dialog.getInputEditText().setText(input);
        }
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(ManageMusicActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void renameOrDelete(View row, int choice) {
        TouchSupport.longPress(row);
        // The long press opens the choice alone: lifting the finger is no tap on the row.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The choice buttons, rdl_rename or rdl_delete, live in the dialog's custom view.
        dialog().getCustomView().findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addRenameAndDeleteCategoriesSurviveRestart() {
        ManageMusicActivity activity = start();
        // A fresh install starts with the single default category.
        assertEquals(Arrays.asList("钢琴曲谱"), names(activity));

        click(activity, R.id.amm_fab_add);
        confirm("吉他");
        // A new category goes to the end of the list.
        assertEquals(Arrays.asList("钢琴曲谱", "吉他"), names(activity));

        // Renames the second row, then deletes the first, leaving only the renamed row.
        renameOrDelete(row(activity, 1), R.id.rdl_rename);
        confirm("古筝曲");
        renameOrDelete(row(activity, 0), R.id.rdl_delete);
        confirm(null);
        assertEquals(Arrays.asList("古筝曲"), names(activity));

        // The same single name comes back from the database after the cache is cleared.
        assertEquals(Arrays.asList("古筝曲"), names(restart()));
    }

    @Test
    public void defaultCategoryIsSeededOnceUntilRestore() {
        ManageMusicActivity activity = start();
        assertEquals(Arrays.asList("钢琴曲谱"), names(activity));
        // The restore button is hidden while the default category exists.
        assertEquals(View.GONE, activity.findViewById(R.id.amm_fab_init).getVisibility());
        // A restart still shows one row, so the default category is not added a second time.
        assertEquals(Arrays.asList("钢琴曲谱"), names(restart()));

        renameOrDelete(row(activity, 0), R.id.rdl_delete);
        confirm(null);
        assertEquals(0, names(activity).size());
        // A restart after deleting everything leaves the list empty; the default is not seeded
        // again.
        activity = restart();
        assertEquals(0, names(activity).size());
        // The emptied list shows the alert.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.amm_fab_alert).getVisibility());

        // A category added to the emptied list takes the restore alert and button away.
        click(activity, R.id.amm_fab_add);
        confirm("吉他");
        assertEquals(Arrays.asList("吉他"), names(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.amm_fab_alert).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.amm_fab_init).getVisibility());
        renameOrDelete(row(activity, 0), R.id.rdl_delete);
        confirm(null);
        // Emptying the list again brings the restore button back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.amm_fab_init).getVisibility());

        click(activity, R.id.amm_fab_init);
        // Confirming the restore brings back the default category, and the restart below shows
        // that it is stored.
        confirm(null);
        assertEquals(Arrays.asList("钢琴曲谱"), names(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.amm_fab_alert).getVisibility());
        assertEquals(Arrays.asList("钢琴曲谱"), names(restart()));
    }
}
