/*
 * Describes one question: an ordered list of AutoPlayEntity keys to play, a mid index, beat text,
 * and a register flag derived from the note range.
 */
package cn.raldanix;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;

public class MySubject {

	/* 1:需进入高音1点，-1：需进入低音6点，0:不需要 */
	public static final int HIGH = 1;
	public static final int LOW = -1;
	public static final int MID = 0; // 中部

	private int midIndex; // 这个元素数组的中间点的元素的index
	private String beatNumber; // 节拍

	private List<AutoPlayEntity> entities = new ArrayList<AutoPlayEntity>();
	private int highFlag = 0; // 是否处于高音点, MySubject.HIGH / MID / LOW

	public void addAutoPlayEntity(AutoPlayEntity entity) {
		entities.add(entity);
	}

	public List<AutoPlayEntity> getEntities() {
		return entities;
	}

	public int getMidIndex() {
		return midIndex;
	}

	public void setMidIndex(int midIndex) {
		this.midIndex = midIndex;
	}

	public String getBeatNumber() {
		return beatNumber;
	}

	public void setBeatNumber(String beatNumber) {
		this.beatNumber = beatNumber;
	}

	public int getHighFlag() {
		return highFlag;
	}

	/**
	 * Private, so the flag is set only through setMinAndMax.
	 */
	private void setHighFlag(int highFlag) {
		this.highFlag = highFlag;
	}

	public void setMinAndMax(int minSound, int maxSound) {
		// The checks run in order and both bounds are strict. With min 10 and max 80 the flag is
		// HIGH, because the max test wins. A max of exactly 75, the default MAX_SOUND, with min 27
		// gives MID.
		if (maxSound > 75) {
			setHighFlag(HIGH);
		} else if (minSound < 15) {
			setHighFlag(LOW);
		} else {
			setHighFlag(MID);
		}
	}
}
