/*
 * Request pairing a type code with a code, both fixed at construction and not read here.
 */
package huic.com.xcc.ui.my.bean.rq;

public class WriteOffOrderReq {

    private String TypeCode;
    private String Code;
    public WriteOffOrderReq(String typeCode, String code) {
        TypeCode = typeCode;
        Code = code;
    }
}
