/*
 * Describes a page target as a main-page string plus two int page indexes, father and son, set at
 * construction and changeable through setters.
 */
package huic.com.xcc.entity.event;

public class PageIntentEvent {
    private String mainPage;
    private int fatherPage;
    private int sonPage;

    public PageIntentEvent(String mainPage, int fatherPage,int sonPage) {
        this.mainPage=mainPage;
        this.fatherPage=fatherPage;
        this.sonPage=sonPage;
    }
    /**
     * Leaves sonPage at 0, so getSonPage cannot tell this case apart from an explicit son page of
     * 0.
     */
    public PageIntentEvent(String mainPage, int fatherPage) {
        this.mainPage=mainPage;
        this.fatherPage=fatherPage;
    }

    public String getMainPage() {
        return mainPage;
    }

    public void setMainPage(String mainPage) {
        this.mainPage = mainPage;
    }

    public int getFatherPage() {
        return fatherPage;
    }

    public void setFatherPage(int fatherPage) {
        this.fatherPage = fatherPage;
    }

    public int getSonPage() {
        return sonPage;
    }

    public void setSonPage(int sonPage) {
        this.sonPage = sonPage;
    }
}
