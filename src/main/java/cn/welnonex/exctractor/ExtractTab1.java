/*
 * Lists the device's videos in a recycler view and turns a chosen video into an MP3 with ffmpeg.
 * getVideoList merges a MediaStore video query with the greenDAO FileItem table, dropping rows
 * whose files are gone and adding paths not yet stored. It then shows rows larger than minSize,
 * storing each row index in its item. Taps on a row play, rename, delete or convert it; conversion
 * builds an ffmpeg command with a clash-free output name and hands it to MyFfmpeg. Progress and
 * outcome arrive as EventBus events on the main thread, which update the row and persist the
 * converted flag.
 */
package cn.welnonex.exctractor;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sellebex.Constant;
import cn.velmetia.EConvertComplete;
import cn.velmetia.EExtractResult;
import cn.utils.IntentHelper;
import cn.widget.MyItemDivider;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.greendao.DaoSession;
import cn.zhiyin.greendao.FileItemDao;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExtractTab1 extends Fragment {

    /**
     * ButterKnife fills this in onCreateView through the generated binding, so it is null before
     * bind runs.
     */
    @BindView(R.id.aet_recycler)
    RecyclerView aet_recycler;

    /**
     * Adapter for showList; it is created in onCreateView before getVideoList, which pushes the
     * list into it.
     */
    private ExtractAdapter1 extractAdapter1;
    /**
     * greenDAO access to the stored FileItem rows; it must be set before getVideoList runs.
     */
    private FileItemDao fileItemDao;
    /**
     * Every stored row from the latest reload, not filtered by size; the rename dialog checks new
     * names against it.
     */
    private ArrayList<FileItem> fileList;
    /**
     * Runs the ffmpeg commands; its waiting check keeps one item from being queued twice.
     */
    private MyFfmpeg myFfmpeg;

    //文件大小最小阈值，不大于此值的文件不显示，Byte单位
    private long minSize = 1;
    //要显示的文件
    private ArrayList<FileItem> showList = new ArrayList<>();

    /**
     * When true, the next EConvertComplete event shows a refresh hint and clears it.
     */
    private boolean isRefreshDelay = false;

    /**
     * Folder the MP3s are written to; it is listed before each conversion to detect a name clash.
     */
    File mp3Dir = new File(Constant.EXTRACT_MP3_STORE_PATH);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_extractor_tab1, container, false);
        ButterKnife.bind(this, rootView);

        // The registration is undone in onDestroy, which keeps the two calls paired over the
        // fragment's lifetime; a view made again for the same fragment does not register twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //基本准备
        extractAdapter1 = new ExtractAdapter1(getActivity(), new ExtractAdapter1.Item1ClickListener() {
            @Override
            public void onFileItemClick(FileItem fileItem, int position) {
                // Each row action first checks the activity's permission flag; without it, only a
                // toast is shown.
                if(!ExtractorActivity.hasPermission) {
                    Toast.makeText(getContext(), getString(R.string.extract_no_permission), Toast.LENGTH_SHORT).show();
                    return;
                }

                String path = fileItem.getFilePath();
                File file = new File(path);
                if(!file.exists()) {
                    Toast.makeText(getContext(), getString(R.string.com_file_not_exists), Toast.LENGTH_SHORT).show();
                    return;
                }

                //关闭mp3后台播放服务
                getActivity().stopService(new Intent(getActivity(), Mp3PlayerService.class));
                getActivity().stopService(new Intent(getActivity(), Mp3PlayerService2.class));
                // The path reaches VideoPlayerActivity through IntentHelper under the key KEY6,
                // not as an intent extra.
                IntentHelper.addObjectForKey("KEY6", fileItem.getFilePath());
                startActivity(new Intent(getActivity(), VideoPlayerActivity.class));
            }

            @Override
            public void onRenameOrDelClicked(FileItem fileItem, int position) {
                if(!ExtractorActivity.hasPermission) {
                    Toast.makeText(getContext(), getString(R.string.extract_no_permission), Toast.LENGTH_SHORT).show();
                    return;
                }
                showRenameOrDelDialog(fileItem, position);
            }

            @Override
            public void onConvertClicked(FileItem fileItem, int position) {
                if(!ExtractorActivity.hasPermission) {
                    Toast.makeText(getContext(), getString(R.string.extract_no_permission), Toast.LENGTH_SHORT).show();
                    return;
                }

                // An item already waiting for conversion is ignored without any message.
                if(myFfmpeg.isFileItemInWaiting(fileItem)) {
                    return;
                }

                String path = fileItem.getFilePath();
                File file = new File(path);
                if(!file.exists()) {
                    Toast.makeText(getContext(), getString(R.string.com_file_not_exists), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Items converted before ask for confirmation first; the others are queued
                // straight away.
                if(fileItem.getIsConverted()) {
                    showReExtractDialog(fileItem, position);
                } else {
                    add2WaitingConvertList(fileItem, position);
                }
            }
        });
        aet_recycler.setAdapter(extractAdapter1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        aet_recycler.setLayoutManager(layoutManager);
        aet_recycler.addItemDecoration(new MyItemDivider(getActivity()));
        DaoSession daoSession = ((MyApplication) getActivity().getApplication()).getDaoSession();
        fileItemDao = daoSession.getFileItemDao();
        // Loads the list only now, when both the adapter and the DAO it needs exist.
        getVideoList();

        myFfmpeg = new MyFfmpeg(getActivity());

        return rootView;
    }

    /**
     * Marks the row as waiting and records its index in the item so later events can update that
     * row. It then picks an output name and starts ffmpeg.
     */
    private void add2WaitingConvertList(FileItem fileItem, int position) {
        Toast.makeText(getActivity(), getString(R.string.extract_start), Toast.LENGTH_SHORT).show();
        extractAdapter1.setItemWaitingTrue(position);
        fileItem.setPosition(position);

        //名字避重
        String mp3Name = fileItem.getFileName().substring(0, fileItem.getFileName().lastIndexOf('.')) + ".mp3";
        // Example: clip.mp4 gives clip.mp3; if the folder already holds clip.mp3, the name becomes
        // clip plus a random 0 to 99, such as clip42.mp3. Only one such retry is made, and a null
        // listing skips the check.
        File[] listFiles = mp3Dir.listFiles();
        if(listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].getName().equals(mp3Name)) {
                    mp3Name = fileItem.getFileName().substring(0, fileItem.getFileName().lastIndexOf('.'))
                            + new Random().nextInt(100) + ".mp3";
                    Toast.makeText(getActivity(), getString(R.string.extract_alert_name_same), Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }

        //执行文件提取
        // -n: an MP3 that exists after all (the random number hit another file) is not overwritten;
        // ffmpeg fails instead.
        String[] complexCommand = {"-n", "-i", fileItem.getFilePath(), "-vn", "-ar", "44100", "-ac", "2",
                "-b:a", "256k", "-f", "mp3", Constant.EXTRACT_MP3_STORE_PATH + mp3Name};
        // The command drops the video stream (-vn) and writes 44.1 kHz stereo MP3 at 256 kbit/s
        // into the store folder. The item goes along so the events can name their row.
        myFfmpeg.execFFmpegBinary(complexCommand, fileItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEConvertComplete(EConvertComplete eventMessage) {
        // The flag is cleared before the toast, so the hint shows once each time it is set.
        if(isRefreshDelay) {
            isRefreshDelay = false;
            //刷新提示
            Toast.makeText(getActivity(), getString(R.string.extract_refresh_alert), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEExtractResult(EExtractResult eExtractResult) {
        // Progress events need a positive duration because getProgress divides by it; otherwise
        // the row stays unchanged.
        if(eExtractResult.getResult() == EExtractResult.RESULT.PROGRESS) {
            if(eExtractResult.getFileItem().getDuration() > 0) {
                String progress = getProgress(eExtractResult.getProgress(), eExtractResult.getFileItem().getDuration());
                extractAdapter1.refreshProgress(eExtractResult.getFileItem().getPosition(), progress);
            }
        } else if(eExtractResult.getResult() == EExtractResult.RESULT.SUCCESS) {
            Toast.makeText(getActivity(), getString(R.string.extract_success), Toast.LENGTH_SHORT).show();
            //设置已转换标志
            FileItem fileItem = eExtractResult.getFileItem();
            // The converted flag is saved with insertOrReplace, so it survives reloads, which keep
            // stored rows and only insert paths they have not seen.
            fileItem.setProgress("");
            fileItem.setIsConverted(true);
            fileItemDao.insertOrReplace(fileItem);
            extractAdapter1.setItemConvertedTrue(eExtractResult.getFileItem().getPosition());
        } else {
            Toast.makeText(getActivity(), getString(R.string.extract_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取sdcard视频信息
     */
    public void getVideoList(){
        ContentResolver videoResolver = getActivity().getContentResolver();
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        //通过ContentResolver查询SDcard上的视频信息
        Cursor videoCursor;
        // A failing query, for example one refused without storage access, shows a toast and
        // leaves the shown list as it was.
        try {
            videoCursor = videoResolver.query(videoUri, null, null, null, null);
        } catch (Exception e) {
            Toast.makeText(getActivity(), getString(R.string.extract_per_alert), Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<FileItem> list = new ArrayList<>();
        // A null cursor or an empty result skips the loop, so only stored rows remain.
        if(videoCursor!=null&&videoCursor.moveToFirst())
        {

            int durationColumn = videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION);

            int pathColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

            int fileNameColumn=videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);

            //逐个遍历媒体信息并加入列表
            do {
                long duration=videoCursor.getLong(durationColumn);

                // The size comes from the file itself, not from MediaStore; File.length gives 0
                // for a missing file, which the size filter later hides.
                String path=videoCursor.getString(pathColumn);

                //文件大小
                long fileLen=new File(path).length();

                String fileName=videoCursor.getString(fileNameColumn);
                list.add(new FileItem(fileName, path, fileLen, duration));
            }
            while(videoCursor.moveToNext());
        }
        if(videoCursor != null) {
            videoCursor.close();
        }
        //将存盘的视频信息筛除失效的数据
        fileList = (ArrayList<FileItem>) fileItemDao.queryBuilder().list();
        // Rows whose file has vanished, for example after a rename or delete here, are removed
        // from the table.
        for (FileItem item : fileList) {
            File file = new File(item.getFilePath());
            //检测文件是否存在
            if(!file.exists()) {
                fileItemDao.delete(item);
            }
        }
        //插入数据库中不存在的项目
        if(list.size() > 0) {
            for (FileItem item : list) {
                // Rows are matched by file path, so stored rows keep their converted flag and are
                // not replaced by the fresh scan.
                FileItem stored = fileItemDao.queryBuilder().where(FileItemDao.Properties.FilePath.eq(item.getFilePath())).unique();
                if(stored == null) {
                    fileItemDao.insert(item);
                }
            }
        }
        fileList = (ArrayList<FileItem>) fileItemDao.queryBuilder().list();
        showList.clear();
        for (FileItem fileItem : fileList) {
            // With minSize at 1, files of 0 or 1 byte are left out.
            if(fileItem.getFileLen() > minSize) {
                // The row index is refreshed, so a running conversion's events still find their row
                // after a rename or delete reloads the list.
                fileItem.setPosition(showList.size());
                showList.add(fileItem);
            }
        }
        // The same showList instance is cleared and refilled on every reload.
        extractAdapter1.setFileItemList(showList);
    }

    /**
     * Reads the time field of an ffmpeg status line and returns it as a percentage of the
     * duration, which is in milliseconds.
     */
    private String getProgress(String progress, long duration) {
        int startIndex = progress.indexOf("time");
        int endIndex = progress.indexOf("bitrate");
        // Skips the five characters "time=" and the space before "bitrate"; for "time=00:01:30.50
        // bitrate=..." the parts are 00, 01 and 30.50.
        String[] array = progress.substring(startIndex + 5, endIndex -1).split(":");
        long t0 = Integer.parseInt(array[0]) * 60 * 60 * 1000;
        long t1 = Integer.parseInt(array[1]) * 60 * 1000;
        long t2 = (long) (Float.parseFloat(array[2]) * 1000);
        // Example: 0 + 60000 + 90500 = 150500 ms; with a 301000 ms duration this gives 50%. The
        // clamp keeps the result at most 100%.
        long progressValue = t0 + t1 + t2;
        if(progressValue > duration) {
            progressValue = duration;
        }
        int value = (int) (progressValue * 1.0 / duration * 100);
        return value + "%";
    }

    /**
     * Asks before converting an already converted video again; only the positive button queues it.
     */
    public void showReExtractDialog(final FileItem fileItem, final int position) {
        //弹出对话框
        new MaterialDialog.Builder(getActivity())
                .title(R.string.com_alert_title)
                .content(getString(R.string.extract_alert))
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        add2WaitingConvertList(fileItem, position);
                    }
                })
                .show();
    }

    /**
     * Offers rename or delete for one row in a dialog with a custom view.
     */
    public void showRenameOrDelDialog(final FileItem fileItem, final int position) {
        //弹出对话框
        View view = getActivity().getLayoutInflater().inflate(R.layout.rename_del_layout, null);
        TextView rename = view.findViewById(R.id.rdl_rename);
        TextView delete = view.findViewById(R.id.rdl_delete);

        final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .customView(view, false)
                .show();

        // The click listeners refer to the dialog, so it is built first, hidden while they are
        // attached, and shown again at the end. Each choice opens the next dialog and then closes
        // this one.
        materialDialog.dismiss();
        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog(fileItem);
                materialDialog.dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(fileItem);
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }

    /**
     * Renames the video inside its own folder, keeping the old extension; the new name must be 2
     * to 16 characters.
     */
    public void showRenameDialog(final FileItem fileItem) {
        //重命名文件
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.com_rename) + ":" + fileItem.getFileName())
                .content(R.string.com_pls_input_new_name)
                .inputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(2, 16)
                .positiveText(R.string.com_confirm)
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        File file = new File(fileItem.getFilePath());
                        if(file.exists()) {
                            // Example: for clip.mp4 with input trip, the suffix is .mp4 and the
                            // new path is the old folder plus trip.mp4.
                            String suffix = fileItem.getFileName().substring(fileItem.getFileName().lastIndexOf('.'), fileItem.getFileName().length());
                            //重名判断
                            for (FileItem fileItem1 : fileList) {
                                // A name already used by any stored row stops the rename with a
                                // toast.
                                if(fileItem1.getFileName().equals(input + suffix)) {
                                    Toast.makeText(getActivity(), getString(R.string.extract_name_exist), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            String destPath = fileItem.getFilePath();
                            destPath = destPath.substring(0, destPath.lastIndexOf(File.separator)) + File.separator;
                            String newPath = destPath + input + suffix;
                            file.renameTo(new File(newPath));
                            // Reloading removes the old row, because its path no longer exists.
                            getVideoList();
                        }
                    }
                })
                .show();
    }

    /**
     * Deletes the video file permanently after confirmation, then reloads so its row drops out.
     */
    public void showDeleteDialog(final FileItem fileItem) {
        //删除请求弹框
        new MaterialDialog.Builder(getActivity())
                .title(R.string.com_delete)
                .content(fileItem.getFileName() + ", " + getActivity().getResources().getString(R.string.extract_delete_forever))
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        File file = new File(fileItem.getFilePath());
                        if(file.exists()) {
                            file.delete();
                            getVideoList();
                        }
                    }
                })
                .show();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
