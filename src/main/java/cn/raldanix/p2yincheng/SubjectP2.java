package cn.raldanix.p2yincheng;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MySubject;
import cn.raldanix.PKMap;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

/**
 * 练习2，音程
 */
public class SubjectP2 extends MySubject{

    private AutoPlayEntity entityStart;
    private AutoPlayEntity entityALast;

    /**
     * Index distance between the two notes, 0 to 12.
     */
    private int answer;

    public int getAnswer() {
        return answer;
    }

    public SubjectP2(Context context) {
        Random rand = new Random();

        //  先随机生成第一个音
        int startIndex = rand.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND-ConfigPractise.MIN_SOUND+1) + ConfigPractise.MIN_SOUND;
        // nextInt gives 0 to MAX_SOUND-1. The modulo plus MIN_SOUND keeps startIndex between MIN_SOUND
        // and MAX_SOUND when 0 ≤ MIN_SOUND ≤ MAX_SOUND. PKM therefore needs at least MAX_SOUND+1
        // entries.
        entityStart = PKMap.PKM[startIndex];

        //  随机生成第二个音, 相差间隔不超过12
        //  随机确定方向 0:right, 1:left
        int dir = rand.nextInt(2);
        if(dir==0) {
            //  右边取
            int diff = 0;
            // Near the top the step is capped at MAX_SOUND-startIndex, so startIndex+diff never passes
            // MAX_SOUND. A diff of 0 gives two equal notes.
            if(startIndex + 12 < ConfigPractise.MAX_SOUND) {
                diff = rand.nextInt(13);
            }else{
                //  没有12个相差了的处理
                diff = rand.nextInt(ConfigPractise.MAX_SOUND - startIndex + 1);
            }
            entityALast = PKMap.PKM[startIndex+diff];
            // This equals diff.
            answer = Math.abs(startIndex - (startIndex+diff));
        }else{
            //  左边取
            int diff = 0;
            // Mirrors the right-hand case: the cap of startIndex-MIN_SOUND keeps startIndex-diff at or
            // above MIN_SOUND.
            if(startIndex - 12 > ConfigPractise.MIN_SOUND) {
                diff = rand.nextInt(13);
            }else{
                //  没有12个相差了的处理
                diff = rand.nextInt(startIndex - ConfigPractise.MIN_SOUND + 1);
            }
            entityALast = PKMap.PKM[startIndex-diff];
            answer = Math.abs(startIndex - (startIndex-diff));
        }

        // The order here is the play order: the start note comes first.
        addAutoPlayEntity(entityStart);
        addAutoPlayEntity(entityALast);

        //  加载音乐
        MyAudioUtils.getInstance(context).loadAllSound(getEntities(), null);
    }

    public AutoPlayEntity getEntityStart() {
        return entityStart;
    }

    public AutoPlayEntity getEntityALast() {
        return entityALast;
    }

}
