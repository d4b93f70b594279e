/*
 * Holds an id, a name and a type code, fixed by the constructor; the class has no getters or
 * setters.
 */
package huic.com.xcc.ui.map.bean.req;

/**
 * 学校周边：TypeCode "1" 楼盘，"2" 培训机构
 */
public class SchoolAndOrgReq {
    private String Id;
    private String Name;
    private String TypeCode;

    public SchoolAndOrgReq(String id, String name, String typeCode) {
        this.Id = id;
        this.Name = name;
        this.TypeCode = typeCode;
    }
}
