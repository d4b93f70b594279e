package huic.com.xcc.ui.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Plain web page of a full address (statements, banners, links).
 */
@Route(path = "/web/url")
public class WebUrlPageActivity extends BaseWebActivity {
    @Autowired
    public String webUrl;

    @Override
    protected String buildUrl() {
        return webUrl;
    }
}
