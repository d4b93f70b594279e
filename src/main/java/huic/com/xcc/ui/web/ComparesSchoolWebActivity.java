/*
 * Opens the school comparison page under a fixed title, passing both school ids and the period
 * code as query parameters.
 */
package huic.com.xcc.ui.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Side-by-side comparison page of two schools of one period.
 */
@Route(path = "/school/compare/web")
public class ComparesSchoolWebActivity extends BaseWebActivity {
    @Autowired
    public String schoolID1;
    @Autowired
    public String schoolID2;
    @Autowired
    public String periodCode;

    @Override
    protected String buildUrl() {
        // The values are appended as they are, and a null field is appended as the text "null".
        return "http://203.0.113.10:807/#/school_compare?schoolID1=" + schoolID1
                + "&schoolID2=" + schoolID2 + "&periodCode=" + periodCode;
    }

    @Override
    protected String fixedTitle() {
        return "比一比";
    }
}
