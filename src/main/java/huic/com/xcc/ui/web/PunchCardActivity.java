/*
 * Maps the injected title to one page path on the same host and shows that same title in the bar.
 */
package huic.com.xcc.ui.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The user's own web pages, chosen by their title: sign-in (the default), browsing history,
 * messages, points exchange, follows and the order list.
 */
@Route(path = "/web/punch/card")
public class PunchCardActivity extends BaseWebActivity {
    @Autowired
    public String webTitle;

    @Override
    protected String buildUrl() {
        String page;
        // Null is turned into an empty string because a switch on a null String throws
        // NullPointerException. The empty string then falls to sign_in, as does any title that is
        // not listed.
        switch (webTitle == null ? "" : webTitle) {
            case "浏览记录":
                page = "browse_history";
                break;
            case "我的消息":
                page = "my_message";
                break;
            case "水滴兑换":
                page = "score_exchange";
                break;
            case "关注":
                page = "my_follow";
                break;
            case "我的订单列表":
                page = "order_list";
                break;
            default:
                page = "sign_in";
                break;
        }
        return "http://203.0.113.10:807/#/" + page;
    }

    @Override
    protected String fixedTitle() {
        // Returning webTitle means a null title lets the page's own title show instead.
        return webTitle;
    }
}
