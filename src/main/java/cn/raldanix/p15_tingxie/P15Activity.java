/*
 * Runs a dictation drill. Each round draws six random notes, lets the user rebuild them slot by
 * slot on a node panel, plays either sequence on request, and grades the user's list against the
 * answer. All handlers share userList and answerList. selectedItemIndex picks which userList entry
 * the panel's value, shift and level buttons rewrite, and every edit is pushed back to the first
 * grid through refreshUserList. showNextSubject creates both lists, so it must run before any
 * panel handler or play button. handleAnswer then swaps the input panel for the answer grid until
 * the next round.
 */
package cn.raldanix.p15_tingxie;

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
import cn.raldanix.PKMap;
import cn.raldanix.p14_common.CompareWrapEntity;
import cn.raldanix.p14_common.P14Adapter1;
import cn.raldanix.p14_common.P14Adapter2;
import cn.raldanix.p14_common.WrapEntity;
import cn.raldanix.widget.NodePanelView;
import cn.utils.IntentHelper;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;

//听写练习15
public class P15Activity extends BasePractiseActivity {

    @BindView(R.id.app15_linear1)
    LinearLayout app15_linear1;
    @BindView(R.id.app15_linear2)
    LinearLayout app15_linear2;
    @BindView(R.id.app15_linear4)
    LinearLayout app15_linear4;
    @BindView(R.id.app15_linear5)
    LinearLayout app15_linear5;
    @BindView(R.id.app15_result_img)
    ImageView app15_result_img;

    @BindView(R.id.app15_subject_title)
    TextView app15_subject_title;
    @BindView(R.id.app15_recycler1)
    RecyclerView app15_recycler1;
    @BindView(R.id.app15_answer)
    TextView app15_answer;
    @BindView(R.id.app15_score)
    TextView app15_score;

    @BindView(R.id.app15_btn1)
    Button app15_btn1;
    @BindView(R.id.app15_recycler2)
    RecyclerView app15_recycler2;
    @BindView(R.id.app15_nodeview)
    NodePanelView app15_nodeview;


    /**
     * p14Adapter1 shows the user's entries and reports taps that move the cursor. p14Adapter2 is
     * filled with the answer only on submit.
     */
    private P14Adapter1 p14Adapter1;
    private P14Adapter2 p14Adapter2;

    private List<WrapEntity> answerList;//答案
    private List<WrapEntity> userList;//用户填的


    private MyAudioUtils audioUtils = null;
    /**
     * hide0 is true only when the intent option equals "hide0". In that case no entry is prefilled
     * and editing starts at slot 0 instead of 1.
     */
    private boolean hide0 = false;
    private String prefKey = "";

