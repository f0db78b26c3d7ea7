/*
 * Runs one practice drill in which each question is a SubjectP11 drawn on a StaffView, and its
 * four notes (entity1, entity3, entity5, entity7) can be played one after another or all together
 * on background threads through the shared MyAudioUtils instance. onCreate binds the views, sets
 * the title and score key, then shows the first question. The user taps one of 21 answer buttons,
 * handleAnswer scores that index against getAnswer() and reveals the result panels, and the
 * next-question button calls showNextSubject to build a fresh subject and hide them again.
 * curSubjectP11 is the state shared by drawing, playback and scoring, and onCreate sets it before
 * any button can be tapped.
 */
package cn.raldanix.p11_7hexian;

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

public class P11Activity extends BasePractiseActivity {
    @BindView(R.id.app11_linear1)
    LinearLayout app11_linear1;
    @BindView(R.id.app11_linear2)
    LinearLayout app11_linear2;
    @BindView(R.id.app11_linear4)
    LinearLayout app11_linear4;

    @BindView(R.id.app11_scroll)
    ScrollView app11_scroll;
    @BindView(R.id.app11_result_1)
    TextView app11_result_1;
    @BindView(R.id.app11_result_2)
    TextView app11_result_2;
    @BindView(R.id.app11_result_3)
    TextView app11_result_3;
    @BindView(R.id.app11_result_4)
    TextView app11_result_4;
    @BindView(R.id.app11_result_5)
    TextView app11_result_5;
    @BindView(R.id.app11_score)
    TextView app11_score;
    @BindView(R.id.app11_result_img)
    ImageView app11_result_img;
    @BindView(R.id.app11_staff)
    StaffView app11_staff;


    /**
     * Replaced on every showNextSubject; read on the UI thread by handleAnswer and once at the
     * start of each playback thread.
     */
    private SubjectP11 curSubjectP11;           // 当前题目
    /**
     * Set once in initAudioUtil from MyAudioUtils.getInstance and then used only from the playback
     * threads.
     */
    private MyAudioUtils audioUtils = null;


    /**
     * Order matters: ButterKnife.bind needs the layout from setContentView to resolve ids, and the
     * audio helper and first subject are set up last so curSubjectP11 is non-null before any play
     * or answer button can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p11);
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.frg1_hexian_6));
        setPrefKey(MyScoreRecord.P11);
        // The label starts from getInitString(), which is called only after setPrefKey has chosen
        // the MyScoreRecord.P11 key.
        app11_score.setText(getInitString());
        this.initAudioUtil();
        this.showNextSubject();
    }

    private void initAudioUtil() {
        audioUtils = MyAudioUtils.getInstance(this);
    }


    /**
     * Buttons btn1..btn21 map to answer indices 0..20, where btnN sends N-1 (btn7 sends 6), and
     * that index is compared in handleAnswer with curSubjectP11.getAnswer(); btn50 moves to a new
     * subject and btn51..btn53 play the notes.
     */
    @OnClick({R.id.app11_btn1, R.id.app11_btn2, R.id.app11_btn3, R.id.app11_btn4, R.id.app11_btn5, R.id.app11_btn6,
            R.id.app11_btn7, R.id.app11_btn8, R.id.app11_btn9, R.id.app11_btn10, R.id.app11_btn11, R.id.app11_btn12,
            R.id.app11_btn13, R.id.app11_btn14, R.id.app11_btn15, R.id.app11_btn16, R.id.app11_btn17, R.id.app11_btn18,
            R.id.app11_btn19, R.id.app11_btn20, R.id.app11_btn21,
            R.id.app11_btn50, R.id.app11_btn51, R.id.app11_btn52, R.id.app11_btn53})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app11_btn1:
                handleAnswer(0);
                break;
            case R.id.app11_btn2:
                handleAnswer(1);
                break;
            case R.id.app11_btn3:
                handleAnswer(2);
                break;
            case R.id.app11_btn4:
                handleAnswer(3);
                break;
            case R.id.app11_btn5:
                handleAnswer(4);
                break;
            case R.id.app11_btn6:
                handleAnswer(5);
                break;
            case R.id.app11_btn7:
                handleAnswer(6);
                break;
            case R.id.app11_btn8:
                handleAnswer(7);
                break;
            case R.id.app11_btn9:
                handleAnswer(8);
                break;
            case R.id.app11_btn10:
                handleAnswer(9);
                break;
            case R.id.app11_btn11:
                handleAnswer(10);
                break;
            case R.id.app11_btn12:
                handleAnswer(11);
                break;
            case R.id.app11_btn13:
                handleAnswer(12);
                break;
            case R.id.app11_btn14:
                handleAnswer(13);
                break;
            case R.id.app11_btn15:
                handleAnswer(14);
                break;
            case R.id.app11_btn16:
                handleAnswer(15);
                break;
            case R.id.app11_btn17:
                handleAnswer(16);
                break;
            case R.id.app11_btn18:
                handleAnswer(17);
                break;
            case R.id.app11_btn19:
                handleAnswer(18);
                break;
            case R.id.app11_btn20:
                handleAnswer(19);
                break;
            case R.id.app11_btn21:
                handleAnswer(20);
                break;

