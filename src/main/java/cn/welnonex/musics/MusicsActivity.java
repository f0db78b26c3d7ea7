/*
 * Shows the performances of one Category, whose whole list is stored as a single JSON-like string
 * in the category's musicsDataPkg column. onCreate gets the category id, from IntentHelper or from
 * the saved bundle, and sets up the list; onResume then loads the category row through
 * refreshMusics, which rebuilds the Musics map and the adapter's list. Adding, renaming and
 * deleting each change the in-memory Musics, write its toString back into the category, update the
 * row and refresh again. Tapping a row opens MusicImgActivity, and a long press offers rename or
 * delete.
 */
package cn.welnonex.musics;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.BaseActivity1;
import cn.welnonex.musicimgs.MusicImgActivity;
import cn.entity.Category;
import cn.utils.IntentHelper;
import cn.utils.MusicMapConverter;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.greendao.CategoryDao;
import cn.zhiyin.greendao.DaoSession;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The type Musics activity.
 * 该类显示某个会话的所有节目（演出）。
 *
 *
 */

public class MusicsActivity extends BaseActivity1 {
    /**
     * Bundle key under which categoryId is saved in onSaveInstanceState and read back in onCreate.
     */
    private String CATEGORY_ID = "CATEGORY_ID";
    @BindView(R.id.am_recycler_view)//节目列表
    RecyclerView am_recycler_view;
    private MusicsAdapter musicsAdapter;

    @BindView(R.id.am_fab_add)//添加节目
    FloatingActionButton am_fab_add;//添加节目

    @BindView(R.id.am_fab_alert)//提醒
    TextView am_fab_alert;


    /**
     * Id of the Category row this screen shows; every refreshMusics queries the database by it.
     */
    private Long categoryId;
    private CategoryDao categoryDao;
    /**
     * Replaced on every refreshMusics; the dialog callbacks change this current object and the
     * musics map, so a refresh must run first, as onResume does.
     */
    private Category category;
    private Musics musics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_musics);
        ButterKnife.bind(this);

        setTopNvgBar2RightViewVisible(false, false);

        // The previous screen hands the category over under "KEY1"; when it is absent, the id
        // comes from the bundle written in onSaveInstanceState.
        Category t_category = (Category) IntentHelper.getObjectByKey("KEY1");
        if (t_category != null) {
            categoryId = t_category.getId();
        } else {
            categoryId = savedInstanceState.getLong(CATEGORY_ID);
        }


        //获取数据库会话
        DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
        categoryDao = daoSession.getCategoryDao();

        //设置adapter
        musicsAdapter = new MusicsAdapter(this, new MusicsAdapter.MusicClickListener() {
            @Override
            public void onMusicClick(Music music) {
                // The category object and the music's uuid are passed under "KEY2" and "KEY3"
                // before the next activity starts.
                IntentHelper.addObjectForKey("KEY2", category);
                IntentHelper.addObjectForKey("KEY3", music.getUuid());
                startActivity(new Intent(MusicsActivity.this, MusicImgActivity.class));
            }

            @Override
            public void onRenameOrDelClicked(Music music) {
                showRenameOrDelDialog(music);
            }
        });

        am_recycler_view.setAdapter(musicsAdapter);
        am_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        am_fab_add.setImageResource(R.drawable.act_main_add);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate recover the id when no category arrives through IntentHelper.
        outState.putLong(CATEGORY_ID, categoryId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate loads no data itself, so this call fills the list on first display and reloads
        // it from the database on every return to the screen.
        refreshMusics();
    }

    /**
     * The new music gets a random UUID, which becomes its key in the map; the whole map is then
     * serialized into the category row, and the refresh rereads it so the screen reflects stored
     * data.
     */
    private void addMusic(String authorName) {
        Music music = new Music();
        music.setUuid(UUID.randomUUID().toString());
        music.setAuthorName(authorName);

        musics.addMusic(music);
        category.setMusicsDataPkg(musics.toString());
        categoryDao.update(category);
        refreshMusics();
    }

    private void refreshMusics() {
        // Expects a row with this id; if the query returns none, get(0) throws
        // IndexOutOfBoundsException.
        List<Category> categories = categoryDao.queryBuilder().where(CategoryDao.Properties.Id.eq(categoryId)).list();
        category = categories.get(0);

        String rawMusicDataPkg = category.getMusicsDataPkg();
        Map<String, Music> musicMap = new HashMap<>();
        // A null package means the category has no performances yet, so the empty map is kept.
        if (rawMusicDataPkg != null) {
            musicMap = MusicMapConverter.getMusicMapFromStringPkg(rawMusicDataPkg);
        }
        musics = new Musics(musicMap);
        List<Music> musicList = new ArrayList<>();
        // Rows appear in whatever order the map's entries iterate.
        Iterator<Map.Entry<String, Music>> entries = musicMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Music> entry = entries.next();
            musicList.add(entry.getValue());
        }
        // The alert is hidden first and shown again only when the list is empty.
        am_fab_alert.setVisibility(View.GONE);
        if (musicList.size() <= 0) {
            am_fab_alert.setVisibility(View.VISIBLE);
        }

        musicsAdapter.setMusicList(musicList);
        setTopNvgBar2Title(category.getName());
    }

    /**
     * The ButterKnife binding class attaches this method to the add button.
     */
    @OnClick(R.id.am_fab_add)
    public void showInputDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.am_add_music)
                .content(R.string.am_dlg_input_author)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(1, 16)
                .positiveText(R.string.com_confirm)
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        addMusic(input.toString());
                    }
                })
                .show();
    }

    /**
     * Builds a dialog from a custom layout with two actions; each one opens its follow-up dialog
     * and closes this one.
     */
    public void showRenameOrDelDialog(final Music music) {
        View rename_delete_layout = this.getLayoutInflater().inflate(R.layout.rename_del_layout, null);
        TextView rename = rename_delete_layout.findViewById(R.id.rdl_rename);
        TextView delete = rename_delete_layout.findViewById(R.id.rdl_delete);
        final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .customView(rename_delete_layout, false)
                .show();
        materialDialog.dismiss();
        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog(music);
                materialDialog.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(music);
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }

    /**
     * Rename accepts 2 to 16 characters and keeps the uuid, so updateMusic's put replaces the
     * entry under the same key.
     */
    public void showRenameDialog(final Music tMusic) {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.com_rename) + ":" + tMusic.getAuthorName())
                .content(R.string.com_pls_input_new_name)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(2, 16)
                .positiveText(R.string.com_confirm)
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        Music nMusic = new Music();
                        nMusic.setAuthorName(input.toString());
                        nMusic.setUuid(tMusic.getUuid());
                        // Copies the picture paths into the new object's own list through addAll,
                        // so pictures survive the rename.
                        nMusic.setPicPaths(tMusic.getPicPaths());
                        musics.updateMusic(nMusic);
                        category.setMusicsDataPkg(musics.toString());
                        categoryDao.update(category);
                        refreshMusics();
                    }
                })
                .show();
    }

    /**
     * Only the positive button has a callback, so dismissing the dialog leaves the music
     * untouched.
     */
    public void showDeleteDialog(final Music tMusic) {
        new MaterialDialog.Builder(this)
                .title(R.string.ma_delete_music)
                .content(getString(R.string.com_delete) + ":" + tMusic.getAuthorName())
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Removal is by uuid; the map is then re-serialized, saved and reloaded
                        // just as in addMusic.
                        musics.deleteMusic(tMusic);
                        category.setMusicsDataPkg(musics.toString());
                        categoryDao.update(category);
                        refreshMusics();
                    }

                })
                .show();
    }
}
