/*
 * Builds one random triad question. It picks a root index inside the configured sound range, then
 * one of four interval patterns that fixes the third, the fifth, the answer code and its display
 * string. The three piano-key entities come from PKMap.PKM and are registered with the MySubject
 * base in root, third, fifth order, together with the index range and a middle index. They are
 * then preloaded through MyAudioUtils. Everything is fixed in the constructor, and the getters
 * only return it.
 */
package cn.raldanix.p6_3hexian;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MySubject;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

public class SubjectP6 extends MySubject {


    private AutoPlayEntity entity1;
    private AutoPlayEntity entity3;
    private AutoPlayEntity entity5;

    /**
     * Answer code 0 to 3, equal to the chosen pattern and to the button index used in P6Activity.
     */
    private int answer;


    private int midIndex;

    private String answerStr;

    public SubjectP6(Context context) {

        Random random;
        random = new Random();


        // nextInt(MAX) % (MAX - MIN + 1) + MIN is never below MIN. The loop below redraws until
        // MAX minus the root is at least 9, so construction relies on such a root existing in the
        // range.
        int startIndex = random.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;

        // Leave room above the root for the third and fifth
        while((ConfigPractise.MAX_SOUND -startIndex)<9)
        {
            startIndex = random.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;
        }


        // The widest pattern spans 4 + 4 = 8 steps, so the 9-step margin keeps index5 at or below
        // MAX - 1.
        entity1 = PKMap.PKM[startIndex];


        int ansIndex = random.nextInt(4);

        int index3 = 0;
        int index5 = 0;

        // Offsets from the root are: case 0 is 4 then 3, case 1 is 3 then 4, case 2 is 4 then 4,
        // and case 3 is 3 then 3. For example, root 10 with case 1 gives third 13 and fifth 17.
        switch (ansIndex)
        {
            case 0://大三
                index3 = startIndex+4;
                index5 = index3+3;
                answer = 0;
                answerStr = context.getString(R.string.p6_big_three);
                break;
            case 1://小三
                index3 = startIndex+3;
                index5 = index3+4;

                answer = 1;
                answerStr = context.getString(R.string.p6_small_three);
                break;
            case 2://增三
                index3 = startIndex+4;
                index5 = index3+4;

                answer = 2;
                answerStr = context.getString(R.string.p6_aug_three);
                break;
            case 3://减三
                index3 = startIndex+3;
                index5 = index3+3;

                answer = 3;
                answerStr = context.getString(R.string.p6_dim_three);
                break;
        }

        entity3 = PKMap.PKM[index3];
        entity5 = PKMap.PKM[index5];

        // Integer division rounds down: root 10 and fifth 17 give 27 / 2 = 13.
        midIndex = (startIndex+index5)/2;


        // Every pattern adds positive offsets, so min ends up as the root and max as the fifth;
        // the general comparisons would still hold for other offsets.
        int max = startIndex>index3?startIndex:index3;
        max = max>index5?max:index5;

        int min = startIndex<index3?startIndex:index3;
        min = min<index5?min:index5;

        setMinAndMax(min,max);

        setBeatNumber("44");
        setMidIndex(midIndex);

        addAutoPlayEntity(entity1);
        addAutoPlayEntity(entity3);
        addAutoPlayEntity(entity5);



        // Loads the three registered sounds through MyAudioUtils, passing null as the second
        // argument.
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



    /**
     * Returns the value computed in the constructor, which setMidIndex also passes to the base.
     */
    @Override
    public int getMidIndex() {
        return midIndex;
    }


    public String getAnswerStr() {
        return answerStr;
    }

}
