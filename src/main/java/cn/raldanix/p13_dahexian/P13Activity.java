/*
 * Runs a four-choice quiz screen. Each round creates a SubjectP13 and puts its correct answer on
 * the button whose position equals getAnswerIndex, with the three wrong answers on the others,
 * then shows the title and level. Tapping an answer button maps it to position 0 to 3 and compares
 * that with the subject's index. It then updates the result image, streak score and answer text,
 * and swaps which panels are visible. app13_btn7 starts the next round, so the screen alternates
 * between a question state and a result state.
 */
package cn.raldanix.p13_dahexian;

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

public class P13Activity extends BasePractiseActivity {
  /**
   * Replaced on every round. handleAnswer reads it, so onCreate must create one before any answer
   * tap can arrive.
   */
  private SubjectP13 curSubjectP13;
  @BindView(R.id.app13_linear1)
  LinearLayout app13_linear1;
  @BindView(R.id.app13_linear2)
  LinearLayout app13_linear2;
  @BindView(R.id.app13_linear4)
  LinearLayout app13_linear4;
  @BindView(R.id.app13_title)
  TextView app13_title;
  @BindView(R.id.app13_level)
  TextView app13_level;
  @BindView(R.id.app13_answer)
  TextView app13_answer;
  @BindView(R.id.app13_score)
  TextView app13_score;
  @BindView(R.id.app13_result_img)
  ImageView app13_result_img;
  @BindView(R.id.app13_btn1)
  Button app13_btn1;
  @BindView(R.id.app13_btn2)
  Button app13_btn2;
  @BindView(R.id.app13_btn3)
  Button app13_btn3;
  @BindView(R.id.app13_btn4)
  Button app13_btn4;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_practise_p13);
    // bind must follow setContentView, because the views it fills are looked up in the window's
    // content.
    ButterKnife.bind(this);

    setTopNvgBar2Title(getString(R.string.frg1_hexian_8));
    setPrefKey(MyScoreRecord.P13);
    app13_score.setText(getInitString());
    showNextSubject();
  }
  @OnClick({
    R.id.app13_btn7,
    R.id.app13_btn1,
    R.id.app13_btn2,
    R.id.app13_btn3,
    R.id.app13_btn4,

  })
  public void handleOnClick(View v) {
    // Button position maps to index 0 to 3 here. This must match the order showNextSubject uses
    // when placing the true answer.
    switch (v.getId()) {
      case R.id.app13_btn7:
        showNextSubject();
        break;
      case R.id.app13_btn1:
        handleAnswer(0);
        break;
      case R.id.app13_btn2:
        handleAnswer(1);
        break;
      case R.id.app13_btn3:
        handleAnswer(2);
        break;
      case R.id.app13_btn4:
        handleAnswer(3);
        break;
    }
  }
  /**
   * A correct tap increases the consecutive-correct counter and a wrong one resets it. Both calls
   * return the text shown in the score view.
   */
  private void handleAnswer(int yourAnswer) {
    String result;
    if (yourAnswer == curSubjectP13.getAnswerIndex()) {
      app13_result_img.setImageResource(R.drawable.practise_correct);
      app13_score.setText(incConCorrectCounter());
      result = getString(R.string.com_correct);
    } else {
      app13_result_img.setImageResource(R.drawable.practise_wrong);
      app13_score.setText(resetConCorrectCounter());
      result = getString(R.string.com_error);
    }
    // The correct answer is appended in both cases after a full-width comma, so a wrong tap still
    // shows what was right.
    result += "，" + getString(R.string.com_answer_is) + " " + curSubjectP13.getAnswerTrue();
    app13_answer.setText(result);
    // Hides app13_linear1 and shows the other two panels, the reverse of what showNextSubject
    // sets.
    app13_linear1.setVisibility(View.GONE);
    app13_linear2.setVisibility(View.VISIBLE);
    app13_linear4.setVisibility(View.VISIBLE);
  }
  private void showNextSubject() {
    curSubjectP13 = new SubjectP13(this);
    app13_linear1.setVisibility(View.VISIBLE);
    app13_linear2.setVisibility(View.GONE);
    app13_linear4.setVisibility(View.GONE);
    // The true answer goes to the button at getAnswerIndex, and the false answers fill the rest in
    // order 1, 2, 3. With index 2, btn1 and btn2 get false answers 1 and 2, btn3 the true answer
    // and btn4 false answer 3, so tapping btn3 calls handleAnswer(2) and matches. An index outside
    // 0 to 3 leaves the previous labels in place.
    switch (curSubjectP13.getAnswerIndex()) {
      case 0:
        app13_btn1.setText(curSubjectP13.getAnswerTrue());
        app13_btn2.setText(curSubjectP13.getAnswerFalse1());
        app13_btn3.setText(curSubjectP13.getAnswerFalse2());
        app13_btn4.setText(curSubjectP13.getAnswerFalse3());
        break;
      case 1:
        app13_btn1.setText(curSubjectP13.getAnswerFalse1());
        app13_btn2.setText(curSubjectP13.getAnswerTrue());
        app13_btn3.setText(curSubjectP13.getAnswerFalse2());
        app13_btn4.setText(curSubjectP13.getAnswerFalse3());
        break;
      case 2:
        app13_btn1.setText(curSubjectP13.getAnswerFalse1());
        app13_btn2.setText(curSubjectP13.getAnswerFalse2());
        app13_btn3.setText(curSubjectP13.getAnswerTrue());
        app13_btn4.setText(curSubjectP13.getAnswerFalse3());
        break;
      case 3:
        app13_btn1.setText(curSubjectP13.getAnswerFalse1());
        app13_btn2.setText(curSubjectP13.getAnswerFalse2());
        app13_btn3.setText(curSubjectP13.getAnswerFalse3());
        app13_btn4.setText(curSubjectP13.getAnswerTrue());
        break;
    }
    app13_title.setText(curSubjectP13.getTitle());
    app13_level.setText(curSubjectP13.getLevelStr());
  }
}
