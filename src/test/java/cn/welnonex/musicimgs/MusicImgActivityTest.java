/*
 * Reaches MusicImgActivity the way the app does. The first row of ManageMusicActivity opens
 * MusicsActivity, and its first row opens the picture screen with the intent that tap started.
 * Pictures are added by answering the chooser request with a file uri. Replace and delete finish
 * the screen and start a new one, which restarted() builds from the started intent. storedPaths
 * rereads the first category from greenDAO to check the saved path order. A second test checks
 * that a large photo is shown scaled down, but never below the screen size.
 */
package cn.welnonex.musicimgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import cn.utils.MusicMapConverter;
import cn.welnonex.ManageMusicActivity;
import cn.welnonex.musics.MusicsActivity;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.greendao.DaoSession;

@RunWith(RobolectricTestRunner.class)
public class MusicImgActivityTest {

    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /**
     * Runs the tasks already queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first row of a list and returns the intent that tap started. */
    private static Intent openFirstRow(Activity activity, int listId) {
        // Idling first lets the list lay out its rows; otherwise the view holder for position 0
        // would be null.
        idle();
        ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Consumes the recorded start, so each call returns the intent of the latest tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The default category's music opened the way the app opens it. */
    private static MusicImgActivity open() {
        Activity manage = Robolectric.buildActivity(ManageMusicActivity.class).setup().get();
        Activity musics = Robolectric.buildActivity(MusicsActivity.class, openFirstRow(manage, R.id.amm_recycler_view)).setup().get();
        return Robolectric.buildActivity(MusicImgActivity.class, openFirstRow(musics, R.id.am_recycler_view)).setup().get();
    }

    private static File png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        return file;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Answers the picker the screen has just opened with the given file. */
    private static void pick(MusicImgActivity activity, File picture) {
        // Takes the picker request, checks it is a chooser, and delivers RESULT_OK with the file
        // uri as if a file had been picked.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    /** The screen that replaced the finished one. */
    private static MusicImgActivity restarted(MusicImgActivity activity) {
        // Replace and delete finish the screen and start a new MusicImgActivity. Building it from
        // that intent means it loads its pictures again from storage.
        assertEquals(true, activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicImgActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MusicImgActivity.class, next).setup().get();
    }

    /** The music's picture paths as stored in the database (the session's cached rows forgotten). */
    private static List<String> storedPaths() {
        DaoSession session = ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession();
        // Clears the session's cached entities so loadAll reads the database rather than objects
        // already in memory.
        session.clear();
        String pkg = session.getCategoryDao().loadAll().get(0).getMusicsDataPkg();
        // Unpacks the first category's music map and returns the picture paths of its first music.
        return MusicMapConverter.getMusicMapFromStringPkg(pkg).values().iterator().next().getPicPaths();
    }

    @Test
    public void addPageReplaceAndDeletePicturesSurviveRestart() throws Exception {
        File a = png("a.png");
        File b = png("b.png");
        File c = png("c.png");
        MusicImgActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.avp_view_pager);
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avp_no_img_alert).getVisibility());
        // With no pictures, delete only shows a toast.
        click(activity, R.id.avp_fab_delete);
        assertEquals("没有可删除的图片", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.avp_fab_add);
        pick(activity, a);
        click(activity, R.id.avp_fab_add);
        pick(activity, b);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.avp_no_img_alert).getVisibility());
        assertEquals(Arrays.asList(a.getPath(), b.getPath()), storedPaths());

        // Shows page 1 (b.png) so that replace acts on b. With two pages, both stay attached as
        // pager children.
        pager.setCurrentItem(1);
        idle();
        assertEquals(2, pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page shows its decoded 1x1 picture.
            assertEquals(1, ((BitmapDrawable) ((ImageView) pager.getChildAt(i)).getDrawable()).getBitmap().getWidth());
        }
        // Replacing works on the page shown: b goes, c comes.
        click(activity, R.id.avp_fab_replace);
        // Replace asks for confirmation before it opens the picker.
        confirm();
        pick(activity, c);
        // The paths go from [a, b] to [a, c], with c taking b's place.
        activity = restarted(activity);
        assertEquals(Arrays.asList(a.getPath(), c.getPath()), storedPaths());
        pager = activity.findViewById(R.id.avp_view_pager);
        assertEquals(2, pager.getAdapter().getCount());

        // After the restart the shown page is a.png, so deleting it turns [a, c] into [c].
        click(activity, R.id.avp_fab_delete);
        confirm();
        activity = restarted(activity);
        assertEquals(Arrays.asList(c.getPath()), storedPaths());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.avp_view_pager)).getAdapter().getCount());
    }

    @Test
    public void bigPhotoIsShownReducedToTheScreen() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        // A 2400 × 3200 PNG written with ImageIO, larger than the test screen.
        ImageIO.write(new BufferedImage(2400, 3200, BufferedImage.TYPE_INT_RGB), "png", photo);
        MusicImgActivity activity = open();
        click(activity, R.id.avp_fab_add);
        pick(activity, photo);
        ViewPager pager = activity.findViewById(R.id.avp_view_pager);
        Bitmap shown = ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap();
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // The shown bitmap is smaller than the source in both dimensions, yet still at least the
        // screen's width and height, so it is reduced without going below the display.
        assertTrue(shown.getWidth() < 2400 && shown.getHeight() < 3200);
        assertTrue(shown.getWidth() >= screen.widthPixels && shown.getHeight() >= screen.heightPixels);
    }
}
