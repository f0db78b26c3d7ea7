/*
 * Runs one chord-inversion drill screen. Each question is a SubjectP7 built from the current chord
 * type, drawn on the staff view and played through MyAudioUtils on background threads. The user
 * picks one of three answer buttons, and handleAnswer compares that choice with the subject's
 * answer, updates the score text from the base class and swaps the question panels for the result
 * panels. showNextSubject builds a fresh subject and swaps the panels back, while the chord-type
 * dialog replaces the subject in place without touching the panels. curSubjectP7 is the shared
 * state read by the staff, the play threads and the answer check, so onCreate sets it before any
 * button can be handled.
 */
package cn.raldanix.p7_3hexian;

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

public class P7Activity extends BasePractiseActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate; every view field is null before that call and
     * again after the binding's unbind.
     */
    @BindView(R.id.app7_staff) StaffView app7_staff;
    @BindView(R.id.app7_scroll) ScrollView app7_scroll;
    @BindView(R.id.app7_linear1) LinearLayout app7_linear1;
    @BindView(R.id.app7_linear2) LinearLayout app7_linear2;
    @BindView(R.id.app7_linear4) LinearLayout app7_linear4;
    @BindView(R.id.app7_linear5) LinearLayout app7_linear5;
    @BindView(R.id.app7_result_1) TextView app7_result_1;
    @BindView(R.id.app7_result_2) TextView app7_result_2;
    @BindView(R.id.app7_result_3) TextView app7_result_3;
    @BindView(R.id.app7_result_4) TextView app7_result_4;
    @BindView(R.id.app7_score) TextView app7_score;
    @BindView(R.id.app7_result_img) ImageView app7_result_img;
    @BindView(R.id.app7_btn9) Button app7_btn9;

    /**
     * The question currently shown; showNextSubject and the chord-type dialog replace it with a
     * new object rather than changing it.
     */
    private SubjectP7 curSubjectP7;
    private MyAudioUtils audioUtils = null;

    /**
     * Chord type handed to SubjectP7, where 0, 1 and 2 choose the spacing of third and fifth; it
     * is set from the position picked in the chord-type dialog and starts at 0.
     */
    private int subType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p7);
        // Binding must come before the score text and showNextSubject below, since both write to
        // bound view fields.
        ButterKnife.bind(this);

        setTopNvgBar2Title(getString(R.string.frg1_hexian_2));
        setPrefKey(MyScoreRecord.P7);

        app7_score.setText(getInitString());

        initAudioUtil();
        // Creates the first subject so curSubjectP7 is non-null before any answer or play button
        // can reach it.
        showNextSubject();

    }


    private void initAudioUtil() {
        audioUtils = MyAudioUtils.getInstance(this);

    }

    @OnClick({R.id.app7_btn1, R.id.app7_btn2, R.id.app7_btn3, R.id.app7_btn7,
            R.id.app7_btn9, R.id.app7_btn10, R.id.app7_btn11, R.id.app7_btn12})
    public void handleOnClick(View view) {

        // Answer buttons 1 to 3 map to indices 0 to 2, the same values SubjectP7 stores for root
        // position, first inversion and second inversion.
        switch (view.getId()) {
            case R.id.app7_btn1:
                handleAnswer(0);
                break;
            case R.id.app7_btn2:
                handleAnswer(1);
                break;
            case R.id.app7_btn3:
                handleAnswer(2);
                break;
            case R.id.app7_btn7:
                showNextSubject();
                break;
            case R.id.app7_btn9:
                showItemList();
                break;
            case R.id.app7_btn10:
                // A play tap is ignored while the base class reports media not ready; otherwise
                // readiness is rescheduled with 2000 for the two broken-chord buttons and 1500 for
                // the block chord before playback starts.
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(2000);
                    playA();
                }
                break;
            case R.id.app7_btn11:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(2000);
                    playB();
                }
                break;
            case R.id.app7_btn12:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(1500);
                    playC();
                }
                break;
            default:
                break;
        }
    }
    //分解和弦，依次播放三个音
    private void playA() {
        // Runs off the UI thread because the note spacing is done with Thread.sleep.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The three notes are read once when the thread starts, so replacing curSubjectP7
                // during playback doesn't change what this run plays.
                AutoPlayEntity playEntity1 = curSubjectP7.getEntity1();
                AutoPlayEntity playEntity3 = curSubjectP7.getEntity3();
                AutoPlayEntity playEntity5 = curSubjectP7.getEntity5();

                try {

                    // Each note sits in the middle of its own break time, half before and half
                    // after: with break times of 400 each, notes start at 200, 600 and 1000 and
                    // the thread ends at 1200.
                    Thread.sleep(playEntity1.getCurrentBreakTime()/2);
                    audioUtils.playMusic(playEntity1.getType(), playEntity1.getGroup(), playEntity1.getPosition());
                    Thread.sleep(playEntity1.getCurrentBreakTime()/2);
                    Thread.sleep(playEntity3.getCurrentBreakTime()/2);
                    audioUtils.playMusic(playEntity3.getType(), playEntity3.getGroup(), playEntity3.getPosition());
                    Thread.sleep(playEntity3.getCurrentBreakTime()/2);

                    Thread.sleep(playEntity5.getCurrentBreakTime()/2);
                    audioUtils.playMusic(playEntity5.getType(), playEntity5.getGroup(), playEntity5.getPosition());
                    Thread.sleep(playEntity5.getCurrentBreakTime()/2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }
    //柱式和弦，三个音同时播放
    private void playC() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                AutoPlayEntity playEntity1 = curSubjectP7.getEntity1();
                AutoPlayEntity playEntity3 = curSubjectP7.getEntity3();
                AutoPlayEntity playEntity5 = curSubjectP7.getEntity5();

                try {

                    // The three playMusic calls run back to back with no sleep between them, so
                    // the notes sound together; only entity1's break time frames the chord.
                    Thread.sleep(playEntity1.getCurrentBreakTime()/2);
                    audioUtils.playMusic(playEntity1.getType(), playEntity1.getGroup(), playEntity1.getPosition());
                    audioUtils.playMusic(playEntity3.getType(), playEntity3.getGroup(), playEntity3.getPosition());
                    audioUtils.playMusic(playEntity5.getType(), playEntity5.getGroup(), playEntity5.getPosition());
                    Thread.sleep(playEntity1.getCurrentBreakTime()/2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * The second broken-chord button plays exactly the same sequence as the first.
     */
    private void playB() {
        playA();
    }


    private void handleAnswer(int answer) {

        String result;
        // getAnswer holds 0, 1 or 2, set by whichever inversion the subject's constructor drew.
        if (answer == curSubjectP7.getAnswer()) {
            app7_result_img.setImageResource(R.drawable.practise_correct);
            // incConCorrectCounter and resetConCorrectCounter return the new score text; a wrong
            // answer resets the consecutive-correct count.
            app7_score.setText(incConCorrectCounter());

            result = getString(R.string.com_correct_1) + " " + getString(R.string.com_answer_is) + " " +
                    curSubjectP7.getAnswerStr();
        } else {
            app7_result_img.setImageResource(R.drawable.practise_wrong);
            app7_score.setText(resetConCorrectCounter());

            result = getString(R.string.com_error_1) + " " + getString(R.string.com_answer_is) + " " +
                    curSubjectP7.getAnswerStr();
        }

        app7_result_1.setText(result);
        app7_result_2.setText(getString(R.string.p6_root_sound) + " " +
         PKMap.getPianoTypeString(this, curSubjectP7.getEntity1()));
        app7_result_3.setText(getString(R.string.p6_third_sound) + " " +
        PKMap.getPianoTypeString(this, curSubjectP7.getEntity3()));
        app7_result_4.setText(getString(R.string.p6_fifth_sound) + " " +
        PKMap.getPianoTypeString(this, curSubjectP7.getEntity5()));


        // Hides the question panels and shows the result panels and scroll view; showNextSubject
        // applies exactly the opposite visibilities.
        app7_linear1.setVisibility(View.GONE);
        app7_linear2.setVisibility(View.VISIBLE);
        app7_linear4.setVisibility(View.VISIBLE);
        app7_linear5.setVisibility(View.GONE);
        app7_scroll.setVisibility(View.VISIBLE);
    }

    //显示下一小题
    private void showNextSubject() {
        // A new random root and inversion are drawn on every call, using the chord type last
        // picked in the dialog.
        curSubjectP7 = new SubjectP7(this,subType);
        app7_staff.setSubject(curSubjectP7);

        app7_linear1.setVisibility(View.VISIBLE);
        app7_linear2.setVisibility(View.GONE);
        app7_linear4.setVisibility(View.GONE);
        app7_linear5.setVisibility(View.VISIBLE);
        app7_scroll.setVisibility(View.GONE);
    }

    private void showItemList() {

        String title = getString(R.string.com_select_chord);
        // No item is preselected (-1), and only the dialog's callback changes subType.
        new MaterialDialog.Builder(this)
                .title(title)
                .items(R.array.p7_types)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        // Any chosen item, the first included, changes the chord type.
                        if (which >= 0) {
                            app7_btn9.setText(text.toString());
                            subType = which;

                            // From here on, the staff, the play buttons and the answer check
                            // use this subject.
                            curSubjectP7 = new SubjectP7(P7Activity.this, subType);
                            // Only the staff is refreshed; the panels keep their current
                            // visibility, so a visible result panel stays up until the next
                            // subject.
                            app7_staff.setSubject(curSubjectP7);
                        }
                        return false;
                    }
                })
                .positiveText(R.string.com_confirm)
                .show();

    }


}
