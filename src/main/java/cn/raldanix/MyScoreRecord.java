/*
 * Stores per-mode practice statistics in one SharedPreferences file. For mode n there are three
 * keys: VALUE_SCORE_RECORD+n holds the best run, with _T and _C variants for total and correct
 * answers. Modes are numbered 1 to 27, and the P constants give their suffixes. Writes go through
 * apply, which updates the in-memory values at once and writes to disk in the background, so a
 * read right after a write sees the new value. getAllScoreInfo builds the statistics list shown
 * per mode.
 */
package cn.raldanix;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.welnonex.fragment3.ItemScoreInfo;
import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

public class MyScoreRecord {

	/**
	 * Mode suffixes passed to BasePractiseActivity.setPrefKey, matching the numbers 1 to 27 used
	 * by the reset and list loops below.
	 */
	public static final String P1 = "1";
	public static final String P2 = "2";
	public static final String P3 = "3";
	public static final String P4 = "4";
	public static final String P5 = "5";
	public static final String P6 = "6";
	public static final String P7 = "7";
	public static final String P8 = "8";
	public static final String P9 = "9";
	public static final String P10 = "10";
	public static final String P11 = "11";

	public static final String P12 = "12";
	public static final String P13 = "13";
	public static final String P14 = "14";
	public static final String P15 = "15";
	public static final String P16 = "16";

	public static final String P17 = "17";

	public static final String P18 = "18";

	public static final String P19 = "19";
	public static final String P20 = "20";
	public static final String P21 = "21";

	public static final String P22 = "22";
	public static final String P23 = "23";

	public static final String P24 = "24";
	public static final String P25 = "25";
	public static final String P26 = "26";

	public static final String P27 = "27";

	/**
	 * Name of the preferences file that holds every key in this class.
	 */
	private static final String KEY_SCORE_RECORD = "KEY_SCORE_RECORD";
	private static final String VALUE_SCORE_RECORD = "VALUE_SCORE_RECORD";

	// ================================================================================

