/*
 * Builds one random question for P21Activity: a start index into PKMap.PKM, a randomly chosen
 * answer from 0 to 2, and a 16-entry note sequence for that answer. The sequence climbs from the
 * start note to the entry twelve above it and then comes back down. Answer 1 uses offset +6 where
 * answer 0 uses +5, and answer 2 uses +10 where answer 0 uses +11; all other offsets match. The
 * constructor also fills the answer and start-note labels from string resources and hands the
 * sequence to MyAudioUtils for loading. The getters only expose those results.
 */
package cn.raldanix.p21_mindiao;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SubjectP21 {

	private List<AutoPlayEntity> entities=new ArrayList<>();

	private int answerIndex;// 0 清乐, 1 雅乐, 2 燕乐
	private String answerStr;

    private String startNoteStr;//起始音12平均律pk
	
	public SubjectP21(Context context){
		
		Random random=new Random();
		// nextInt gives 0 to MAX_SOUND−1. The modulus caps that at MAX_SOUND−MIN_SOUND, and adding
		// MIN_SOUND shifts it up, so startIndex lies in MIN_SOUND..MAX_SOUND. For example, with
		// MIN 10 and MAX 40, a draw of 39 gives 39 % 31 = 8, so the index is 18.
		int startIndex=random.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND-ConfigPractise.MIN_SOUND+1) + ConfigPractise.MIN_SOUND;
        startNoteStr=context.getString(R.string.com_start_note)+PKMap.getPianoTypeString(context,PKMap.PKM[startIndex]);
		// The start note opens the sequence and is added again at the end, so every sequence
		// begins and ends on it.
		entities.add(PKMap.PKM[startIndex]);
		
		// nextInt(3) yields only 0, 1 or 2, so one of the three cases always runs, answerStr is
		// always set and the default branch is not reached.
		answerIndex= random.nextInt(3);
		switch (answerIndex) {
            case 0:
                // Offsets reach startIndex + 12, so PKM needs more than MAX_SOUND + 12 entries, or
                // the largest start index throws ArrayIndexOutOfBoundsException.
                entities.add(PKMap.PKM[startIndex + 2]);
                entities.add(PKMap.PKM[startIndex + 4]);
                entities.add(PKMap.PKM[startIndex + 5]);
			
                entities.add(PKMap.PKM[startIndex + 7]);//属
                entities.add(PKMap.PKM[startIndex + 9]);//下中
                entities.add(PKMap.PKM[startIndex + 11]);//导
                entities.add(PKMap.PKM[startIndex + 12]);//高八度主
			
                // The top entry is added twice, once to end the climb and once to start the
                // descent. This keeps every case at 16 entries, a count P21Activity's replay delay
                // relies on.
                entities.add(PKMap.PKM[startIndex + 12]);//高八度主
                entities.add(PKMap.PKM[startIndex + 11]);//导
                entities.add(PKMap.PKM[startIndex + 9]);//下中
                entities.add(PKMap.PKM[startIndex + 7]);//属
			
                entities.add(PKMap.PKM[startIndex + 5]);
                entities.add(PKMap.PKM[startIndex + 4]);
                entities.add(PKMap.PKM[startIndex + 2]);
			
                answerStr=context.getString(R.string.com_mindiao_qingyue);
			
                break;
            case 1:
                entities.add(PKMap.PKM[startIndex + 2]);
                entities.add(PKMap.PKM[startIndex + 4]);
                // This entry and its matching one on the way down are the only places case 1
                // differs from case 0: +6 replaces +5.
                entities.add(PKMap.PKM[startIndex + 6]);
			
                entities.add(PKMap.PKM[startIndex + 7]);//属
                entities.add(PKMap.PKM[startIndex + 9]);//下中
                entities.add(PKMap.PKM[startIndex + 11]);//导
                entities.add(PKMap.PKM[startIndex + 12]);//高八度主
			
                entities.add(PKMap.PKM[startIndex + 12]);//高八度主
                entities.add(PKMap.PKM[startIndex + 11]);//导
                entities.add(PKMap.PKM[startIndex + 9]);//下中
                entities.add(PKMap.PKM[startIndex + 7]);//属
			
                entities.add(PKMap.PKM[startIndex + 6]);
                entities.add(PKMap.PKM[startIndex + 4]);
                entities.add(PKMap.PKM[startIndex + 2]);
			
                answerStr=context.getString(R.string.com_mindiao_yayue);
			
                break;
            case 2:
                entities.add(PKMap.PKM[startIndex + 2]);
                entities.add(PKMap.PKM[startIndex + 4]);
                entities.add(PKMap.PKM[startIndex + 5]);
			
                entities.add(PKMap.PKM[startIndex + 7]);//属
                entities.add(PKMap.PKM[startIndex + 9]);//下中
                // Here and on the way back down, +10 replaces case 0's +11.
                entities.add(PKMap.PKM[startIndex + 10]);//清导
			
                entities.add(PKMap.PKM[startIndex + 12]);//高八度主
                entities.add(PKMap.PKM[startIndex + 12]);//高八度主
			
                entities.add(PKMap.PKM[startIndex + 10]);//清导
                entities.add(PKMap.PKM[startIndex + 9]);//下中
                entities.add(PKMap.PKM[startIndex + 7]);//属
			
                entities.add(PKMap.PKM[startIndex + 5]);
                entities.add(PKMap.PKM[startIndex + 4]);
                entities.add(PKMap.PKM[startIndex + 2]);
			
                answerStr=context.getString(R.string.com_mindiao_yanyue);
			
                break;
            default:
                break;
		}
		entities.add(PKMap.PKM[startIndex]);//主

        // The whole list is passed, repeated entries included, so each new question asks for its
        // notes to be loaded at construction.
        MyAudioUtils.getInstance(context).loadAllSound(getEntities(),null);
	}
	
	/**
	 * Returns the internal list itself. P21Activity reads its size for the replay delay and
	 * iterates it on the playback thread, so any change made through it alters the question.
	 */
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
