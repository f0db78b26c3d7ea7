/*
 * A mutable cell value made of an optional auto-play entity, an accidental flag, a level, a
 * numeric value and an empty marker that the adapters use to draw a placeholder. Setting the
 * entity, flag or level, or calling changeLevel, marks the cell as filled. setEntityValue does
 * not.
 */
package cn.raldanix.p14_common;

import com.chengtao.pianoview.entity.AutoPlayEntity;

public class WrapEntity {
    private AutoPlayEntity autoPlayEntity;
    private int transformFlag;
    private int level;
    /**
     * Both constructors overwrite this, so the default only matters for reading the intent.
     */
    private boolean isEmpty=true;
    private int entityValue;

    public WrapEntity(AutoPlayEntity autoPlayEntity, int transformFlag, int level){
        this.autoPlayEntity= autoPlayEntity;
        this.transformFlag= transformFlag;
        this.level= level;
        this.isEmpty= false;
    }

    /**
     * Passing false creates a filled cell with a null auto-play entity, level 0 and flag 0.
     */
    public WrapEntity(boolean isEmpty){
        this.isEmpty= isEmpty;
        this.transformFlag= 0;
        this.level= 0;
    }

    /**
     * Moves the level by one and clamps it to -2..2. For example, 2 raised stays 2, and -1 lowered
     * becomes -2. The cell is marked filled either way.
     */
    public void changeLevel(boolean isAug){
        if(isAug){
            level++;
            if(level>2)
                level=2;
        }else{
            level--;
            if(level<-2)
                level=-2;
        }
        this.isEmpty = false;
    }


    public AutoPlayEntity getAutoPlayEntity() {
        return autoPlayEntity;
    }

    public void setAutoPlayEntity(AutoPlayEntity autoPlayEntity) {
        this.autoPlayEntity = autoPlayEntity;
        this.isEmpty = false;

    }

    public int getTransformFlag() {
        return transformFlag;
    }

    public void setTransformFlag(int transformFlag) {
        this.isEmpty = false;
        this.transformFlag = transformFlag;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.isEmpty = false;
        this.level = level;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public int getEntityValue() {
        return entityValue;
    }

    /**
     * Leaves isEmpty unchanged. The adapters show this value only when an auto-play entity is also
     * set.
     */
    public void setEntityValue(int entityValue) {
        this.entityValue = entityValue;
    }
}
