/*
 * Carries a single status string as an event object, given at construction and replaceable through
 * the setter.
 */
package huic.com.xcc.entity.event;

public class MomentIssueEvent {

    private String momentStatus;
    public MomentIssueEvent(String momentStatus) {
        this.momentStatus = momentStatus;
    }

    public String getMomentStatus() {
        return momentStatus;
    }

    public void setMomentStatus(String momentStatus) {
        this.momentStatus = momentStatus;
    }
}
