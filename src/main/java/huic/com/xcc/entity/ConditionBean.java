/*
 * Pairs a condition name with a list of value items, where each item is an item code and an item
 * name.
 */
package huic.com.xcc.entity;

import java.util.List;

public class ConditionBean {
    private String condition_name;
    private List<ConditionValueBean> condition_value;

    public String getCondition_name() {
        return condition_name;
    }

    public void setCondition_name(String condition_name) {
        this.condition_name = condition_name;
    }

    public List<ConditionValueBean> getCondition_value() {
        return condition_value;
    }

    public void setCondition_value(List<ConditionValueBean> condition_value) {
        this.condition_value = condition_value;
    }

    public static class ConditionValueBean{
        private String ItemCode;
        private String ItemName;

        /**
         * The only constructor takes both values, so every item is built with a code and a name,
         * though either may be null. The fields' capital letters keep them distinct from the
         * parameters without needing this.
         */
        public ConditionValueBean(String itemCode, String itemName) {
            ItemCode = itemCode;
            ItemName = itemName;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String itemCode) {
            ItemCode = itemCode;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }
    }
}
