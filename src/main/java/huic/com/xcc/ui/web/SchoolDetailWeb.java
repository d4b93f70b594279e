package huic.com.xcc.ui.web;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Detail page of a school, organisation, teacher, information or estate. Callers pass the page's
 * base address in "webTitle" and the id in "schoolID"; a full address may come in "webUrl".
 */
@Route(path = "/school/web")
public class SchoolDetailWeb extends BaseWebActivity {
    @Autowired
    public String webUrl;
    @Autowired
    public String schoolID;
    @Autowired
    public String webTitle;
    @Autowired
    public String periodCode;

    @Override
    protected String buildUrl() {
        if (!TextUtils.isEmpty(webUrl)) {
            return webUrl;
        }
        if (TextUtils.isEmpty(webTitle)) {
            return null;
        }
        return webTitle + (schoolID == null ? "" : schoolID);
    }
}
