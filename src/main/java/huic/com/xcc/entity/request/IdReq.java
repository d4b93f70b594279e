/*
 * Holds an id and an optional type code.
 */
package huic.com.xcc.entity.request;

public class IdReq {
    private  String Id;

    private  String TypeCode;

    public  IdReq(String Id,String TypeCode){
        this.Id=Id;
        this.TypeCode=TypeCode;
    }
    /**
     * Leaves TypeCode null.
     */
    public  IdReq(String Id){
        this.Id=Id;
    }
}
