/*
 * Lists the stored score history and lets the user clear it. onCreate binds the views, sets up the
 * top bar with an eraser image and attaches an AdapterScore, then fills it from
 * MyScoreRecord.getAllScoreInfo. settingClicked opens a confirmation dialog, and confirming calls
 * MyScoreRecord.resetAllHistoryScore and then reloads the list.
 */
package cn.welnonex.fragment3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.BaseActivity1;
import cn.raldanix.MyScoreRecord;
import cn.zhiyin.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class ScoreRecordActivity extends BaseActivity1{

    @BindView(R.id.asr_recycler)
    RecyclerView asr_recycler;

    private AdapterScore adapterScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_record);
        // Must follow setContentView, since binding looks up asr_recycler in the inflated layout;
        // before this the field is null.
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.frg3_score));
        setTopNvgBar2RightViewVisible(false, true);
        setSettingImgViewResId(R.drawable.score_eraser);

        asr_recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has to exist before loadScoreRecord runs, which reads adapterScore.
        adapterScore = new AdapterScore(this);

        asr_recycler.setAdapter(adapterScore);

        loadScoreRecord();
    }

    @Override
    public void settingClicked() {
        showDeleteDialog();
    }

    /**
     * 加载成绩历史；
     */
    private void loadScoreRecord() {
        // Replaces the whole adapter list on every call, so calling it again after a reset shows
        // the current state rather than appending.
        adapterScore.setDataset(MyScoreRecord.getAllScoreInfo(this));
    }

    public void showDeleteDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.activity_score_clear)
                .content(getString(R.string.activity_score_clear_alert))
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        MyScoreRecord.resetAllHistoryScore(ScoreRecordActivity.this);
                        // 刷新界面
                        loadScoreRecord();
                    }
                })
                .show();
    }

}
