/*
 * Runs a practice screen in which each question is a new SubjectP12. The user can replay the
 * question in one of three ways and then picks one of seven answer buttons. Playback runs on a new
 * background thread that reads the current subject's entities and calls playMusic between sleeps.
 * isMediaReady and setMediaReadyAfterSpecTime decide whether a play press is acted on.
 * handleAnswer checks the chosen index, updates the streak text and swaps panel visibility, and
 * showNextSubject swaps it back.
 */
package cn.raldanix.p12_dahexian;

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

public class P12Activity extends BasePractiseActivity {
    @BindView(R.id.app12_linear4)
    LinearLayout app12_linear4;
    @BindView(R.id.app12_result_img)
    ImageView app12_result_img;
    @BindView(R.id.app12_result_1)
    TextView app12_result_1;
    @BindView(R.id.app12_result_2)
    TextView app12_result_2;
    @BindView(R.id.app12_result_3)
    TextView app12_result_3;
    @BindView(R.id.app12_result_4)
    TextView app12_result_4;
    @BindView(R.id.app12_linear2)
    LinearLayout app12_linear2;
    @BindView(R.id.app12_score)
    TextView app12_score;
    @BindView(R.id.app12_linear1)
    LinearLayout app12_linear1;

    /**
     * Replaced on every showNextSubject call; handleAnswer and the playback threads read whichever
     * instance is current.
     */
    private SubjectP12 curSubjectP12;

