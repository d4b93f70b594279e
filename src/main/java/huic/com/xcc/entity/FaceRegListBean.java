/*
 * Holds two lists, the users and the filter conditions, with getters and setters; both stay null
 * until set and are returned as stored.
 */
package huic.com.xcc.entity;

import java.util.List;

/**
 * 人脸登记学员列表及筛选条件
 */
public class FaceRegListBean {

    private List<FaceUser> datalist;
    private List<ConditionBean> condition;

    public List<FaceUser> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<FaceUser> datalist) {
        this.datalist = datalist;
    }

    public List<ConditionBean> getCondition() {
        return condition;
    }

    public void setCondition(List<ConditionBean> condition) {
        this.condition = condition;
    }
}
