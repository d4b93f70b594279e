/*
 * Bundles an employee id, current and total page numbers and a ContactInfo list into public
 * fields, all set by one constructor.
 */
package huic.com.xcc.entity.request;

import huic.com.xcc.entity.ContactInfo;

import java.util.List;

public class ContactInfoReq {
   public String employeeid;
   public int currentpage;
   public int totalpage;
   /**
    * The list reference is kept as given, not copied.
    */
   public List<ContactInfo>datalist;

    public ContactInfoReq(String employeeid,int currentpage,int totalpage,List<ContactInfo>datalist){
        this.employeeid=employeeid;
        this.currentpage=currentpage;
        this.totalpage=totalpage;
        this.datalist=datalist;
    }
}
