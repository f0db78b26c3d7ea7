/*
 * Helpers shared by the extractor tests, all driving Robolectric's main looper so that posted work
 * runs before a test asserts. FakeMediaProvider is an in-memory ContentProvider. Values passed to
 * insert are kept and replayed by every query as three video columns, and nothing is ever removed.
 * mp3Dir wipes the extract folder and its parent so each test starts empty. waitUntil, click and
 * chooseFromRow each trigger an action or a condition check, then idle the looper.
 */
package cn.welnonex.exctractor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;

import cn.sellebex.Constant;

/** Helpers shared by the extractor tests. */
final class ExtractorTestSupport {

    /**
     * Private so the class holds only static helpers.
     */
    private ExtractorTestSupport() {
    }

    /** The videos the media store knows: rows added through insert, returned by every query. */
    public static class FakeMediaProvider extends ContentProvider {
        /**
         * Kept in insert order. delete and update return 0 and change nothing, so rows only ever
         * grow.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri, projection, selection, arguments and sort order are ignored, and every
            // query returns these three columns over all inserted rows.
            String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : rows) {
                // A column missing from the inserted values gives a null cell.
                cursor.addRow(new Object[]{row.get(columns[0]), row.get(columns[1]), row.get(columns[2])});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Returns the table uri it was given, not a uri for the new row.
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The extract folder, removed with its parent folder so that each test starts without them. */
    static File mp3Dir() {
        File dir = new File(Constant.EXTRACT_MP3_STORE_PATH);
        // The parent folder is removed too, along with anything else it held.
        delete(dir.getParentFile());
        return dir;
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that is not empty. listFiles
     * returns null for a plain file or a missing path, so those go straight to delete, and
     * failures are ignored.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Runs the main looper until the condition holds, failing after 60 seconds. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is measured in wall-clock time, not in looper time.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The real sleep gives work on other threads time to run, and each idleFor moves the
            // main looper's clock forward by the same 20 ms.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static View row(RecyclerView recycler, int position) {
        // The view holder is null for a position not yet laid out, which is why callers wait with
        // waitUntil first.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View view) {
        view.performClick();
        // Runs the tasks already queued on the main thread without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Long-presses a row, picks rename or delete (rdl_rename / rdl_delete) and returns that dialog. */
    static MaterialDialog chooseFromRow(View row, int rdlId) {
        // The long-click goes to the row's aeti_root_linear child rather than to the row view
        // itself. The dialog returned at the end is the one the chosen option opened, not the
        // menu.
        row.findViewById(cn.zhiyin.R.id.aeti_root_linear).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(latestDialog().findViewById(rdlId));
        return latestDialog();
    }
}
