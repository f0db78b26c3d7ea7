/*
 * Builds one random triad question for the inversion drill. The constructor draws a root index,
 * derives the third and fifth from the chord type, then picks root position or one of two
 * inversions by raising the lower notes 12 index steps, storing the three notes lowest first with
 * the answer index, answer text and note range. The notes are registered with the base MySubject
 * for staff drawing and preloaded into MyAudioUtils, so a subject can be shown and played as soon
 * as it is constructed.
 */
package cn.raldanix.p7_3hexian;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MySubject;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

/*
* 常见和弦
*
* */

public class SubjectP7 extends MySubject {

    private int answer;
    private String answerStr;
    /**
     * For types 0 to 2, entity1, entity3 and entity5 end up as the lowest, middle and highest
     * sounded notes, whatever the inversion.
     */
    private AutoPlayEntity entity1, entity3, entity5;
    private int type =0 ;
    /**
     * Midpoint of the lowest and highest note index, rounded down by integer division.
     */
    private int  midIndex;

    public SubjectP7(Context context, int type) {

        Random random = new Random();
        int tranValue;
        int startIndex, thirdIndex, fifthIndex;
        this.type = type;

        // Retries until at least 16 steps remain above the root: the highest note drawn is the
        // third raised by 12, at most root+4+12 = root+16, so every index stays within MAX_SOUND.
        do {
            //随机产生根音
            startIndex = random.nextInt(ConfigPractise.MAX_SOUND) %
                    (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;
        } while (ConfigPractise.MAX_SOUND - startIndex < 16);

        // Types 0, 1 and 2 place the third and fifth 4 then 3, 3 then 4, and 3 then 3 steps above
        // the root; any other type puts both at index 0.
        switch (type) {
            case 0:
                thirdIndex = startIndex + 4;
                fifthIndex = thirdIndex + 3;
                break;
            case 1:
                thirdIndex = startIndex + 3;
                fifthIndex = thirdIndex + 4;
                break;

            case 2:
                thirdIndex = startIndex + 3;
                fifthIndex = thirdIndex + 3;
                break;

            default:
                thirdIndex =0;
                fifthIndex =0;
                break;
        }
        //随机产生转位方式
        tranValue = random.nextInt(3);


        // Example, type 0 with root 40, third 44 and fifth 47: case 1 plays 44, 47, 52 with
        // midIndex 48; case 2 plays 47, 52, 56 with midIndex 51.
        switch (tranValue) {
            case 0://原位
                entity1 = PKMap.PKM[startIndex];
                entity3 = PKMap.PKM[thirdIndex];
                entity5 = PKMap.PKM[fifthIndex];

                midIndex = (startIndex + fifthIndex) / 2;
                answer = 0;
                answerStr = context.getString(R.string.com_org_tran);

                break;
            case 1://第一转位
                startIndex = startIndex + 12;
                entity5 = PKMap.PKM[startIndex];
                entity1 = PKMap.PKM[thirdIndex];
                entity3 = PKMap.PKM[fifthIndex];

                midIndex = (startIndex + thirdIndex) / 2;
                answer = 1;
                answerStr = context.getString(R.string.com_first_tran);
                break;
            case 2://第二转位
                startIndex = startIndex + 12;
                thirdIndex = thirdIndex + 12;
                entity3 = PKMap.PKM[startIndex];
                entity5 = PKMap.PKM[thirdIndex];
                entity1 = PKMap.PKM[fifthIndex];

                midIndex = (thirdIndex + fifthIndex) / 2;
                answer = 2;
                answerStr = context.getString(R.string.com_second_tran);
                break;
            default:
                break;
        }


        // The range is taken after the shifts above, so it covers the raised notes.
        int max = (startIndex > thirdIndex)?startIndex : thirdIndex;
        max = (max > fifthIndex)?max : fifthIndex;

        int min = (startIndex < thirdIndex)?startIndex : thirdIndex;
        min = (min < fifthIndex)?min: fifthIndex;

        setMinAndMax(min,max);

        setBeatNumber("44");
        setMidIndex(midIndex);

        // Added lowest first; the preload below passes the base class's getEntities() to the audio
        // utility.
        addAutoPlayEntity(entity1);
        addAutoPlayEntity(entity3);
        addAutoPlayEntity(entity5);

        //预加载音乐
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

    public int getType() {
        return type;
    }


}
