/*
 * Builds one question of five notes: a random middle note and four notes, each within six steps
 * above or below it. All five are queued for playback and their sounds are preloaded. The chosen
 * note indices go into memArray, and the answers are the absolute step distances between
 * consecutive notes, read through getAnswer.
 */
package cn.raldanix.p3yincheng;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MySubject;
import cn.raldanix.PKMap;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

//yincheng_3
public class SubjectP3 extends MySubject {
    private Context context;
    private int[] memArray;
    private int[] answer;
    private AutoPlayEntity[] entityArray;

    public SubjectP3(Context context){
        this.context = context;
        memArray = new int[5];
        answer = new int[4];
        Random random = new Random();
        // nextInt gives 0..MAX_SOUND-1 and the modulo folds that into at most
        // 0..MAX_SOUND-MIN_SOUND, so midIndex lies within MIN_SOUND..MAX_SOUND.
        int midIndex = random.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;
        memArray[0] = midIndex;
        entityArray = new AutoPlayEntity[5];
        entityArray[0] = PKMap.PKM[memArray[0]];
        int direction = random.nextInt(2);//0-上行 1-下行
        entityArray[1] = this.createEntity(midIndex,direction,1);
        direction = random.nextInt(2);//0-上行 1-下行
        entityArray[2] = this.createEntity(midIndex,direction,2);
        direction = random.nextInt(2);//0-上行 1-下行
        entityArray[3] = this.createEntity(midIndex,direction,3);
        direction = random.nextInt(2);//0-上行 1-下行
        entityArray[4] = this.createEntity(midIndex,direction,4);
        // Must follow the four createEntity calls, which fill memArray[1..4] as a side effect.
        // answer[0] is at most 6, but the later ones compare two outer notes and can reach 12:
        // with middle 20, one note 6 up at 26 and the next 6 down at 14 gives 12.
        answer[0] = Math.abs(memArray[0] - memArray[1]);
        answer[1] = Math.abs(memArray[1] - memArray[2]);
        answer[2] = Math.abs(memArray[2] - memArray[3]);
        answer[3] = Math.abs(memArray[3] - memArray[4]);
        this.addAutoPlayEntity(entityArray[0]);
        this.addAutoPlayEntity(entityArray[1]);
        this.addAutoPlayEntity(entityArray[2]);
        this.addAutoPlayEntity(entityArray[3]);
        this.addAutoPlayEntity(entityArray[4]);
        MyAudioUtils.getInstance(this.context).loadAllSound(this.getEntities(),null);
    }

    /**
     * Picks a note 0..6 steps from midIndex in the given direction, with the step limited near the
     * range edges. It stores the index in memArray[memPosition] and returns that note's PKMap
     * entry; a step of 0 repeats the middle note.
     */
    private AutoPlayEntity createEntity(int midIndex,int shiftType,int memPosition){
        Random random = new Random();
        int tempIndex = 0;
        AutoPlayEntity tempEntity = null;
        if(shiftType == 0){//上行
            if(midIndex + 6 < ConfigPractise.MAX_SOUND){
                tempIndex = random.nextInt(7);
            }else{
                // Near the top the step is drawn from 0..MAX_SOUND-midIndex, so the note never
                // passes MAX_SOUND; midIndex = MAX_SOUND-2 allows steps 0, 1 or 2.
                tempIndex = random.nextInt(ConfigPractise.MAX_SOUND - midIndex + 1);
            }
            tempEntity = PKMap.PKM[midIndex + tempIndex];
            memArray[memPosition] = midIndex + tempIndex;
        }else{//下行
            if(midIndex - 6 > ConfigPractise.MIN_SOUND){
                tempIndex = random.nextInt(7);
            }else{
                // Mirrors the top case: steps 0..midIndex-MIN_SOUND keep the note at or above
                // MIN_SOUND.
                tempIndex = random.nextInt(midIndex - ConfigPractise.MIN_SOUND + 1);
            }
            tempEntity = PKMap.PKM[midIndex - tempIndex];
            memArray[memPosition] = midIndex - tempIndex;
        }
        return tempEntity;
    }

    /**
     * Returns the internal array itself, so a caller writing into it changes this question's
     * answers.
     */
    public int[] getAnswer(){
        return this.answer;
    }

}
