/*
 * Shows the music categories stored in the greenDAO database as a list and lets the user open,
 * add, rename, delete and restore them. onCreate sets up the DAO, a reusable all-rows query and
 * the adapter, then calls updateCategories. Every later change goes through updateCategories too,
 * which reloads the list. A SharedPreferences flag set on each delete decides what an empty list
 * means: with the flag clear, a default category is inserted; with it set, the restore button and
 * alert appear instead. Tapping a category hands it to MusicsActivity through IntentHelper, and
 * the edit actions go through MaterialDialog prompts.
 */
package cn.welnonex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.musics.MusicsActivity;
import cn.entity.Category;
import cn.quarevex.CategoryAdapter;
import cn.utils.IntentHelper;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.greendao.CategoryDao;
import cn.zhiyin.greendao.DaoSession;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class ManageMusicActivity extends BaseActivity1 {

    /**
     * JSON text saved as the music data of the default category that updateCategories inserts when
     * the table is empty and the user has not deleted anything.
     */
    private static final String DEF_RAW_PKG = "{\"musics\":[{\"uuid\":\"54bfc03b-e3b7-4142-93d3-4f185ba7d548\",\"authorName\":\"费加罗的婚礼\",\"picPaths\":[]}]}";

    @BindView(R.id.amm_root_view)
    RelativeLayout amm_root_view;

    @BindView(R.id.amm_progress)
    ProgressBar amm_progress;

    @BindView(R.id.amm_recycler_view)
    RecyclerView amm_recycler_view;

    @BindView(R.id.amm_fab_add)
    FloatingActionButton amm_fab_add;

    @BindView(R.id.amm_fab_init)
    FloatingActionButton amm_fab_init;

    @BindView(R.id.amm_fab_alert)
    TextView amm_fab_alert;

    private CategoryDao categoryDao;
    /**
     * Built once in onCreate with no conditions, so each list() call re-reads every category row
     * as it is now.
     */
    private Query<Category> categoryQuery;

    private CategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_music);

        ButterKnife.bind(this);
        setTopNvgBar2RightViewVisible(false, false);

        setTopNvgBar2Title(getString(R.string.frg2_manage_music));


        amm_fab_add.setImageResource(R.drawable.act_main_add);
        amm_fab_init.setImageResource(R.drawable.amm_restore);

        // getApplication is cast to MyApplication, so running this activity under any other
        // Application class throws ClassCastException.
        DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();

        categoryDao = daoSession.getCategoryDao();
        categoryQuery = categoryDao.queryBuilder().build();

        amm_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        categoryAdapter = new CategoryAdapter(this, new CategoryAdapter.CategoryClickListener() {
            @Override
            public void onCategoryClick(Category category) {
                // The category travels through IntentHelper under "KEY1" rather than as an Intent
                // extra, so MusicsActivity has to read it back with that same key.
                IntentHelper.addObjectForKey("KEY1", category);
                startActivity(new Intent(ManageMusicActivity.this, MusicsActivity.class));
            }

            @Override
            public void onRenameOrDelClicked(Category category) {
                showRenameOrDelDialog(category);
            }
        });

        amm_recycler_view.setAdapter(categoryAdapter);

        // On a fresh install this first load also seeds the default category.
        updateCategories();
    }

    /**
     * Reloads all categories into the adapter. Both restore controls are hidden first and shown
     * again only in the empty-and-deleted case, so a non-empty list never shows them. Example: on
     * a fresh install the table is empty and the flag is false, so the default category is
     * inserted and the list shows one row. After the last category is deleted, the flag is true,
     * so the list stays empty and the alert and restore button appear.
     */
    private void updateCategories() {
        List<Category> categories = categoryQuery.list();

        amm_fab_init.setVisibility(View.GONE);
        amm_fab_alert.setVisibility(View.GONE);
        if (categories.size() <= 0) {
            SharedPreferences settings = getSharedPreferences("KEY_USER_OPER_INFO", 0);
            boolean hasUserDeleted = settings.getBoolean("VALUE_USER_OPER_INFO_DEL", false);
            if (!hasUserDeleted) {
                Category category = new Category();
                category.setName(getString(R.string.com_piano_category));
                category.setMusicsDataPkg(DEF_RAW_PKG);
                categoryDao.insert(category);

                // The query is run again so the adapter gets the stored list, which now holds the
                // inserted row.
                categories = categoryQuery.list();
            } else {
                amm_fab_alert.setVisibility(View.VISIBLE);
                amm_fab_init.setVisibility(View.VISIBLE);
            }
        }
        categoryAdapter.setCategories(categories);
    }

    /**
     * Writes the flag that updateCategories reads. apply writes to disk in the background but
     * updates the in-memory preferences at once, so an updateCategories call right after this sees
     * the new value.
     */
    private void setUserDeletedFlag(boolean flag) {
        SharedPreferences settings = getSharedPreferences("KEY_USER_OPER_INFO", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("VALUE_USER_OPER_INFO_DEL", flag);
        editor.apply();
    }

    /**
     * The new category gets only a name, so its music data stays unset, unlike the default one.
     * The deleted flag is left as it is.
     */
    private void addCategory(String categoryName) {
        Category category = new Category();
        category.setName(categoryName);
        categoryDao.insert(category);

        updateCategories();
    }

    /**
     * Redraws every row from the adapter's current list without querying the database again.
     */
    @OnClick(R.id.amm_root_view)
    public void rootViewClick(View view) {
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * The button is visible only after the list came up empty with the flag set. Confirming clears
     * the flag and reloads, so updateCategories inserts the default category again.
     */
    @OnClick(R.id.amm_fab_init)
    public void initDefaultList() {
        new MaterialDialog.Builder(this)
                .title(R.string.mm_dlg_init_default_lsit_title)
                .content(R.string.mm_dlg_init_default_lsit_content)
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setUserDeletedFlag(false);
                        updateCategories();
                    }
                })
                .show();
    }

    /**
     * Builds a two-choice dialog from rename_del_layout. Each choice opens the matching dialog and
     * closes this one; materialDialog is final so both listeners can capture it.
     */
    public void showRenameOrDelDialog(final Category category) {
        View myView = getLayoutInflater().inflate(R.layout.rename_del_layout, null);
        TextView rename = myView.findViewById(R.id.rdl_rename);
        TextView delete = myView.findViewById(R.id.rdl_delete);

        final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .customView(myView, false)
                .show();
        materialDialog.dismiss();
        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRenameDialog(category);
                materialDialog.dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(category);
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }

    /**
     * The input callback runs on confirm, and inputRange keeps the typed name between 2 and 16
     * characters.
     */
    @OnClick(R.id.amm_fab_add)
    public void showInputDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.mm_add_category)
                .content(R.string.mm_dlg_input_name)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(2, 16)
                .positiveText(R.string.com_confirm)
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        addCategory(input.toString());
                    }
                })
                .show();
    }

    /**
     * Renames in place: the same entity object gets the new name and is written back with update,
     * then the list reloads. The title shows the current name.
     */
    public void showRenameDialog(final Category category) {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.com_rename) + ":" + category.getName())
                .content(R.string.com_pls_input_new_name)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(2, 16)
                .positiveText(R.string.com_confirm)
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        category.setName(input.toString());
                        categoryDao.update(category);

                        updateCategories();
                    }
                })
                .show();
    }

    /**
     * The flag is set even when other categories remain. So once the list later becomes empty, no
     * default is inserted again until the restore button is used.
     */
    public void showDeleteDialog(final Category category) {
        new MaterialDialog.Builder(this)
                .title(R.string.mm_delete_category)
                .content(getString(R.string.com_delete) + ":" + category.getName())
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        categoryDao.delete(category);
                        setUserDeletedFlag(true);
                        updateCategories();
                    }
                })
                .show();
    }
}
