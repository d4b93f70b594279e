/*
 * Carries one payment result as a status string, set at creation and replaceable through its
 * setter.
 */
package huic.com.xcc.entity.event;

/**
 * 支付结果事件
 */
public class PayStatusEvent {

    private String status;

    public PayStatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
