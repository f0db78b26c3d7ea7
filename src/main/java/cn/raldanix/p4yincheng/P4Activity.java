/*
 * Runs a multiple-choice question screen. Each question is a SubjectP4 whose major text and shift
 * text are shown, with four answer buttons labelled from its answer array. Tapping an answer hides
 * the choice panel and shows the result panels with a correct or wrong image and the answer text,
 * and it updates the consecutive-correct counter. The btn7 button builds a fresh question and
 * restores the panels.
 */
package cn.raldanix.p4yincheng;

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
import cn.raldanix.MyScoreRecord;
import cn.zhiyin.R;

// atop:4,yincheng
public class P4Activity extends BasePractiseActivity {
    /**
     * Current question; replaced by every showNextSubject and read by handleAnswer, so onCreate
     * must create one before any answer click can arrive.
     */
    private SubjectP4 curSubjectP4;
    @BindView(R.id.app4_linear1)
    LinearLayout app4_linear1;
    @BindView(R.id.app4_linear2)
    LinearLayout app4_linear2;
    @BindView(R.id.app4_linear3)
    LinearLayout app4_linear3;
    @BindView(R.id.app4_major)
    TextView app4_major;
    @BindView(R.id.app4_shift)
    TextView app4_shift;
    @BindView(R.id.app4_result)
    TextView app4_result;
    @BindView(R.id.app4_btn1)
    Button app4_btn1;
    @BindView(R.id.app4_btn2)
    Button app4_btn2;
    @BindView(R.id.app4_btn3)
    Button app4_btn3;
    @BindView(R.id.app4_btn4)
    Button app4_btn4;
    @BindView(R.id.app4_result_img)
    ImageView app4_result_img;
    @BindView(R.id.app4_score)
    TextView app4_score;// 连击次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every annotated view and
        // throws if one is missing.
        this.setContentView(R.layout.activity_practise_p4);
        ButterKnife.bind(this);
        this.setTopNvgBar2Title(this.getString(R.string.frg1_yincheng_4));
        this.setPrefKey(MyScoreRecord.P4);
        this.app4_score.setText(this.getInitString());
        this.showNextSubject();
    }

    /**
     * Button n maps to answer index n-1, matching the order in which showNextSubject labels the
     * buttons from getAnswerArray; app4_btn7 has no field and only starts a new question.
     */
    @OnClick({R.id.app4_btn1,R.id.app4_btn2,R.id.app4_btn3,R.id.app4_btn4,R.id.app4_btn7})
    public void handleOnClick(View view){
        switch (view.getId()){
            case R.id.app4_btn1:
                this.handleAnswer(0);
                break;
            case R.id.app4_btn2:
                this.handleAnswer(1);
                break;
            case R.id.app4_btn3:
                this.handleAnswer(2);
                break;
            case R.id.app4_btn4:
                this.handleAnswer(3);
                break;
            case R.id.app4_btn7:
                this.showNextSubject();
                break;
        }
    }

    private void handleAnswer(int index){
        this.app4_linear1.setVisibility(View.GONE);
        this.app4_linear2.setVisibility(View.VISIBLE);
        this.app4_linear3.setVisibility(View.VISIBLE);
        // A correct pick extends the streak and a wrong one resets it; either way, the text
        // returned by the counter method replaces the score label.
        if(index == this.curSubjectP4.getAnswerIndex()){// correct
            this.app4_result_img.setImageResource(R.drawable.practise_correct);
            this.app4_score.setText(this.incConCorrectCounter());
            String result = this.getString(R.string.com_correct_1) + " " +
                    this.getString(R.string.com_answer_is) + " " +
                    this.curSubjectP4.getAnswerStr();
            this.app4_result.setText(result);
        }else{
            this.app4_result_img.setImageResource(R.drawable.practise_wrong);
            this.app4_score.setText(this.resetConCorrectCounter());
            String result = this.getString(R.string.com_error_1) + " " +
                    this.getString(R.string.com_answer_is) + " " +
                    this.curSubjectP4.getAnswerStr();
            this.app4_result.setText(result);
        }
    }

    /**
     * Builds a new question, dropping the previous one, and sets panel visibility the reverse of
     * handleAnswer: choices shown, result panels hidden.
     */
    private void showNextSubject(){
        this.curSubjectP4 = new SubjectP4(this);
        this.app4_major.setText(this.curSubjectP4.getMajorStr());
        this.app4_shift.setText(this.curSubjectP4.getShiftStr());
        this.app4_btn1.setText(this.curSubjectP4.getAnswerArray()[0]);
        this.app4_btn2.setText(this.curSubjectP4.getAnswerArray()[1]);
        this.app4_btn3.setText(this.curSubjectP4.getAnswerArray()[2]);
        this.app4_btn4.setText(this.curSubjectP4.getAnswerArray()[3]);
        this.app4_linear1.setVisibility(View.VISIBLE);
        this.app4_linear2.setVisibility(View.GONE);
        this.app4_linear3.setVisibility(View.GONE);
    }

}
