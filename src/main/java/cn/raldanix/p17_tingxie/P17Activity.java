/*
 * Runs a single-note dictation exercise. showNextSubject takes a random answer from SubjectP17 and
 * fills userList with the same number of empty WrapEntity slots, which the first 8-column grid
 * shows. The node panel edits whichever slot was picked in that grid, turning a degree, a
 * transform flag and a level into a PKMap.PKM entry. Its submit button calls handleAnswer, which
 * compares the two lists, updates the score text and reveals the answer grid. The buttons replay
 * either list on a background thread, and showNextSubject resets the panels for the next round.
 */
package cn.raldanix.p17_tingxie;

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
import cn.raldanix.p14_common.WrapEntity;
import cn.raldanix.widget.NodePanelView;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;

public class P17Activity extends BasePractiseActivity {
    @BindView(R.id.app15_linear1)
    LinearLayout app15_linear1;

    @BindView(R.id.app15_linear2)
    LinearLayout app15_linear2;

    @BindView(R.id.app15_linear4)
    LinearLayout app15_linear4;

    @BindView(R.id.app15_linear5)
    LinearLayout app15_linear5;

    @BindView(R.id.app15_subject_title)
    TextView app15_subject_title;

    @BindView(R.id.app15_score)
    TextView app15_score;

    @BindView(R.id.app15_btn1)
    Button app15_btn1;

    @BindView(R.id.app15_answer)
    TextView app15_answer;

    @BindView(R.id.app15_recycler1)
    RecyclerView app15_recycler1;

    @BindView(R.id.app15_recycler2)
    RecyclerView app15_recycler2;

    @BindView(R.id.app15_result_img)
    ImageView app15_result_img;


    @BindView(R.id.app15_nodeview)
    NodePanelView app15_nodeview;

    private P14Adapter1 p14Adapter1;
    private P14Adapter2 p14Adapter2;

    /**
     * Holds the generated answer. Each showNextSubject call replaces it with a fresh SubjectP17
     * list, and it appears in the second grid only after the user submits.
     */
    private List<WrapEntity> answerList;
    /**
     * Holds the user's input, kept the same length as answerList by showNextSubject. Slots start
     * as new WrapEntity(true) and have no AutoPlayEntity until a node is chosen; until then playA
     * skips them.
     */
    private List<WrapEntity> userList;