            case R.id.app11_btn50:
                showNextSubject();
                break;
            // Every play button goes through the same isMediaReady() check before calling
            // setMediaReadyAfterSpecTime and starting its thread; btn51 and btn52 pass 2500, while
            // the chord button btn53 passes 2000.
            case R.id.app11_btn51:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(2500);
                    playA();
                }
                break;
            case R.id.app11_btn52:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(2500);
                    playB();
                }
                break;
            case R.id.app11_btn53:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(2000);
                    playC();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 逐个播放四个音
     */
    private void playA() {
        // Runs on a new thread so the sleeps never block the UI. Each note sits in the middle of a
        // slot as long as its break time: half a slot of sleep, the note, then the other half. For
        // example, break times 1000, 800, 800 and 1200 play notes at 500, 1400, 2200 and 3200 ms
        // after start and finish at 3800.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The four entities are read once when the thread starts, so a later
                // showNextSubject does not change notes that are already sequenced.
                AutoPlayEntity entity1 = curSubjectP11.getEntity1();
                AutoPlayEntity entity3 = curSubjectP11.getEntity3();
                AutoPlayEntity entity5 = curSubjectP11.getEntity5();
                AutoPlayEntity entity7 = curSubjectP11.getEntity7();
                try {
                    Thread.sleep(entity1.getCurrentBreakTime()/2);
                    audioUtils.playMusic(entity1.getType(), entity1.getGroup(), entity1.getPosition());
                    Thread.sleep(entity1.getCurrentBreakTime()/2);

                    Thread.sleep(entity3.getCurrentBreakTime()/2);
                    audioUtils.playMusic(entity3.getType(), entity3.getGroup(), entity3.getPosition());
                    Thread.sleep(entity3.getCurrentBreakTime()/2);

                    Thread.sleep(entity5.getCurrentBreakTime()/2);
                    audioUtils.playMusic(entity5.getType(), entity5.getGroup(), entity5.getPosition());
                    Thread.sleep(entity5.getCurrentBreakTime()/2);

                    Thread.sleep(entity7.getCurrentBreakTime()/2);
                    audioUtils.playMusic(entity7.getType(), entity7.getGroup(), entity7.getPosition());
                    Thread.sleep(entity7.getCurrentBreakTime()/2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 齐奏
     */
    private void playC() {
        // Plays the four notes as a chord: one pause of half of entity1's break time, four
        // playMusic calls back to back with no sleep between them, then the other half. A break
        // time of 1000, for example, gives 500 ms before and 500 after, and only entity1's break
        // time sets the timing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity entity1 = curSubjectP11.getEntity1();
                AutoPlayEntity entity3 = curSubjectP11.getEntity3();
                AutoPlayEntity entity5 = curSubjectP11.getEntity5();
                AutoPlayEntity entity7 = curSubjectP11.getEntity7();
                try {
                    Thread.sleep(entity1.getCurrentBreakTime()/2);
                    audioUtils.playMusic(entity1.getType(), entity1.getGroup(), entity1.getPosition());
                    audioUtils.playMusic(entity3.getType(), entity3.getGroup(), entity3.getPosition());
                    audioUtils.playMusic(entity5.getType(), entity5.getGroup(), entity5.getPosition());
                    audioUtils.playMusic(entity7.getType(), entity7.getGroup(), entity7.getPosition());
                    Thread.sleep(entity1.getCurrentBreakTime()/2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 逐个播放四个音
     */
    private void playB() {
        // Delegates to playA, so btn51 and btn52 produce the same note-by-note playback.
        playA();
    }


    /**
     * 做出回答（无论对错）
     * 显示后续信息
     *
     * 答对之后连对计数器+1
     * 答错之后清零
     */
    private void handleAnswer(int atIndex) {

        String resultTip = "";
        // In both branches the score label shows whatever string the counter call returns, and the
        // tip ends with getAnswerStr(), so the correct answer is revealed whether the pick was
        // right or wrong.
        if (atIndex == curSubjectP11.getAnswer()) {     // 回答正确：
            app11_result_img.setImageResource(R.drawable.practise_correct);
            app11_score.setText(incConCorrectCounter());
            resultTip = getString(R.string.com_correct) + " " + getString(R.string.com_answer_is)
                    + " " + curSubjectP11.getAnswerStr();
        } else {                               // 回答错误：
            app11_result_img.setImageResource(R.drawable.practise_wrong);
            app11_score.setText(resetConCorrectCounter());
            resultTip = getString(R.string.com_error) + " " + getString(R.string.com_answer_is)
                    + " " + curSubjectP11.getAnswerStr();
        }

        // The four result lines name each subject note through PKMap, in root, third, fifth and
        // seventh order, matching the entity order used in playback.
        app11_result_1.setText(resultTip);
        app11_result_2.setText(getString(R.string.p6_root_sound)
                + " " + PKMap.getPianoTypeString(this, curSubjectP11.getEntity1()));
        app11_result_3.setText(getString(R.string.p6_third_sound)
                + " " + PKMap.getPianoTypeString(this, curSubjectP11.getEntity3()));
        app11_result_4.setText(getString(R.string.p6_fifth_sound)
                + " " + PKMap.getPianoTypeString(this, curSubjectP11.getEntity5()));
        app11_result_5.setText(getString(R.string.p6_seventh_sound)
                + " " + PKMap.getPianoTypeString(this, curSubjectP11.getEntity7()));

        // Hides the answer grid in linear1 and shows the result panels; showNextSubject does the
        // exact reverse, so the two methods have to change together if a panel is added.
        app11_linear1.setVisibility(View.GONE);
        app11_linear2.setVisibility(View.VISIBLE);
        app11_linear4.setVisibility(View.VISIBLE);
        app11_scroll.setVisibility(View.VISIBLE);
    }

    /**
     * 显示下一道题目
     */
    private void showNextSubject() {
        // The subject is built with this activity as context and handed to the staff view before
        // the panels are reset, so the staff always shows the question that handleAnswer will
        // score.
        curSubjectP11 = new SubjectP11(P11Activity.this);
        app11_staff.setSubject(curSubjectP11);

        app11_linear1.setVisibility(View.VISIBLE);
        app11_linear2.setVisibility(View.GONE);
        app11_linear4.setVisibility(View.GONE);
        app11_scroll.setVisibility(View.GONE);
    }
}
