/*
 * Runs a chord-identification exercise. Each subject is a random three-note chord from SubjectP8,
 * which the staff view draws. The play buttons sound its notes one at a time or all at once. Ten
 * answer buttons pass indices 0 to 9 to handleAnswer, which compares them with the subject's
 * answer code, updates the score streak and reveals the result panels. The next-subject button
 * builds a fresh SubjectP8 and hides those panels again. Every handler reads curSubjectP8, so
 * onCreate sets it before any button can be used.
 */
package cn.raldanix.p8_3hexian;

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

public class P8Activity extends BasePractiseActivity {

    /**
     * Replaced on every next-subject press; playback threads and handleAnswer read whichever
     * subject is current when they run.
     */
    private SubjectP8 curSubjectP8;
    /**
     * Stays null until initAudioUtil runs during onCreate.
     */
    private MyAudioUtils audioUtils = null;

    @BindView(R.id.app8_linear1)
    LinearLayout app8_linear1;
    @BindView(R.id.app8_linear2)
    LinearLayout app8_linear2;
    @BindView(R.id.app8_linear4)
    LinearLayout app8_linear4;
    @BindView(R.id.app8_scroll)
    ScrollView app8_scroll;
    @BindView(R.id.app8_result_1)
    TextView app8_result_1;
    @BindView(R.id.app8_result_2)
    TextView app8_result_2;
    @BindView(R.id.app8_result_3)
    TextView app8_result_3;
    @BindView(R.id.app8_result_4)
    TextView app8_result_4;
    @BindView(R.id.app8_score)
    TextView app8_score;
    @BindView(R.id.app8_result_img)
    ImageView app8_result_img;
    @BindView(R.id.app8_staff)
    StaffView app8_staff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p8);
        // Binding must come before the first view access below, because the annotated view fields
        // are null until then.
        ButterKnife.bind(this);

        setTopNvgBar2Title(getString(R.string.frg1_hexian_3));
        setPrefKey(MyScoreRecord.P8);
        app8_score.setText(getInitString());
        initAudioUtil();
        // Called last, so the views are bound and curSubjectP8 is non-null before any click can
        // reach handleOnClick.
        showNextSubject();

    }

    private void initAudioUtil() {
        audioUtils = MyAudioUtils.getInstance(this);
    }

    @OnClick({R.id.app8_btn1,R.id.app8_btn2,R.id.app8_btn3,R.id.app8_btn4,R.id.app8_btn5,
            R.id.app8_btn6,R.id.app8_btn7,R.id.app8_btn8,R.id.app8_btn9,R.id.app8_btn10,
            R.id.app8_btn50,R.id.app8_btn51,R.id.app8_btn52,R.id.app8_btn53})
    public void handleOnClick(View v) {
        // Buttons 51 and 52 play the chord note by note and 53 plays it at once. Each is gated by
        // isMediaReady(), and setMediaReadyAfterSpecTime gets 2000 for the note-by-note playback
        // but 1500 for the chord.
        switch (v.getId()){
            case R.id.app8_btn50:
                showNextSubject();
                break;
            case R.id.app8_btn51:
                if(isMediaReady()) {
                    setMediaReadyAfterSpecTime(2000);
                    playA();
                }
                break;
            case R.id.app8_btn52:
                if(isMediaReady()) {
                    setMediaReadyAfterSpecTime(2000);
                    playB();
                }
                break;
            case R.id.app8_btn53:
                if(isMediaReady()) {
                    setMediaReadyAfterSpecTime(1500);
                    playC();
                }
                break;

            // Answer buttons btn1 to btn10 map to codes 0 to 9, which must match the case numbers
            // SubjectP8 stores as its answer; reordering either side breaks scoring.
            case R.id.app8_btn1:
                handleAnswer(0);
                break;
            case R.id.app8_btn2:
                handleAnswer(1);
                break;
            case R.id.app8_btn3:
                handleAnswer(2);
                break;
            case R.id.app8_btn4:
                handleAnswer(3);
                break;
            case R.id.app8_btn5:
                handleAnswer(4);
                break;
            case R.id.app8_btn6:
                handleAnswer(5);
                break;
            case R.id.app8_btn7:
                handleAnswer(6);
                break;
            case R.id.app8_btn8:
                handleAnswer(7);
                break;
            case R.id.app8_btn9:
                handleAnswer(8);
                break;
            case R.id.app8_btn10:
                handleAnswer(9);
                break;
        }

    }

    private void playA(){
        // Playback sleeps between notes, so it runs on its own thread rather than blocking the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The notes are read once at the start, so pressing next-subject during playback
                // does not change what this run plays.
                AutoPlayEntity entity1 = curSubjectP8.getEntity1();
                AutoPlayEntity entity3 = curSubjectP8.getEntity3();
                AutoPlayEntity entity5 = curSubjectP8.getEntity5();
                try {
                    // Each note sits in the middle of its own break time, with half before and
                    // half after. With break times of 400 ms each, notes start at 200, 600 and
                    // 1000 ms and the thread ends at 1200 ms.
                    Thread.sleep(entity1.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(entity1.getType(),entity1.getGroup(), entity1.getPosition());

                    Thread.sleep(entity1.getCurrentBreakTime() / 2);

                    Thread.sleep(entity3.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(entity3.getType(),entity3.getGroup(), entity3.getPosition());

                    Thread.sleep(entity3.getCurrentBreakTime() / 2);

                    Thread.sleep(entity5.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(entity5.getType(),entity5.getGroup(), entity5.getPosition());

                    Thread.sleep(entity5.getCurrentBreakTime() / 2);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    private void playC(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity entity1 = curSubjectP8.getEntity1();
                AutoPlayEntity entity3 = curSubjectP8.getEntity3();
                AutoPlayEntity entity5 = curSubjectP8.getEntity5();
                try {
                    // Only entity1's break time frames the chord. The three playMusic calls run
                    // back to back with no sleep between them, so the notes sound together.
                    Thread.sleep(entity1.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(entity1.getType(),entity1.getGroup(), entity1.getPosition());
                    audioUtils.playMusic(entity3.getType(),entity3.getGroup(), entity3.getPosition());
                    audioUtils.playMusic(entity5.getType(),entity5.getGroup(), entity5.getPosition());

                    Thread.sleep(entity1.getCurrentBreakTime() / 2);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    //与A无异
    private void playB(){
        playA();
    }

    private void handleAnswer(int i){
        String result;
        // The clicked index is compared with the case number 0 to 9 that SubjectP8 picked.
        if(i==curSubjectP8.getAnswer())
        {
            app8_result_img.setImageResource(R.drawable.practise_correct);
            // A correct answer extends the streak shown in app8_score; a wrong one resets it.
            app8_score.setText(incConCorrectCounter());
            result = getString(R.string.com_correct) + " " + getString(R.string.com_answer_is) + " " + curSubjectP8.getAnswerStr();
        }else{
            app8_result_img.setImageResource(R.drawable.practise_wrong);
            app8_score.setText(resetConCorrectCounter());
            result = getString(R.string.com_error) + " " + getString(R.string.com_answer_is) + " " + curSubjectP8.getAnswerStr();
        }
        app8_result_1.setText(result);
        // These lines list entity1, entity3 and entity5, which SubjectP8 always orders from lowest
        // to highest pitch index.
        app8_result_2.setText(getString(R.string.p6_root_sound) + " " + PKMap.getPianoTypeString(this,curSubjectP8.getEntity1()));
        app8_result_3.setText(getString(R.string.p6_third_sound) + " " + PKMap.getPianoTypeString(this,curSubjectP8.getEntity3()));
        app8_result_4.setText(getString(R.string.p6_fifth_sound) + " " + PKMap.getPianoTypeString(this,curSubjectP8.getEntity5()));

        // Hides the first panel and shows the result panels; showNextSubject applies the reverse
        // visibility.
        app8_linear1.setVisibility(View.GONE);
        app8_linear2.setVisibility(View.VISIBLE);
        app8_linear4.setVisibility(View.VISIBLE);
        app8_scroll.setVisibility(View.VISIBLE);
    }

    private void showNextSubject(){
        // Each new subject picks a fresh random chord and loads its sounds in its constructor.
        curSubjectP8 = new SubjectP8(this);
        app8_staff.setSubject(curSubjectP8);
        app8_linear1.setVisibility(View.VISIBLE);
        app8_linear2.setVisibility(View.GONE);
        app8_linear4.setVisibility(View.GONE);
        app8_scroll.setVisibility(View.GONE);
    }
}
