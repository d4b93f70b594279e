/*
 * Holds one list of PunchFaceSignIn entries behind a getter and setter; the list is null until
 * set.
 */
package huic.com.xcc.entity;

import java.util.List;

public class PunchFaceSignInList {

    private List<PunchFaceSignIn> datalist;

    public List<PunchFaceSignIn> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<PunchFaceSignIn> datalist) {
        this.datalist = datalist;
    }


}
