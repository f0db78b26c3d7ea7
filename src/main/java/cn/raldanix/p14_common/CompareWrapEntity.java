/*
 * Decides whether two WrapEntity lists are equal element by element. Sizes must match, and each
 * pair must agree on level, transform flag and entity value. Their auto-play entities must also
 * both be null or map to the same PKMap position.
 */
package cn.raldanix.p14_common;

import cn.raldanix.PKMap;

import java.util.List;

public class CompareWrapEntity {



    /**
     * Two empty lists compare equal, and lists of different size are unequal. The loop stops at
     * the first mismatching pair. Null lists or null elements are not handled.
     */
    public static boolean compare2WrapEntityList(List<WrapEntity> list1, List<WrapEntity> list2) {
        boolean equal=false;
        if (list1.size() == list2.size()) {
            equal=true;
            for (int i = 0; i < list1.size(); i++) {
                equal = compare2WrapEntity(list1.get(i), list2.get(i));
                if(!equal)
                    break;
            }

        }
        return equal;
    }

    public static boolean compare2WrapEntity(WrapEntity entity1, WrapEntity entity2) {
        boolean equal=true;
        if (entity1.getLevel() == entity2.getLevel() && entity1.getTransformFlag() == entity2.getTransformFlag() && entity1.getEntityValue() == entity2.getEntityValue()) {
            if (entity1.getAutoPlayEntity() == null && entity2.getAutoPlayEntity() == null) {
                equal= true;
            } else if (entity1.getAutoPlayEntity() != null && entity2.getAutoPlayEntity() != null) {
                // Auto-play entities are matched through their PKMap position, not by reference,
                // so two distinct objects at the same position count as equal.
                if (PKMap.getPKMPosition(entity1.getAutoPlayEntity()) == PKMap.getPKMPosition(entity2.getAutoPlayEntity())){
                    equal= true;
                }else{
                    equal= false;
                }
            }else{
                equal= false;
            }

        }else{
            equal= false;
        }

        return equal;
    }
}
