/*
 * Runs a practice round in which the user names four sound differences for one subject.
 * showNextSubject builds a SubjectP3 whose entities are the sounds; handleOnClick turns each
 * numbered button into an answer from 0 to 12, and one button replays the sounds on a background
 * thread. handleAnswer stores answers in userInputArray at the position given by curIndex. After
 * the fourth answer it compares them with the subject's answer array, updates the score and shows
 * the correct intervals and all five sound names. curSubjectP3, curIndex and userInputArray are
 * the shared state these methods read and change.
 */
package cn.raldanix.p3yincheng;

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
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.List;

/**
 * 开始做题
 */
public class P3Activity extends BasePractiseActivity {
    /**
     * ButterKnife.bind fills these fields in onCreate; they are null before that call.
     */
    @BindView(R.id.app3_current)
    TextView app3_current;
    @BindView(R.id.app3_fifth_sound)
    TextView app3_fifth_sound;
    @BindView(R.id.app3_first_sound)
    TextView app3_first_sound;
    @BindView(R.id.app3_fourth_sound)
    TextView app3_fourth_sound;
    @BindView(R.id.app3_linear1)
    LinearLayout app3_linear1;
    @BindView(R.id.app3_linear2)
    LinearLayout app3_linear2;
    @BindView(R.id.app3_linear3)
    LinearLayout app3_linear3;
    @BindView(R.id.app3_result)
    TextView app3_result;
    @BindView(R.id.app3_result_img)
    ImageView app3_result_img;
    @BindView(R.id.app3_result_value_1)
    TextView app3_result_value_1;
    @BindView(R.id.app3_result_value_2)
    TextView app3_result_value_2;
    @BindView(R.id.app3_score)
    TextView app3_score;
    @BindView(R.id.app3_second_sound)
    TextView app3_second_sound;
    @BindView(R.id.app3_third_sound)
    TextView app3_third_sound;

    /**
     * Replaced by showNextSubject; every answer check and every replay reads whichever subject is
     * current.
     */
    private SubjectP3 curSubjectP3;

    /**
     * Null until initAudioUtil runs at the end of onCreate; the thread started by playMusic
     * dereferences it.
     */
    private MyAudioUtils audioUtils = null;

    /**
     * Holds the user's answers by position. Only indices 0 to 3 are written, and the check
     * compares the array element by element against the subject's answer array.
     */
    private int[] userInputArray = new int[5];
    /**
     * One-based: the number shown in the prompt. The answer is stored at curIndex - 1, so
     * userInputArray lines up with the subject's answers. It runs from 1 to 4 and resets after the
     * fourth answer.
     */
    private int curIndex = 1;
    
