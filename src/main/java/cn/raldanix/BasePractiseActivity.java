/*
 * Practice screens extend this activity to keep a run of consecutive correct answers and to save
 * totals, correct counts and the best run through MyScoreRecord, under keys built from a per-mode
 * suffix. A subclass calls setPrefKey before scoring, then reports each answer through
 * incConCorrectCounter or resetConCorrectCounter. Each call returns the score line to show. A
 * separate media-ready gate, mirrored in MyApplication, can be closed for a set delay.
 */
package cn.raldanix;

import android.os.Bundle;
import android.os.Handler;

import cn.welnonex.BaseActivity1;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;

public class BasePractiseActivity extends BaseActivity1 {

	private String prefKey = "";
	private String prefKey_T = "";
	private String prefKey_C = "";

	private String curStr;
	private String historyStr;
	private String space4; // 4个空格

	private int conCorrectCounter = 0; // 记录连对数
	private boolean isMediaReady = true; // 指定时间后再计算分数和播放

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practise_base);

		// 头部
		setTopNvgBar2RightViewVisible(false, false);

		// 预取值
		curStr = getString(R.string.com_score_current);
		historyStr = getString(R.string.com_score_history);
		space4 = getString(R.string.com_score_4space);
	}

	public boolean isMediaReady() {
		return isMediaReady && MyApplication.isMediaReady();
	}

	/**
	 * Clears this flag and the app-wide flag now, and sets both back after time milliseconds on
	 * the calling thread's looper.
	 */
	public void setMediaReadyAfterSpecTime(int time) {
		isMediaReady = false;
		MyApplication.setIsMediaReady(false);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				isMediaReady = true;
				MyApplication.setIsMediaReady(true);
			}
		}, time);
	}

	// --------------------------------------------------------------------------------

	protected void setPrefKey(String prefKeyStr) {
		// For example, setPrefKey("3") gives VALUE_SCORE_RECORD3, VALUE_SCORE_RECORD_T3 and
		// VALUE_SCORE_RECORD_C3, the same keys that MyScoreRecord.resetAllHistoryScore zeroes.
		// Changing mode also restarts the run.
		this.prefKey = "VALUE_SCORE_RECORD" + prefKeyStr;
		this.prefKey_T = "VALUE_SCORE_RECORD_T" + prefKeyStr;
		this.prefKey_C = "VALUE_SCORE_RECORD_C" + prefKeyStr;
		conCorrectCounter = 0;
	}

	protected int getHistoryMaxScore() {
		return MyScoreRecord.getScoreRecord(this, prefKey);
	}

	protected String incConCorrectCounter() {
		// 总题数 和 正确数 +1
		conCorrectCounter++;
		MyScoreRecord.incTotalAndCorrectCount(this, prefKey_T, prefKey_C, true);
		// 最高分
		if (conCorrectCounter > getHistoryMaxScore()) {
			MyScoreRecord.try2SaveNewScoreRecord(this, prefKey, conCorrectCounter);
		}
		return curStr + conCorrectCounter + space4 + historyStr + getHistoryMaxScore();
	}

	protected String resetConCorrectCounter() {
		this.conCorrectCounter = 0;
		// A wrong answer counts toward the total but not toward correct answers, and the run drops
		// to 0.
		MyScoreRecord.incTotalAndCorrectCount(this, prefKey_T, prefKey_C, false);
		return curStr + conCorrectCounter + space4 + historyStr + getHistoryMaxScore();
	}

	protected String getInitString() {
		return curStr + conCorrectCounter + space4 + historyStr + getHistoryMaxScore();
	}

}
