/*
 * Builds one random quiz subject: a start note picked from the PKMap table, then one of five fixed
 * patterns of table offsets chosen by a random answer index, then the start note again. The
 * constructor also records the localized answer name and start-note text and passes the finished
 * note list to the shared audio helper. Getters expose the list and strings; the list is returned
 * directly, not copied.
 */
package cn.raldanix.p20_mindiao;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SubjectP20 {
	/**
	 * Filled only in the constructor; each subject ends up with 12 entries: start note, ten
	 * pattern notes, start note.
	 */
	private List<AutoPlayEntity> entities = new ArrayList<>();
	private int answerIndex; //0--gong, 1--shang, 2--jue, 3--zhi, 4--yu
	private String answerStr;
	private String startNoteStr;
	
	public SubjectP20(Context context) {
		Random r = new Random();
		
		// Keeps the index between MIN_SOUND and MAX_SOUND; for example with MAX_SOUND 40 and
		// MIN_SOUND 10, nextInt gives 0 to 39, modulo 31 gives 0 to 30, and adding 10 gives 10 to
		// 40. The table needs entries up to this index plus 12, the largest offset below.
		int randomPkmIndex = (r.nextInt(ConfigPractise.MAX_SOUND) %
				  		     (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1)) +
				  			  ConfigPractise.MIN_SOUND;
		
		startNoteStr = context.getString(R.string.com_start_note) +
					   PKMap.getPianoTypeString(context, PKMap.PKM[randomPkmIndex]);
		
		// The start note opens the sequence and is also the reference shown to the user in
		// startNoteStr.
		entities.add(PKMap.PKM[randomPkmIndex]);
		
		answerIndex = r.nextInt(5);
		
		// Each case adds five rising offsets ending at 12, then the same five in reverse; the
		// patterns differ only in the first four offsets, for example 2, 4, 7, 9 for case 0 and 3,
		// 5, 8, 10 for case 2.
		switch(answerIndex) {
		case 0:	//do --- gong
			entities.add(PKMap.PKM[randomPkmIndex + 2]);
			entities.add(PKMap.PKM[randomPkmIndex + 4]);
			entities.add(PKMap.PKM[randomPkmIndex + 7]);
			entities.add(PKMap.PKM[randomPkmIndex + 9]);
			entities.add(PKMap.PKM[randomPkmIndex + 12]);
			entities.add(PKMap.PKM[randomPkmIndex + 12]);
			entities.add(PKMap.PKM[randomPkmIndex + 9]);
			entities.add(PKMap.PKM[randomPkmIndex + 7]);
			entities.add(PKMap.PKM[randomPkmIndex + 4]);
			entities.add(PKMap.PKM[randomPkmIndex + 2]);
			answerStr = context.getString(R.string.com_mindiao_gong);
			break;
		case 1: //re --- shang
			entities.add(PKMap.PKM[randomPkmIndex + 2]);
			entities.add(PKMap.PKM[randomPkmIndex + 5]);
			entities.add(PKMap.PKM[randomPkmIndex + 7]);
			entities.add(PKMap.PKM[randomPkmIndex + 10]);
			entities.add(PKMap.PKM[randomPkmIndex + 12]);
			entities.add(PKMap.PKM[randomPkmIndex + 12]);
			entities.add(PKMap.PKM[randomPkmIndex + 10]);
			entities.add(PKMap.PKM[randomPkmIndex + 7]);
			entities.add(PKMap.PKM[randomPkmIndex + 5]);
			entities.add(PKMap.PKM[randomPkmIndex + 2]);
			answerStr = context.getString(R.string.com_mindiao_shang);
			break;
		case 2: //mi --- jue
			entities.add(PKMap.PKM[randomPkmIndex + 3]);
			entities.add(PKMap.PKM[randomPkmIndex + 5]);
			entities.add(PKMap.PKM[randomPkmIndex + 8]);
			entities.add(PKMap.PKM[randomPkmIndex + 10]);
			entities.add(PKMap.PKM[randomPkmIndex + 12]);
			entities.add(PKMap.PKM[randomPkmIndex + 12]);
			entities.add(PKMap.PKM[randomPkmIndex + 10]);
			entities.add(PKMap.PKM[randomPkmIndex + 8]);
			entities.add(PKMap.PKM[randomPkmIndex + 5]);
			entities.add(PKMap.PKM[randomPkmIndex + 3]);
			answerStr = context.getString(R.string.com_mindiao_jue);
			break;
		case 3: //sol --- zhi
			entities.add(PKMap.PKM[randomPkmIndex + 2]);
			entities.add(PKMap.PKM[randomPkmIndex + 5]);
			entities.add(PKMap.PKM[randomPkmIndex + 7]);
			entities.add(PKMap.PKM[randomPkmIndex + 9]);
			entities.add(PKMap.PKM[randomPkmIndex + 12]);
			entities.add(PKMap.PKM[randomPkmIndex + 12]);
			entities.add(PKMap.PKM[randomPkmIndex + 9]);
			entities.add(PKMap.PKM[randomPkmIndex + 7]);
			entities.add(PKMap.PKM[randomPkmIndex + 5]);
			entities.add(PKMap.PKM[randomPkmIndex + 2]);
			answerStr = context.getString(R.string.com_mindiao_zhi);
			break;
		case 4: //la --- yu
			entities.add(PKMap.PKM[randomPkmIndex + 3]);
			entities.add(PKMap.PKM[randomPkmIndex + 5]);
			entities.add(PKMap.PKM[randomPkmIndex + 7]);
			entities.add(PKMap.PKM[randomPkmIndex + 10]);
			entities.add(PKMap.PKM[randomPkmIndex + 12]);
			entities.add(PKMap.PKM[randomPkmIndex + 12]);
			entities.add(PKMap.PKM[randomPkmIndex + 10]);
			entities.add(PKMap.PKM[randomPkmIndex + 7]);
			entities.add(PKMap.PKM[randomPkmIndex + 5]);
			entities.add(PKMap.PKM[randomPkmIndex + 3]);
			answerStr = context.getString(R.string.com_mindiao_yu);
			break;
		// Not reached, since nextInt(5) returns only 0 to 4; it would leave answerStr null.
		default:
			break;
		}
		
		// Closing the sequence on the start note gives the 12-entry length used by the activity's
		// replay lock.
		entities.add(PKMap.PKM[randomPkmIndex]);
		
		// Loading happens in the constructor, so each new subject triggers loading of its notes
		// before the user asks to play them.
		MyAudioUtils.getInstance(context).loadAllSound(getEntities(), null);
	}
	

	public List<AutoPlayEntity> getEntities() {
		return entities;
	}

	public int getAnswerIndex() {
		return answerIndex;
	}

	public String getAnswerStr() {
		return answerStr;
	}
	
	public String getStartNoteStr() {
		return startNoteStr;
	}
}
