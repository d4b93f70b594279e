/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package huic.com.xcc.ui.my.bean;

public class WriteOffOrderListBean {
}
