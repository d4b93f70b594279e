/*
 * Combines the order itself, reusing OrderBean, with a nested DeliveryBean that holds the
 * receiver's name, phone and address.
 */
package huic.com.xcc.entity;

/**
 * 订单详情（My/GetOrder）
 */
public class OrderDetailsBean {

    private OrderBean order;
    /**
     * Stays null until set, so screens must check it before reading the receiver fields.
     */
    private DeliveryBean delivery;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    /**
     * Three plain strings with no format checks; the phone number is not validated here.
     */
    public static class DeliveryBean {

        private String receiveby;
        private String mobile;
        private String address;

        public String getReceiveby() {
            return receiveby;
        }

        public void setReceiveby(String receiveby) {
            this.receiveby = receiveby;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
