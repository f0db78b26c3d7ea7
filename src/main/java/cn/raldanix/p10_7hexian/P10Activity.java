/*
 * Runs a practice screen for naming the inversion of a seventh chord. onCreate binds the views,
 * sets the title and score key, then builds the first SubjectP10 through showNextSubject. Every
 * click goes through handleOnClick, which leads to playback, answer checking, the next subject or
 * the chord-type dialog. The type picked in that dialog is kept in subType and used for every
 * later subject. curSubjectP10 is the shared state: playback threads read its four notes, and
 * handleAnswer compares the pressed button's index with its answer.
 */
package cn.raldanix.p10_7hexian;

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

public class P10Activity extends BasePractiseActivity {

    @BindView(R.id.app10_staff)
    StaffView app10_staff;

    @BindView(R.id.app10_linear1)
    LinearLayout app10_linear1;
    @BindView(R.id.app10_linear2)
    LinearLayout app10_linear2;
    @BindView(R.id.app10_linear4)
    LinearLayout app10_linear4;
    @BindView(R.id.app10_linear5)
    LinearLayout app10_linear5;

    @BindView(R.id.app10_scroll)
    ScrollView app10_scroll;

    @BindView(R.id.app10_result_1)
    TextView app10_result_1;
    @BindView(R.id.app10_result_2)
    TextView app10_result_2;
    @BindView(R.id.app10_result_3)
    TextView app10_result_3;
    @BindView(R.id.app10_result_4)
    TextView app10_result_4;
    @BindView(R.id.app10_result_5)
    TextView app10_result_5;
    @BindView(R.id.app10_score)
    TextView app10_score;
    @BindView(R.id.app10_result_img)
    ImageView app10_result_img;
    @BindView(R.id.app10_btn9)
    Button app10_btn9;

    private MyAudioUtils audioUtils = null;

    /**
     * Holds the dialog's list position and is 0 until the user picks one. It is passed to
     * SubjectP10, whose switch handles types 0 through 4.
     */
    private int subType = 0;  //和弦类型

