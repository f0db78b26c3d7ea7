/*
 * Runs one triad ear-training screen. Each subject is a random SubjectP6 whose three notes are
 * drawn on the staff view and can be played one after another or together. Four answer buttons are
 * checked against the subject's answer code. showNextSubject and handleAnswer set the same four
 * containers to opposite visibilities, switching between a question state and a result state.
 * curSubjectP6 is the shared state: it is replaced on each new subject and read by the answer
 * handler and by the playback threads, while the streak text comes from base-class counters
 * updated on each answer.
 */
package cn.raldanix.p6_3hexian;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MyScoreRecord;
import cn.raldanix.PKMap;
import cn.raldanix.widget.StaffView;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

public class P6Activity extends BasePractiseActivity {

    @BindView(R.id.app6_scroll)
    ScrollView app6_scroll;


    @BindView(R.id.app6_linear1)
    LinearLayout app6_linear1;

    @BindView(R.id.app6_linear4)
    LinearLayout app6_linear4;

    @BindView(R.id.app6_linear2)
    LinearLayout app6_linear2;



    @BindView(R.id.app6_result_1)
    TextView app6_result_1;

    @BindView(R.id.app6_result_2)
    TextView app6_result_2;

    @BindView(R.id.app6_result_3)
    TextView app6_result_3;

    @BindView(R.id.app6_result_4)
    TextView app6_result_4;


    @BindView(R.id.app6_score)
    TextView app6_score;

    @BindView(R.id.app6_result_img)
    ImageView app6_result_img;

    @BindView(R.id.app6_staff)
    StaffView app6_staff;

    /**
     * Current question, replaced by showNextSubject and read by handleAnswer and the playback
     * threads; onCreate sets it before any click can arrive.
     */
    private SubjectP6 curSubjectP6;

