/*
 * Runs a seventh-chord listening drill: each SubjectP9 picks four notes, StaffView draws them, and
 * the learner picks one of eight answers. onCreate binds the views, sets the score line and shows
 * the first subject. The play buttons sound the current notes on a background thread through
 * MyAudioUtils. handleAnswer scores a choice and reveals the notes, and showNextSubject replaces
 * the subject and restores the question panels. curSubjectP9 is the state every handler shares, so
 * showNextSubject must run before any answer or playback.
 */
package cn.raldanix.p9_7hexian;

import android.os.Bundle;
import android.view.View;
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

import com.chengtao.pianoview.entity.AutoPlayEntity;

/**
 * 识别不同种类的 7 和弦。自动播放（3 种方式）。<br>
 */
public class P9Activity extends BasePractiseActivity {

	@BindView(R.id.app9_linear1)
	LinearLayout app9_linear1;
	@BindView(R.id.app9_linear2)
	LinearLayout app9_linear2;
	@BindView(R.id.app9_linear4)
	LinearLayout app9_linear4;
	@BindView(R.id.app9_scroll)
	ScrollView app9_scroll;

	@BindView(R.id.app9_result_1)
	TextView app9_result_1;
	@BindView(R.id.app9_result_2)
	TextView app9_result_2;
	@BindView(R.id.app9_result_3)
	TextView app9_result_3;
	@BindView(R.id.app9_result_4)
	TextView app9_result_4;
	@BindView(R.id.app9_result_5)
	TextView app9_result_5;

	@BindView(R.id.app9_score)
	TextView app9_score;
	@BindView(R.id.app9_result_img)
	ImageView app9_result_img;

	@BindView(R.id.app9_staff)
	StaffView app9_staff;

