/*
 * Builds one question: a random pitch index, its piano entity and name label, and four name
 * choices around it with the correct one always among them. It then registers the entity with
 * MySubject, fixes the note range to that single pitch, and preloads the sounds so that the
 * activity can play them. The getters expose the result to the activity and the staff view.
 */
package cn.raldanix.p23_danyinshipu;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MySubject;
import cn.raldanix.PKMap;
import cn.utils.Arithmetic;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

public class SubjectP23 extends MySubject {

    private int answerIndex;
    private String answerStr;
    private String[] answerArray;
    private AutoPlayEntity entity;

    private int midIndex;

    public AutoPlayEntity getEntity() {
        return entity;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    @Override
    public int getMidIndex() {
        return midIndex;
    }

    public String getAnswerStr() {
        return answerStr;
    }

    public String[] getAnswerArray() {
        return answerArray;
    }

    public SubjectP23(Context context) {
        Random random = new Random();
        answerArray = new String[4];

        // nextInt gives a value from 0 to MAX_SOUND-1; taking it modulo the range size and adding
        // MIN_SOUND keeps midIndex within MIN_SOUND to MAX_SOUND.
        midIndex = random.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;

        entity = PKMap.PKM[midIndex];
        answerStr = PKMap.getPianoTypeString(context, entity);

        // This random slot is used only if the correct pitch is not among the drawn choices.
        answerIndex = random.nextInt(4);// 0--3
        int[] choices = Arithmetic.getRandomArray(midIndex - 5, midIndex + 5, 4);
        boolean hasAnswer = false;
        //① 答案中就要包含正确答案
        //② 将正确答案随机放到随机数组中
        for (int t = 0; t < choices.length; t++) {
            // If the correct pitch was drawn, its position becomes the answer; if it appears more
            // than once, the last position wins.
            if (choices[t] == midIndex) {
                hasAnswer = true;
                answerIndex = t;
            }
        }

        if (hasAnswer == false) {
            // Overwrites the random slot with the correct pitch so that exactly that position
            // matches answerIndex.
            choices[answerIndex] = midIndex;
        }
        //③ 初始化答案基表
        for (int i = 0; i < choices.length; i++) {
            answerArray[i] = PKMap.getPianoTypeString(context, PKMap.PKM[choices[i]]);
        }
        addAutoPlayEntity(entity);
        setBeatNumber("44");
        setMidIndex(midIndex);
        // The minimum and maximum are both midIndex, which makes the range a single note.
        setMinAndMax(midIndex, midIndex);

        // Preloads this subject's entities, so the later playMusic call in the activity finds the
        // sound loaded.
        MyAudioUtils.getInstance(context).loadAllSound(getEntities(), null);
    }

}
