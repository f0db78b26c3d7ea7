/*
 * Runs one practice screen in which each question is a SubjectP1 with a start note and two end
 * notes, A and B, and the user judges whether start-to-A spans more, less or the same distance as
 * start-to-B. The play buttons sound the start-to-A pair, the start-to-B pair, or both in turn on
 * background threads, gated by the inherited isMediaReady check. An answer hides the question
 * panel, sets the score text from incConCorrectCounter() on a right answer or
 * resetConCorrectCounter() on a wrong one, and shows a result panel. curSubjectP1 is shared by the
 * click handler and the playback threads, and showNextSubject must set it before any play or
 * answer button is handled.
 */
package cn.raldanix.p1yincheng;

import android.os.Bundle;
import android.view.View;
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

public class P1Activity extends BasePractiseActivity {

    /**
     * app1_linear1 is visible while a question is open; app1_linear2 appears on a right answer,
     * app1_linear3 on a wrong one, and app1_linear4 after either.
     */
    @BindView(R.id.app1_linear1)
    LinearLayout   app1_linear1;
    @BindView(R.id.app1_linear2)
    LinearLayout   app1_linear2;
    @BindView(R.id.app1_linear3)
    LinearLayout   app1_linear3;
    @BindView(R.id.app1_linear4)
    LinearLayout   app1_linear4;
    @BindView(R.id.app1_score)
    TextView       app1_score;

    private MyAudioUtils audioUtils   = null;
    /**
     * Null until showNextSubject runs at the end of onCreate, then replaced by a fresh subject on
     * every press of the next button.
     */
    private SubjectP1    curSubjectP1 = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p1);
        // Must run before app1_score and the panels are touched below; showNextSubject toggles all
        // four panels.
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.frg1_yincheng_1));
        setPrefKey(MyScoreRecord.P1);

        app1_score.setText(getInitString());

        initAudioUtil();
        showNextSubject();
    }

    /**
     * 初始化音乐工具类
     */
    private void initAudioUtil() {
        audioUtils = MyAudioUtils.getInstance(this);
    }

    /**
     * The three answer buttons pass the codes SubjectP1 stores in its answer: 1 when A spans more,
     * -1 when B spans more, 0 when they are equal.
     */
    @OnClick({R.id.app1_btn1, R.id.app1_btn2, R.id.app1_btn3, R.id.app1_btn4, R.id.app1_btn5, R.id.app1_btn6, R.id.app1_btn7})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app1_btn1:        //A>B
                handleAnswer(1);
                break;
            case R.id.app1_btn2:        //B>A
                handleAnswer(-1);
                break;
            case R.id.app1_btn3:        //一样宽
                handleAnswer(0);
                break;
            case R.id.app1_btn4:        //A音
                // A tap is ignored while the media is not ready; the pair case passes 3000 rather
                // than 1500 because its B sequence starts 2000 ms after A's.
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(1500);
                    playA();
                }
                break;
            case R.id.app1_btn5:        //AB音
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(3000);
                    playAB();
                }
                break;
            case R.id.app1_btn6:        //B音
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(1500);
                    playB();
                }
                break;
            case R.id.app1_btn7:
                showNextSubject();
                break;
            default:
                break;
        }
    }

    /**
     * 播放a
     * <p/>
     */
    private void playA() {
        // The sleeps run on their own thread so the UI thread is never blocked while the notes are
        // spaced out.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both notes are read once at the start, so a next-question tap during playback
                // cannot mix notes from two subjects.
                AutoPlayEntity playEntity1 = curSubjectP1.getEntityStart();
                AutoPlayEntity playEntityA = curSubjectP1.getEntityALast();
                try {
                    // Each note sits in the middle of its own break-time window. With a break time
                    // of 1000 ms, the start note plays at 500 ms, A's note at 1500 ms, and the
                    // thread ends at 2000 ms; for odd values the integer halving drops 1 ms per
                    // half.
                    Thread.sleep(playEntity1.getCurrentBreakTime() / 2L);
                    audioUtils.playMusic(playEntity1.getType(), playEntity1.getGroup(), playEntity1.getPosition());
                    Thread.sleep(playEntity1.getCurrentBreakTime() / 2L);
                    Thread.sleep(playEntityA.getCurrentBreakTime() / 2L);
                    audioUtils.playMusic(playEntityA.getType(), playEntityA.getGroup(), playEntityA.getPosition());
                    Thread.sleep(playEntityA.getCurrentBreakTime() / 2L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 播放b
     * <p/>
     */
    private void playB() {
        // Same timing as playA, with B's end note in place of A's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity playEntity1 = curSubjectP1.getEntityStart();
                AutoPlayEntity playEntityB = curSubjectP1.getEntityBLast();
                try {
                    Thread.sleep(playEntity1.getCurrentBreakTime() / 2L);
                    audioUtils.playMusic(playEntity1.getType(), playEntity1.getGroup(), playEntity1.getPosition());
                    Thread.sleep(playEntity1.getCurrentBreakTime() / 2L);
                    Thread.sleep(playEntityB.getCurrentBreakTime() / 2L);
                    audioUtils.playMusic(playEntityB.getType(), playEntityB.getGroup(), playEntityB.getPosition());
                    Thread.sleep(playEntityB.getCurrentBreakTime() / 2L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 播放a
     * 停1秒
     * 播放b
     * <p/>
     */
    private void playAB() {
        // The outer thread exists only so the 2000 ms wait stays off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // playA() and playB() return at once after starting their own threads, so this
                // wait counts from the start of A's sequence: its two 500 ms notes take 1000 ms,
                // then 1000 ms of pause.
                playA();
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                playB();
            }
        }).start();
    }

    /**
     * 判断答题逻辑:
     * 正确/错误
     * <p/>
     * 结果:0=两个一样宽,-1=A比B窄,1=A比B宽
     *
     * @param ans 用户选择的答案
     */
    private void handleAnswer(int ans) {
        app1_linear1.setVisibility(View.GONE);
        // For a subject whose A offset is 7 and B offset is 4, getAnswer() is 1, so only the first
        // button counts as right.
        if (ans == curSubjectP1.getAnswer()) {//答对
            app1_score.setText(incConCorrectCounter());
            app1_linear2.setVisibility(View.VISIBLE);
        } else {//答错
            app1_score.setText(resetConCorrectCounter());
            app1_linear3.setVisibility(View.VISIBLE);
        }
        app1_linear4.setVisibility(View.VISIBLE);
    }

    /**
     * Building a SubjectP1 picks new notes and loads their sounds; the panels are then reset to
     * the question state.
     */
    private void showNextSubject() {
        curSubjectP1 = new SubjectP1(this);
        app1_linear1.setVisibility(View.VISIBLE);
        app1_linear2.setVisibility(View.GONE);
        app1_linear3.setVisibility(View.GONE);
        app1_linear4.setVisibility(View.GONE);
    }
}