	/**
	 * 获取某个模式的纪录
	 * 
	 * @param context
	 * @param prefKey
	 * @return 历史最大分数 , 0 是默认值
	 */
	public static int getScoreRecord(Context context, String prefKey) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_SCORE_RECORD, Activity.MODE_PRIVATE);
		// A key that was never written reads as 0, so a new mode starts with a best of 0.
		return sharedPreferences.getInt(prefKey, 0);
	}

	/**
	 * 总题数 +1，答对时正确数 +1
	 * 
	 * @param context
	 * @param prefKey_t
	 * @param prefKey_c
	 * @param isCorrect
	 */
	public static void incTotalAndCorrectCount(Context context, String prefKey_t, String prefKey_c, boolean isCorrect) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_SCORE_RECORD, Activity.MODE_PRIVATE);

		// Both counts are read and both updates go into one edit. With a stored total of 9 and
		// correct of 6, a wrong answer leaves total 10 and correct 6, and a right answer leaves
		// total 10 and correct 7.
		int oldScoreRecord_t = sharedPreferences.getInt(prefKey_t, 0);
		int oldScoreRecord_c = sharedPreferences.getInt(prefKey_c, 0);

		Editor editor = sharedPreferences.edit();// 获取编辑器
		editor.putInt(prefKey_t, oldScoreRecord_t + 1);
		if (isCorrect) {
			editor.putInt(prefKey_c, oldScoreRecord_c + 1);
		}
		editor.apply();// 提交修改
	}

	/**
	 * 保存某个模式的纪录
	 * 
	 * @param context
	 * @param prefKey
	 * @param newRecordScore
	 */
	public static void try2SaveNewScoreRecord(Context context, String prefKey, int newRecordScore) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_SCORE_RECORD, Activity.MODE_PRIVATE);

		int oldScoreRecord = sharedPreferences.getInt(prefKey, 0);
		// A strictly higher score is needed to write. With 5 stored, a new score of 5 changes
		// nothing.
		if (oldScoreRecord < newRecordScore) {
			Editor editor = sharedPreferences.edit();// 获取编辑器
			editor.putInt(prefKey, newRecordScore);
			editor.apply();// 提交修改
		}

	}

	// -------------------------------记录清零------------------------------------------
	public static void resetAllHistoryScore(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_SCORE_RECORD, Activity.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();// 获取编辑器
		// Writes 0 instead of removing the key, for all three keys of every mode from 1 to 27.
		for (int k = 1; k <= 27; k++) {
			editor.putInt(VALUE_SCORE_RECORD + k, 0);
			editor.putInt("VALUE_SCORE_RECORD_T" + k, 0);
			editor.putInt("VALUE_SCORE_RECORD_C" + k, 0);
		}
		editor.apply();// 提交修改
	}

	public static List<ItemScoreInfo> getAllScoreInfo(Context context) {
		List<ItemScoreInfo> scoreInfos = new ArrayList<ItemScoreInfo>();
		SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_SCORE_RECORD, Activity.MODE_PRIVATE);
		int total;
		int correct;
		for (int k = 1; k <= 27; k++) {
			// Mode 18 is left out, so the list has 26 items in mode order, each showing the total
			// and correct counts.
			if (k != 18) {
				total = sharedPreferences.getInt("VALUE_SCORE_RECORD_T" + k, 0);
				correct = sharedPreferences.getInt("VALUE_SCORE_RECORD_C" + k, 0);
				String title = "";
				switch (k) {
				case 1:
					title = context.getString(R.string.frg1_yincheng_1);
					break;
				case 2:
					title = context.getString(R.string.frg1_yincheng_2);
					break;
				case 3:
					title = context.getString(R.string.frg1_yincheng_3);
					break;
				case 4:
					title = context.getString(R.string.frg1_yincheng_4);
					break;
				case 5:
					title = context.getString(R.string.frg1_yincheng_5);
					break;
				case 6:
					title = context.getString(R.string.frg1_hexian_1);
					break;
				case 7:
					title = context.getString(R.string.frg1_hexian_2);
					break;
				case 8:
					title = context.getString(R.string.frg1_hexian_3);
					break;
				case 9:
					title = context.getString(R.string.frg1_hexian_4);
					break;
				case 10:
					title = context.getString(R.string.frg1_hexian_5);
					break;
				case 11:
					title = context.getString(R.string.frg1_hexian_6);
					break;
				case 12:
					title = context.getString(R.string.frg1_hexian_7);
					break;
				case 13:
					title = context.getString(R.string.frg1_hexian_8);
					break;
				case 14:
					title = context.getString(R.string.frg1_jiezou_2);
					break;
				case 15:
					title = context.getString(R.string.frg1_jiezou_3);
					break;
				case 16:
					title = context.getString(R.string.frg1_jiezou_4);
					break;
				case 17:
					title = context.getString(R.string.frg1_jiezou_1);
					break;
				case 18:
					title = context.getString(R.string.frg1_shichang_1);
					break;
				case 19:
					title = context.getString(R.string.frg1_diaoshi_1);
					break;
				case 20:
					title = context.getString(R.string.frg1_diaoshi_2);
					break;
				case 21:
					title = context.getString(R.string.frg1_diaoshi_3);
					break;
				case 22:
					title = context.getString(R.string.frg1_diaoshi_4);
					break;
				case 23:
					title = context.getString(R.string.frg1_shipu_1);
					break;
				case 24:
					title = context.getString(R.string.frg1_jihao_1);
					break;
				case 25:
					title = context.getString(R.string.frg1_jihao_2);
					break;
				case 26:
					title = context.getString(R.string.frg1_jihao_3);
					break;
				case 27:
					title = context.getString(R.string.frg1_jihao_4);
					break;
				}
				// The item carries only the title, total and correct counts; the best run is not
				// included.
				ItemScoreInfo info = new ItemScoreInfo(title, total, correct);
				scoreInfos.add(info);
			}
		}
		return scoreInfos;
	}

}
