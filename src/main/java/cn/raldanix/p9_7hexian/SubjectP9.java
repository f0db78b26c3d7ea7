/*
 * Builds one random seventh-chord question. The constructor picks a root index into PKMap.PKM and
 * chooses one of eight offset patterns for the other three notes. It records the answer index and
 * its label and registers the notes and their range with the MySubject base so they can be drawn
 * and played. It also loads the sounds for those notes, so building a subject is enough to make it
 * playable.
 */
package cn.raldanix.p9_7hexian;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MySubject;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

public class SubjectP9 extends MySubject {

	private int answer;
	private String answerStr;
	private int midIndex;

	private AutoPlayEntity entity1;
	private AutoPlayEntity entity3;
	private AutoPlayEntity entity5;
	private AutoPlayEntity entity7;

	public SubjectP9(Context context) {
		// 确定 entity1
		Random random = new Random();
		int index1Min;
		do {
			// The loop repeats until the root is at least 12 below MAX_SOUND, leaving room for the
			// largest offset of 11; a root exactly 12 below passes, while one 11 below draws
			// again.
			int randomIndex = random.nextInt(ConfigPractise.MAX_SOUND);
			index1Min = randomIndex % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1)
					+ ConfigPractise.MIN_SOUND;
		} while (ConfigPractise.MAX_SOUND - index1Min < 12);
		entity1 = PKMap.PKM[index1Min];

		// 确定 entity3 5 7 和问题，index1Min 之后用作七音的位置
		int index1, index2, index3;
		// Offsets from the root for cases 0 to 7 are 0,4,7,10; 0,4,7,11; 0,3,7,10; 0,3,7,11;
		// 0,3,6,9; 0,3,6,10; 0,4,8,10; 0,4,8,11, and answer equals the case number.
		switch (random.nextInt(8)) {
		case 0:
			index1 = index1Min;
			index2 = index1 + 4;
			index3 = index2 + 3;
			index1Min += 10;
			answer = 0;
			answerStr = context.getString(R.string.p9_subject1_name1);
			break;
		case 1:
			index1 = index1Min;
			index2 = index1 + 4;
			index3 = index2 + 3;
			index1Min += 11;
			answer = 1;
			answerStr = context.getString(R.string.p9_subject1_name2);
			break;
		case 2:
			index1 = index1Min;
			index2 = index1 + 3;
			index3 = index2 + 4;
			index1Min += 10;
			answer = 2;
			answerStr = context.getString(R.string.p9_subject1_name3);
			break;
		case 3:
			index1 = index1Min;
			index2 = index1 + 3;
			index3 = index2 + 4;
			index1Min += 11;
			answer = 3;
			answerStr = context.getString(R.string.p9_subject1_name4);
			break;
		case 4:
			index1 = index1Min;
			index2 = index1 + 3;
			index3 = index2 + 3;
			index1Min += 9;
			answer = 4;
			answerStr = context.getString(R.string.p9_subject1_name5);
			break;
		case 5:
			index1 = index1Min;
			index2 = index1 + 3;
			index3 = index2 + 3;
			index1Min += 10;
			answer = 5;
			answerStr = context.getString(R.string.p9_subject1_name6);
			break;
		case 6:
			index1 = index1Min;
			index2 = index1 + 4;
			index3 = index2 + 4;
			index1Min += 10;
			answer = 6;
			answerStr = context.getString(R.string.p9_subject1_name7);
			break;
		// nextInt(8) never reaches default; it exists so that index1, index2 and index3 are
		// definitely assigned for the compiler.
		default:
		case 7:
			index1 = index1Min;
			index2 = index1 + 4;
			index3 = index2 + 4;
			index1Min += 11;
			answer = 7;
			answerStr = context.getString(R.string.p9_subject1_name8);
			break;
		}
		entity3 = PKMap.PKM[index2];
		entity5 = PKMap.PKM[index3];
		// index1Min now holds the seventh's index; entity1 was read from it before the switch.
		entity7 = PKMap.PKM[index1Min];
		// Integer division: a root at 40 with offset 11 gives (40 + 51) / 2 = 45.
		midIndex = (index1 + index1Min) / 2;

		// 计算最低音和最高音
		int tempMax, tempMin;
		// Every pattern's offsets rise, so these comparisons always yield the root as minimum and
		// the seventh as maximum.
		tempMax = index1 > index2 ? index1 : index2;
		tempMax = tempMax > index3 ? tempMax : index3;
		tempMax = tempMax > index1Min ? tempMax : index1Min;

		tempMin = index1 < index2 ? index1 : index2;
		tempMin = tempMin < index3 ? tempMin : index3;
		tempMin = tempMin < index1Min ? tempMin : index1Min;

		setMinAndMax(tempMin, tempMax);

		setBeatNumber("44");
		setMidIndex(midIndex);
		// Entities are added in the order entity1, entity3, entity5, entity7, matching playA.
		addAutoPlayEntity(entity1);
		addAutoPlayEntity(entity3);
		addAutoPlayEntity(entity5);
		addAutoPlayEntity(entity7);

		// 加载所有音效
		MyAudioUtils.getInstance(context).loadAllSound(getEntities(), null);

	}

	public AutoPlayEntity getEntity1() {
		return entity1;
	}

	public AutoPlayEntity getEntity3() {
		return entity3;
	}

	public AutoPlayEntity getEntity5() {
		return entity5;
	}

	public AutoPlayEntity getEntity7() {
		return entity7;
	}

	/**
	 * Index 0 to 7, compared with the button index in P9Activity.handleAnswer.
	 */
	public int getAnswer() {
		return answer;
	}

	@Override
	public int getMidIndex() {
		return midIndex;
	}

	public String getAnswerStr() {
		return answerStr;
	}

}
