/*
 * Runs a four-choice quiz. onCreate reads a title, a question-set number and a preference key
 * stored with IntentHelper under fixed keys, then shows the first question. Each question is a new
 * SubjectP24 whose four option texts fill the four option buttons. A tap passes the button's
 * zero-based position to handleAnswer, which checks it against the subject's answer index, updates
 * the score text and swaps the question panel for the result panels. btn7 builds a fresh subject
 * and swaps the panels back.
 */
package cn.raldanix.p24_jihao;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.utils.IntentHelper;
import cn.zhiyin.R;

public class P24Activity extends BasePractiseActivity {

    @BindView(R.id.app24_linear1)
    LinearLayout app24_linear1;
    @BindView(R.id.app24_linear2)
    LinearLayout app24_linear2;
    @BindView(R.id.app24_linear4)
    LinearLayout app24_linear4;
    @BindView(R.id.app24_result_1)
    TextView app24_result_1;

    @BindView(R.id.app24_btn1)
    Button app24_btn1;
    @BindView(R.id.app24_btn2)
    Button app24_btn2;
    @BindView(R.id.app24_btn3)
    Button app24_btn3;
    @BindView(R.id.app24_btn4)
    Button app24_btn4;
    @BindView(R.id.app24_tv2)
    TextView app24_tv2;

    @BindView(R.id.app24_score)
    TextView app24_score;
    @BindView(R.id.app24_result_img)
    ImageView app24_result_img;


    private SubjectP24 curSubjectP24;

    private String prefKey = "";
    private int arrayIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p24);
        ButterKnife.bind(this);

        String title = (String) IntentHelper.getObjectByKey("KEY5_2");
        setTopNvgBar2Title(title);
        // The stored object is unboxed through a cast, so a missing or non-Integer value throws
        // here; SubjectP24 picks one of its array pairs for values 1 to 4.
        arrayIndex = (int) IntentHelper.getObjectByKey("KEY5");
        prefKey = (String) IntentHelper.getObjectByKey("KEY5_1");
        // The key reaches the base class before getInitString is read for the score view.
        setPrefKey(prefKey);
        app24_score.setText(getInitString());
        // Sets curSubjectP24 before any button click can reach handleAnswer.
        showNextSubject();
    }

    @OnClick({  R.id.app24_btn1, R.id.app24_btn2, R.id.app24_btn3,
            R.id.app24_btn4, R.id.app24_btn7})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app24_btn1:
                handleAnswer(0);
                break;
            case R.id.app24_btn2:
                handleAnswer(1);
                break;
            case R.id.app24_btn3:
                handleAnswer(2);
                break;
            case R.id.app24_btn4:
                handleAnswer(3);
                break;
            case R.id.app24_btn7:
                showNextSubject();
                break;

        }

    }


    /**
     * answer is the tapped button's position, 0 to 3, the same index showNextSubject used to fill
     * the buttons; with answer index 2, only btn3 counts as correct.
     */
    private void handleAnswer(int answer) {


        String result = "";
        if (answer == curSubjectP24.getAnswerIndex()) {
            app24_result_img.setImageResource(R.drawable.practise_correct);
            app24_score.setText(incConCorrectCounter());
            // Either branch builds the verdict, then the answer-is label and the correct option
            // text, joined by single spaces.
            result = this.getString(R.string.com_correct) + " "
                    +getString(R.string.com_answer_is)+" "+curSubjectP24.getAnswerStr();
        } else {
            app24_result_img.setImageResource(R.drawable.practise_wrong);
            app24_score.setText(resetConCorrectCounter());
            result = this.getString(R.string.com_error) + " "
                    +getString(R.string.com_answer_is)+" "+curSubjectP24.getAnswerStr();
        }
        app24_result_1.setText(result);


        // Hides the options and reveals the result panels; showNextSubject reverses exactly these
        // three calls.
        app24_linear1.setVisibility(View.GONE);
        app24_linear2.setVisibility(View.VISIBLE);
        app24_linear4.setVisibility(View.VISIBLE);

    }

    private void showNextSubject() {
        // A new subject replaces the old one each time; draws are independent, so the same prompt
        // can recur.
        curSubjectP24 = new SubjectP24(arrayIndex);

        app24_tv2.setText(curSubjectP24.getSubjectStr());
        app24_btn1.setText(curSubjectP24.getAnswerArray()[0]);
        app24_btn2.setText(curSubjectP24.getAnswerArray()[1]);
        app24_btn3.setText(curSubjectP24.getAnswerArray()[2]);
        app24_btn4.setText(curSubjectP24.getAnswerArray()[3]);

        app24_linear1.setVisibility(View.VISIBLE);
        app24_linear2.setVisibility(View.GONE);
        app24_linear4.setVisibility(View.GONE);


    }

}
