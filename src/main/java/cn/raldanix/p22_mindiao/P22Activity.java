/*
 * Runs one ear-training question at a time. A SubjectP22 supplies a random note sequence and its
 * answer, and the play button sounds that sequence on a background thread. Seven answer buttons
 * are checked against the subject's answer index. The activity switches between a question layout
 * and a result layout, and the next button builds a fresh subject and restores the question
 * layout. curSubjectP22 is shared by all of these paths, so it is created in onCreate before any
 * click can arrive.
 */
package cn.raldanix.p22_mindiao;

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

public class P22Activity extends BasePractiseActivity {

    @BindView(R.id.app22_linear1)
    LinearLayout app22_linear1;

    @BindView(R.id.app22_linear2)
    LinearLayout app22_linear2;

    @BindView(R.id.app22_linear3)
    LinearLayout app22_linear3;

    @BindView(R.id.app22_result_1)
    TextView app22_result_1;

    @BindView(R.id.app22_result_2)
    TextView app22_result_2;

    @BindView(R.id.app22_result_3)
    TextView app22_result_3;

    @BindView(R.id.app22_score)
    TextView app22_score;

    @BindView(R.id.app22_result_img)
    ImageView app22_result_img;

    /**
     * Replaced on each next-question click; handleAnswer and the play thread read whichever
     * subject is current when they start.
     */
    private SubjectP22 curSubjectP22;
    private MyAudioUtils audioUtils = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binding looks views up
        // from the window's decor view.
        setContentView(R.layout.activity_practise_p22);
        ButterKnife.bind(this);
        this.setTopNvgBar2Title(getString(R.string.frg1_diaoshi_4));
        setPrefKey(MyScoreRecord.P22);
        app22_score.setText(getInitString());
        initAudioUtil();
        // Constructing the subject also asks the audio helper to load its notes before the first
        // play click.
        curSubjectP22 = new SubjectP22(this);
    }

    private void initAudioUtil() {
        audioUtils = MyAudioUtils.getInstance(this);
    }

    @OnClick({R.id.app22_btn1, R.id.app22_btn2, R.id.app22_btn3, R.id.app22_btn4, R.id.app22_btn5, R.id.app22_btn6,
            R.id.app22_btn7, R.id.app22_btn9,R.id.app22_btn11})
    public void handleOnClick(View view) {
        // Each answer button passes its zero-based position, which handleAnswer compares with
        // getAnswerIndex.
        switch (view.getId()) {
            case R.id.app22_btn1:
                handleAnswer(0);
                break;
            case R.id.app22_btn2:
                handleAnswer(1);
                break;
            case R.id.app22_btn3:
                handleAnswer(2);
                break;
            case R.id.app22_btn4:
                handleAnswer(3);
                break;
            case R.id.app22_btn5:
                handleAnswer(4);
                break;
            case R.id.app22_btn6:
                handleAnswer(5);
                break;
            case R.id.app22_btn7:
                handleAnswer(6);
                break;
            case R.id.app22_btn9:
                showNextSubject();
                break;
            case R.id.app22_btn11:
                if(isMediaReady()){
                    // The wait given to the base class is 1000 ms plus 1000 ms per note; a subject
                    // holds 16 notes, so 1000 + 16*500*2 = 17000 ms.
                    setMediaReadyAfterSpecTime(1000+curSubjectP22.getEntities().size()*500*2);
                    playMusic();
                }
                break;
        }
    }


    private void playMusic() {
        // Sleeping between notes happens off the main thread. The for-each takes the list once, so
        // replacing the subject mid-play does not change what this thread sounds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (AutoPlayEntity entity : curSubjectP22.getEntities()) {
                        // Each note sits between two sleeps of its break time, so it takes twice
                        // that time; an interrupt skips the remaining notes.
                        Thread.sleep(entity.getCurrentBreakTime());
                        audioUtils.playMusic(entity.getType(),entity.getGroup(),entity.getPosition());
                        Thread.sleep(entity.getCurrentBreakTime());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    private void handleAnswer(int answer) {
        app22_linear1.setVisibility(View.GONE);
        app22_linear2.setVisibility(View.VISIBLE);
        app22_linear3.setVisibility(View.VISIBLE);
        if (answer == curSubjectP22.getAnswerIndex()) {
            app22_result_img.setImageResource(R.drawable.practise_correct);
            // A right answer extends the consecutive-correct count and a wrong one resets it; both
            // calls return the score text.
            app22_score.setText(incConCorrectCounter());
            app22_result_1.setText(getString(R.string.com_correct_1));
        } else {
            app22_result_img.setImageResource(R.drawable.practise_wrong);
            app22_score.setText(resetConCorrectCounter());
            app22_result_1.setText(getString(R.string.com_error_1));
        }
        app22_result_2.setText(getString(R.string.com_answer_is) + curSubjectP22.getAnswerStr());
        app22_result_3.setText(curSubjectP22.getStartNoteStr());
    }

    private void showNextSubject() {
        curSubjectP22 = new SubjectP22(this);
        app22_linear1.setVisibility(View.VISIBLE);
        app22_linear2.setVisibility(View.GONE);
        app22_linear3.setVisibility(View.GONE);
    }
}
