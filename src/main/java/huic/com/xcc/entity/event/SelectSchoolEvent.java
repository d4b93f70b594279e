/*
 * Carries a selected PublicSearchBean.PublicSearch entry together with a button-type string, both
 * stored as given and replaceable through setters.
 */
package huic.com.xcc.entity.event;

import huic.com.xcc.entity.PublicSearchBean;

public class SelectSchoolEvent {
    private PublicSearchBean.PublicSearch schoolBean;
    private String btnType;
    /**
     * Neither argument is checked; a null school bean is stored and later returned as null by
     * getSchoolBean.
     */
    public SelectSchoolEvent(PublicSearchBean.PublicSearch schoolBean, String btnType){
        this.schoolBean=schoolBean;
        this.btnType=btnType;
    }
    public PublicSearchBean.PublicSearch getSchoolBean() {
        return schoolBean;
    }

    public void setSchoolBean(PublicSearchBean.PublicSearch schoolBean) {
        this.schoolBean = schoolBean;
    }

    public String getBtnType() {
        return btnType;
    }

    public void setBtnType(String btnType) {
        this.btnType = btnType;
    }

}
