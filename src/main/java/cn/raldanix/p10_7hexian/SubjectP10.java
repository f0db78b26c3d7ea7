/*
 * Builds one random seventh-chord inversion exercise for the given chord type. The constructor
 * picks a root index and derives the third, fifth and seventh from type. It then picks one of four
 * inversions at random, raises the lowest notes by 12 and stores answer 0 to 3 with its label
 * text. Finally it reports the lowest and highest index, a "44" beat and a middle index to
 * MySubject, adds the four entities and asks MyAudioUtils to load their sounds.
 */
package cn.raldanix.p10_7hexian;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MySubject;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

/**
 * 七和弦转位
 */
public class SubjectP10 extends MySubject {

    private String answerStr;

    private int answer;

    private AutoPlayEntity entity1;
    private AutoPlayEntity entity3;
    private AutoPlayEntity entity5;
    private AutoPlayEntity entity7;

    private int midIndex;

    private int type = 0;

    public SubjectP10(Context mContext, int type) {
        Random random = new Random();

        int index1 = 0;
        int index2, index3, index4;

        this.type = type;

        // The modulo keeps the offset between 0 and MAX_SOUND - MIN_SOUND, so index1 is at least
        // MIN_SOUND and at most MAX_SOUND.
        index1 = random.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;

        // This retries until at least 19 index steps remain above the root for the upper notes and
        // the octave shift: the third inversion lifts the fifth to root+7+12 = root+19.
        while (ConfigPractise.MAX_SOUND - index1 < 19) {
            index1 = random.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;
        }

        index2 = 0;
        index3 = 0;
        index4 = 0;

        // Offsets are in index steps, and index4 is root+10 or root+11 whatever the intervals
        // below it. For example, type 2 with root 20 gives 20, 23, 27 and 30.
        switch (type) {
            case 0:  //大三度+小三度，根音到七音小七度
                index2 = index1 + 4;
                index3 = index2 + 3;
                index4 = index1 + 10;
                break;
            case 1:  //大三度+小三度，根音到七音大七度
                index2 = index1 + 4;
                index3 = index2 + 3;
                index4 = index1 + 11;
                break;
            case 2:  //小三度+大三度，根音到七音小七度
                index2 = index1 + 3;
                index3 = index2 + 4;
                index4 = index1 + 10;
                break;
            case 3:  //小三度+大三度，根音到七音大七度
                index2 = index1 + 3;
                index3 = index2 + 4;
                index4 = index1 + 11;
                break;
            case 4:  //小三度+小三度，根音到七音小七度
                index2 = index1 + 3;
                index3 = index2 + 3;
                index4 = index1 + 10;
                break;
        }

        // rnd picks the inversion. Each case lifts the lowest notes by 12 and rotates which entity
        // gets which index, so entity1 always holds the lowest index and entity7 the highest. In
        // the type 2 example at root 20, case 2 lifts 20 and 23 to 32 and 35, giving entity1 to
        // entity7 the values 27, 30, 32 and 35.
        int rnd = random.nextInt(4);


        switch (rnd) {
            case 0: //原位
                entity1 = PKMap.PKM[index1];
                entity3 = PKMap.PKM[index2];
                entity5 = PKMap.PKM[index3];
                entity7 = PKMap.PKM[index4];
                // Every case sets midIndex to the integer mean of its lowest and highest index; in
                // the example above, 27 and 35 give 31.
                midIndex = (index1 + index4) / 2;
                answer = 0;
                answerStr = mContext.getString(R.string.com_org_tran);
                break;
            case 1: //第一转位
                index1 += 12;
                entity7 = PKMap.PKM[index1];
                entity1 = PKMap.PKM[index2];
                entity3 = PKMap.PKM[index3];
                entity5 = PKMap.PKM[index4];
                midIndex = (index1 + index2) / 2;
                answer = 1;
                answerStr = mContext.getString(R.string.com_first_tran);
                break;
            case 2: //第二转位
                index1 += 12;
                index2 += 12;
                entity5 = PKMap.PKM[index1];
                entity7 = PKMap.PKM[index2];
                entity1 = PKMap.PKM[index3];
                entity3 = PKMap.PKM[index4];
                midIndex = (index2 + index3) / 2;
                answer = 2;
                answerStr = mContext.getString(R.string.com_second_tran);
                break;
            case 3: //第三转位
                index1 += 12;
                index2 += 12;
                index3 += 12;
                entity3 = PKMap.PKM[index1];
                entity5 = PKMap.PKM[index2];
                entity7 = PKMap.PKM[index3];
                entity1 = PKMap.PKM[index4];
                midIndex = (index3 + index4) / 2;
                answer = 3;
                answerStr = mContext.getString(R.string.com_third_tran);
                break;
        }

        // Computed after the inversion shift, so min and max span the notes actually placed, such
        // as 27 and 35 in the example.
        int max_tmp = index1 > index2 ? index1 : index2;
        max_tmp = max_tmp > index3 ? max_tmp : index3;
        max_tmp = max_tmp > index4 ? max_tmp : index4;
        int min_tmp = index1 < index2 ? index1 : index2;
        min_tmp = min_tmp < index3 ? min_tmp : index3;
        min_tmp = min_tmp < index4 ? min_tmp : index4;
        setMinAndMax(min_tmp, max_tmp);
        setBeatNumber("44");
        setMidIndex(midIndex);

        addAutoPlayEntity(entity1);
        addAutoPlayEntity(entity3);
        addAutoPlayEntity(entity5);
        addAutoPlayEntity(entity7);
        // The load is made in the constructor, so every new SubjectP10 triggers it, including
        // those built from the activity's type dialog.
        MyAudioUtils.getInstance(mContext).loadAllSound(getEntities(), null);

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

    public AutoPlayEntity getEntity7() {
        return entity7;
    }

    /**
     * Matches the 0-based index of the button pressed in P10Activity: 0 for root position, and 1
     * to 3 for the first to third inversion.
     */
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
