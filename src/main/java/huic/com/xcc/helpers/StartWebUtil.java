/*
 * Maps a period code or a page path to an ARouter navigation. School-type codes open "/school/web"
 * with a base page address and the id as separate extras. Goods, sign-in and order pages open
 * "/web/info" with a full address, and a raw path opens "/web/url". A code or path that matches no
 * case leads to no navigation.
 */
package huic.com.xcc.helpers;

import com.alibaba.android.arouter.launcher.ARouter;

public class StartWebUtil {
    /**
     * Codes 01 to 04 share the school page; 05, 09 and 10 each pick their own base address, and 06
     * and 07 share one. The base goes under the key "webTitle", with the id under "schoolID" and
     * the code under "periodCode". A null period throws, because a switch on a String calls
     * hashCode.
     */
    public static void startSchoolDetailWeb(String period, String schoolID) {
        switch (period) {
            case "01":
            case "02":
            case "03":
            case "04":
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.10:807/#/school_info?id=")
                        .withString("schoolID", schoolID)
                        .withString("periodCode", period)
                        .navigation();
                break;
            case "05":
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.10:807/#/organization_info?id=")
                        .withString("schoolID", schoolID)
                        .withString("periodCode", period)
                        .navigation();
                break;
            case "06":
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.10:807/#/teacher_info?id=")
                        .withString("schoolID", schoolID)
                        .withString("periodCode", period)
                        .navigation();
                break;
            case "07":
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.10:807/#/teacher_info?id=")
                        .withString("schoolID", schoolID)
                        .withString("periodCode", period)
                        .navigation();
                break;

            case "09":  //资讯
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.10:807/#/information_info?id=")
                        .withString("schoolID", schoolID)
                        .withString("periodCode", period)
                        .navigation();
                break;
            case "10"://楼盘
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.10:807#/houses_info?id=")
                        .withString("schoolID", schoolID)
                        .withString("periodCode", period)
                        .navigation();
                break;
            // This case matches only when the period argument is this literal path string; the id
            // is appended to it to form the full address.
            case "/#/goods_info?id=":   //商品
                ARouter.getInstance().build("/web/info")
                        .withString("webUrl", "http://203.0.113.10:807/#/goods_info?id=" + schoolID)
                        .navigation();
                break;
            // Code 2001 opens the sign-in page, and schoolID is ignored.
            case "2001":    //打开签到页面   periodcode==2001  并且不用传id
                ARouter.getInstance().build("/web/info")
                        .withString("webUrl", "http://203.0.113.10:807/#/sign_in")
                        .navigation();
                break;
        }
    }

    /**
     * Only the order-info path is handled: the address gets the id and a type_code parameter, so
     * id 7 with type 2 ends in id=7&type_code=2. Any other path does nothing.
     */
    public static void startWeb(String web_path, String id, String type) {
        switch (web_path) {
            case "/#/order_info?id=":   //订单详情
                ARouter.getInstance().build("/web/info")
                        .withString("webUrl", "http://203.0.113.10:807/#/order_info?id=" + id + "&type_code=" + type)
                        .navigation();
                break;
        }
    }

    /**
     * Passes web_path unchanged to the "/web/url" page.
     */
    public static void startWeb(String web_path) {
        ARouter.getInstance().build("/web/url")
                .withString("webUrl", web_path)
                .navigation();
    }


}
