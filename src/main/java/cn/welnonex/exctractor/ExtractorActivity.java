/*
 * Hosts the video and audio tabs and holds them back until storage access is settled. onCreate
 * adds both tabs first. It then builds the pager at once if access is already granted, or asks for
 * access and builds it in onRequestPermissionsResult. Either way, the static hasPermission flag is
 * set before initPager runs. The tabs and pager are linked both ways, so a swipe selects the tab
 * and a tab tap turns the page.
 */
package cn.welnonex.exctractor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.BaseActivity1;
import cn.zhiyin.R;

/**
 * 音频提取：tab 1 lists the videos and extracts their sound to MP3, tab 2 lists and plays the
 * MP3s.
 */
public class ExtractorActivity extends BaseActivity1 {

    /**
     * Any value works as long as onRequestPermissionsResult compares against the same one.
     */
    private static final int REQUEST_STORAGE = 1;
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True once storage access is granted; the tabs check it before touching a file.
     */
    static boolean hasPermission = false;

    @BindView(R.id.ae_tab)
    TabLayout tabLayout;
    @BindView(R.id.ae_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extractor);
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.extract_title));
        setTopNvgBar2RightViewVisible(false, false);

        tabLayout.addTab(tabLayout.newTab().setText(R.string.extract_tab_video));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.extract_tab_audio));

        // Storage access is asked for before the tabs read the media store and the MP3 folder.
        hasPermission = isStorageGranted();
        if (hasPermission) {
            initPager();
        } else {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }
    }

    /**
     * Returns true only when every entry in STORAGE_PERMISSIONS is granted; the first refusal
     * returns false.
     */
    private boolean isStorageGranted() {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as refused; otherwise a single denied entry clears the flag.
            hasPermission = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                }
            }
            // Without access the tabs still show; their actions tell the user it is missing.
            initPager();
        }
    }

    private void initPager() {
        // The page count comes from the tab count, 2 here, so the tabs must already be added when
        // this runs.
        ExtractPager extractPager = new ExtractPager(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(extractPager);
        // One listener per direction keeps the tab indicator and the current page in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
