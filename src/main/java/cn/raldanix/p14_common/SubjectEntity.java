/*
 * Pairs a title with a list of WrapEntity values. The list reference is stored and returned as
 * given, so changes made through the caller's list show up here.
 */
package cn.raldanix.p14_common;

import java.util.List;

public class SubjectEntity {
    private String title;
    private List<WrapEntity> wrapEntities;

    public SubjectEntity(String title, List<WrapEntity> wrapEntities){
        this.title= title;
        this.wrapEntities= wrapEntities;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<WrapEntity> getWrapEntities() {
        return wrapEntities;
    }

    public void setWrapEntities(List<WrapEntity> wrapEntities) {
        this.wrapEntities = wrapEntities;
    }
}
