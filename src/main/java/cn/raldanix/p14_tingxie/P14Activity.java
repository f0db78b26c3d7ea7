/*
 * Runs one practice round at a time. showNextSubject picks a random subject, keeps its entity list
 * as answerList, and builds a userList of the same length whose first slot copies the answer's
 * first entry. The node panel's callbacks edit the userList slot at selectedItemIndex, which a
 * click in the first grid moves. Each edit turns the chosen value, accidental flag and level into
 * an index into PKMap.PKM and redraws that grid. The play buttons pass either list to playA, which
 * loads the sounds and then plays them on a background thread. Submit runs handleAnswer, which
 * compares the two lists, updates the score text and shows the result grid.
 */
package cn.raldanix.p14_tingxie;

import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MyScoreRecord;
import cn.raldanix.PKMap;
import cn.raldanix.p14_common.CompareWrapEntity;
import cn.raldanix.p14_common.P14Adapter1;
import cn.raldanix.p14_common.P14Adapter2;
import cn.raldanix.p14_common.SubjectEntity;
import cn.raldanix.p14_common.WrapEntity;
import cn.raldanix.widget.NodePanelView;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class P14Activity extends BasePractiseActivity {

    @BindView(R.id.app14_subject_title)
    TextView app14_subject_title;
    @BindView(R.id.app14_btn1)
    Button app14_btn1;
    @BindView(R.id.app14_recycler1)
    RecyclerView app14_recycler1;
    @BindView(R.id.app14_recycler2)
    RecyclerView app14_recycler2;
    @BindView(R.id.app14_answer)
    TextView app14_answer;
    @BindView(R.id.app14_score)
    TextView app14_score;
    @BindView(R.id.app14_nodeview)
    NodePanelView app14_nodeview;
    @BindView(R.id.app14_result_img)
    ImageView app14_result_img;
    @BindView(R.id.app14_linear1)
    LinearLayout app14_linear1;
    @BindView(R.id.app14_linear2)
    LinearLayout app14_linear2;
    @BindView(R.id.app14_linear4)
    LinearLayout app14_linear4;
    @BindView(R.id.app14_linear5)
    LinearLayout app14_linear5;

    /**
     * Backs recycler1, the editable grid of userList slots; a click on one of its items moves
     * selectedItemIndex.
     */
    private P14Adapter1 p14Adapter1;
    /**
     * Backs recycler2, which is filled only after a submit: with userList on a correct answer,
     * otherwise with answerList.
     */
    private P14Adapter2 p14Adapter2;
    private MyAudioUtils audioUtils = null;
    /**
     * Replaced by a new list on every showNextSubject, and edited in place by the node panel
     * callbacks.
     */
    private List<WrapEntity> userList;
    /**
     * Holds the list returned by the chosen subject's getWrapEntities; this class only reads it,
     * for playback, comparison and copying slot 0.
     */
    private List<WrapEntity> answerList;
    /**
     * Starts at 1 because showNextSubject fills slot 0 with the answer's first entry, so
     * editing begins at the second slot. It is not reset when a new subject is shown.
     */
    private int selectedItemIndex = 1;
    /**
     * Loaded once in onCreate; it must not be empty, because Random.nextInt(0) throws in
     * showNextSubject.
     */
    private List<SubjectEntity> subjectEntityList;
    private Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p14);
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.frg1_jiezou_2));
        setPrefKey(MyScoreRecord.P14);

        app14_score.setText(getInitString());
        initAudioUtil();
        p14Adapter1 = new P14Adapter1();
        p14Adapter2 = new P14Adapter2();
        subjectEntityList = LoadEntityUtil.getWrapEntityList();
        // Eight columns, so a subject with more than eight slots wraps onto further rows.
        app14_recycler1.setLayoutManager(new GridLayoutManager(this, 8));
        app14_recycler2.setLayoutManager(new GridLayoutManager(this, 8));
        app14_recycler1.setAdapter(p14Adapter1);
        app14_recycler2.setAdapter(p14Adapter2);
        // Only the index changes here; the whole grid is redrawn afterwards, and nothing is
        // validated against the list size.
        p14Adapter1.setItemClickListener(new P14Adapter1.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedItemIndex = position;
                p14Adapter1.notifyDataSetChanged();
            }
        });
        app14_nodeview.setOnItemClickedListener(new NodePanelView.OnItemClickedListener() {
            @Override
            public void onNodeClicked(int value) {
                // The base index moves 12 entries per level from PKMap.C4. Values 1 to 7 add 0, 2,
                // 4, 5, 7, 9 or 11 plus the flag. Example: level -1, flag 1, value 3 gives C4 - 12
                // + 1 + 4 = C4 - 7.
                int level = userList.get(selectedItemIndex).getLevel();
                int trans = userList.get(selectedItemIndex).getTransformFlag();
                int pos = level * 12 + PKMap.C4;
                switch (value) {
                    case 1:
                        pos = pos + trans;
                        break;
                    case 2:
                        pos = pos + trans + 2;
                        break;
                    case 3:
                        pos = pos + trans + 4;
                        break;
                    case 4:
                        pos = pos + trans + 5;
                        break;
                    case 5:
                        pos = pos + trans + 7;
                        break;
                    case 6:
                        pos = pos + trans + 9;
                        break;
                    case 7:
                        pos = pos + trans + 11;
                        break;
                }
                // Value and sound are set together; the slot's flag and level are left as they
                // were and were already used in pos.
                userList.get(selectedItemIndex).setEntityValue(value);
                userList.get(selectedItemIndex).setAutoPlayEntity(PKMap.PKM[pos]);
                refreshUserList();
            }

            @Override
            public void onTransClicked(int flag) {
                // An empty slot only records the flag, which is applied once a value is picked in
                // onNodeClicked.
                if (userList.get(selectedItemIndex).getAutoPlayEntity() == null) {
                    userList.get(selectedItemIndex).setTransformFlag(flag);
                    refreshUserList();
                } else {
                    // Shifts the current sound by the difference between the new flag and the old
                    // one. Example: sharp to flat is 1 to -1, so the index moves down 2. Choosing
                    // the flag already set returns without a redraw.
                    int pos = PKMap.getPKMPosition(userList.get(selectedItemIndex).getAutoPlayEntity());
                    AutoPlayEntity entity = null;
                    switch (flag) {
                        case -1://降
                            if (userList.get(selectedItemIndex).getTransformFlag() == -1) {//已经降了
                                return;
                            } else if (userList.get(selectedItemIndex).getTransformFlag() == 0) {//从自然到降
                                entity = PKMap.PKM[pos - 1];
                            } else {//从升到降
                                entity = PKMap.PKM[pos - 2];
                            }
                            break;
                        case 0://自然
                            if (userList.get(selectedItemIndex).getTransformFlag() == 0) {
                                return;
                            } else if (userList.get(selectedItemIndex).getTransformFlag() == 1) {//从升到自然
                                entity = PKMap.PKM[pos - 1];
                            } else {//从降到自然
                                entity = PKMap.PKM[pos + 1];
                            }
                            break;
                        case 1://升
                            if (userList.get(selectedItemIndex).getTransformFlag() == 1) {
                                return;
                            } else if (userList.get(selectedItemIndex).getTransformFlag() == 0) {//从自然到升
                                entity = PKMap.PKM[pos + 1];
                            } else {//从降到升
                                entity = PKMap.PKM[pos + 2];
                            }
                            break;
                    }
                    // The flag is stored after the new entity, so the next call compares against
                    // this flag.
                    userList.get(selectedItemIndex).setAutoPlayEntity(entity);
                    userList.get(selectedItemIndex).setTransformFlag(flag);

                    refreshUserList();
                }
            }

            @Override
            public void onLevelClicked(boolean isAug) {
                // An empty slot only changes its level; that level is used by the next
                // onNodeClicked.
                if (userList.get(selectedItemIndex).getAutoPlayEntity() == null) {
                    userList.get(selectedItemIndex).changeLevel(isAug);
                    refreshUserList();
                } else {//当前编辑轮有数据
                    // Moves the sound one level, 12 entries, up or down. The level stays within -2
                    // to 2 because the bound is checked before changeLevel is called.
                    int pos = PKMap.getPKMPosition(userList.get(selectedItemIndex).getAutoPlayEntity());
                    AutoPlayEntity entity;
                    if (isAug) {//升
                        if (userList.get(selectedItemIndex).getLevel() == 2) {//已经是最大了
                            return;
                        }
                        entity = PKMap.PKM[pos + 12];
                    } else {//降
                        if (userList.get(selectedItemIndex).getLevel() == -2) {//已经是最小了
                            return;
                        }
                        entity = PKMap.PKM[pos - 12];
                    }
                    userList.get(selectedItemIndex).setAutoPlayEntity(entity);
                    userList.get(selectedItemIndex).changeLevel(isAug);
                    refreshUserList();
                }
            }

            @Override
            public void onSubmitClicked() {
                handleAnswer();
            }
        });

        showNextSubject();
    }

    /**
     * The same list object is set again before the redraw, so the adapter also picks up a list
     * that showNextSubject replaced.
     */
    private void refreshUserList() {
        p14Adapter1.setDataList(userList);
        p14Adapter1.notifyDataSetChanged();
    }

    private void initAudioUtil() {
        audioUtils = MyAudioUtils.getInstance(this);
    }

    @OnClick({R.id.app14_btn1, R.id.app14_btn3, R.id.app14_btn5})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app14_btn1://播放
                if (isMediaReady()) {
                    // Blocks replay for 500 ms per slot plus 500 ms, counting empty slots too.
                    // Example: 8 slots lock playback for 4500 ms.
                    setMediaReadyAfterSpecTime(userList.size() * 500 + 500);
                    playA(userList);
                }
                break;
            case R.id.app14_btn3://下一题
                showNextSubject();
                break;
            case R.id.app14_btn5://原题
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(answerList.size() * 500 + 500);
                    playA(answerList);
                }
                break;
        }
    }

    private void playA(final List<WrapEntity> wrapEntities) {
        // Only filled slots are loaded, so an all-empty list loads nothing.
        List<AutoPlayEntity> entities = new ArrayList<>();
        int i = 0;
        for (WrapEntity playEntity : wrapEntities) {
            if (playEntity.getAutoPlayEntity() != null) {
                entities.add(playEntity.getAutoPlayEntity());
            }
            i++;
        }
        audioUtils.loadAllSound(entities, new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Playback sleeps between sounds, so it runs on a new thread instead of the load
                // callback's thread. Each filled slot waits half its break time, plays, then waits
                // the other half; empty slots add no delay.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (WrapEntity playEntity : wrapEntities) {
                                if (playEntity.getAutoPlayEntity() != null) {
                                    Thread.sleep(playEntity.getAutoPlayEntity().getCurrentBreakTime() / 2);
                                    audioUtils.playMusic(playEntity.getAutoPlayEntity().getType(),
                                            playEntity.getAutoPlayEntity().getGroup(),
                                            playEntity.getAutoPlayEntity().getPosition());
                                    Thread.sleep(playEntity.getAutoPlayEntity().getCurrentBreakTime() / 2);
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    private void handleAnswer() {
        // A correct answer bumps the counter shown in app14_score; a wrong one resets it.
        boolean result = CompareWrapEntity.compare2WrapEntityList(answerList, userList);
        if (result) {
            app14_result_img.setImageResource(R.drawable.practise_correct);
            app14_score.setText(incConCorrectCounter());
            app14_answer.setText(getString(R.string.com_correct));
            p14Adapter2.setDataList(userList);
        } else {
            app14_result_img.setImageResource(R.drawable.practise_wrong);
            app14_score.setText(resetConCorrectCounter());
            app14_answer.setText(getString(R.string.com_error));
            p14Adapter2.setDataList(answerList);
        }
        p14Adapter2.notifyDataSetChanged();
        // Switches from edit mode to result mode: shows the result rows and hides linear5 and the
        // node panel. showNextSubject reverses this.
        app14_linear2.setVisibility(View.VISIBLE);
        app14_linear4.setVisibility(View.VISIBLE);
        app14_linear5.setVisibility(View.GONE);
        app14_nodeview.setVisibility(View.GONE);
    }

    private void showNextSubject() {
        // Restores edit mode so a new subject can be answered even right after a submit.
        app14_linear2.setVisibility(View.GONE);
        app14_linear4.setVisibility(View.GONE);
        app14_linear5.setVisibility(View.VISIBLE);
        app14_nodeview.setVisibility(View.VISIBLE);
        int currentIndex = random.nextInt(subjectEntityList.size());
        answerList = subjectEntityList.get(currentIndex).getWrapEntities();
        userList = new ArrayList<>();
        app14_subject_title.setText(subjectEntityList.get(currentIndex).getTitle());
        // Every slot starts as a fresh placeholder, so nothing is kept from the previous subject.
        for (int i = 0; i < answerList.size(); i++) {
            userList.add(new WrapEntity(true));
        }
        // Slot 0 holds a copy of the answer's first entry as the given starting point, so editing
        // it leaves the answer as it is.
        WrapEntity first = answerList.get(0);
        userList.set(0, new WrapEntity(first.getAutoPlayEntity(), first.getTransformFlag(), first.getLevel()));
        // The constructor call above does not carry the entity value, so it is copied separately.
        // answerList must have at least one entry for get(0).
        userList.get(0).setEntityValue(first.getEntityValue());
        p14Adapter1.setDataList(userList);
        p14Adapter1.notifyDataSetChanged();
    }
}
