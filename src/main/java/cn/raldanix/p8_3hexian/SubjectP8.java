/*
 * Builds one random three-note chord: a root index within the sound range, one of ten chord
 * shapes, and three AutoPlayEntity notes looked up in PKMap.PKM. The shape number 0 to 9 becomes
 * the answer code. Shapes 0 to 2 use one interval pattern in root position and two inversions, 3
 * to 5 and 6 to 8 do the same with other patterns, and 9 is root position only. The constructor
 * also hands range, midpoint, beat and notes to the base class and loads their sounds, so the
 * subject is ready to draw and play once built.
 */
package cn.raldanix.p8_3hexian;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MySubject;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

public class SubjectP8 extends MySubject {

    /**
     * Always in ascending pitch-index order: entity1 is the lowest note and entity5 the highest.
     * In an inversion, entity1 is not the chord's root.
     */
    private AutoPlayEntity entity1;
    private AutoPlayEntity entity3;
    private AutoPlayEntity entity5;
    private int answer;
    /**
     * Integer mean of the lowest and highest index.
     */
    private int midIndex;
    private String answerStr;

    public SubjectP8(Context context) {
        Random random = new Random();

        // The modulo keeps the offset below MAX_SOUND - MIN_SOUND + 1 before MIN_SOUND is added.
        int index = random.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;
        // The highest note any case reaches is root + 16 (case 2). Requiring at least 16 steps
        // below MAX_SOUND keeps every index at or under MAX_SOUND.
        while (ConfigPractise.MAX_SOUND - index < 16){
            index = random.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;
        }
        int index3=0,index5=0;
        // Ten equally likely shapes; the value itself is stored as the answer code.
        int type = random.nextInt(10);
        switch (type){
            //大三
            case 0:
                // Root position is root, root + 4, root + 7. With root 40, midIndex is (40 + 47) /
                // 2 = 43, with the half dropped.
                index3 = index + 4;
                index5 = index3 + 3;
                setEntities(index,index3,index5,0);
                midIndex = (index + index5)/2;
                answerStr = context.getString(R.string.p6_big_three) + "："+ context.getString(R.string.com_org_tran);
                break;
            case 1:
                index3 = index + 4;
                index5 = index3 + 3;
                // The root moves up an octave (4 + 8 = 12), giving third, fifth, root. With root
                // 40 the entities are 44, 47, 52, and midIndex is (52 + 44) / 2 = 48.
                index = index + 4 + 8;
                setEntities(index3,index5,index,1);
                midIndex = (index + index3)/2;
                answerStr = context.getString(R.string.p6_big_three) + "："+ context.getString(R.string.com_first_tran);
                break;
            case 2:
                index3 = index + 4;
                index5 = index3 + 3;
                index = index + 4 + 8;
                // The second inversion also raises the third an octave. With root 40 the entities
                // are 47, 52, 56, and midIndex is (56 + 47) / 2 = 51.
                index3 = index3 + 12;
                setEntities(index5,index,index3,2);
                midIndex = (index3 + index5)/2;
                answerStr = context.getString(R.string.p6_big_three) + "："+ context.getString(R.string.com_second_tran);
                break;
            //小三
            case 3:
                // Same three layouts as cases 0 to 2, but with intervals of 3 then 4.
                index3 = index + 3;
                index5 = index3 + 4;
                setEntities(index,index3,index5,3);
                midIndex = (index + index5)/2;
                answerStr = context.getString(R.string.p6_small_three) + "："+ context.getString(R.string.com_org_tran);
                break;
            case 4:
                index3 = index + 3;
                index5 = index3 + 4;
                index = index + 3 + 9;
                setEntities(index3,index5,index,4);
                midIndex = (index + index3)/2;
                answerStr = context.getString(R.string.p6_small_three) + "："+ context.getString(R.string.com_first_tran);
                break;
            case 5:
                index3 = index + 3;
                index5 = index3 + 4;
                index = index + 3 + 9;
                index3 = index3 + 12;
                setEntities(index5,index,index3,5);
                midIndex = (index3 + index5)/2;
                answerStr = context.getString(R.string.p6_small_three) + "："+ context.getString(R.string.com_second_tran);
                break;
            //减三
            case 6:
                // Intervals are 3 and 3; the inversions add 3 + 9 so the raised root still lands
                // exactly 12 above.
                index3 = index + 3;
                index5 = index3 + 3;
                setEntities(index,index3,index5,6);
                midIndex = (index + index5)/2;
                answerStr = context.getString(R.string.p6_dim_three) + "："+ context.getString(R.string.com_org_tran);
                break;
            case 7:
                index3 = index + 3;
                index5 = index3 + 3;
                index = index + 3 + 9;
                setEntities(index3,index5,index,7);
                midIndex = (index + index3)/2;
                answerStr = context.getString(R.string.p6_dim_three) + "："+ context.getString(R.string.com_first_tran);
                break;
            case 8:
                index3 = index + 3;
                index5 = index3 + 3;
                index = index + 3 + 9;
                index3 = index3 + 12;
                setEntities(index5,index,index3,8);
                midIndex = (index3 + index5)/2;
                answerStr = context.getString(R.string.p6_dim_three) + "："+ context.getString(R.string.com_second_tran);
                break;
            //增三
            case 9:
                // Intervals are 4 and 4, root position only, reaching root + 8.
                index3 = index + 4;
                index5 = index3 + 4;
                setEntities(index,index3,index5,9);
                midIndex = (index + index5)/2;
                answerStr = context.getString(R.string.p6_aug_three) + "："+ context.getString(R.string.com_org_tran);
                break;

        }
        // Every case stores its notes in ascending order, so max and min end up as entity5's and
        // entity1's indices; the comparisons do not depend on that ordering.
        int max;
        if(index>index3)
            max = index;
        else
            max = index3;
        if(max <= index5)
            max = index5;
        int min;
        if(index < index3)
            min = index;
        else
            min = index3;
        min = min < index5 ? min : index5;
        setMinAndMax(min,max);

        setBeatNumber("44");
        setMidIndex(midIndex);
        // Added lowest note first.
        addAutoPlayEntity(entity1);
        addAutoPlayEntity(entity3);
        addAutoPlayEntity(entity5);
        //加载音频资源
        MyAudioUtils.getInstance(context).loadAllSound(getEntities(),null);
    }

    private void setEntities(int index1,int index3 ,int index5,int answer){
        // These indices go straight into PKMap.PKM; the retry loop in the constructor is what
        // keeps them at or below MAX_SOUND.
        entity1 = PKMap.PKM[index1];
        entity3 = PKMap.PKM[index3];
        entity5 = PKMap.PKM[index5];
        this.answer = answer;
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
}