    /**
     * selectedItemIndex is the userList index that every node panel callback reads and writes. It
     * is set by grid taps and reset each round to 0 or 1.
     */
    private int selectedItemIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p15);
        ButterKnife.bind(this);
        app15_subject_title.setVisibility(View.GONE);
        //1 先声明引用Prefkey
        prefKey = (String) IntentHelper.getObjectByKey("KEY4_1");
        // option may be null. Only the exact string "hide0" changes behaviour.
        String option = (String) IntentHelper.getObjectByKey("KEY4");
        //2 sharedPrefs
        setTopNvgBar2Title(getString(R.string.frg1_jiezou_3));

        // setPrefKey runs before getInitString, so the first score text is built once the key read
        // from the intent is in place.
        setPrefKey(prefKey);
        //3 记分
        app15_score.setText(getInitString());
        //4 初始游标
        selectedItemIndex = 1;
        if (option != null && option.equals("hide0")) {
            hide0 = true;
            selectedItemIndex = 0;
        }
        //5 initAudioUtils
        initAudioUtil();
        p14Adapter1 = new P14Adapter1();
        p14Adapter2 = new P14Adapter2();

        // Both grids lay their entries out seven per row.
        app15_recycler1.setLayoutManager(new GridLayoutManager(this, 7));
        app15_recycler2.setLayoutManager(new GridLayoutManager(this, 7));
        app15_recycler1.setAdapter(p14Adapter1);
        app15_recycler2.setAdapter(p14Adapter2);
        p14Adapter1.setItemClickListener(new P14Adapter1.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap only moves the cursor. The whole grid is redrawn so every item is rebound
                // with the new index in effect.
                selectedItemIndex = position;
                p14Adapter1.notifyDataSetChanged();
            }
        });

        app15_nodeview.setOnItemClickedListener(new NodePanelView.OnItemClickedListener() {
            @Override
            public void onNodeClicked(int value) {
                //记下这个value,并且转化为播放
                //获取当前游标
                int level = userList.get(selectedItemIndex).getLevel();
                int trans = userList.get(selectedItemIndex).getTransformFlag();
                // The note's position is level*12 above PKMap.C4, plus trans, plus an offset
                // chosen by value. For example, level 1, trans 0, value 3 gives C4+16. A value
                // outside 1..7 matches no case, so pos stays at level*12 + C4 without trans.
                int pos = level * 12 + PKMap.C4;
                switch (value) {
                    case 1:
                        pos += trans;
                        break;
                    case 2:
                        pos += trans + 2;
                        break;
                    case 3:
                        pos += trans + 4;
                        break;
                    case 4:
                        pos += trans + 5;
                        break;
                    case 5:
                        pos += trans + 7;
                        break;
                    case 6:
                        pos += trans + 9;
                        break;
                    case 7:
                        pos += trans + 11;
                        break;
                }

                // The value and the looked-up entity are stored together, so the grid and playback
                // see the same note.
                userList.get(selectedItemIndex).setEntityValue(value);
                userList.get(selectedItemIndex).setAutoPlayEntity(PKMap.PKM[pos]);
                //刷新整个list
                refreshUserList();
            }

            @Override
            public void onTransClicked(int flag) {
                //根据当前的值
                //判断
                if (userList.get(selectedItemIndex).getAutoPlayEntity() == null) {
                    // With no note chosen yet, only the flag is stored. The next node tap then
                    // adds it into its position.
                    userList.get(selectedItemIndex).setTransformFlag(flag);
                    refreshUserList();
                } else {
                    //获取当前 entity在PKMap的位置
                    int pos = PKMap.getPKMPosition(userList.get(selectedItemIndex).getAutoPlayEntity());
                    // Each case returns with the entry unchanged when the entry already has the
                    // requested flag. Otherwise the step depends on the current flag: going from
                    // -1 to 1 moves two positions right, and going from 0 to 1 moves one.
                    AutoPlayEntity entity = null;
                    // Only -1, 0 and 1 are handled. Any other flag leaves entity null, and that
                    // null is stored below together with the flag.
                    switch (flag) {
                        //flag 表示 要转到的轨迹
                        case -1: {
                            //要将当前值转为降调
                            //但是前提不能已经是降调
                            if (userList.get(selectedItemIndex).getTransformFlag() == -1) {
                                return;
                            } else {
                                //转为降调
                                //只有是 原音 可以升 和 降
                                if (userList.get(selectedItemIndex).getTransformFlag() == 0) {
                                    //原音转降
                                    entity = PKMap.PKM[pos - 1];
                                } else {
                                    //升转降 需要 左移两个
                                    entity = PKMap.PKM[pos - 2];
                                }
                            }
                            break;
                        }
                        case 0: {
                            //转为原音
                            if (userList.get(selectedItemIndex).getTransformFlag() == 0) {
                                return;
                            } else {
                                //不是原音转原音
                                if (userList.get(selectedItemIndex).getTransformFlag() == 1) {
                                    //升转原音是 左移一
                                    entity = PKMap.PKM[pos - 1];
                                } else {
                                    //降转原 右移一
                                    entity = PKMap.PKM[pos + 1];
                                }
                            }
                            break;
                        }
                        case 1: {
                            //转为升调
                            //但是前提不能已经是升调
                            if (userList.get(selectedItemIndex).getTransformFlag() == 1) {
                                return;
                            } else {
                                //转为升调
                                //只有是 原音 可以升 和 降
                                if (userList.get(selectedItemIndex).getTransformFlag() == 0) {
                                    //原音转升
                                    entity = PKMap.PKM[pos + 1];
                                } else {
                                    //降转升 需要 去右移两个
                                    entity = PKMap.PKM[pos + 2];
                                }
                            }
                            break;
                        }
                    }
                    // Entity and flag are written together, so the flag keeps describing the
                    // stored note.
                    userList.get(selectedItemIndex).setAutoPlayEntity(entity);
                    userList.get(selectedItemIndex).setTransformFlag(flag);
                    refreshUserList();
                }

            }

            @Override
            public void onLevelClicked(boolean isAug) {
                //判断当前是否有值 如果没有值 根据 当前
                if (userList.get(selectedItemIndex).getAutoPlayEntity() == null) {
                    //修改
                    userList.get(selectedItemIndex).changeLevel(isAug);
                    // With no note present, changeLevel runs without the -2 and 2 limits that are
                    // checked below.
                    refreshUserList();
                } else {
                    //获取当前 entity在PKMap的位置
                    int pos = PKMap.getPKMPosition(userList.get(selectedItemIndex).getAutoPlayEntity());
                    // A note moves 12 positions per level. Raising at level 2 or lowering at level
                    // -2 returns with nothing changed.
                    AutoPlayEntity entity = null;
                    if (isAug) {
                        //如果已经是2
                        if (userList.get(selectedItemIndex).getLevel() == 2) {
                            //do nothing
                            return;
                        } else {
                            //右移动12个
                            entity = PKMap.PKM[pos + 12];
                        }
                    } else {

                        if (userList.get(selectedItemIndex).getLevel() == -2) {
                            //do nothing
                            return;
                        } else {
                            //左
                            entity = PKMap.PKM[pos - 12];
                        }
                    }
                    userList.get(selectedItemIndex).setAutoPlayEntity(entity);
                    // The level is updated after the entity so both reflect the same move.
                    userList.get(selectedItemIndex).changeLevel(isAug);
                    refreshUserList();
                }
            }

            @Override
            public void onSubmitClicked() {
                // Submitting hands grading to handleAnswer, which also hides this panel.
                handleAnswer();
            }
        });
        // The first round is built last, once the adapters and listeners exist to receive the new
        // lists.
        showNextSubject();
    }

    private void refreshUserList() {
        // The same list object is handed to the adapter again and the whole grid is redrawn after
        // each edit.
        p14Adapter1.setDataList(userList);
        p14Adapter1.notifyDataSetChanged();
    }

    private void initAudioUtil() {
        //1 初始化声音工具
        audioUtils = MyAudioUtils.getInstance(this);
    }


    @OnClick({R.id.app15_btn1, R.id.app15_btn3, R.id.app15_btn5})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app15_btn1: {
                // Nothing plays while isMediaReady() is false. The delay passed is 500 per entry
                // plus 500, so six entries give 3500.
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(userList.size() * 500 + 500);
                    playA(userList);
                }
                break;
            }
            case R.id.app15_btn3: {
                //下一题
                showNextSubject();
                break;
            }
            case R.id.app15_btn5: {
                //看答案
                if (isMediaReady()) {
                    // Plays the answer with the same delay rule as the user's list.
                    setMediaReadyAfterSpecTime(answerList.size() * 500 + 500);
                    playA(answerList);
                }
                break;
            }
        }
    }
    private void playA(final List<WrapEntity> wrapEntities) {
        // Only entries holding a note are collected for loading. Blank slots are skipped.
        List<AutoPlayEntity> entities = new ArrayList<>();
        for (WrapEntity playEntity : wrapEntities) {
            if(playEntity.getAutoPlayEntity()!=null){
                entities.add(playEntity.getAutoPlayEntity());
            }
        }
        // Sounds are loaded on the calling thread before the playback thread starts.
        audioUtils.loadAllSound(entities, null);

        // Sleeping on a separate thread keeps the UI thread free. Each note waits half its break
        // time in milliseconds, plays, then waits the other half; a break of 400 gives 200, play,
        // 200. Blank slots add no delay. An interrupt ends the rest of the sequence.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (WrapEntity playEntity : wrapEntities) {
                        if(playEntity.getAutoPlayEntity()!=null){
                            Thread.sleep(playEntity.getAutoPlayEntity().getCurrentBreakTime() / 2);
                            audioUtils.playMusic(playEntity.getAutoPlayEntity().getType(),
                                    playEntity.getAutoPlayEntity().getGroup(), playEntity.getAutoPlayEntity().getPosition());
                            Thread.sleep(playEntity.getAutoPlayEntity().getCurrentBreakTime() / 2);
                        }

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void handleAnswer() {
        //判断对错
        boolean result = CompareWrapEntity.compare2WrapEntityList(answerList, userList);

        // A correct answer raises the consecutive-correct counter and a wrong one resets it.
        // Either way, the returned string replaces the score text.
        if (result) {
            app15_result_img.setImageResource(R.drawable.practise_correct);
            app15_score.setText(incConCorrectCounter());
            app15_answer.setText(getString(R.string.com_correct));
        } else {
            app15_result_img.setImageResource(R.drawable.practise_wrong);
            app15_score.setText(resetConCorrectCounter());
            app15_answer.setText(getString(R.string.com_error));
        }
        // The answer grid is filled on every submit, whether the answer was right or wrong.
        p14Adapter2.setDataList(answerList);
        p14Adapter2.notifyDataSetChanged();


        // handleAnswer shows the result views and hides the input views. showNextSubject reverses
        // each of these four settings.
        app15_linear2.setVisibility(View.VISIBLE);
        app15_linear4.setVisibility(View.VISIBLE);
        app15_nodeview.setVisibility(View.GONE);
        app15_linear5.setVisibility(View.GONE);
    }

    private void showNextSubject() {
        app15_linear2.setVisibility(View.GONE);
        app15_linear4.setVisibility(View.GONE);
        app15_nodeview.setVisibility(View.VISIBLE);
        app15_linear5.setVisibility(View.VISIBLE);


        // Each round draws a fresh SubjectP15. userList gets one blank entry per answer entry, so
        // indexes in both lists line up.
        answerList = new SubjectP15().getWrapEntities();
        userList = new ArrayList<>();
        for (int i = 0; i < answerList.size(); i++) {
            userList.add(new WrapEntity(true));
        }
        // The second argument to setDataList matches the starting cursor: 0 when nothing is
        // prefilled, 1 when slot 0 is given.
        if (hide0) {
            selectedItemIndex = 0;
            p14Adapter1.setDataList(userList, 0);
        } else {
            selectedItemIndex = 1;
            // Entry 0 becomes a copy of the answer's first entry, so the first note is shown
            // already filled in and editing it leaves the answer as it is.
            WrapEntity first = answerList.get(0);
            userList.set(0, new WrapEntity(first.getAutoPlayEntity(), first.getTransformFlag(), first.getLevel()));
            userList.get(0).setEntityValue(first.getEntityValue());
            p14Adapter1.setDataList(userList, 1);
        }
        // Redraws the grid once, after whichever branch set its data.
        p14Adapter1.notifyDataSetChanged();

    }
}
