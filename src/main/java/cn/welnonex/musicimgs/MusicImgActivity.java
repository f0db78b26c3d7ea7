/*
 * Shows every stored picture of one music entry in a swipeable pager and lets the user add,
 * replace or delete pictures. The entry's category row keeps all of its music as one serialized
 * string, which refreshMusics decodes into a Musics map before the selected Music is taken from
 * it. Each edit changes that Music, writes the whole map back through the CategoryDao, and then
 * either reloads with refreshMusics (after an add) or restarts the activity (after a replace or
 * delete). The category and music uuid come from IntentHelper keys "KEY2" and "KEY3", or else from
 * saved state. The three action buttons appear when the screen is touched and hide again three
 * seconds later.
 */
package cn.welnonex.musicimgs;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.BaseActivity1;
import cn.welnonex.musics.Music;
import cn.welnonex.musics.Musics;
import cn.entity.Category;
import cn.utils.IntentHelper;
import cn.utils.MediaHelper;
import cn.utils.MusicMapConverter;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.greendao.CategoryDao;
import cn.zhiyin.greendao.DaoSession;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one Category row, its decoded Musics map and the selected Music in fields. onCreate must
 * set categoryId and musicUuid before refreshMusics reads them.
 */
public class MusicImgActivity extends BaseActivity1 {

    // activity request code
    private static final int SELECT_PICTURE = 1;
    /**
     * Before the picker is started with this code, replacePicPath must already hold the old path,
     * so that onActivityResult knows which entry to swap.
     */
    private static final int REPLACE_PICTURE = 2;

    @BindView(R.id.avp_root_view)  RelativeLayout avp_root_view;
    @BindView(R.id.avp_view_pager) ViewPager avp_view_pager;

    @BindView(R.id.avp_fab_add)     FloatingActionButton avp_fab_add;
    @BindView(R.id.avp_fab_replace) FloatingActionButton avp_fab_replace;
    @BindView(R.id.avp_fab_delete)  FloatingActionButton avp_fab_delete;

    @BindView(R.id.avp_no_img_alert)  TextView avp_no_img_alert;

    /**
     * Created in onCreate before refreshMusics, which fills it with the current path list.
     */
    private SamplePagerAdapter pagerAdapter;

    private Category category;
    private CategoryDao categoryDao;
    /**
     * Key for re-querying the category on every refresh; also written to saved state.
     */
    private Long categoryId;

    private Musics musics;
    private Music music;
    private String musicUuid;

    /**
     * Old path chosen in the replace dialog. It is kept across the picker activity and saved state
     * so the result handler can swap it.
     */
    private String replacePicPath;

    /**
     * Set to false when the hide timer fires. dispatchTouchEvent shows the buttons only on the
     * first finger lift while it is false, then sets it to true.
     */
    private boolean hideFlag = false;

    /**
     * Bundle keys under which the category id, music uuid and the path being replaced are kept
     * across a state save, so onCreate can read them back when no objects were passed through
     * IntentHelper.
     */
    private String CATEGORY_ID = "CATEGORY_ID";
    private String MUSIC_UUID = "MUSIC_UUID";
    private String REPLACE_PIC_PATH = "REPLACE_PIC_PATH";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        ButterKnife.bind(this);

        setTopNvgBar2RightViewVisible(false, false);

        // Must exist before refreshMusics calls setPicPaths on it.
        pagerAdapter = new SamplePagerAdapter();

