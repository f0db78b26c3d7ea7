/*
 * Runs one round of a listening quiz: onCreate binds the views, sets the title and score key, and
 * builds a first SubjectP20 whose notes can be replayed on demand. Each of the five answer buttons
 * compares its position with the subject's answer index, updates the streak score through the base
 * class and swaps the visible panels. The next button builds a fresh subject and restores the
 * first panel. The curSubjectP20 field is read both on the UI thread and on the playback thread.
 */
package cn.raldanix.p20_mindiao;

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
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

public class P20Activity extends BasePractiseActivity {
	@BindView(R.id.app20_linear1)		LinearLayout	app20_linear1;
	@BindView(R.id.app20_linear2)		LinearLayout	app20_linear2;
	@BindView(R.id.app20_linear3)		LinearLayout	app20_linear3;
	
	@BindView(R.id.app20_score)			TextView	app20_score;
	
	@BindView(R.id.app20_result_img)	ImageView	app20_result_img;
	@BindView(R.id.app20_result_1)		TextView	app20_result_1;
	@BindView(R.id.app20_result_2)		TextView	app20_result_2;
	@BindView(R.id.app20_result_3)		TextView	app20_result_3;
	
	private SubjectP20 curSubjectP20;
	/**
	 * Shared MyAudioUtils instance from getInstance; the playback thread calls playMusic on it for
	 * every entity.
	 */
	private MyAudioUtils audioUtils = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practise_p20);
		ButterKnife.bind(this);
		
		setTopNvgBar2Title(getString(R.string.frg1_diaoshi_2));
		// The P20 record key is handed to the base class before the initial score text is
		// requested on the next line.
		setPrefKey(MyScoreRecord.P20);
		
		app20_score.setText(getInitString());
		initAudioUtil();
		curSubjectP20 = new SubjectP20(P20Activity.this);
	}
	
	private void initAudioUtil() {
		audioUtils = MyAudioUtils.getInstance(P20Activity.this);
	}
	
	
	/**
	 * Button positions map to answers 0 to 4, matching SubjectP20's answer index, so reordering
	 * these cases changes which answer each button submits.
	 */
	@OnClick({R.id.app20_btn1, R.id.app20_btn2, R.id.app20_btn3, R.id.app20_btn4, R.id.app20_btn5,
			R.id.app20_btn7, R.id.app20_btn11})
	public void handleOnClick(View v) {
		switch(v.getId()) {
		case R.id.app20_btn1:	handleAnswer(0);	break;
		case R.id.app20_btn2:	handleAnswer(1);	break;
		case R.id.app20_btn3:	handleAnswer(2);	break;
		case R.id.app20_btn4:	handleAnswer(3);	break;
		case R.id.app20_btn5:	handleAnswer(4);	break;
		
		case R.id.app20_btn7:	showNextSubject();	break;
		
		case R.id.app20_btn11:
				// With the usual 12 entities the lock lasts 12 * 500 * 2 + 1000 = 13000 ms; a tap
				// while media is not ready does nothing.
				if(isMediaReady()) {
					// block replay until every note (two pauses each) plus a margin has passed
					setMediaReadyAfterSpecTime(curSubjectP20.getEntities().size() * 500 * 2 +
											   1000);
					playMusic();
				}
			break;
		}
	}

	
	private void playMusic() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The for-each takes the list's iterator once, so a subject replaced by
					// showNextSubject mid-playback does not change the notes being played. Each
					// note is framed by its break time before and after, and an interrupt drops
					// all remaining notes.
					for(AutoPlayEntity entity : curSubjectP20.getEntities()) {
						Thread.sleep(entity.getCurrentBreakTime());
						audioUtils.playMusic(entity.getType(), entity.getGroup(), entity.getPosition());
						Thread.sleep(entity.getCurrentBreakTime());
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	private void handleAnswer(int answer) {
		app20_linear1.setVisibility(View.GONE);
		app20_linear2.setVisibility(View.VISIBLE);
		app20_linear3.setVisibility(View.VISIBLE);
		
		// A correct answer raises the streak counter, and a wrong one resets it; either call
		// returns the text shown in the score view.
		if(answer == curSubjectP20.getAnswerIndex()) {
			app20_result_img.setImageResource(R.drawable.practise_correct);
			app20_score.setText(incConCorrectCounter());
			app20_result_1.setText(getString(R.string.com_correct_1));
		}else{
			app20_result_img.setImageResource(R.drawable.practise_wrong);
			app20_score.setText(resetConCorrectCounter());
			app20_result_1.setText(getString(R.string.com_error_1));
		}
		
		app20_result_2.setText(getString(R.string.com_answer_is) +
							   curSubjectP20.getAnswerStr());
		
		app20_result_3.setText(curSubjectP20.getStartNoteStr());
	}
	
	/**
	 * Each new subject picks a new start note and answer and again asks the audio helper to load
	 * its sounds.
	 */
	private void showNextSubject() {
		curSubjectP20 = new SubjectP20(P20Activity.this);
		
		app20_linear1.setVisibility(View.VISIBLE);
		app20_linear2.setVisibility(View.GONE);
		app20_linear3.setVisibility(View.GONE);
	}

}
