/*
 * Runs one two-note practice round at a time. showNextSubject builds a random SubjectP5, shows it
 * on the staff and resets both answer buttons to C4. The user picks each note from a list dialog
 * and can replay the first note, the second, or both in turn, then submits. handleAnswer compares
 * both picks with the subject's answers, updates the score through the base-class counter methods
 * and swaps the input panel for the result panel. Playback runs on short-lived background threads,
 * and isMediaReady with setMediaReadyAfterSpecTime gates new playback clicks for a fixed span
 * after each one.
 */
package cn.raldanix.p5yincheng;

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
import cn.raldanix.PKMap;
import cn.raldanix.widget.StaffView;
import cn.zhiyin.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chengtao.pianoview.entity.AutoPlayEntity;

public class P5Activity extends BasePractiseActivity {

    @BindView(R.id.app5_linear1)
    LinearLayout app5_linear1;

    @BindView(R.id.app5_linear2)
    LinearLayout app5_linear2;

    @BindView(R.id.app5_linear4)
    LinearLayout app5_linear4;

    @BindView(R.id.app5_btn1)
    Button app5_btn1;

    @BindView(R.id.app5_btn2)
    Button app5_btn2;

    @BindView(R.id.app5_scroll)
    ScrollView app5_scroll;

    @BindView(R.id.app5_result_1)
    TextView app5_result_1;

    @BindView(R.id.app5_result_2)
    TextView app5_result_2;

    @BindView(R.id.app5_result_3)
    TextView app5_result_3;

    @BindView(R.id.app5_score)
    TextView app5_score;

    @BindView(R.id.app5_result_img)
    ImageView app5_result_img;

    @BindView(R.id.app5_staff)
    StaffView app5_staff;

    /**
     * Replaced on every showNextSubject; the playback threads and handleAnswer read whichever
     * subject is current when they run.
     */
    private SubjectP5 curSubjectP5;

    private MyAudioUtils audioUtils = null;

    /**
     * Indexes into PKMap.PKM chosen for the first and second note; reset to PKMap.C4 with each new
     * subject, so submitting without choosing answers C4.
     */
    private int userInput1, userInput2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p5);
        // Must follow setContentView, since the bound views are looked up in the layout just set.
        ButterKnife.bind(this);

        setTopNvgBar2Title(getString(R.string.frg1_yincheng_5));

        setPrefKey(MyScoreRecord.P5);
        app5_score.setText(getInitString());

        initAudioUtil();

        // Fills in the first subject and toggles panels, so it needs the views bound above.
        showNextSubject();
    }

    private void initAudioUtil(){
        audioUtils = MyAudioUtils.getInstance(this);
    }

    @OnClick({R.id.app5_btn1, R.id.app5_btn2,
            R.id.app5_btn3, R.id.app5_btn4, R.id.app5_btn5, R.id.app5_btn6, R.id.app5_btn7})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app5_btn1:
                showItemList(1);
                break;
            case R.id.app5_btn2:
                showItemList(2);
                break;
            case R.id.app5_btn3:
                handleAnswer();
                break;
            case R.id.app5_btn4:
                // Playback clicks are ignored while the previous lock lasts: 1000 ms for a single
                // note, 2000 ms for the pair played by playAB.
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(1000);
                    playA();
                }
                break;
            case R.id.app5_btn5:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(2000);
                    playAB();
                }
                break;
            case R.id.app5_btn6:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(1000);
                    playB();
                }
                break;
            case R.id.app5_btn7:
                showNextSubject();
                break;
        }
    }

    /**
     * btnIndex 1 edits the first note and any other value the second. The dialog starts with no
     * item checked (-1), and the checked position in piano_key_names is stored directly as the
     * answer index, so that array is compared against PKMap indexes one for one.
     */
    private void showItemList(final int btnIndex) {
        String title;
        if(btnIndex ==1) {
            title = getString(R.string.p5_first);
        }else {
            title = getString(R.string.p5_second);
        }

        final MaterialDialog.Builder dialog = new MaterialDialog.Builder(this)
                .title(title)
                .items(R.array.piano_key_names)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which is -1 when nothing is checked, which leaves the previous choice
                        // and button label unchanged.
                        if(which!=-1) {
                            if(btnIndex==1) {
                                app5_btn1.setText(text.toString());
                                userInput1 = which;
                            }else{
                                app5_btn2.setText(text.toString());
                                userInput2 = which;
                            }
                        }
                        return false;
                    }
                })
                .positiveText(R.string.com_confirm);

        dialog.show();
    }

    private void playA(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sleeps half the entity's break time before the note and half after, on a
                // background thread so the UI thread never waits.
                AutoPlayEntity playEntity = curSubjectP5.getEntityStart();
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

    private void playB(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same timing as playA, but for the second note.
                AutoPlayEntity playEntity =curSubjectP5.getEntityALast();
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
     * playA starts at once and playB's thread 500 ms later; with a 1000 ms break time for both
     * notes, the first sounds at about 500 ms and the second at about 1000 ms.
     */
    private void playAB(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                playB();
            }
        }).start();
        playA();
    }

    private void handleAnswer(){
        String result;
        // Both notes must match, in order; one right and one wrong still counts as wrong and calls
        // resetConCorrectCounter.
        if(userInput1 == curSubjectP5.getAnswer1() && userInput2 == curSubjectP5.getAnswer2()){
            app5_result_img.setImageResource(R.drawable.practise_correct);
            app5_score.setText(incConCorrectCounter());
            result =  getString(R.string.com_correct_1);
        }else{
            app5_result_img.setImageResource(R.drawable.practise_wrong);
            app5_score.setText(resetConCorrectCounter());
            result = getString(R.string.com_error_1);
        }

        app5_result_1.setText(result);
        // The result lines show the subject's notes, not the user's picks.
        app5_result_2.setText(getString(R.string.p5_first_1) + " " + PKMap.getPianoTypeString(this, curSubjectP5.getEntityStart()));
        app5_result_3.setText(getString(R.string.p5_second_1) + " " + PKMap.getPianoTypeString(this, curSubjectP5.getEntityALast()));

        // Hides the input panel and shows the result panels; showNextSubject sets these four
        // visibilities the other way round.
        app5_linear1.setVisibility(View.GONE);
        app5_linear2.setVisibility(View.VISIBLE);
        app5_linear4.setVisibility(View.VISIBLE);
        app5_scroll.setVisibility(View.VISIBLE);
    }

    private void showNextSubject(){
        curSubjectP5 = new SubjectP5(this);
        // Labels and stored inputs are reset together so the shown note and the value handleAnswer
        // compares stay in step.
        app5_btn1.setText(PKMap.getPianoTypeString(this,PKMap.PKM[PKMap.C4]));
        app5_btn2.setText(PKMap.getPianoTypeString(this, PKMap.PKM[PKMap.C4]));
        userInput1  = PKMap.C4;
        userInput2 = PKMap.C4;

        app5_staff.setSubject(curSubjectP5);

        app5_linear1.setVisibility(View.VISIBLE);
        app5_linear2.setVisibility(View.GONE);
        app5_linear4.setVisibility(View.GONE);
        app5_scroll.setVisibility(View.GONE);
    }
}
