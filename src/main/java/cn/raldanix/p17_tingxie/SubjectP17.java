/*
 * Builds one random answer for the exercise. One of four octave centres around PKMap.C4 is chosen,
 * then entityCount notes are drawn from the 13 positions within six of that centre. Each PKM entry
 * is wrapped with the transform flag and level that PKMap derives for it, and its number is stored
 * as the entity value. With entityCount at 1, the list always holds exactly one note.
 */
package cn.raldanix.p17_tingxie;

import cn.raldanix.MySubject;
import cn.raldanix.PKMap;
import cn.raldanix.p14_common.WrapEntity;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SubjectP17 extends MySubject{

    /**
     * Sets the number of notes per question; at 1, the activity's lists hold one slot each.
     */
    private int entityCount = 1;
    List<WrapEntity> wrapEntities = new ArrayList<WrapEntity>();

    public SubjectP17() {
        //随机取样
        Random random = new Random();
        int centre = PKMap.C4;
        // A value from 0 to 3 picks the centre: one octave below C4, C4, or one or two octaves
        // above. tFlag is reused later for the note index.
        int tFlag = random.nextInt(4);

        switch (tFlag){
            case 0:
                centre = PKMap.C4-12;
                break;
            case 1:
                centre = PKMap.C4;
                break;
            case 2:
                centre = PKMap.C4+12;
                break;
            case 3:
                centre = PKMap.C4+12+12;
                break;
        }

        int max = centre+6;
        int min = centre-6;

        for(int i = 0;i<entityCount;i++){
            // nextInt(max) % 13 + min falls within centre-6 to centre+6. For example,
            // with centre 39 it falls in 33 to 45.
            tFlag = random.nextInt(max)%(max-min+1)+min;
            //包装一下数据体
            AutoPlayEntity entity = PKMap.PKM[tFlag];
            // The derived pair is passed to WrapEntity unchanged, in the order PKMap returns it.
            int[] transL = PKMap.getTransformFlagAndLevel(entity);
            WrapEntity wrapEntity = new WrapEntity(entity,transL[0],transL[1]);
            // Mirrors the setEntityValue call the node panel makes on the user's slot.
            int number = PKMap.getAutoPlayEntityNumber(entity);
            wrapEntity.setEntityValue(number);
            wrapEntities.add(wrapEntity);
        }
    }

    /**
     * Returns the internal list itself rather than a copy.
     */
    public List<WrapEntity> getWrapEntities() {
        return wrapEntities;
    }
}