    /**
     * Replaced whole for each new subject. It must be non-null before any click handler runs,
     * which onCreate ensures by calling showNextSubject.
     */
    private SubjectP10 curSubjectP10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p10);
        ButterKnife.bind(this);
        //顶部导航栏
        setTopNvgBar2Title(getString(R.string.frg1_hexian_5));
        setPrefKey(MyScoreRecord.P10);

        //初始化文本
        app10_score.setText(getInitString());

        //初始化音频播放器
        initAudioUtil();
        //加载习题
        showNextSubject();
    }

    /**
     * Called from onCreate before the first subject is built, so audioUtils is set before any play
     * button can use it.
     */
    private void initAudioUtil() {
        audioUtils = MyAudioUtils.getInstance(this);
    }

    /**
     * One handler serves all nine buttons. btn1 to btn4 pass 0 to 3, the same values SubjectP10
     * stores as its answer for root position and the first, second and third inversion.
     */
    @OnClick({R.id.app10_btn9, R.id.app10_btn7,
            R.id.app10_btn1, R.id.app10_btn2, R.id.app10_btn3, R.id.app10_btn4,
            R.id.app10_btn10, R.id.app10_btn11, R.id.app10_btn12
    })
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app10_btn9:
                showItemList();
                break;
            case R.id.app10_btn7:
                showNextSubject();
                break;
            case R.id.app10_btn1:
                handleAnswer(0);
                break;
            case R.id.app10_btn2:
                handleAnswer(1);
                break;
            case R.id.app10_btn3:
                handleAnswer(2);
                break;
            case R.id.app10_btn4:
                handleAnswer(3);
                break;
            case R.id.app10_btn10:
                // Playback starts only when isMediaReady() returns true.
                // setMediaReadyAfterSpecTime is called before the thread starts, with 2500 here
                // and for btn11 and 2000 for the block chord at btn12.
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(2500);
                    playA();
                }
                break;
            case R.id.app10_btn11:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(2500);
                    playB();
                }
                break;
            case R.id.app10_btn12:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(2000);
                    playC();
                }
                break;
        }
    }

    /**
     * 播放琶音
     */
    private void playA() {

        // Uses a new thread because Thread.sleep spaces the notes and would otherwise block the UI
        // thread. Each note is surrounded by half of its own break time. With break times of 500
        // for all four entities, the notes start at 250, 750, 1250 and 1750 ms and the thread ends
        // at 2000. Integer division drops the remainder, so a break time of 501 gives two waits of
        // 250.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        AutoPlayEntity playEntity1 = curSubjectP10.getEntity1();
                        AutoPlayEntity playEntity3 = curSubjectP10.getEntity3();
                        AutoPlayEntity playEntity5 = curSubjectP10.getEntity5();
                        AutoPlayEntity playEntity7 = curSubjectP10.getEntity7();
                        try {
                            Thread.sleep((playEntity1.getCurrentBreakTime()) / 2);
                            audioUtils.playMusic(playEntity1.getType(), playEntity1.getGroup(), playEntity1.getPosition());
                            Thread.sleep((playEntity1.getCurrentBreakTime()) / 2);
                            Thread.sleep((playEntity3.getCurrentBreakTime()) / 2);
                            audioUtils.playMusic(playEntity3.getType(), playEntity3.getGroup(), playEntity3.getPosition());
                            Thread.sleep((playEntity3.getCurrentBreakTime()) / 2);
                            Thread.sleep((playEntity5.getCurrentBreakTime()) / 2);
                            audioUtils.playMusic(playEntity5.getType(), playEntity5.getGroup(), playEntity5.getPosition());
                            Thread.sleep((playEntity5.getCurrentBreakTime()) / 2);
                            Thread.sleep((playEntity7.getCurrentBreakTime()) / 2);
                            audioUtils.playMusic(playEntity7.getType(), playEntity7.getGroup(), playEntity7.getPosition());
                            Thread.sleep((playEntity7.getCurrentBreakTime()) / 2);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
        ).start();
    }

    /**
     * 四个音同时播放（柱式和弦）
     */
    private void playC() {
        // Waits half of entity1's break time, then starts all four sounds back to back with no
        // sleep between them so they sound together, then waits the other half. Only entity1's
        // break time is used.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        AutoPlayEntity playEntity1 = curSubjectP10.getEntity1();
                        AutoPlayEntity playEntity3 = curSubjectP10.getEntity3();
                        AutoPlayEntity playEntity5 = curSubjectP10.getEntity5();
                        AutoPlayEntity playEntity7 = curSubjectP10.getEntity7();
                        try {
                            Thread.sleep((playEntity1.getCurrentBreakTime()) / 2);
                            audioUtils.playMusic(playEntity1.getType(), playEntity1.getGroup(), playEntity1.getPosition());
                            audioUtils.playMusic(playEntity3.getType(), playEntity3.getGroup(), playEntity3.getPosition());
                            audioUtils.playMusic(playEntity5.getType(), playEntity5.getGroup(), playEntity5.getPosition());
                            audioUtils.playMusic(playEntity7.getType(), playEntity7.getGroup(), playEntity7.getPosition());
                            Thread.sleep((playEntity1.getCurrentBreakTime()) / 2);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
        ).start();
    }

    /**
     * 播放琶音，与 playA 相同
     */
    private void playB() {
        playA();
    }

    /**
     * Compares the button index with the subject's answer. On a match, the score text is replaced
     * by what incConCorrectCounter returns; otherwise it is replaced by what
     * resetConCorrectCounter returns.
     */
    private void handleAnswer(int answer) {
        String result;
        if (answer == curSubjectP10.getAnswer()) {
            app10_result_img.setImageResource(R.drawable.practise_correct);
            app10_score.setText(incConCorrectCounter());
            result = getString(R.string.com_correct)
                    + " " + getString(R.string.com_answer_is)
                    + " " + curSubjectP10.getAnswerStr();
        } else {
            app10_result_img.setImageResource(R.drawable.practise_wrong);
            app10_score.setText(resetConCorrectCounter());
            result = getString(R.string.com_error)
                    + " " + getString(R.string.com_answer_is)
                    + " " + curSubjectP10.getAnswerStr();
        }

        // entity1 through entity7 always hold the four notes from lowest to highest index,
        // whatever the inversion. So these lines, like playA, go from the bottom note to the top.
        app10_result_1.setText(result);
        app10_result_2.setText(getString(R.string.com_first_sound) + " " + PKMap.getPianoTypeString(this, curSubjectP10.getEntity1()));
        app10_result_3.setText(getString(R.string.com_second_sound) + " " + PKMap.getPianoTypeString(this, curSubjectP10.getEntity3()));
        app10_result_4.setText(getString(R.string.com_third_sound) + " " + PKMap.getPianoTypeString(this, curSubjectP10.getEntity5()));
        app10_result_5.setText(getString(R.string.com_fourth_sound) + " " + PKMap.getPianoTypeString(this, curSubjectP10.getEntity7()));
        // Hides linear1 and linear5 and shows linear2, linear4 and the result scroll.
        // showNextSubject sets exactly the opposite, so the two blocks must be changed together.
        app10_linear1.setVisibility(View.GONE);
        app10_linear2.setVisibility(View.VISIBLE);
        app10_linear4.setVisibility(View.VISIBLE);
        app10_linear5.setVisibility(View.GONE);
        app10_scroll.setVisibility(View.VISIBLE);
    }

    /**
     * 加载习题
     */
    private void showNextSubject() {
        // Constructing the subject also asks MyAudioUtils to load its four sounds before the staff
        // is given the new chord.
        curSubjectP10 = new SubjectP10(this, subType);
        app10_staff.setSubject(curSubjectP10);
        app10_linear1.setVisibility(View.VISIBLE);
        app10_linear2.setVisibility(View.GONE);
        app10_linear4.setVisibility(View.GONE);
        app10_linear5.setVisibility(View.VISIBLE);
        app10_scroll.setVisibility(View.GONE);
    }

    /**
     * 展示条目列表
     */
    private void showItemList() {
        String title = getString(R.string.com_select_chord);
        new MaterialDialog.Builder(this)
                .title(title)
                .items(R.array.p10_types)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which >= 0) {
                            app10_btn9.setText(text.toString());
                            subType = which;
                            // Picking a type builds a fresh subject at once, so the staff shows a
                            // chord of the new type without pressing the next-subject button.
                            curSubjectP10 = new SubjectP10(P10Activity.this, subType);
                            app10_staff.setSubject(curSubjectP10);
                        }
                        return false;
                    }
                })
                .positiveText(R.string.com_confirm)
                .show();
    }
}
