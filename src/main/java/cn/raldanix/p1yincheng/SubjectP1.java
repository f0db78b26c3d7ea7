/*
 * Builds one random question: a start index and two end indexes on the same side of it, each used
 * to pick an entry from PKMap.PKM, plus the expected answer from comparing their distances to the
 * start. The constructor then registers the three entities with the MySubject base and has
 * MyAudioUtils load them.
 */
package cn.raldanix.p1yincheng;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MySubject;
import cn.raldanix.PKMap;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

public class SubjectP1 extends MySubject {

    private AutoPlayEntity entityStart    = null;         //开始的音乐
    private AutoPlayEntity entityALast    = null;         //A
    private AutoPlayEntity entityBLast    = null;         //B
    /**
     * 1 when A lies further from the start than B, -1 when nearer, 0 when equally far.
     */
    private int answer=0;

    /**
     * 构造方法
     *
     * @param context
     */
    public SubjectP1(Context context) {
        Random random = new Random();
        // nextInt gives 0 to MAX_SOUND-1; the modulo and the added MIN_SOUND put the result at
        // MIN_SOUND or above, and the two checks below push it off either end so at least one step
        // is left in each direction.
        int startIndex = random.nextInt(ConfigPractise.MAX_SOUND) %(ConfigPractise.MAX_SOUND-ConfigPractise.MIN_SOUND+1) + ConfigPractise.MIN_SOUND;
        if (startIndex == ConfigPractise.MAX_SOUND){
            startIndex--;
        }
        if (startIndex == ConfigPractise.MIN_SOUND){
            startIndex++;
        }
        entityStart = PKMap.PKM[startIndex];
        int lastA=0;
        int lastB=0;
        // 0 sends both end notes above the start, 1 sends both below.
        int direction=random.nextInt(2);
        if (direction==0){
            // When 12 steps fit, both offsets come from 1 to 12; the loops reject 0, so neither
            // end note equals the start.
            if((startIndex+12)<ConfigPractise.MAX_SOUND){
                while (lastA==0){
                    lastA=random.nextInt(13);
                }
                while (lastB==0){
                    lastB=random.nextInt(13);
                }
            } else{
                // nextInt(MAX_SOUND-startIndex+1) yields 0 to MAX_SOUND-startIndex, so with
                // startIndex at MAX_SOUND-3 the offsets are 1 to 3 and the index never passes
                // MAX_SOUND.
                while (lastA==0){
                    lastA=random.nextInt(ConfigPractise.MAX_SOUND-startIndex+1);
                }
                while (lastB==0){
                    lastB=random.nextInt(ConfigPractise.MAX_SOUND-startIndex+1);
                }
            }
            entityALast = PKMap.PKM[startIndex + lastA];
            entityBLast = PKMap.PKM[startIndex + lastB];
            // The offsets become absolute indexes, so the comparison below measures distance the
            // same way in both directions.
            lastA+=startIndex;
            lastB+=startIndex;
        }else {
            if((startIndex-12)>ConfigPractise.MIN_SOUND){
                while (lastA==0){
                    lastA=random.nextInt(13);
                }
                while (lastB==0){
                    lastB=random.nextInt(13);
                }
            } else{
                while (lastA==0){
                    lastA=random.nextInt(startIndex-ConfigPractise.MIN_SOUND+1);
                }
                while (lastB==0){
                    lastB=random.nextInt(startIndex-ConfigPractise.MIN_SOUND+1);
                }
            }
            entityALast = PKMap.PKM[startIndex - lastA];
            entityBLast = PKMap.PKM[startIndex - lastB];
            lastA=startIndex-lastA;
            lastB=startIndex-lastB;
        }

        //比较差值大小
        if (Math.abs(startIndex - lastA) == Math.abs(startIndex - lastB)) {
            answer=0;
        }else if(Math.abs(startIndex - lastA) > Math.abs(startIndex - lastB)){
            answer=1;
        }else{
            answer=-1;
        }

        //添加音
        addAutoPlayEntity(entityStart);
        addAutoPlayEntity(entityALast);
        addAutoPlayEntity(entityBLast);

        MyAudioUtils.getInstance(context).loadAllSound(
                getEntities(), null);

    }

    public int getAnswer() {
        return answer;
    }

    public AutoPlayEntity getEntityStart() {
        return entityStart;
    }

    public AutoPlayEntity getEntityALast() {
        return entityALast;
    }

    public AutoPlayEntity getEntityBLast() {
        return entityBLast;
    }

}