        // get the category info and music's uuid
        Category t_category = (Category) IntentHelper.getObjectByKey("KEY2");
        // An object passed through IntentHelper takes priority over saved state. With neither, a
        // toast is shown and the activity closes, returning early so no field is used.
        if (t_category != null) {
            categoryId = t_category.getId();
        } else if (savedInstanceState != null) {
            categoryId = savedInstanceState.getLong(CATEGORY_ID);
        } else {
            Toast.makeText(this, getString(R.string.com_init_fail), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The uuid is looked up the same way, first under "KEY3" and then in saved state.
        musicUuid = (String) IntentHelper.getObjectByKey("KEY3");
        if (musicUuid == null) {
            musicUuid = savedInstanceState.getString(MUSIC_UUID);
        }
        if (savedInstanceState != null) {
            replacePicPath = savedInstanceState.getString(REPLACE_PIC_PATH);
        }

        //init dao
        DaoSession daoSession = ((MyApplication)getApplication()).getDaoSession();
        // The DAO comes from the DaoSession held by the application object.
        categoryDao = daoSession.getCategoryDao();

        // refresh musics data
        refreshMusics();

        // set button custom image
        avp_fab_add.setImageResource(R.drawable.act_main_add);
        avp_fab_replace.setImageResource(R.drawable.act_main_write);
        avp_fab_delete.setImageResource(R.drawable.act_main_trash);

        // view pager setting
        avp_view_pager.setAdapter(pagerAdapter);

        // Starts the first hide timer, so the buttons disappear three seconds after opening.
        postHideFabButtonsRunnable();
    }

    /*
    *  refresh the music map data
    * */
    private void refreshMusics() {
        // get category data by category id
        List<Category> categories = categoryDao.queryBuilder().where(CategoryDao.Properties.Id.eq(categoryId)).list();
        // Queries on the Id property and takes the first match; every call rebuilds category,
        // musics and music from the database row.
        category = categories.get(0);

        // get musics map data
        String rawMusicDataPkg = category.getMusicsDataPkg();
        Map<String, Music> musicMap = new HashMap<>();
        // A null package means nothing has been saved yet. The empty map still gives a usable
        // Musics object.
        if (rawMusicDataPkg != null) {
            musicMap = MusicMapConverter.getMusicMapFromStringPkg(rawMusicDataPkg);
        }
        musics = new Musics(musicMap);

        // get the music object by music uuid
        music = musics.getMusicById(musicUuid);

        //refresh the view pager data
        pagerAdapter.setPicPaths(music.getPicPaths());
        // Needed after setPicPaths so that the pager rereads getCount and rebuilds its pages.
        pagerAdapter.notifyDataSetChanged();

        //show the no pic alert
        if (music.getPicPaths().size() > 0) {
            // The alert text is shown only when the music has no pictures.
            avp_no_img_alert.setVisibility(View.GONE);
        } else {
            avp_no_img_alert.setVisibility(View.VISIBLE);
        }

        //refresh the top nvg bar
        setTopNvgBar2Title(music.getAuthorName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These values let onCreate rebuild the screen after recreation when IntentHelper holds no
        // objects.
        outState.putLong(CATEGORY_ID, categoryId);
        outState.putString(MUSIC_UUID, musicUuid);
        outState.putString(REPLACE_PIC_PATH, replacePicPath);
    }

    /**
     * Appends the path, serializes the whole map with musics.toString() into the category, and
     * updates the row.
     */
    private void addMusicPath(String picPath) {
        // refresh the music map data
        music.addPic(picPath);
        musics.updateMusic(music);

        // update the data to database
        category.setMusicsDataPkg(musics.toString());
        categoryDao.update(category);

        // Reloads from the database so the pager and the empty alert reflect what was stored.
        refreshMusics();
    }

    /**
     * Opens a chooser for any image type. The result arrives in onActivityResult with
     * SELECT_PICTURE.
     */
    @OnClick(R.id.avp_fab_add)
    public void selectImgFromAlbum() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
    }

    /**
     * Showing the buttons also starts a new hide timer. The pager's current index is used as an
     * index into getPicPaths, which matches because the adapter copies that list in the same
     * order.
     */
    @OnClick(R.id.avp_fab_replace)
    public void replaceImg() {
        showFabButtons();
        if (music.getPicPaths().size() == 0) {
            Toast.makeText(this, getString(R.string.am_replace_no_music_msg), Toast.LENGTH_SHORT).show();
        } else {
            int curItemIndex = avp_view_pager.getCurrentItem();
            String curItemPath = music.getPicPaths().get(curItemIndex);
            showReplaceDialog(curItemPath);
        }
    }

    /**
     * Works like replaceImg but leads to the delete dialog; a toast is shown when there is nothing
     * to delete.
     */
    @OnClick(R.id.avp_fab_delete)
    public void deleteImg() {
        showFabButtons();
        if (music.getPicPaths().size() == 0) {
            Toast.makeText(this, getString(R.string.am_delete_no_music_msg), Toast.LENGTH_SHORT).show();
        } else {
            int curItemIndex = avp_view_pager.getCurrentItem();
            String curItemPath = music.getPicPaths().get(curItemIndex);
            showDeleteDialog(curItemIndex, curItemPath);
        }
    }

    /**
     * The old path is stored and the picker launched only on confirm. Dismissing the dialog leaves
     * replacePicPath unchanged.
     */
    public void showReplaceDialog(final String picPath) {
        new MaterialDialog.Builder(MusicImgActivity.this)
                .title(R.string.am_replace_music)
                .content(R.string.am_replace_music_msg)
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        replacePicPath = picPath;
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REPLACE_PICTURE);
                    }
                })
                .show();
    }

    /**
     * On confirm, the picture is removed by its path value, the map is saved to the category row,
     * and the screen is rebuilt.
     */
    public void showDeleteDialog(int position, final String picPath) {
        new MaterialDialog.Builder(MusicImgActivity.this)
                .title(R.string.am_delete_music)
                .content(R.string.am_delete_music_msg)
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // delete the picture path
                        music.deletePic(picPath);
                        musics.updateMusic(music);

                        // update the data into database
                        category.setMusicsDataPkg(musics.toString());
                        categoryDao.update(category);
                        // After the write, the screen is rebuilt by reStartActivity rather than by
                        // refreshMusics.
                        reStartActivity();
                    }
                })
                .show();
    }

    /**
     * Closes this instance and opens a new one, handing the category and music uuid through the
     * IntentHelper keys that the new onCreate reads first.
     */
    private void reStartActivity() {
        MusicImgActivity.this.finish();
        IntentHelper.addObjectForKey("KEY2", category);
        IntentHelper.addObjectForKey("KEY3", music.getUuid());
        MusicImgActivity.this.startActivity(new Intent(MusicImgActivity.this, MusicImgActivity.class));
    }

    /**
     * Sees every touch before the child views do. The event is still passed on, so pager swipes
     * and photo zooming keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && hideFlag == false) {
            showFabButtons();
            hideFlag = true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The Handler is created on the calling thread, which here is the main thread. Each call
     * schedules another hide after 3000 ms, and earlier timers are not cancelled.
     */
    private void postHideFabButtonsRunnable()
    {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideFlag = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideFabButtons();
                    }
                });
            }
        }, 3000);
    }
    /**
     * Called on touches and button actions, so any action keeps the buttons visible for another
     * three seconds.
     */
    private void showFabButtons() {
        avp_fab_add.setVisibility(View.VISIBLE);
        avp_fab_replace.setVisibility(View.VISIBLE);
        avp_fab_delete.setVisibility(View.VISIBLE);

        // hide the fab buttons again after a delay
        postHideFabButtonsRunnable();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden buttons take up no layout space.
     */
    private void hideFabButtons() {
        avp_fab_add.setVisibility(View.GONE);
        avp_fab_replace.setVisibility(View.GONE);
        avp_fab_delete.setVisibility(View.GONE);
    }

    // This method is called when the user select the picture from album,
    // The request code specifies which album activity is called for
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled or failed pick returns another result code and changes nothing.
        if (resultCode == RESULT_OK) {

            // to select a picture
            if (requestCode == SELECT_PICTURE) {
                Uri selectedImageUri = data.getData();
                // Turns the content Uri into a file path, because the adapter decodes pictures by
                // file path.
                String picPath = MediaHelper.getPathFromUri(this, selectedImageUri);
                addMusicPath(picPath);
                showFabButtons();
            }

            // to replace picture
            if (requestCode == REPLACE_PICTURE) {
                Uri selectedImageUri = data.getData();
                String picPath = MediaHelper.getPathFromUri(this, selectedImageUri);

                //replace the old picture path with the new one and save it to DB
                music.replacePic(replacePicPath, picPath);
                musics.updateMusic(music);

                category.setMusicsDataPkg(musics.toString());
                categoryDao.update(category);

                reStartActivity();
            }
        }
    }

    /**
     * Keeps its own list of paths and builds one zoomable PhotoView per page.
     */
    static class SamplePagerAdapter extends PagerAdapter {

        private List<String> picPaths = new ArrayList<>();

        public SamplePagerAdapter() {
        }
        /**
         * Clears and copies the list, so later changes to the caller's list do not affect the
         * pages until setPicPaths is called again.
         */
        public void setPicPaths(List<String> picPaths) {
            this.picPaths.clear();
            this.picPaths.addAll(picPaths);
        }

        @Override
        public int getCount() {
            return picPaths.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The picture is decoded at the largest power-of-two reduction that still covers the
            // screen, so big photos do not fill the memory. decodeFile returns null for a missing
            // or undecodable file, which leaves that page blank.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This bounds-only pass fills outWidth and outHeight without allocating pixels.
            // BitmapFactory sets both to -1 on failure, so the loop below does not run.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picPaths.get(position), options);
            DisplayMetrics metrics = container.getResources().getDisplayMetrics();
            options.inSampleSize = 1;
            // Doubles the sample size while half of both dimensions still reaches the screen. For
            // example, a 4320x7680 photo on a 1080x1920 screen goes 1 to 2 to 4, then stops at 4
            // because 4320/8 = 540 < 1080. A 4000x3000 photo stops at 1, because 3000/2 = 1500 <
            // 1920.
            while (options.outWidth / (options.inSampleSize * 2) >= metrics.widthPixels
                    && options.outHeight / (options.inSampleSize * 2) >= metrics.heightPixels) {
                options.inSampleSize *= 2;
            }
            // The second pass decodes the pixels using the chosen sample size.
            options.inJustDecodeBounds = false;
            photoView.setImageBitmap(BitmapFactory.decodeFile(picPaths.get(position), options));
            // Fills the page. destroyItem removes the same view when the pager drops the page.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so an identity check matches a page to its
            // view.
            return view == object;
        }

    }
}