    /* =========================================================================
     * ======================     生命周期相关           =======================
     * ========================================================================= */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_practise_p3);

        // Must follow setContentView, since it looks up views in the layout just set, and must
        // come before any use of the app3_ fields.
        ButterKnife.bind(this);

        setTopNvgBar2Title(getResources().getString(R.string.frg1_yincheng_3));
        setPrefKey(MyScoreRecord.P3);

        //  初始化界面
        app3_score.setText(getInitString());

        //  出题
        showNextSubject();

        //  初始化当前序号
        String curStr = getResources().getString(R.string.p3_pls_input) + curIndex + getResources().getString(R.string.p3_sound_diff);
        app3_current.setText(curStr);

        //  初始化音频
        initAudioUtil();
    }

    /* =========================================================================
     * ======================     自定义逻辑             =======================
     * ========================================================================= */

    private void initAudioUtil() {
        audioUtils = MyAudioUtils.getInstance(this);
    }
    /**
     * Fifteen buttons route here. btnN for N from 1 to 13 passes N-1, so each answer is a value
     * from 0 to 12, the same scale as the subject's answers and PKMap.getDegreeByDiff. btn22
     * replays the sounds and btn18 starts a new subject.
     */
    @OnClick({R.id.app3_btn1, R.id.app3_btn2, R.id.app3_btn3, R.id.app3_btn4, R.id.app3_btn5, R.id.app3_btn6, R.id.app3_btn7, R.id.app3_btn8, R.id.app3_btn9, R.id.app3_btn10, R.id.app3_btn11, R.id.app3_btn12, R.id.app3_btn13, R.id.app3_btn18, R.id.app3_btn22})
    public void handleOnClick(View v) {

        switch (v.getId()){
            case R.id.app3_btn1:
                handleAnswer(0);
                break;

            case R.id.app3_btn2:
                handleAnswer(1);
                break;

            case R.id.app3_btn3:
                handleAnswer(2);
                break;

            case R.id.app3_btn4:
                handleAnswer(3);
                break;

            case R.id.app3_btn5:
                handleAnswer(4);
                break;

            case R.id.app3_btn6:
                handleAnswer(5);
                break;

            case R.id.app3_btn7:
                handleAnswer(6);
                break;

            case R.id.app3_btn8:
                handleAnswer(7);
                break;
            case R.id.app3_btn9:
                handleAnswer(8);
                break;
            case R.id.app3_btn10:
                handleAnswer(9);
                break;
            case R.id.app3_btn11:
                handleAnswer(10);
                break;
            case R.id.app3_btn12:
                handleAnswer(11);
                break;
            case R.id.app3_btn13:
                handleAnswer(12);
                break;

            case R.id.app3_btn22:
                // Replay happens only when isMediaReady() allows it, and
                // setMediaReadyAfterSpecTime(3000) is called before the playback thread starts; a
                // tap while not ready does nothing.
                if(isMediaReady()) {
                    setMediaReadyAfterSpecTime(3000);
                    playMusic();
                }
                break;
            case R.id.app3_btn18:
                // Starts a new subject without resetting curIndex or userInputArray, so answers
                // already entered for the previous subject still count toward the four.
                showNextSubject();
                break;
        }
    }

    /**
     * Plays the subject's sounds in order on a new thread, because sleeping on the UI thread would
     * freeze the screen. Each note waits half its break time before and after playing; with a
     * break of 1000 ms, consecutive notes start 1000 ms apart (500 after one note, 500 before the
     * next).
     */
    private void playMusic() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<AutoPlayEntity> playEntities = curSubjectP3.getEntities();
                try {
                    //  break time
                    for(int i=0; i<playEntities.size(); i++) {
                        Thread.sleep(playEntities.get(i).getCurrentBreakTime()/2);
                        audioUtils.playMusic(playEntities.get(i).getType(),
                                playEntities.get(i).getGroup(),
                                playEntities.get(i).getPosition());
                        Thread.sleep(playEntities.get(i).getCurrentBreakTime()/2);
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends playback, and the remaining notes are skipped.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Stores the answer at curIndex - 1 and then shows the advanced prompt. Trace: with curIndex
     * 3, the answer goes to index 2 and the prompt reads 4. On the next answer curIndex reaches 5,
     * which triggers the check, and the prompt is finally rewritten with 1.
     */
    private void handleAnswer(final int answer) {

        //  记录用户输入
        userInputArray[curIndex++ - 1] = answer;

        //  更改提示序号
        String curStr = getResources().getString(R.string.p3_pls_input) + curIndex + getResources().getString(R.string.p3_sound_diff);
        app3_current.setText(curStr);

        //  更新界面
        if(curIndex > 4) {
            app3_linear1.setVisibility(View.GONE);
            app3_linear2.setVisibility(View.VISIBLE);

            // Every position is compared with no early exit, and one mismatch makes the whole
            // subject wrong. The loop length comes from the subject, so its answer array must not
            // be longer than the five slots of userInputArray.
            boolean isCorrect = true;
            int answerArray[] = curSubjectP3.getAnswer();
            for(int i=0; i<answerArray.length; i++) {
                if(answerArray[i] != userInputArray[i]) {
                    isCorrect = false;
                }
            }

            if(isCorrect) {
                //  正确
                app3_result_img.setImageResource(R.drawable.practise_correct);
                // Both counter calls come from BasePractiseActivity, and the value each returns is
                // the new score text shown in app3_score.
                app3_score.setText(incConCorrectCounter());
                app3_result.setText(getResources().getString(R.string.com_correct_1));
            }else{
                //  错误
                app3_result_img.setImageResource(R.drawable.practise_wrong);
                app3_score.setText(resetConCorrectCounter());
                app3_result.setText(getResources().getString(R.string.com_error_1));
            }

            //  结果
            String retValue1 = PKMap.getDegreeByDiff(this, answerArray[0]) + "    " + PKMap.getDegreeByDiff(this, answerArray[1]);
            String retValue2 = PKMap.getDegreeByDiff(this, answerArray[2]) + "    " + PKMap.getDegreeByDiff(this, answerArray[3]);
            app3_result_value_1.setText(retValue1);
            app3_result_value_2.setText(retValue2);

            // The entities are read at indices 0 to 4, so a subject must supply at least five
            // sounds.
            List<AutoPlayEntity> playEntities = curSubjectP3.getEntities();

            String result1 = getResources().getString(R.string.com_first_sound) + PKMap.getPianoTypeString(this, playEntities.get(0));
            app3_first_sound.setText(result1);

            String result2 = getResources().getString(R.string.com_second_sound) + PKMap.getPianoTypeString(this, playEntities.get(1));
            app3_second_sound.setText(result2);

            String result3 = getResources().getString(R.string.com_third_sound) + PKMap.getPianoTypeString(this, playEntities.get(2));
            app3_third_sound.setText(result3);

            String result4 = getResources().getString(R.string.com_fourth_sound) + PKMap.getPianoTypeString(this, playEntities.get(3));
            app3_fourth_sound.setText(result4);

            String result5 = getResources().getString(R.string.com_fifth_sound) + PKMap.getPianoTypeString(this, playEntities.get(4));
            app3_fifth_sound.setText(result5);

            // The result panel appears only after a completed set of four answers; showNextSubject
            // hides it again.
            app3_linear3.setVisibility(View.VISIBLE);

            //  重置顺序号
            curIndex = 1;

            // After the reset, the prompt asks for the first difference again.
            String curStr1 = getResources().getString(R.string.p3_pls_input) + curIndex + getResources().getString(R.string.p3_sound_diff);
            app3_current.setText(curStr1);
        }
    }

    /**
     * Constructs a new SubjectP3 from this context, then shows the answer panel and hides both
     * result panels.
     */
    private void showNextSubject() {
        curSubjectP3 = new SubjectP3(this);

        //  界面
        app3_linear1.setVisibility(View.VISIBLE);
        app3_linear2.setVisibility(View.GONE);
        app3_linear3.setVisibility(View.GONE);
    }
}
