/*
 * Runs a listening quiz in which each subject plays a start note, a scale up and back down, and
 * the start note again, and the user picks one of six scale forms. onCreate binds the views and
 * creates the first SubjectP19. The play button replays its notes on a background thread, and an
 * answer button reveals the result panels and updates the score. The next button makes a fresh
 * subject and restores the choice panel, and all of these handlers share curSubjectP19.
 */
package cn.raldanix.p19_diaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MyScoreRecord;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

public class P19Activity extends BasePractiseActivity {

    @BindView(R.id.app19_linear1)
    LinearLayout app19_linear1;
    @BindView(R.id.app19_linear2)
    LinearLayout app19_linear2;
    @BindView(R.id.app19_linear3)
    LinearLayout app19_linear3;
    @BindView(R.id.app19_result_1)
    TextView app19_result_1;
    @BindView(R.id.app19_result_img)
    ImageView app19_result_img;
    @BindView(R.id.app21_score)
    TextView app21_score;
    @BindView(R.id.app19_result_2)
    TextView app19_result_2;
    @BindView(R.id.app19_result_3)
    TextView app19_result_3;

    /**
     * Replaced on each Next press; the answer check, the result texts and playback all read it.
     */
    private SubjectP19 curSubjectP19;

    private MyAudioUtils audioUtils = null;

    /**
     * ButterKnife.bind must follow setContentView so the views exist, and must come before
     * app21_score is used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p19);
        ButterKnife.bind(this);

        setTopNvgBar2Title(getString(R.string.frg1_diaoshi_1));

        setPrefKey(MyScoreRecord.P19);
        app21_score.setText(getInitString());
        initAudioUtil();

        curSubjectP19 = new SubjectP19(this);
    }

    private void initAudioUtil() {
        audioUtils = MyAudioUtils.getInstance(this);
    }

    /**
     * Buttons 1 to 6 map to answer indices 0 to 5, in the same order as the cases in SubjectP19;
     * btn7 moves on and btn11 plays.
     */
    @OnClick({R.id.app19_btn1, R.id.app19_btn11, R.id.app19_btn2, R.id.app19_btn3, R.id.app19_btn4, R.id.app19_btn5, R.id.app19_btn6, R.id.app19_btn7})
    public void handleOnClick(View view) {
        switch (view.getId()){
            case R.id.app19_btn1:
                this.handleAnswer(0);
                break;
            case R.id.app19_btn2:
                this.handleAnswer(1);
                break;
            case R.id.app19_btn3:
                this.handleAnswer(2);
                break;
            case R.id.app19_btn4:
                this.handleAnswer(3);
                break;
            case R.id.app19_btn5:
                this.handleAnswer(4);
                break;
            case R.id.app19_btn6:
                this.handleAnswer(5);
                break;
            case R.id.app19_btn7:
                this.showNextSubject();
                break;
            case R.id.app19_btn11:
                // 1.判断应不应该进行播放
                if (isMediaReady()) {

                    // The busy time is 1000 ms plus 1000 ms per note; a subject holds 16 notes, so
                    // 17000 ms.
                    this.setMediaReadyAfterSpecTime(1000 + this.curSubjectP19.getEntities().size() * 500 * 2);
                    // 2.播放音乐
                    this.playMusic();
                }
                break;
        }
    }

    private void playMusic() {

        // Runs off the main thread because it sleeps between notes. The for-each reads the entity
        // list once, so a subject replaced mid-play does not change the notes being played.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (AutoPlayEntity data : curSubjectP19.getEntities()) {
                        // 1. 等待一段时间
                        Thread.sleep(data.getCurrentBreakTime());
                        // 2. 出声
                        audioUtils.playMusic(data.getType(),data.getGroup(), data.getPosition());
                        // 3. 等待音乐播放完成
                        Thread.sleep(data.getCurrentBreakTime());
                    }
                } catch (InterruptedException ignore) {
                    // An interrupt ends the remaining notes; the trace is only printed.
                    ignore.printStackTrace();
                }
            }
        }).start();
    }

    private void handleAnswer(int index) {
        //改变UI，显示正确答案
        app19_linear1.setVisibility(View.GONE);
        app19_linear2.setVisibility(View.VISIBLE);
        app19_linear3.setVisibility(View.VISIBLE);

        // The score text comes from incConCorrectCounter on a correct pick and from
        // resetConCorrectCounter otherwise.
        if (index == curSubjectP19.getAnswerIndex()) {
            this.app19_result_img.setImageResource(R.drawable.practise_correct);
            this.app21_score.setText(this.incConCorrectCounter());
            this.app19_result_1.setText(getString(R.string.com_correct_1));
        } else {
            this.app19_result_img.setImageResource(R.drawable.practise_wrong);
            this.app21_score.setText(this.resetConCorrectCounter());
            this.app19_result_1.setText(getString(R.string.com_error_1));
        }

        this.app19_result_2.setText(getString(R.string.com_answer_is)+ curSubjectP19.getAnswerStr());
        this.app19_result_3.setText(curSubjectP19.getStartNoteStr());
    }

    private void showNextSubject() {

        //新生成题目
        //改变UI
        curSubjectP19 = new SubjectP19(P19Activity.this);

        app19_linear1.setVisibility(View.VISIBLE);
        app19_linear2.setVisibility(View.GONE);
        app19_linear3.setVisibility(View.GONE);
    }
}
