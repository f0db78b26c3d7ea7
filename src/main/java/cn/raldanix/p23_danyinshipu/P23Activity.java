/*
 * Runs one pitch-naming practice round: a note is drawn on a staff, the user can play it, and then
 * picks its name from four buttons. onCreate binds the views, sets the title and the score key,
 * and calls showNextSubject. showNextSubject builds a new SubjectP23, gives it to the staff view
 * and labels the buttons. handleOnClick sends answer taps to handleAnswer with an index from 0 to
 * 3, sends the next-question tap to showNextSubject and sends the play tap to playA. The shared
 * curSubjectP23 is replaced by each showNextSubject and is read by handleAnswer and playA.
 */
package cn.raldanix.p23_danyinshipu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import cn.raldanix.widget.StaffView;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

public class P23Activity extends BasePractiseActivity {

    @BindView(R.id.app23_linear2)
    LinearLayout app23_linear2;
    @BindView(R.id.app23_linear1)
    LinearLayout app23_linear1;
    @BindView(R.id.app23_linear4)
    LinearLayout app23_linear4;
    @BindView(R.id.app23_result_img)
    ImageView app23_result_img;
    @BindView(R.id.app23_scroll)
    ScrollView app23_scroll;
    @BindView(R.id.app23_result_1)
    TextView app23_result_1;
    @BindView(R.id.app23_staff)
    StaffView app23_staff;
    @BindView(R.id.app23_btn1)
    Button app23_btn1;
    @BindView(R.id.app23_btn2)
    Button app23_btn2;
    @BindView(R.id.app23_btn3)
    Button app23_btn3;
    @BindView(R.id.app23_btn4)
    Button app23_btn4;
    @BindView(R.id.app23_score)
    TextView app23_score;

    /**
     * Current question, replaced as a whole on each showNextSubject; it is read on the UI thread
     * by handleAnswer and on a worker thread by playA.
     */
    private SubjectP23 curSubjectP23;
    private MyAudioUtils audioUtils = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p23);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set; the view fields stay null until this returns.
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.frg1_shipu_1));
        setPrefKey(MyScoreRecord.P23);
        app23_score.setText(getInitString());
        initAudioUtil();

        // Builds the first question here so that curSubjectP23 is non-null before any click can
        // reach handleAnswer or playA.
        showNextSubject();
    }

    private void initAudioUtil() {
        audioUtils = MyAudioUtils.getInstance(this);
    }

    @OnClick({R.id.app23_btn1, R.id.app23_btn2, R.id.app23_btn3, R.id.app23_btn4, R.id.app23_btn7, R.id.app23_btn11})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app23_btn11:
                // Plays only when isMediaReady returns true, and calls setMediaReadyAfterSpecTime
                // with 1000 before the playback thread starts.
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(1000);
                    playA();
                }
                break;
            // Button n passes index n-1, the same position that showNextSubject gave it in
            // answerArray, so the index can be compared directly with getAnswerIndex.
            case R.id.app23_btn1:
                handleAnswer(0);
                break;
            case R.id.app23_btn2:
                handleAnswer(1);
                break;
            case R.id.app23_btn3:
                handleAnswer(2);
                break;
            case R.id.app23_btn4:
                handleAnswer(3);
                break;
            case R.id.app23_btn7:
                showNextSubject();
                break;
        }
    }

    /**
     * Plays the current note off the UI thread so that the sleeps do not block it; the thread
     * waits half the entity's break time before playing and half after, so a break time of 1000
     * gives 500 ms on each side.
     */
    private void playA() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the subject when the thread runs, so a question replaced in between would
                // play the new note.
                AutoPlayEntity playEntity = curSubjectP23.getEntity();
                try {
                    Thread.sleep(playEntity.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(playEntity.getType(), playEntity.getGroup(), playEntity.getPosition());
                    Thread.sleep(playEntity.getCurrentBreakTime() / 2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 判断所选答案并显示结果
     *
     * @param btnIndex 所选按钮序号
     */
    private void handleAnswer(int btnIndex) {
        String result;
        if (btnIndex == curSubjectP23.getAnswerIndex()) {
            app23_result_img.setImageResource(R.drawable.practise_correct);
            // A correct answer shows the text of the incremented consecutive-correct counter, and
            // a wrong one shows the text of the reset counter; in both cases the correct answer
            // label is shown.
            app23_score.setText(incConCorrectCounter());
            result = getString(R.string.com_correct) + " " + getString(R.string.com_answer_is) + curSubjectP23.getAnswerStr();
        } else {
            app23_result_img.setImageResource(R.drawable.practise_wrong);
            app23_score.setText(resetConCorrectCounter());
            result = getString(R.string.com_error) + " " + getString(R.string.com_answer_is) + curSubjectP23.getAnswerStr();
        }
        app23_result_1.setText(result);
        // Hides the linear1 group and shows linear2 and linear4, the reverse of what
        // showNextSubject sets.
        app23_linear1.setVisibility(View.GONE);
        app23_linear2.setVisibility(View.VISIBLE);
        app23_linear4.setVisibility(View.VISIBLE);
    }

    /**
     * 获得下一题
     */
    private void showNextSubject() {
        // Building the subject also preloads its sounds, because the SubjectP23 constructor calls
        // loadAllSound.
        curSubjectP23 = new SubjectP23(P23Activity.this);
        app23_staff.setSubject(curSubjectP23);
        // The labels are placed in answerArray order, which keeps button positions lined up with
        // getAnswerIndex.
        app23_btn1.setText(curSubjectP23.getAnswerArray()[0]);
        app23_btn2.setText(curSubjectP23.getAnswerArray()[1]);
        app23_btn3.setText(curSubjectP23.getAnswerArray()[2]);
        app23_btn4.setText(curSubjectP23.getAnswerArray()[3]);

        app23_linear1.setVisibility(View.VISIBLE);
        app23_linear2.setVisibility(View.GONE);
        app23_linear4.setVisibility(View.GONE);
    }
}