    /**
     * Shared MyAudioUtils instance used by the playback threads to sound each note; assigned once
     * in initAudioUtil.
     */
    private MyAudioUtils audioUtils = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, because the binding searches the window's
        // decor view and fails if any annotated view is missing.
        setContentView(R.layout.activity_practise_p6);
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.frg1_hexian_1));

        setPrefKey(MyScoreRecord.P6);

        app6_score.setText(getInitString());

        initAudioUtil();

        // Builds the first subject, which also loads its three sounds, and puts the screen into
        // its question state.
        showNextSubject();


    }


    private void initAudioUtil(){

        audioUtils =  MyAudioUtils.getInstance(this);

    }


    @OnClick({R.id.app6_btn1,R.id.app6_btn2,R.id.app6_btn3,R.id.app6_btn4,
            R.id.app6_btn10,R.id.app6_btn11,R.id.app6_btn12,R.id.app6_btn7})
    public void handleOnClick(View v) {

        // Buttons 1 to 4 map to answer codes 0 to 3, the same codes SubjectP6 stores for its four
        // interval patterns.
        switch (v.getId()) {

            case R.id.app6_btn1:

                handleAnswer(0);

                break;
            case R.id.app6_btn2:

                handleAnswer(1);

                break;
            case R.id.app6_btn3:

                handleAnswer(2);

                break;
            case R.id.app6_btn4:

                handleAnswer(3);

                break;


            case R.id.app6_btn10:

                // Playback is gated by the base-class media flag. setMediaReadyAfterSpecTime gets
                // 2000 for the sequential playbacks and 1500 for the simultaneous one, whose
                // thread sleeps for only one note's break time.
                if(isMediaReady()) {
                    setMediaReadyAfterSpecTime(2000);
                    playA();
                }
                break;
            case R.id.app6_btn11:

                if(isMediaReady()) {
                    setMediaReadyAfterSpecTime(2000);
                    // playB only calls playA, so this button also plays the notes one after
                    // another.
                    playB();
                }
                break;
            case R.id.app6_btn12:

                if(isMediaReady()) {
                    setMediaReadyAfterSpecTime(1500);
                    playC();
                }
                break;
            case R.id.app6_btn7:

                showNextSubject();

                break;

            default:
                break;
        }

    }



    // Plays the three chord notes one after another
    private void playA(){

        // Runs off the UI thread because it sleeps between notes. Each note is preceded and
        // followed by half its own break time, so with a break time of 1000 for all three the
        // notes start at 500, 1500 and 2500 and the thread ends at 3000. An interrupt prints the
        // trace and skips the remaining notes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The entities are read when the thread starts, so a showNextSubject after that
                // does not change the notes this thread plays.
                AutoPlayEntity entity1 = curSubjectP6.getEntity1();
                AutoPlayEntity entity3 = curSubjectP6.getEntity3();
                AutoPlayEntity entity5 = curSubjectP6.getEntity5();

                try {
                    Thread.sleep(entity1.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(entity1.getType(), entity1.getGroup(),
                            entity1.getPosition());
                    Thread.sleep(entity1.getCurrentBreakTime() / 2);

                    Thread.sleep(entity3.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(entity3.getType(), entity3.getGroup(),
                            entity3.getPosition());

                    Thread.sleep(entity3.getCurrentBreakTime() / 2);

                    Thread.sleep(entity5.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(entity5.getType(), entity5.getGroup(),
                            entity5.getPosition());

                    Thread.sleep(entity5.getCurrentBreakTime() / 2);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

        }).start();

    }

    // Plays the three chord notes together
    private void playC(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity entity1 = curSubjectP6.getEntity1();
                AutoPlayEntity entity3 = curSubjectP6.getEntity3();
                AutoPlayEntity entity5 = curSubjectP6.getEntity5();

                try {
                    // Only entity1's break time sets the timing: half before the three
                    // back-to-back playMusic calls and half after them.
                    Thread.sleep(entity1.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(entity1.getType(), entity1.getGroup(),
                            entity1.getPosition());
                    audioUtils.playMusic(entity3.getType(), entity3.getGroup(),
                            entity3.getPosition());

                    audioUtils.playMusic(entity5.getType(), entity5.getGroup(),
                            entity5.getPosition());

                    Thread.sleep(entity1.getCurrentBreakTime() / 2);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

        }).start();

    }

    private void playB(){
        playA();

    }

    /**
     * Compares the button's code with the subject's answer. A match increments the
     * consecutive-correct counter and a miss resets it, and the returned text becomes the score.
     * Either way the answer text and the three notes' names from PKMap are filled in.
     */
    private void handleAnswer(int answer) {

        String answerStr;
        if (answer == curSubjectP6.getAnswer()) {
            app6_result_img.setImageResource(R.drawable.practise_correct);
            app6_score.setText(incConCorrectCounter());
            answerStr = getString(R.string.com_correct) + " " + getString(R.string.com_answer_is)
                    + " " + curSubjectP6.getAnswerStr();

        } else {
            app6_result_img.setImageResource(R.drawable.practise_wrong);
            app6_score.setText(resetConCorrectCounter());
            answerStr = getString(R.string.com_error) + " " + getString(R.string.com_answer_is)
                    + " " + curSubjectP6.getAnswerStr();

        }

        app6_result_1.setText(answerStr);

        app6_result_2.setText(getString(R.string.p6_root_sound)+" "+PKMap.getPianoTypeString(this,curSubjectP6.getEntity1()));

        app6_result_3.setText(getString(R.string.p6_third_sound)+" "+PKMap.getPianoTypeString(this,curSubjectP6.getEntity3()));

        app6_result_4.setText(getString(R.string.p6_fifth_sound)+" "+PKMap.getPianoTypeString(this,curSubjectP6.getEntity5()));

        // These visibilities are the reverse of those set in showNextSubject: the question
        // container is hidden and the result containers are shown.
        app6_linear1.setVisibility(View.GONE);
        app6_linear2.setVisibility(View.VISIBLE);
        app6_linear4.setVisibility(View.VISIBLE);
        app6_scroll.setVisibility(View.VISIBLE);
    }

    private void showNextSubject() {

        // Each new SubjectP6 picks a random root and pattern and preloads its sounds in its own
        // constructor.
        curSubjectP6 = new SubjectP6(this);

        app6_staff.setSubject(curSubjectP6);

        app6_linear1.setVisibility(View.VISIBLE);
        app6_linear2.setVisibility(View.GONE);
        app6_linear4.setVisibility(View.GONE);
        app6_scroll.setVisibility(View.GONE);

    }
}
