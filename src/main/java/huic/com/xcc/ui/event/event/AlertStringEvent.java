/*
 * Carries one chosen reminder option together with a select type string as a single event object;
 * both values are set in the constructor and can be replaced through the setters.
 */
package huic.com.xcc.ui.event.event;

import huic.com.xcc.ui.event.bean.RemindListBean;

/**
 * 选择的日程提醒自定义事件类
 */

public class AlertStringEvent {

    private RemindListBean.RemindBean remindBean;
    /**
     * A free-form string; no values are checked here.
     */
    private String selectType;

    public AlertStringEvent(RemindListBean.RemindBean remindBean, String selectType) {
        this.remindBean = remindBean;
        this.selectType = selectType;
    }

    public RemindListBean.RemindBean getRemindBean() {
        return remindBean;
    }

    public void setRemindBean(RemindListBean.RemindBean remindBean) {
        this.remindBean = remindBean;
    }

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }
}
