/*
 * Holds shared practice settings as statics: pause lengths in milliseconds, note ranges used for
 * transposition, and the tempo. MIN_SOUND and MAX_SOUND can be changed at runtime through the
 * setters.
 */
package cn.raldanix;

public class ConfigPractise {

	public static final long BREAK_TIME = 500L; // 歇停时间
	public static final long LITTER_STAR_BREAK_LONG_TIME = 1000L; // 大于1首歌之间的停顿时间

	// 移调、变调
	public static int MIN_SOUND = 27;
	public static int MAX_SOUND = 75;
	public static int MIN_SOUND_1 = 39;
	public static int MAX_SOUND_1 = 63;

	public static int BPM = 120; // 每分钟节拍数

	public static int getTimeInterval() {
		// Returns milliseconds per beat, truncated by integer division; 120 BPM gives 500. A BPM
		// of 0 would throw ArithmeticException.
		return 60000 / BPM;
	}

	public static int MIN_SOUND_P12 = 27;
	public static int MAX_SOUND_P12 = 63;

	public static int MIN_SOUND_P18 = 27;
	public static int MAX_SOUND_P18 = 58;

	// ================================================================================
	public static void setMinSound(int minSound) {
		ConfigPractise.MIN_SOUND = minSound;
	}

	public static void setMaxSound(int maxSound) {
		ConfigPractise.MAX_SOUND = maxSound;
	}

}
