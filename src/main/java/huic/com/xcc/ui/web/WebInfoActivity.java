package huic.com.xcc.ui.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Web page of a full address (goods, order and sign-in pages).
 */
@Route(path = "/web/info")
public class WebInfoActivity extends BaseWebActivity {
    @Autowired
    public String webUrl;

    @Override
    protected String buildUrl() {
        return webUrl;
    }
}
