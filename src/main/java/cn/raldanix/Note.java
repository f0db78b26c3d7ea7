/*
 * Holds four pairs of parallel constant arrays. Nothing but position links a term to its meaning,
 * so when one array of a pair is edited, both must keep the same length and order.
 */
package cn.raldanix;

/**
 * Music terms for the term practice: each _1 array holds the terms and the _2 array beside it
 * their meanings, at the same index.
 */
public class Note {

	// 速度记号
	public static final String[] note_sudo_1 = new String[]{
			"Largo", "Lento", "Adagio", "Andante", "Moderato", "Allegretto",
			"Allegro", "Presto", "rit.", "accel.", "a tempo"};
	/**
	 * Eleven entries matching note_sudo_1, so index 2 here pairs with "Adagio".
	 */
	public static final String[] note_sudo_2 = new String[]{
			"广板", "慢板", "柔板", "行板", "中板", "小快板",
			"快板", "急板", "渐慢", "渐快", "回原速"};

	// 表情记号
	public static final String[] note_biaoqing_1 = new String[]{
			"dolce", "cantabile", "espressivo", "grazioso", "maestoso",
			"agitato", "tranquillo", "leggiero", "animato", "scherzando"};
	/**
	 * Ten entries; index i is the meaning of note_biaoqing_1[i].
	 */
	public static final String[] note_biaoqing_2 = new String[]{
			"柔和地", "如歌地", "有表情地", "优雅地", "庄严地",
			"激动地", "安静地", "轻巧地", "活跃地", "诙谐地"};

	// 力度记号
	public static final String[] note_lidu_1 = new String[]{
			"pp", "p", "mp", "mf", "f", "ff", "sf", "fp", "cresc.", "dim."};
	/**
	 * Ten entries in the same order as note_lidu_1, so "mf" at index 3 pairs with index 3 here.
	 */
	public static final String[] note_lidu_2 = new String[]{
			"很弱", "弱", "中弱", "中强", "强", "很强", "突强", "强后即弱", "渐强", "渐弱"};

	// 演奏记号
	public static final String[] note_yanzou_1 = new String[]{
			"legato", "staccato", "tenuto", "marcato", "pizzicato",
			"arco", "con sordino", "tremolo", "glissando", "arpeggio"};
	/**
	 * Ten entries matching note_yanzou_1 position by position.
	 */
	public static final String[] note_yanzou_2 = new String[]{
			"连奏", "断奏", "保持音", "着重地", "拨弦",
			"用弓拉奏", "加弱音器", "震音", "滑音", "琶音"};
}