    /**
     * Set by initAudioUtil in onCreate, before any play button can be pressed.
     */
    private MyAudioUtils audioUtils = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p12);
        // Binding must come before any use of the @BindView fields, including app12_score below
        // and the panels changed in showNextSubject.
        ButterKnife.bind(this);

        setTopNvgBar2Title(getString(R.string.frg1_hexian_7));
        setPrefKey(MyScoreRecord.P12);

        app12_score.setText(getInitString());
        initAudioUtil();
        // Creates the first subject here, so handleAnswer and the play buttons never meet a null
        // curSubjectP12.
        showNextSubject();
    }

    private void initAudioUtil() {
        this.audioUtils = MyAudioUtils.getInstance(this);
    }

    @OnClick({R.id.app12_btn1,R.id.app12_btn2,R.id.app12_btn3,R.id.app12_btn4,R.id.app12_btn5,
            R.id.app12_btn6,R.id.app12_btn7,R.id.app12_btn50,R.id.app12_btn51,R.id.app12_btn52,
            R.id.app12_btn53})
    public void handleOnClick(View v){
        // btn1 to btn7 map to answer indices 0 to 6, which is the range this screen compares
        // against getAnswer.
        switch (v.getId()) {
            case R.id.app12_btn1:
                handleAnswer(0);
                break;
            case R.id.app12_btn2:
                handleAnswer(1);
                break;
            case R.id.app12_btn3:
                handleAnswer(2);
                break;
            case R.id.app12_btn4:
                handleAnswer(3);
                break;
            case R.id.app12_btn5:
                handleAnswer(4);
                break;
            case R.id.app12_btn6:
                handleAnswer(5);
                break;
            case R.id.app12_btn7:
                handleAnswer(6);
                break;
            case R.id.app12_btn50:
                showNextSubject();
                break;
            case R.id.app12_btn51:
                // A press is acted on only while media is ready, and it then schedules readiness
                // again after a fixed time. That time is 5000 ms for A and B and 4000 ms for C,
                // whose sequence ends about one break time sooner.
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(5000);
                    playA();
                }
                break;
            case R.id.app12_btn52:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(5000);
                    playB();
                }
                break;
            case R.id.app12_btn53:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(4000);
                    playC();
                }
                break;
        }
    }

    /**
     * 播放A模式
     */
    private void playA() {
        // Runs off the UI thread because the sequence sleeps for seconds. Example, if every break
        // time were 500 ms: the two roots play at 250 and 750 ms, the chord notes at 2500, 3000
        // and 3500 ms, and the thread ends at 3750 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The entities are read once when the thread starts, so a later showNextSubject
                // does not change the notes this run plays.
                AutoPlayEntity playEntityR1 = curSubjectP12.getEntityRoot1();
                AutoPlayEntity playEntityR2 = curSubjectP12.getEntityRoot2();
                AutoPlayEntity playEntity1 = curSubjectP12.getEntity1();
                AutoPlayEntity playEntity3 = curSubjectP12.getEntity3();
                AutoPlayEntity playEntity5 = curSubjectP12.getEntity5();
                try {
                    // 根音 根音再次
                    Thread.sleep(playEntityR1.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(playEntityR1.getType(), playEntityR1.getGroup(), playEntityR1.getPosition());
                    Thread.sleep(playEntityR1.getCurrentBreakTime() / 2);
                    Thread.sleep(playEntityR2.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(playEntityR2.getType(), playEntityR2.getGroup(), playEntityR2.getPosition());
                    // A pause of three break times separates the repeated root from the chord.
                    Thread.sleep(playEntityR2.getCurrentBreakTime() * 3);
                    // 开始播放三和弦
                    // 根音
                    Thread.sleep(playEntity1.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(playEntity1.getType(), playEntity1.getGroup(), playEntity1.getPosition());
                    Thread.sleep(playEntity1.getCurrentBreakTime() / 2);
                    // 三度
                    Thread.sleep(playEntity3.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(playEntity3.getType(), playEntity3.getGroup(), playEntity3.getPosition());
                    Thread.sleep(playEntity3.getCurrentBreakTime() / 2);
                    // 五度
                    Thread.sleep(playEntity5.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(playEntity5.getType(), playEntity5.getGroup(), playEntity5.getPosition());
                    Thread.sleep(playEntity5.getCurrentBreakTime() / 2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 播放C模式
     */
    private void playC() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity playEntityR1 = curSubjectP12.getEntityRoot1();
                AutoPlayEntity playEntityR2 = curSubjectP12.getEntityRoot2();
                AutoPlayEntity playEntity1 = curSubjectP12.getEntity1();
                AutoPlayEntity playEntity3 = curSubjectP12.getEntity3();
                AutoPlayEntity playEntity5 = curSubjectP12.getEntity5();
                try {
                    // 根音 根音再次
                    Thread.sleep(playEntityR1.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(playEntityR1.getType(), playEntityR1.getGroup(), playEntityR1.getPosition());
                    Thread.sleep(playEntityR1.getCurrentBreakTime() / 2);
                    Thread.sleep(playEntityR2.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(playEntityR2.getType(), playEntityR2.getGroup(), playEntityR2.getPosition());
                    Thread.sleep(playEntityR2.getCurrentBreakTime() * 3);
                    // 开始播放三和弦
                    // 根音 三度 五度
                    Thread.sleep(playEntity1.getCurrentBreakTime() / 2);
                    audioUtils.playMusic(playEntity1.getType(), playEntity1.getGroup(), playEntity1.getPosition());
                    audioUtils.playMusic(playEntity3.getType(), playEntity3.getGroup(), playEntity3.getPosition());
                    audioUtils.playMusic(playEntity5.getType(), playEntity5.getGroup(), playEntity5.getPosition());
                    Thread.sleep(playEntity1.getCurrentBreakTime() / 2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 播放B模式
     */
    private void playB() {
        // B plays the same sequence as A; the click handler still gives it its own 5000 ms window.
        this.playA();
    }

    private void handleAnswer(int i) {
        String strResult;
        // Both branches build the same answer text; only the icon, the prefix string and the
        // counter update differ.
        if (i == this.curSubjectP12.getAnswer()) {
            this.app12_result_img.setImageResource(R.drawable.practise_correct);
            // incConCorrectCounter returns the text shown in app12_score, as
            // resetConCorrectCounter does in the other branch.
            this.app12_score.setText(this.incConCorrectCounter());
            strResult = getString(R.string.com_correct) + " " + getString(R.string.com_answer_is) + " "
                    + this.curSubjectP12.getBigStr()
                    + " " + this.curSubjectP12.getTriadStr();
        } else {
            this.app12_result_img.setImageResource(R.drawable.practise_wrong);
            this.app12_score.setText(this.resetConCorrectCounter());
            strResult = getString(R.string.com_error) + " " + getString(R.string.com_answer_is) + " "
                    + this.curSubjectP12.getBigStr()
                    + " " + this.curSubjectP12.getTriadStr();

        }
        this.app12_result_1.setText(strResult);
        // Names the root, third and fifth notes of the current subject through
        // PKMap.getPianoTypeString.
        this.app12_result_2.setText(getString(R.string.p6_root_sound) + " " + PKMap.getPianoTypeString(this, this.curSubjectP12.getEntity1()));
        this.app12_result_3.setText(getString(R.string.p6_third_sound) + " " + PKMap.getPianoTypeString(this, this.curSubjectP12.getEntity3()));
        this.app12_result_4.setText(getString(R.string.p6_fifth_sound) + " " + PKMap.getPianoTypeString(this, this.curSubjectP12.getEntity5()));

        // Hides app12_linear1 and shows the two result panels; showNextSubject reverses these
        // three calls.
        this.app12_linear1.setVisibility(View.GONE);
        this.app12_linear2.setVisibility(View.VISIBLE);
        this.app12_linear4.setVisibility(View.VISIBLE);

    }

    private void showNextSubject() {
        // A new SubjectP12 replaces the old one; playback threads already running keep the
        // entities they fetched.
        this.curSubjectP12 = new SubjectP12(this);

        this.app12_linear1.setVisibility(View.VISIBLE);
        this.app12_linear2.setVisibility(View.GONE);
        this.app12_linear4.setVisibility(View.GONE);
    }
}
