/*
 * Runs a two-note listening quiz. onCreate sets the title, the fixed score key MyScoreRecord.P2
 * and the initial score text, obtains the shared MyAudioUtils and builds the first SubjectP2.
 * Thirteen answer buttons send positions 0 to 12 to handleAnswer, which compares them with the
 * subject's answer, updates the score and shows both notes' names; btn18 builds a new subject.
 * Three play buttons start a background thread that plays the subject's two notes in order or
 * together, gated by isMediaReady. curSubjectP2 is read both by click handlers on the UI thread
 * and by those playback threads.
 */
package cn.raldanix.p2yincheng;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MyScoreRecord;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

public class P2Activity extends BasePractiseActivity {
    @BindView(R.id.app2_score)
    TextView app2_score;
    @BindView(R.id.app2_first_sound)
    TextView app2_first_sound;
    @BindView(R.id.app2_second_sound)
    TextView app2_second_sound;

    @BindView(R.id.app2_linear1)
    RelativeLayout app2_linear1;
    @BindView(R.id.app2_linear2)
    LinearLayout app2_linear2;
    @BindView(R.id.app2_linear3)
    LinearLayout app2_linear3;//展示两个音


    @BindView(R.id.app2_result)
    TextView app2_result;
    @BindView(R.id.app2_result_img)
    ImageView app2_result_img;

    /**
     * Set by initAudioUtil in onCreate, before any play button can be tapped.
     */
    private MyAudioUtils audioUtils = null;

    private SubjectP2 curSubjectP2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p2);
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.frg1_yincheng_2));


        setPrefKey(MyScoreRecord.P2);
        app2_score.setText(getInitString());

        initAudioUtil();
        showNextSubject();
    }



    private void initAudioUtil() {
        audioUtils = MyAudioUtils.getInstance(this);

    }

    @OnClick({R.id.app2_btn1, R.id.app2_btn2, R.id.app2_btn3, R.id.app2_btn4, R.id.app2_btn5, R.id.app2_btn6,
            R.id.app2_btn7, R.id.app2_btn8, R.id.app2_btn9,R.id.app2_btn13, R.id.app2_btn10, R.id.app2_btn11, R.id.app2_btn12,
            R.id.app2_btn18, R.id.app2_btn21, R.id.app2_btn22, R.id.app2_btn23})
    public void handleOnClick(View view) {
        // btnN for N from 1 to 13 maps to position N−1 (btn13 gives 12), regardless of the order
        // of ids in the annotation.
        switch (view.getId()) {
            case R.id.app2_btn1:
                handleAnswer(0);
                break;
            case R.id.app2_btn2:
                handleAnswer(1);
                break;
            case R.id.app2_btn3:
                handleAnswer(2);
                break;
            case R.id.app2_btn4:
                handleAnswer(3);
                break;
            case R.id.app2_btn5:
                handleAnswer(4);
                break;
            case R.id.app2_btn6:
                handleAnswer(5);
                break;
            case R.id.app2_btn7:
                handleAnswer(6);
                break;
            case R.id.app2_btn8:
                handleAnswer(7);
                break;
            case R.id.app2_btn9:
                handleAnswer(8);
                break;
            case R.id.app2_btn10:
                handleAnswer(9);
                break;
            case R.id.app2_btn11:
                handleAnswer(10);
                break;
            case R.id.app2_btn12:
                handleAnswer(11);
                break;
            case R.id.app2_btn13:
                handleAnswer(12);
                break;

            case R.id.app2_btn18:
                showNextSubject();
                break;

            // btn21 and btn22 both play the notes one after another and pass 1500 to
            // setMediaReadyAfterSpecTime; btn23 plays them together and passes 1000. A tap while
            // isMediaReady is false does nothing.
            case R.id.app2_btn21:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(1500);
                    playMusic(0);
                }
                break;
            case R.id.app2_btn22:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(1500);
                    playMusic(0);
                }
                break;
            case R.id.app2_btn23:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(1000);
                    playMusic(1);
                }
                break;
        }
    }

    /**
     * The sleeps run on a new thread so they stay off the UI thread. Type 0 waits half of each
     * note's break time before and after that note: with breaks of 1000 and 800 that is 500 ms,
     * note one, 500 plus 400 ms, note two, 400 ms. Type 1 plays both notes back to back between
     * two halves of the first break. The halves use integer division, so a break of 1001 gives
     * 500.
     */
    private void playMusic(final int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both entities are taken at the start of the run, so a subject replaced later
                // does not change the notes already chosen for this run.
                AutoPlayEntity playEntity1 = curSubjectP2.getEntityStart();
                AutoPlayEntity playEntityA = curSubjectP2.getEntityALast();
                try {
                    switch (type) {
                        case 0://顺序
                            Thread.sleep(playEntity1.getCurrentBreakTime() / 2);
                            audioUtils.playMusic(playEntity1.getType(), playEntity1.getGroup(), playEntity1.getPosition());
                            Thread.sleep(playEntity1.getCurrentBreakTime() / 2);
                            Thread.sleep(playEntityA.getCurrentBreakTime() / 2);
                            audioUtils.playMusic(playEntityA.getType(), playEntityA.getGroup(), playEntityA.getPosition());
                            Thread.sleep(playEntityA.getCurrentBreakTime() / 2);
                            break;
                        case 1://一起播放
                            Thread.sleep(playEntity1.getCurrentBreakTime() / 2);

                            audioUtils.playMusic(playEntity1.getType(), playEntity1.getGroup(), playEntity1.getPosition());
                            audioUtils.playMusic(playEntityA.getType(), playEntityA.getGroup(), playEntityA.getPosition());
                            Thread.sleep(playEntity1.getCurrentBreakTime() / 2);
                            break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


            }
        }).start();

    }

    /**
     * answer ranges 0 to 12; with getAnswer() returning 4, only btn5 is judged correct.
     */
    private void handleAnswer(int answer) {
        app2_linear1.setVisibility(View.GONE);
        app2_linear2.setVisibility(View.VISIBLE);

        if (answer == curSubjectP2.getAnswer()) {
            app2_result_img.setImageResource(R.drawable.practise_correct);
            app2_score.setText(incConCorrectCounter());
            app2_result.setText(getString(R.string.com_correct_1));
        } else {
            app2_result_img.setImageResource(R.drawable.practise_wrong);
            app2_score.setText(resetConCorrectCounter());
            app2_result.setText(getString(R.string.com_error_1));
        }


        // Both notes are named after every answer, right or wrong, using PKMap labels after fixed
        // prefixes; linear3 stays hidden until this point.
        AutoPlayEntity playEntity1 = curSubjectP2.getEntityStart();
        AutoPlayEntity playEntityA = curSubjectP2.getEntityALast();
        String result1 = getString(R.string.com_first_sound) + PKMap.getPianoTypeString(this, playEntity1);
        app2_first_sound.setText(result1);
        String result2 = getString(R.string.com_second_sound) + PKMap.getPianoTypeString(this, playEntityA);
        app2_second_sound.setText(result2);

        app2_linear3.setVisibility(View.VISIBLE);
    }


    private void showNextSubject() {
        // The activity is passed to SubjectP2, and the result and note panels are hidden again so
        // only the question panel shows.
        curSubjectP2 = new SubjectP2(this);

        app2_linear1.setVisibility(View.VISIBLE);
        app2_linear2.setVisibility(View.GONE);
        app2_linear3.setVisibility(View.GONE);

    }
}
