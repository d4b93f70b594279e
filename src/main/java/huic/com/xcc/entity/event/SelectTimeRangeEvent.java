/*
 * Carries a chosen custom time range as two strings, begin and end, both set at creation; nothing
 * here parses them or checks that begin comes before end.
 */
package huic.com.xcc.entity.event;

/**
 * 自定义时间段选择结果
 */
public class SelectTimeRangeEvent {

    private String beginTime;
    private String endTime;

    public SelectTimeRangeEvent(String beginTime, String endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
