/*
 * Holds a school list and its filter conditions, plus a Long id that GetSchoolListBeanDao uses as
 * the row key.
 */
package huic.com.xcc.entity;

import java.util.List;

/**
 * 学校列表：datalist plus the filter conditions of the list page. Also the cached row of
 * GetSchoolListBeanDao.
 */
public class GetSchoolListBean {

    /**
     * Null until stored; on insert the DAO writes the new row id back through setId.
     */
    private Long id;
    private List<SchoolBean> datalist;
    private List<ConditionBean> condition;

    /**
     * Parameter order id, datalist, condition matches columns 0..2 as the DAO reads them in
     * readEntity; a change here must be matched there.
     */
    public GetSchoolListBean(Long id, List<SchoolBean> datalist, List<ConditionBean> condition) {
        this.id = id;
        this.datalist = datalist;
        this.condition = condition;
    }

    /**
     * Leaves all three fields null.
     */
    public GetSchoolListBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<SchoolBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<SchoolBean> datalist) {
        this.datalist = datalist;
    }

    public List<ConditionBean> getCondition() {
        return condition;
    }

    public void setCondition(List<ConditionBean> condition) {
        this.condition = condition;
    }
}