	/**
	 * Shared audio player, set in initAudioUtil before the first subject is built and read by the
	 * playback threads.
	 */
	private MyAudioUtils audioUtils = null;
	/**
	 * Current question, replaced by each showNextSubject; handleAnswer and the playback threads
	 * read its answer and its four notes.
	 */
	private SubjectP9 curSubjectP9;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practise_p9);
		// Binding must come before any view is touched below, since the annotated fields stay null
		// until then.
		ButterKnife.bind(this);

		setTopNvgBar2Title(getString(R.string.frg1_hexian_4));
		setPrefKey(MyScoreRecord.P9);
		app9_score.setText(getInitString());

		initAudioUtil();

		// Building the first subject last means curSubjectP9 is set before any click can reach
		// handleOnClick.
		showNextSubject();
	}

	private void initAudioUtil() {
		audioUtils = MyAudioUtils.getInstance(this);
	}

	@OnClick({ R.id.app9_btn1, R.id.app9_btn2, R.id.app9_btn3, R.id.app9_btn4, R.id.app9_btn5, R.id.app9_btn6,
			R.id.app9_btn7, R.id.app9_btn8, R.id.app9_btn20, R.id.app9_btn21, R.id.app9_btn22, R.id.app9_btn23 })
	public void handleOnClick(View view) {
		// Buttons 1 to 8 map to answer indexes 0 to 7, which SubjectP9 sets from the same case
		// number; button 20 advances and buttons 21 to 23 play.
		switch (view.getId()) {
		case R.id.app9_btn1:
			handleAnswer(0);
			break;
		case R.id.app9_btn2:
			handleAnswer(1);
			break;
		case R.id.app9_btn3:
			handleAnswer(2);
			break;
		case R.id.app9_btn4:
			handleAnswer(3);
			break;
		case R.id.app9_btn5:
			handleAnswer(4);
			break;
		case R.id.app9_btn6:
			handleAnswer(5);
			break;
		case R.id.app9_btn7:
			handleAnswer(6);
			break;
		case R.id.app9_btn8:
			handleAnswer(7);
			break;
		case R.id.app9_btn20:
			showNextSubject();
			break;
		case R.id.app9_btn21:
			// Playback runs only while isMediaReady() holds, and each branch then passes
			// setMediaReadyAfterSpecTime a duration before starting: 2500 ms for the note-by-note
			// modes and 2000 ms for the struck chord.
			if (isMediaReady()) {
				setMediaReadyAfterSpecTime(2500);
				playA();
			}
			break;
		case R.id.app9_btn22:
			if (isMediaReady()) {
				setMediaReadyAfterSpecTime(2500);
				playB();
			}
			break;
		case R.id.app9_btn23:
			if (isMediaReady()) {
				setMediaReadyAfterSpecTime(2000);
				playC();
			}
			break;
		}
	}

	/**
	 * 和弦分解
	 */
	private void playA() {
		new Thread(new Runnable() {
			// The getters run when the thread starts, so it plays whichever subject is current at
			// that moment.
			public void run() {
				AutoPlayEntity playEntity1 = curSubjectP9.getEntity1();
				AutoPlayEntity playEntity2 = curSubjectP9.getEntity3();
				AutoPlayEntity playEntity3 = curSubjectP9.getEntity5();
				AutoPlayEntity playEntity4 = curSubjectP9.getEntity7();
				try {
					// Each note sleeps half its break time, plays, then sleeps the other half, so
					// the notes sound one break time apart; if every break time is 500 ms the
					// whole run lasts 2000 ms.
					Thread.sleep(playEntity1.getCurrentBreakTime() / 2);
					audioUtils.playMusic(playEntity1.getType(), playEntity1.getGroup(), playEntity1.getPosition());
					Thread.sleep(playEntity1.getCurrentBreakTime() / 2);
					Thread.sleep(playEntity2.getCurrentBreakTime() / 2);
					audioUtils.playMusic(playEntity2.getType(), playEntity2.getGroup(), playEntity2.getPosition());
					Thread.sleep(playEntity2.getCurrentBreakTime() / 2);
					Thread.sleep(playEntity3.getCurrentBreakTime() / 2);
					audioUtils.playMusic(playEntity3.getType(), playEntity3.getGroup(), playEntity3.getPosition());
					Thread.sleep(playEntity3.getCurrentBreakTime() / 2);
					Thread.sleep(playEntity4.getCurrentBreakTime() / 2);
					audioUtils.playMusic(playEntity4.getType(), playEntity4.getGroup(), playEntity4.getPosition());
					Thread.sleep(playEntity4.getCurrentBreakTime() / 2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 和弦合成
	 */
	private void playC() {
		new Thread(new Runnable() {
			public void run() {
				AutoPlayEntity playEntity1 = curSubjectP9.getEntity1();
				AutoPlayEntity playEntity2 = curSubjectP9.getEntity3();
				AutoPlayEntity playEntity3 = curSubjectP9.getEntity5();
				AutoPlayEntity playEntity4 = curSubjectP9.getEntity7();
				try {
					// There is only one half-break lead-in, and the four playMusic calls follow
					// with no sleep between them, so all notes start together; the thread then
					// waits the other half of entity1's break time.
					Thread.sleep(playEntity1.getCurrentBreakTime() / 2);
					audioUtils.playMusic(playEntity1.getType(), playEntity1.getGroup(), playEntity1.getPosition());
					audioUtils.playMusic(playEntity2.getType(), playEntity2.getGroup(), playEntity2.getPosition());
					audioUtils.playMusic(playEntity3.getType(), playEntity3.getGroup(), playEntity3.getPosition());
					audioUtils.playMusic(playEntity4.getType(), playEntity4.getGroup(), playEntity4.getPosition());
					Thread.sleep(playEntity1.getCurrentBreakTime() / 2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 与 playA 相同，和弦分解
	 */
	private void playB() {
		// Delegates, so the second play button sounds exactly like the first.
		playA();
	}

	private void handleAnswer(int answer) {
		// The empty string is always replaced in one of the two branches.
		String resultStr = "";
		if (answer == curSubjectP9.getAnswer()) {
			app9_result_img.setImageResource(R.drawable.practise_correct);
			// A right answer extends the consecutive-correct counter and a wrong one resets it;
			// both calls return the text shown in the score line.
			app9_score.setText(incConCorrectCounter());
			resultStr = getString(R.string.com_correct) + " " + getString(R.string.com_answer_is) + " "
					+ curSubjectP9.getAnswerStr();
		} else {
			app9_result_img.setImageResource(R.drawable.practise_wrong);
			app9_score.setText(resetConCorrectCounter());
			resultStr = getString(R.string.com_error) + " " + getString(R.string.com_answer_is) + " "
					+ curSubjectP9.getAnswerStr();
		}
		// The result line comes first, then the names of the four notes in the order entity1,
		// entity3, entity5, entity7, the same order playA uses.
		app9_result_1.setText(resultStr);
		app9_result_2.setText(
				getString(R.string.com_first_sound) + " " + PKMap.getPianoTypeString(this, curSubjectP9.getEntity1()));
		app9_result_3.setText(
				getString(R.string.com_second_sound) + " " + PKMap.getPianoTypeString(this, curSubjectP9.getEntity3()));
		app9_result_4.setText(
				getString(R.string.com_third_sound) + " " + PKMap.getPianoTypeString(this, curSubjectP9.getEntity5()));
		app9_result_5.setText(
				getString(R.string.com_fourth_sound) + " " + PKMap.getPianoTypeString(this, curSubjectP9.getEntity7()));
		// Switches to the result panels; showNextSubject sets exactly the opposite visibility on
		// the same four views.
		app9_linear1.setVisibility(View.GONE);
		app9_linear2.setVisibility(View.VISIBLE);
		app9_linear4.setVisibility(View.VISIBLE);
		app9_scroll.setVisibility(View.VISIBLE);
	}

	private void showNextSubject() {
		// A new SubjectP9 also loads the sounds for its notes, so playback after this call uses
		// the new chord.
		curSubjectP9 = new SubjectP9(this);
		app9_staff.setSubject(curSubjectP9);
		app9_linear1.setVisibility(View.VISIBLE);
		app9_linear2.setVisibility(View.GONE);
		app9_linear4.setVisibility(View.GONE);
		app9_scroll.setVisibility(View.GONE);
	}

}