    private MyAudioUtils audioUtils = null;
    /**
     * Index into userList of the slot the node panel edits. Grid clicks set it, and it is not
     * reset between rounds.
     */
    private int selectedItemIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binding looks up views in
        // the window's decor view.
        setContentView(R.layout.activity_practise_p15);
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.frg1_jiezou_1));
        setPrefKey(MyScoreRecord.P17);

        //----修改部分布局------
        app15_score.setText(getInitString());
        app15_subject_title.setVisibility(View.GONE);

        initAudioUtil();

        p14Adapter1 = new P14Adapter1();
        p14Adapter2 = new P14Adapter2();

        app15_recycler1.setLayoutManager(new GridLayoutManager(this, 8));
        app15_recycler2.setLayoutManager(new GridLayoutManager(this, 8));

        app15_recycler1.setAdapter(p14Adapter1);
        app15_recycler2.setAdapter(p14Adapter2);

        // A slot click only records its index and redraws the grid; the next node panel action
        // edits that slot.
        p14Adapter1.setItemClickListener(new P14Adapter1.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedItemIndex = position;
                p14Adapter1.notifyDataSetChanged();
            }
        });

        // Every callback below reads userList, which is non-null only once showNextSubject has run
        // at the end of onCreate.
        app15_nodeview.setOnItemClickedListener(new NodePanelView.OnItemClickedListener() {
            @Override
            public void onNodeClicked(int value) {

                //根据调式获取音频文件的PKMap Position
                int level = userList.get(selectedItemIndex).getLevel();
                int trans = userList.get(selectedItemIndex).getTransformFlag();
                // The base position is C4 shifted by whole octaves of 12 for the slot's level, and
                // the switch then adds the offset for degree 1 to 7 plus the transform flag. For
                // example, level -1, value 3 and flag 1 give C4 - 12 + 4 + 1 = C4 - 7.
                int pos = PKMap.C4 + 12 * level;

                // A value outside 1 to 7 adds nothing, not even the flag, so it maps to the
                // octave's base position.
                switch (value) {
                    case 1:
                        pos += trans;
                        break;
                    case 2:
                        pos += 2 + trans;
                        break;
                    case 3:
                        pos += 4 + trans;
                        break;
                    case 4:
                        pos += 5 + trans;
                        break;
                    case 5:
                        pos += 7 + trans;
                        break;
                    case 6:
                        pos += 9 + trans;
                        break;
                    case 7:
                        pos += 11 + trans;
                        break;
                }

                // The degree number and the resolved PKM entry are stored together on the selected
                // slot.
                userList.get(selectedItemIndex).setEntityValue(value);
                userList.get(selectedItemIndex).setAutoPlayEntity(PKMap.PKM[pos]);

                refreshUserList();
            }

            @Override
            public void onTransClicked(int flag) {
                //开始变化
                if(userList.get(selectedItemIndex).getAutoPlayEntity()==null){
                    userList.get(selectedItemIndex).setTransformFlag(flag);
                    refreshUserList();
                }else{
                    // Otherwise the current sound moves by the difference between the new and old
                    // flag, and the last branch of each case covers the remaining old flag. For
                    // example, 0 to -1 steps down one position, 1 to -1 steps down two and -1 to 1
                    // steps up two. Choosing the current flag returns without any change.
                    int pos = PKMap.getPKMPosition(userList.get(selectedItemIndex).getAutoPlayEntity());

                    AutoPlayEntity entity = null;
                    switch (flag){
                        case -1:
                            if(userList.get(selectedItemIndex).getTransformFlag()==-1){
                                return;
                            }else if(userList.get(selectedItemIndex).getTransformFlag()==0){
                                entity = PKMap.PKM[pos-1];
                            }else{
                                entity = PKMap.PKM[pos-2];
                            }
                            break;
                        case 0:
                            if(userList.get(selectedItemIndex).getTransformFlag()==0){
                                return;
                            }else if(userList.get(selectedItemIndex).getTransformFlag()==1){
                                entity = PKMap.PKM[pos-1];
                            }else{
                                entity = PKMap.PKM[pos+1];
                            }
                            break;
                        case 1:
                            if(userList.get(selectedItemIndex).getTransformFlag()==1){
                                return;
                            }else if(userList.get(selectedItemIndex).getTransformFlag()==0){
                                entity = PKMap.PKM[pos+1];
                            }else{
                                entity = PKMap.PKM[pos+2];
                            }
                            break;
                    }

                    // The flag is saved after the shift, so the next change is measured from it.
                    userList.get(selectedItemIndex).setAutoPlayEntity(entity);
                    userList.get(selectedItemIndex).setTransformFlag(flag);
                    refreshUserList();
                }
            }

            @Override
            public void onLevelClicked(boolean isAug) {

                //开始变化
                if(userList.get(selectedItemIndex).getAutoPlayEntity()==null){
                    userList.get(selectedItemIndex).changeLevel(isAug);
                    refreshUserList();
                }else{
                    int pos = PKMap.getPKMPosition(userList.get(selectedItemIndex).getAutoPlayEntity());

                    AutoPlayEntity entity;

                    // A level step moves the sound a whole octave, 12 positions. From level 2
                    // raising returns early, and from level -2 lowering does.
                    if(isAug){
                        if(userList.get(selectedItemIndex).getLevel()==2){
                            return;
                        }
                        entity = PKMap.PKM[pos+12];
                    }else{
                        if(userList.get(selectedItemIndex).getLevel()==-2){
                            return;
                        }
                        entity = PKMap.PKM[pos-12];
                    }

                    userList.get(selectedItemIndex).setAutoPlayEntity(entity);
                    // changeLevel runs after the lookup, so the bound checks above see the old
                    // level.
                    userList.get(selectedItemIndex).changeLevel(isAug);
                    refreshUserList();
                }
            }

            @Override
            public void onSubmitClicked() {
                handleAnswer();
            }
        });

        //载入第一个题目
        showNextSubject();
    }

    /**
     * Hands the list back to the first adapter and redraws every slot after an edit.
     */
    private void refreshUserList() {
        p14Adapter1.setDataList(userList);
        p14Adapter1.notifyDataSetChanged();
    }

    private void initAudioUtil() {
        audioUtils = MyAudioUtils.getInstance(this);
    }

    /**
     * 绑定事件
     */
    @OnClick({R.id.app15_btn1, R.id.app15_btn3,R.id.app15_btn5})
    public void handleOnClick(View view) {
        // btn1 replays the user's notes, btn5 replays the answer and btn3 starts a new round
        // without grading.
        switch (view.getId()) {
            case R.id.app15_btn1:
                if (isMediaReady()) {
                    // Playback starts only while isMediaReady() is true.
                    // setMediaReadyAfterSpecTime gets 500 per slot plus 500, e.g. 1000 for one
                    // slot, and this count includes empty slots even though playA skips them.
                    setMediaReadyAfterSpecTime(userList.size() * 500 + 500);
                    playA(userList);
                }
                break;
            case R.id.app15_btn3:
                showNextSubject();
                break;
            case R.id.app15_btn5:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(answerList.size() * 500 + 500);
                    playA(answerList);
                }
                break;
        }
    }

    private void playA(List<WrapEntity> wrapEntities) {
        // Collects the sound of every slot that has one, so loadAllSound on the calling thread
        // sees them all before playback starts.
        List<AutoPlayEntity> entities = new ArrayList<AutoPlayEntity>();
        for (WrapEntity playEntity : wrapEntities) {
            if (playEntity.getAutoPlayEntity() != null) {
                entities.add(playEntity.getAutoPlayEntity());
            }
        }
        audioUtils.loadAllSound(entities, null);
        // The notes play on a new thread, so the sleeps between them do not block the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (WrapEntity playEntity : wrapEntities) {
                        if (playEntity.getAutoPlayEntity() != null) {
                            // Each note waits half its getCurrentBreakTime before playing and half
                            // after, so a break time of 600 gives 300 on each side and 600 per
                            // note in total.
                            Thread.sleep(playEntity.getAutoPlayEntity().getCurrentBreakTime() / 2);
                            audioUtils
                                    .playMusic(playEntity.getAutoPlayEntity().getType(), playEntity.getAutoPlayEntity().getGroup(), playEntity.getAutoPlayEntity().getPosition());
                            Thread.sleep(playEntity.getAutoPlayEntity().getCurrentBreakTime() / 2);
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the rest of the sequence, and its stack trace is only
                    // printed.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 执行核对答案
     */
    private void handleAnswer() {
        // The outcome changes only the result image, the score text and the message; the grid and
        // panel swap below happens in both cases.
        boolean result = CompareWrapEntity.compare2WrapEntityList(answerList, userList);

        if (result) {
            app15_result_img.setImageResource(R.drawable.practise_correct);
            app15_score.setText(incConCorrectCounter());
            app15_answer.setText(getString(R.string.com_correct_1));
        } else {
            app15_result_img.setImageResource(R.drawable.practise_wrong);
            app15_score.setText(resetConCorrectCounter());
            app15_answer.setText(getString(R.string.com_error_1));
        }
        // The correct answer is put into the second grid only now, after the user's attempt has
        // been graded.
        p14Adapter2.setDataList(answerList);
        p14Adapter2.notifyDataSetChanged();


        // Shows the result rows and hides the node panel and linear5, so the graded slot cannot be
        // edited until showNextSubject swaps them back.
        app15_linear2.setVisibility(View.VISIBLE);
        app15_linear4.setVisibility(View.VISIBLE);

        app15_nodeview.setVisibility(View.GONE);
        app15_linear5.setVisibility(View.GONE);
    }

    /**
     * 显示下一道题目
     */
    private void showNextSubject() {

        // These visibility settings are the exact reverse of the end of handleAnswer.
        app15_linear2.setVisibility(View.GONE);
        app15_linear4.setVisibility(View.GONE);

        app15_nodeview.setVisibility(View.VISIBLE);
        app15_linear5.setVisibility(View.VISIBLE);

        // A new SubjectP17 builds a random answer for each round.
        answerList = new SubjectP17().getWrapEntities();
        userList = new ArrayList<>();
        for (int i = 0; i < answerList.size(); i++) {
            // Adds one empty placeholder per answer note, so both lists have matching lengths when
            // compare2WrapEntityList runs.
            userList.add(new WrapEntity(true));
        }
        p14Adapter1.setDataList(userList, 0);
        p14Adapter1.notifyDataSetChanged();
    }
}
