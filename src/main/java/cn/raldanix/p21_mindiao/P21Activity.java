/*
 * Runs one listening drill screen in rounds. Each round a SubjectP21 picks a random start note and
 * one of three note sequences. The play button sounds those notes on a background thread, and one
 * of three answer buttons is graded against the subject's answer index. Grading swaps which layout
 * groups are visible and updates the consecutive-correct score through the base class. The next
 * button builds a fresh subject and restores the question layout. curSubjectP21 is the state every
 * handler reads, and it is replaced only in onCreate and on next.
 */
package cn.raldanix.p21_mindiao;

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

public class P21Activity extends BasePractiseActivity
{

    @BindView(R.id.app21_linear1)
    LinearLayout app21_linear1;
    @BindView(R.id.app21_linear2)
    LinearLayout app21_linear2;
    @BindView(R.id.app21_linear3)
    LinearLayout app21_linear3;
    @BindView(R.id.app21_result_1)
    TextView     app21_result_1;
    @BindView(R.id.app21_result_2)
    TextView     app21_result_2;
    @BindView(R.id.app21_result_3)
    TextView     app21_result_3;
    @BindView(R.id.app21_result_img)
    ImageView    app21_result_img;
    @BindView(R.id.app21_score)
    TextView     app21_score;

    private SubjectP21   curSubjectP21;
    private MyAudioUtils audioUtils = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p21);
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.frg1_diaoshi_3));
        setPrefKey(MyScoreRecord.P21);
        app21_score.setText(getInitString());

        initAudioUtil();

        //第一道题
        curSubjectP21 = new SubjectP21(this);

    }

    private void initAudioUtil()
    {
        audioUtils = MyAudioUtils.getInstance(this);
    }

    @OnClick({R.id.app21_btn1, R.id.app21_btn2, R.id.app21_btn3, R.id.app21_btn7, R.id.app21_btn11})
    public void handleOnClick(View view)
    {
        switch (view.getId()) {
            case R.id.app21_btn11:
                if (isMediaReady()) {
                    // Blocks replay until the sequence has had time to finish: 500 ms per wait,
                    // two waits per note, plus 1000 ms of slack. With the 16 notes SubjectP21
                    // builds, that is 16 × 1000 + 1000 = 17000 ms.
                    setMediaReadyAfterSpecTime(curSubjectP21.getEntities().size() * 500 * 2 + 1000);
                    playMusic();
                }
                break;
            case R.id.app21_btn1:
                // The button order maps to indices 0, 1 and 2, which must stay in step with the
                // answerIndex values SubjectP21 assigns.
                handleAnswer(0);
                break;
            case R.id.app21_btn2:
                handleAnswer(1);
                break;
            case R.id.app21_btn3:
                handleAnswer(2);
                break;
            case R.id.app21_btn7:
                showNextSubject();
                break;
        }
    }

    private void playMusic()
    {
        // Playback sleeps between notes, so it runs off the UI thread. The for-each fetches the
        // entity list once when it starts, so pressing next mid-playback does not change the notes
        // already being played.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try {
                    for (AutoPlayEntity entity : curSubjectP21.getEntities()) {
                        // Each note waits its break time before and after it sounds, which is why
                        // the replay lock in handleOnClick counts two waits per note.
                        Thread.sleep(entity.getCurrentBreakTime());
                        audioUtils.playMusic(entity.getType(), entity.getGroup(), entity.getPosition());
                        Thread.sleep(entity.getCurrentBreakTime());
                    }
                } catch (InterruptedException e) {
                    // An interrupt abandons the remaining notes and only logs the trace.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void handleAnswer(int answer)
    {
        // Hides the question group and shows both result groups; showNextSubject reverses exactly
        // these three calls.
        app21_linear1.setVisibility(View.GONE);
        app21_linear2.setVisibility(View.VISIBLE);
        app21_linear3.setVisibility(View.VISIBLE);
        if (answer == curSubjectP21.getAnswerIndex()) {
            app21_result_img.setImageResource(R.drawable.practise_correct);
            // The base class returns the new score text; a wrong answer resets the streak instead
            // of incrementing it.
            app21_score.setText(incConCorrectCounter());
            app21_result_1.setText(getString(R.string.com_correct_1));
        } else {
            app21_result_img.setImageResource(R.drawable.practise_wrong);
            app21_score.setText(resetConCorrectCounter());
            app21_result_1.setText(getString(R.string.com_error_1));
        }
        app21_result_2.setText(getString(R.string.com_answer_is) + curSubjectP21.getAnswerStr());
        app21_result_3.setText(curSubjectP21.getStartNoteStr());
    }

    private void showNextSubject()
    {
        // Building the subject also asks MyAudioUtils to load the new question's notes.
        curSubjectP21 = new SubjectP21(this);
        app21_linear1.setVisibility(View.VISIBLE);
        app21_linear2.setVisibility(View.GONE);
        app21_linear3.setVisibility(View.GONE);

    }

}
