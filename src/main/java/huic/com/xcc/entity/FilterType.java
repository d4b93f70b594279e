/*
 * Public desc string and child list with no accessors; both are null until assigned.
 */
package huic.com.xcc.entity;

import java.util.List;

public class FilterType {
    public String desc;
    public List<String> child;
}
