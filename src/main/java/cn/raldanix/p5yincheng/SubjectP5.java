/*
 * Builds one random two-note question: a start note between MIN_SOUND and MAX_SOUND and a second
 * note up to 12 indexes above or below it, kept in the same range. It stores both indexes as
 * answers, sets the staff range, midpoint and beat, registers both notes for auto play and has the
 * audio utility load their sounds.
 */
package cn.raldanix.p5yincheng;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MySubject;
import cn.raldanix.PKMap;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

public class SubjectP5 extends MySubject {

    private int answer1, answer2;

    private AutoPlayEntity entityStart, entityALast;



    /**
     * 主要目的是得到该题目的全部信息
     */
    public SubjectP5(Context context) {
        Random rand = new Random();

        int temp = rand.nextInt(ConfigPractise.MAX_SOUND);
        // temp % (MAX − MIN + 1) lies in 0..MAX − MIN, so adding MIN keeps the start inside
        // MIN..MAX; were MIN 10 and MAX 40, temp 35 gives 35 % 31 + 10 = 14.
        int startIndex = temp % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;
        answer1 = startIndex;
        entityStart = PKMap.PKM[answer1];

        int offset = rand.nextInt(2); // 0: B is placed above A, 1: B is placed below A; B is 0 to 12 keys away from A
        if (offset == 0) {
            // Near the top the offset is capped at MAX − answer1, so answer2 never passes
            // MAX_SOUND; offset can be 0, giving two equal notes.
            if (answer1 + 12 < ConfigPractise.MAX_SOUND)
                offset = rand.nextInt(13);
            else
                offset = rand.nextInt(ConfigPractise.MAX_SOUND - answer1 + 1);
            entityALast = PKMap.PKM[answer1 + offset];
            answer2 = answer1 + offset;
        } else {
            // Mirrors the upward case: near the bottom the offset is capped at answer1 −
            // MIN_SOUND.
            if (answer1 - 12 > ConfigPractise.MIN_SOUND)
                offset = rand.nextInt(13);
            else
                offset = rand.nextInt(answer1 - ConfigPractise.MIN_SOUND + 1);
            entityALast = PKMap.PKM[answer1 - offset];
            answer2 = answer1 - offset;
        }

        // Integer division rounds down; indexes 20 and 25 give 22.
        int midIndex = (answer1 + answer2) / 2;
        if (answer1 < answer2)
            setMinAndMax(answer1, answer2);
        else
            setMinAndMax(answer2, answer1);

        setBeatNumber("44");
        setMidIndex(midIndex);
        addAutoPlayEntity(entityStart);
        addAutoPlayEntity(entityALast);

        MyAudioUtils audioUtils = MyAudioUtils.getInstance(context);
        audioUtils.loadAllSound(getEntities(), null);
    }

    public AutoPlayEntity getEntityStart() {
        return entityStart;
    }

    public AutoPlayEntity getEntityALast() {
        return entityALast;
    }

    public int getAnswer1(){
        return answer1;
    }

    public int getAnswer2(){
        return answer2;
    }

}
