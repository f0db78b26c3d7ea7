/*
 * Builds one round of six random notes as WrapEntity objects. Each entry carries its entity, flag,
 * level and number, all read from PKMap. getWrapEntities returns that same list.
 */
package cn.raldanix.p15_tingxie;

import cn.raldanix.MySubject;
import cn.raldanix.PKMap;
import cn.raldanix.p14_common.WrapEntity;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SubjectP15 extends MySubject {
    private int entityCount = 6;
    List<WrapEntity> wrapEntities = new ArrayList<>();

    public SubjectP15() {
        Random random = new Random();
        //首先随机生成一个中心点
        int baseIndex = PKMap.C4;

        // tFlag 0..3 shifts the centre by -12, 0, 12 or 24 positions from C4.
        int tFlag = random.nextInt(4);
        switch (tFlag) {
            case 0: {
                baseIndex = PKMap.C4 - 12;
                break;
            }
            case 1: {
                baseIndex = PKMap.C4;
                break;
            }
            case 2: {
                baseIndex = PKMap.C4 + 12;
                break;
            }
            case 3: {
                baseIndex = PKMap.C4 + 24;
                break;
            }
        }
        //游标的最大 或者最小值
        int max = baseIndex + 6;
        int min = baseIndex - 6;
        for (int i = 0; i < entityCount; i++) {
            // nextInt(max) % 13 lies in 0..12, so adding min keeps each pick between baseIndex-6
            // and baseIndex+6 inclusive.
            tFlag = random.nextInt(max) % (max - min + 1) + min;
            AutoPlayEntity entity = PKMap.PKM[tFlag];
            int transL[] = PKMap.getTransformFlagAndLevel(entity);

            WrapEntity wrapEntity = new WrapEntity(entity, transL[0], transL[1]);
            int number = PKMap.getAutoPlayEntityNumber(entity);
            wrapEntity.setEntityValue(number);
            wrapEntities.add(wrapEntity);
        }
    }

    public List<WrapEntity> getWrapEntities() {
        return wrapEntities;
    }
}
