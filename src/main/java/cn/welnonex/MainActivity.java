/*
 * Hosts four pages in a ViewPager behind a bottom bar of four icon-and-label tabs, keeping the
 * highlighted tab and the top-bar title in step with the page shown. On first creation it sends
 * two async requests, one for the latest app version and one for a splash ad URL. Their replies
 * arrive as EventBus events on the main thread, so registration in onCreate must come before the
 * requests, and onDestroy undoes it. A version reply either opens a share panel, offers an update
 * dialog that drives a download with progress, or reports that the app is current. Leaving by back
 * press takes two presses within two seconds.
 */
package cn.welnonex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.appupdate.AppUpdateService;
import cn.sellebex.Constant;
import cn.sellebex.MsgType;
import cn.velmetia.EAppUpdate;
import cn.velmetia.ESplashUrl;
import cn.quarevex.Fragment0;
import cn.quarevex.Fragment1;
import cn.quarevex.Fragment2;
import cn.quarevex.Fragment3;
import cn.network.ParamPacket;
import cn.network.RequestPoster;
import cn.network.okhttp.MyOkHttpClient;
import cn.utils.NetworkUtil;
import cn.utils.ScreenInfo;
import cn.zhiyin.R;

import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity1
{
    /**
     * Injected by ButterKnife.bind in onCreate; null before that call and again after the binding
     * is cleared.
     */
    @BindView (R.id.am_viewpager)      ViewPager mViewPager;
    @BindView (R.id.am_bottom_img1)    ImageView imageButton1;
    @BindView (R.id.am_bottom_img2)    ImageView imageButton2;
    @BindView (R.id.am_bottom_img3)    ImageView imageButton3;
    @BindView (R.id.am_bottom_img4)    ImageView imageButton4;
    @BindView (R.id.am_bottom_tv1)     TextView am_bottom_tv1;
    @BindView (R.id.am_bottom_tv2)     TextView am_bottom_tv2;
    @BindView (R.id.am_bottom_tv3)     TextView am_bottom_tv3;
    @BindView (R.id.am_bottom_tv4)     TextView am_bottom_tv4;

    /**
     * Created lazily by PageAdapter.getItem with a crossed mapping: page 0 uses fragment2, page 1
     * fragment0, page 2 fragment1, page 3 fragment3.
     */
    private Fragment0 fragment0;
    private Fragment1 fragment1;
    private Fragment2 fragment2;
    private Fragment3 fragment3;

    /**
     * Set before the first version request and kept in the saved state, so a recreated activity
     * does not repeat the version check and ad refresh.
     */
    private boolean checkedUpdate = false;

    /**
     * Bundle keys shared by onSaveInstanceState, onCreate and onRestoreInstanceState; all three
     * must use the same strings.
     */
    private String DOUBLE_CLICKED    = "DOUBLE_CLICKED";
    private String CHECK_UPDATE_FLAG = "CHECK_UPDATE_FLAG";
    /**
     * True during the two-second window after a first back press; a second press inside that
     * window closes the activity.
     */
    boolean doubleBackClickedFinish = false;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 注册EventBus.
        EventBus.getDefault().register(this);

        // Must run after setContentView so the bound views exist; everything below touches them.
        ButterKnife.bind(this);

        setTopNvgBar2Title(getString(R.string.com_music_theory));
        setTopNvgBar2RightViewVisible(false, false);
        hideBackArrowAndSetTitle2Center();

        // init viewpager
        PageAdapter mAdapter = new PageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageTransformer(true, new RotateUpTransformer());
        // The limit equals the page count (4), so every page stays alive instead of being
        // destroyed and rebuilt when it leaves the screen.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected (int position)
            {
                // Keeps tab bar and title in step when the page changes by swipe; tab taps also
                // call resetImgButtonStatus directly.
                resetImgButtonStatus(position);
            }

            @Override
            public void onPageScrollStateChanged (int state)
            {
            }
        });

        // The listener was attached after setCurrentItem(0), so it never reported page 0; the
        // initial highlight (the third tab) is applied here.
        resetImgButtonStatus(0);

        // 重建时(如旋转屏幕)沿用保存的标志, 不再重复检查
        if (savedInstanceState != null)
        {
            checkedUpdate = savedInstanceState.getBoolean(CHECK_UPDATE_FLAG);
        }
        // 检查网络下最新APP版本号
        if (!checkedUpdate)
        {
            checkedUpdate = true;
            // Sends nothing when offline; otherwise the reply is handled by onEAppUpdate.
            checkAppUpdate(MsgType.APP_UPDATE_INFO_URL);
            // 刷新广告Url.
            refreshADUrl();
        }
    }

    /**
     * Does nothing when offline; otherwise the async reply is handled as an ESplashUrl event by
     * onESplashUrl.
     */
    public void refreshADUrl ()
    {
        if (NetworkUtil.isNetworkOnline(MainActivity.this))
        {
            ParamPacket paramPacket = new ParamPacket("https://www.app.example/?json=get_splash_url", new
                    MyOkHttpClient.Param[]{}, MsgType.SPLASH_URL);
            RequestPoster.getNetRequestAsyncWithoutHeader(MainActivity.this, paramPacket);
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onESplashUrl (ESplashUrl event)
    {
        // Mode 0 is Context.MODE_PRIVATE; this file name and these keys must match whatever reads
        // the splash settings.
        SharedPreferences preferences = getSharedPreferences("KEY_USER_OPER_INFO", 0);
        SharedPreferences.Editor editor = preferences.edit();
        if (event.isOpenAd ())
        {
            editor.putString("VALUE_SPLASH_URL", event.getAdUrl());
        }
        else
        {
            // When the ad is off, any earlier stored URL is overwritten rather than left in place;
            // the title is stored in both cases.
            editor.putString("VALUE_SPLASH_URL", "");
        }
        editor.putString("VALUE_SPLASH_TITLE", event.getTitle());
        // apply writes asynchronously, so this main-thread handler does not wait on disk.
        editor.apply();
    }

    /**
     * Shows the share chooser for a web link, with the launcher icon as thumbnail, limited to the
     * six listed targets; results come back through onActivityResult.
     */
    public void openSharePanel (String curUrl,String title,String description)
    {
        UMImage thumb = new UMImage(this, R.drawable.ic_launcher);

        UMWeb web = new UMWeb(curUrl);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(description);//描述

        new ShareAction(MainActivity.this).withMedia(web)
                                          .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                          .open();
    }

    /**
     * When offline, checkedUpdate is left unchanged and nothing is sent; the reply reaches
     * onEAppUpdate, with msgType carried in the ParamPacket.
     */
    public void checkAppUpdate (int msgType)
    {
        if (NetworkUtil.isNetworkOnline(this))
        {
            checkedUpdate = true;
            ParamPacket paramPacket = new ParamPacket("https://www.app.example/?json=get_app_android_version", new
                    MyOkHttpClient.Param[]{}, msgType);
            RequestPoster.getNetRequestAsyncWithoutHeader(this, paramPacket);
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEAppUpdate (EAppUpdate event)
    {
        // One event type serves three cases; the share request is tested first, so a share event
        // never shows an update dialog even when a newer version exists.
        if (event.isUserShareApp())
        {
            openSharePanel(event.getDownloadUrl(), "视唱练耳大师下载链接",event.getUpdateMessage());
        }
        else if (hasNewerVersion(event.getAndroidVersion()))
        {
            // Shown only when hasNewerVersion finds the remote version higher; confirming starts
            // the download, while dismissing or cancelling does nothing further.
            new MaterialDialog.Builder(this).title(R.string.activity_main_ver_title)
                                            .content(getString(R.string.frg3_version_number) + "：" + event.getAndroidVersion() + "，" + getString(R.string.activity_main_ver_content))
                                            .positiveText(R.string.com_confirm)
                                            .onPositive(new MaterialDialog.SingleButtonCallback()
                                            {
                                                @Override
                                                public void onClick (@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                                {
                                                    startUpdateService(event);
                                                }
                                            })
                                            .canceledOnTouchOutside(true)
                                            .cancelable(true)
                                            .show();
        }
        else
        {
            // When nothing is newer, only a check the user asked for gets feedback; other checks
            // stay silent.
            if (event.isUserCheckUpdate())
            {
                Toast.makeText(this, getString(R.string.com_newest_version), Toast.LENGTH_SHORT)
                     .show();
            }
        }
    }

    /**
     * Opens a determinate progress dialog (0 to 100) that back can cancel but an outside touch
     * cannot, then downloads to a fixed file under internal storage, feeding progress into the
     * dialog.
     */
    private void startUpdateService (EAppUpdate event)
    {
        final MaterialDialog dialog = new MaterialDialog.Builder(this).title("版本升级")
                                                                      .content(event.getUpdateMessage())
                                                                      .progress(false, 100, true)
                                                                      .show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        AppUpdateService.startUpdate(this, event.getDownloadUrl(), new File(getFilesDir(), Constant.APP_UPDATE_FILE_NAME).getPath(), new AppUpdateService.OnProgressListener()
        {
            @Override
            public void onProgress (int progress)
            {
                dialog.setProgress(progress);
            }

            @Override
            public void onSuccess (boolean isSuccess)
            {
                // Dismisses for both outcomes; isSuccess is not read.
                dialog.dismiss();
            }
        });
    }

    /**
     * Compares dot-separated numeric segments left to right, treating missing segments as 0; every
     * segment must parse as an int, or Integer.parseInt throws NumberFormatException. Example:
     * remote 2.1 against local 2.1.0 compares 2=2, 1=1, 0=0 and returns false; remote 3 against
     * local 2.9.9 returns true at the first segment.
     */
    private boolean hasNewerVersion (String remoteVersion)
    {
        String localVersion  = ScreenInfo.getVersion(MainActivity.this);
        // 逐段比较, 如 1.10.0 新于 1.9.9
        String[] remoteParts = remoteVersion.split("\\.");
        String[] localParts  = localVersion.split("\\.");
        for (int i = 0; i < Math.max(remoteParts.length, localParts.length); i++)
        {
            int remoteNumber = i < remoteParts.length ? Integer.parseInt(remoteParts[i]) : 0;
            int localNumber  = i < localParts.length ? Integer.parseInt(localParts[i]) : 0;
            if (localNumber != remoteNumber)
            {
                // The first differing segment decides; later segments are never examined.
                return localNumber < remoteNumber;
            }
        }
        return false;
    }

    /**
     * Page index and tab order differ: page 0 lights the third tab, page 1 the first, page 2 the
     * second, page 3 the fourth. Each case selects exactly one icon, colours one label m_top_nvg
     * and the rest white, and sets the title; any other index changes nothing.
     */
    private void resetImgButtonStatus (int index)
    {
        switch (index)
        {
            case 0:
                imageButton1.setSelected(false);
                imageButton2.setSelected(false);
                imageButton3.setSelected(true);
                imageButton4.setSelected(false);

                am_bottom_tv1.setTextColor(getResources().getColor(R.color.white));
                am_bottom_tv2.setTextColor(getResources().getColor(R.color.white));
                am_bottom_tv3.setTextColor(getResources().getColor(R.color.m_top_nvg));
                am_bottom_tv4.setTextColor(getResources().getColor(R.color.white));
                setTopNvgBar2Title(getString(R.string.activity_main_bottom_3));
                break;
            case 1:
                imageButton1.setSelected(true);
                imageButton2.setSelected(false);
                imageButton3.setSelected(false);
                imageButton4.setSelected(false);

                am_bottom_tv1.setTextColor(getResources().getColor(R.color.m_top_nvg));
                am_bottom_tv2.setTextColor(getResources().getColor(R.color.white));
                am_bottom_tv3.setTextColor(getResources().getColor(R.color.white));
                am_bottom_tv4.setTextColor(getResources().getColor(R.color.white));
                setTopNvgBar2Title(getString(R.string.com_music_theory));
                break;
            case 2:
                imageButton1.setSelected(false);
                imageButton2.setSelected(true);
                imageButton3.setSelected(false);
                imageButton4.setSelected(false);

                am_bottom_tv1.setTextColor(getResources().getColor(R.color.white));
                am_bottom_tv2.setTextColor(getResources().getColor(R.color.m_top_nvg));
                am_bottom_tv3.setTextColor(getResources().getColor(R.color.white));
                am_bottom_tv4.setTextColor(getResources().getColor(R.color.white));
                setTopNvgBar2Title(getString(R.string.activity_main_bottom_2));
                break;
            case 3:
                imageButton1.setSelected(false);
                imageButton2.setSelected(false);
                imageButton3.setSelected(false);
                imageButton4.setSelected(true);

                am_bottom_tv1.setTextColor(getResources().getColor(R.color.white));
                am_bottom_tv2.setTextColor(getResources().getColor(R.color.white));
                am_bottom_tv3.setTextColor(getResources().getColor(R.color.white));
                am_bottom_tv4.setTextColor(getResources().getColor(R.color.m_top_nvg));
                setTopNvgBar2Title(getString(R.string.activity_main_bottom_4));
                break;
            default:
                break;
        }
    }

    /**
     * Maps each tab to its page (r1 to 1, r2 to 2, r3 to 0, r4 to 3) and updates the bar at once;
     * onPageSelected then applies the same state again.
     */
    @OnClick ({R.id.am_bottom_r1, R.id.am_bottom_r2, R.id.am_bottom_r3, R.id.am_bottom_r4})
    public void onImgBtnClicked (View view)
    {
        switch (view.getId())
        {
            case R.id.am_bottom_r1:
                mViewPager.setCurrentItem(1);
                resetImgButtonStatus(1);
                break;
            case R.id.am_bottom_r2:
                mViewPager.setCurrentItem(2);
                resetImgButtonStatus(2);
                break;
            case R.id.am_bottom_r3:
                mViewPager.setCurrentItem(0);
                resetImgButtonStatus(0);
                break;
            case R.id.am_bottom_r4:
                mViewPager.setCurrentItem(3);
                resetImgButtonStatus(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState (Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Both flags are saved so they survive recreation such as rotation.
        outState.putBoolean(DOUBLE_CLICKED, doubleBackClickedFinish);
        outState.putBoolean(CHECK_UPDATE_FLAG, checkedUpdate);
    }

    @Override
    protected void onRestoreInstanceState (Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the same keys that onCreate already read from this bundle.
        doubleBackClickedFinish = savedInstanceState.getBoolean(DOUBLE_CLICKED);
        checkedUpdate = savedInstanceState.getBoolean(CHECK_UPDATE_FLAG);
    }

    @Override
    public void onDestroy ()
    {
        super.onDestroy();
        // 取消EventBus注册.
        EventBus.getDefault().unregister(MainActivity.this);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the results from apps opened by openSharePanel.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed ()
    {
        // 非首页, 或第1个Fragment无法回退时, 才处理双击退出.
        if (mViewPager.getCurrentItem() != 1 || fragment0 != null && !fragment0.try2GoBack())
        {
            // Reached on any page other than 1, or on page 1 when fragment0 exists and try2GoBack
            // returns false; in every other case on page 1 the press is ignored here.
            if (!doubleBackClickedFinish)
            {
                doubleBackClickedFinish = true;
                Toast.makeText(this, getString(R.string.com_prees_exit), Toast.LENGTH_SHORT)
                     .show();
                // After 2000 ms the flag clears, so presses more than two seconds apart each just
                // show the toast again.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run ()
                    {
                        doubleBackClickedFinish = false;
                    }
                }, 2000);
            }
            else
            {
                super.onBackPressed();
            }
        }
    }

    /**
     * Hands out the four fragments, creating each once and caching it in the activity's fields.
     * FragmentPagerAdapter calls getItem only when the fragment manager has no instance for that
     * position, so after recreation the cached fields can stay null; onBackPressed checks
     * fragment0 for null for this reason.
     */
    private final class PageAdapter extends FragmentPagerAdapter
    {
        public PageAdapter (FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem (int position)
        {
            Fragment fragment = null;
            switch (position)
            {
                case 0:
                    if (fragment2 == null)
                    {
                        fragment2 = new Fragment2();
                    }
                    fragment = fragment2;
                    break;
                case 1:
                    if (fragment0 == null)
                    {
                        fragment0 = new Fragment0();
                    }
                    fragment = fragment0;
                    break;
                case 2:
                    if (fragment1 == null)
                    {
                        fragment1 = new Fragment1();
                    }
                    fragment = fragment1;
                    break;
                case 3:
                    if (fragment3 == null)
                    {
                        fragment3 = new Fragment3();
                    }
                    fragment = fragment3;
                    break;
                default:
                    break;
            }
            // Null for any position outside 0 to 3; getCount keeps the pager within those four.
            return fragment;
        }

        @Override
        public int getCount ()
        {
            return 4;
        }
    }
}
