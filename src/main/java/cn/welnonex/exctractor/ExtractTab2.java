/*
 * Lists scanned audio files and plays a chosen one through a second player service, showing its
 * progress in a seek bar, time labels and play/pause icons. Views are bound by ButterKnife in
 * onCreateView. User actions go out as EventBus posts or service intents, and player state comes
 * back as events delivered on the main thread. Each refresh runs an AudioScanner on a fresh
 * thread: one is started when the view is made, after a successful extraction, and after a rename
 * or delete. The shown list is replaced only when an EAudioListUpdate event arrives. Rename and
 * delete act on the files on disk directly.
 */
package cn.welnonex.exctractor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velmetia.EAudioListUpdate;
import cn.velmetia.EExtractResult;
import cn.velmetia.EMusicPlaying2;
import cn.velmetia.EPlayComplete2;
import cn.velmetia.EStartOrPause2;
import cn.widget.MyItemDivider;
import cn.zhiyin.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExtractTab2 extends Fragment {
    @BindView(R.id.media_seekbar)
    SeekBar mMediaSeekBar;

    @BindView(R.id.run_time)
    TextView mRunTime;
    @BindView(R.id.total_time)
    TextView mTotalTime;

    @BindView(R.id.play_pause_layout)
    FrameLayout play_pause_layout;
    @BindView(R.id.play)
    View mPlayMedia;
    @BindView(R.id.pause)
    View mPauseMedia;

    @BindView(R.id.aa_player_controller)
    View aa_player_controller;

    @BindView(R.id.aapp_pre)
    ImageView aapp_pre;
    @BindView(R.id.aapp_next)
    ImageView aapp_next;

    @BindView(R.id.aet2_recycler)
    RecyclerView aet_recycler;

    private ExtractAdapter2 extractAdapter2;
    private AudioScanner mediaScanner;
    /**
     * Latest list handed over by the scan event; the rename dialog checks new names against it.
     */
    private ArrayList<FileItem> showList = new ArrayList<>();
    /**
     * Adapter index of the file last started by a row click or a previous/next step; the previous
     * and next buttons move from it.
     */
    private int curPlayPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_extractor_tab2, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroy; the subscribers below touch views, so events
        // must stop reaching this fragment once it is destroyed. A view made again for the same
        // fragment does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        startScanTask();

        play_pause_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visible icon is the fragment's only record of play state here; it is flipped
                // at once, before the player acts on the posted flag.
                if (mPlayMedia.getVisibility() == View.VISIBLE) {
                    mPauseMedia.setVisibility(View.VISIBLE);
                    mPlayMedia.setVisibility(View.GONE);
                    EventBus.getDefault().post(new EStartOrPause2(false));
                } else {
                    mPauseMedia.setVisibility(View.GONE);
                    mPlayMedia.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new EStartOrPause2(true));
                }
            }
        });

        mMediaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek is posted only when the finger lifts, so a drag sends one event. Progress
                // set from code in onEMusicPlaying2 never posts a seek, since onProgressChanged
                // does nothing.
                int progress = seekBar.getProgress();
                EventBus.getDefault().post(new EStartOrPause2(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });

        extractAdapter2 = new ExtractAdapter2(getActivity(), new ExtractAdapter2.Item1ClickListener() {
            @Override
            public void onFileItemClick(FileItem item, int position) {
                // Remembered so the previous and next buttons step from the clicked row.
                curPlayPosition = position;
                playAudio(item.getFilePath());
            }

            @Override
            public void onRenameOrDelClicked(FileItem item, int position) {
                showRenameOrDelDialog(item, position);
            }

            @Override
            public void onDeleteClicked(FileItem item, int position) {
                showDeleteDialog(item);
            }
        });
        aet_recycler.setAdapter(extractAdapter2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        aet_recycler.setLayoutManager(layoutManager);
        aet_recycler.addItemDecoration(new MyItemDivider(getActivity()));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The player service's static flag decides whether the controller shows on returning to
        // the screen; the fragment keeps no play state of its own, so the pause icon is set again
        // here.
        if (Mp3PlayerService2.isPlaying) {
            aa_player_controller.setVisibility(View.VISIBLE);
            mPauseMedia.setVisibility(View.VISIBLE);
            mPlayMedia.setVisibility(View.GONE);
        } else {
            aa_player_controller.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.aapp_pre, R.id.aapp_next})
    public void onPreNextClicked(View v) {
        // Both buttons arrive through the one bound click method; any other id is ignored.
        switch (v.getId()) {
            case R.id.aapp_pre:
                playPreOrNext(true);
                break;
            case R.id.aapp_next:
                playPreOrNext(false);
                break;
            default:
        }
    }

    private void playPreOrNext(boolean isPre) {
        if (isPre) {
            // A rescan may leave the position past the list's end; the step back then starts there.
            curPlayPosition = Math.min(curPlayPosition, extractAdapter2.getItemCount()) - 1;
            if (curPlayPosition < 0) {
                curPlayPosition = 0;
                Toast.makeText(getActivity(), getString(R.string.extract_first_item), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // Example with three rows: from position 2 the step gives 3, past the last index 2, so
            // the position is put back to 2 and a toast is shown. On an empty list this clamp
            // leaves -1, which the next step back resets to 0.
            curPlayPosition += 1;
            if (curPlayPosition > extractAdapter2.getItemCount() - 1) {
                curPlayPosition = extractAdapter2.getItemCount() - 1;
                Toast.makeText(getActivity(), getString(R.string.extract_last_item), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Reached only when the new position lies inside the list, so the lookup gets a valid
        // index.
        FileItem item = extractAdapter2.getFileItem(curPlayPosition);
        playAudio(item.getFilePath());
    }

    private void playAudio(String path) {
        // Stopping the first player service runs its onDestroy, which stops and releases its
        // MediaPlayer, so the two players never sound together; stopping it when it is not running
        // has no effect.
        getActivity().stopService(new Intent(getActivity(), Mp3PlayerService.class));

        Intent intent = new Intent(getActivity(), Mp3PlayerService2.class);
        intent.putExtra(Mp3PlayerService2.MP3_PATH, path);
        getActivity().startService(intent);

        // The pause icon is shown as soon as the start is requested.
        mPauseMedia.setVisibility(View.VISIBLE);
        mPlayMedia.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEAudioListUpdate(EAudioListUpdate event) {
        // Kept as well as handed to the adapter, so the rename check sees the same files the list
        // shows; ThreadMode.MAIN delivers this on the main thread, where the adapter may be
        // changed.
        showList = event.getFileList();
        extractAdapter2.setFileItemList(showList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEExtractResult(EExtractResult event) {
        // Any other result leaves the list as it is.
        if (event.getResult() == EExtractResult.RESULT.SUCCESS) {
            startScanTask();
        }
    }

    private void startScanTask() {
        // A new scanner is made on each call, and the scan runs on its own thread to stay off the
        // main thread. Overlapping calls run scans side by side, and the field keeps only the
        // latest scanner.
        mediaScanner = new AudioScanner(getActivity());
        new Thread(new Runnable() {
            @Override
            public void run() {
                mediaScanner.refreshPlayList();
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEMusicPlaying2(EMusicPlaying2 event) {
        aa_player_controller.setVisibility(View.VISIBLE);
        mRunTime.setText(event.getTimeString());
        mTotalTime.setText(event.getTotalTime());
        // Max is set before progress because setProgress clamps to the current max; the long
        // duration is cut to int for the bar.
        mMediaSeekBar.setMax((int) event.getDuration());
        mMediaSeekBar.setProgress(event.getCurPosition());
        // The controller hides once the position reaches the end, e.g. a duration of 180000 ms
        // with a position of 180000.
        if (mMediaSeekBar.getProgress() == (int) event.getDuration()) {
            aa_player_controller.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEPlayComplete2(EPlayComplete2 event) {
        aa_player_controller.setVisibility(View.GONE);
    }

    public void showRenameOrDelDialog(final FileItem fileItem, final int position) {

        // The menu's own layout supplies two text views that act as its buttons; no dialog buttons
        // are set.
        View view = getActivity().getLayoutInflater().inflate(R.layout.rename_del_layout, null);
        TextView rename = view.findViewById(R.id.rdl_rename);
        TextView delete = view.findViewById(R.id.rdl_delete);

        final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .customView(view, false)
                .show();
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

    public void showRenameDialog(final FileItem fileItem) {

        // The new name is limited to 2 to 16 characters and is entered without an extension, which
        // is taken from the old name.
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.com_rename) + ":" + fileItem.getFileName())
                .content(R.string.com_pls_input_new_name)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(2, 16)
                .positiveText(R.string.com_confirm)
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Nothing happens if the file has gone from disk since the list was
                        // scanned.
                        File file = new File(fileItem.getFilePath());
                        if (file.exists()) {
                            // A name is refused if a listed file already has it: "ab" is rejected
                            // when "ab.mp3" exists, not when "cab.mp3" does.
                            for (FileItem item : showList) {
                                if (item.getFileName().equals(input + ".mp3")) {
                                    Toast.makeText(getActivity(), getString(R.string.extract_name_exist), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            String filePath = fileItem.getFilePath();
                            // Example: path "/a/b/song.mp3" with name "song.mp3" and input "tune"
                            // gives directory "/a/b/", suffix ".mp3" and new path "/a/b/tune.mp3".
                            String dirPath = filePath.substring(0, filePath.lastIndexOf(File.separator)) + File.separator;
                            String suffix = fileItem.getFileName().substring(fileItem.getFileName().lastIndexOf('.'), fileItem.getFileName().length());
                            String newPath = dirPath + input + suffix;
                            file.renameTo(new File(newPath));
                            // The renamed file shows under its new name once the rescan's update
                            // event arrives.
                            startScanTask();
                        }
                    }
                }).show();

    }

    public void showDeleteDialog(final FileItem fileItem) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.com_delete)
                .content(fileItem.getFileName() + ", " + getActivity().getResources().getString(R.string.extract_delete_forever))
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        File file = new File(fileItem.getFilePath());
                        // Deletion is permanent, and the row goes away through the rescan rather
                        // than by removing it from the adapter here.
                        if (file.exists()) {
                            file.delete();
                            startScanTask();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
