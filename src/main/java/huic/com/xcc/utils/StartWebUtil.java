/*
 * Maps a period code to one of four web info pages and opens the /school/web route. It passes that
 * page's base address, the school id and, for every code except 09, the period code.
 */
package huic.com.xcc.utils;

import com.alibaba.android.arouter.launcher.ARouter;

public class StartWebUtil {
    // the page URL is passed under the "webTitle" key
    public static void startSchoolDetailWeb(String periodCode, String schoolID) {
        // A null periodCode throws NullPointerException in this string switch. Codes not listed,
        // such as "08", reach default and open nothing.
        switch (periodCode) {
            case "01":
            case "02":
            case "03":
            case "04":
                // The address ends with "id=", and the id itself travels separately under
                // schoolID.
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.10:807/#/school_info?id=")
                        .withString("schoolID", schoolID).withString("periodCode", periodCode).navigation();
                break;
            case "05":
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.10:807/#/organization_info?id=")
                        .withString("schoolID", schoolID).withString("periodCode", periodCode).navigation();
                break;
            case "06":
            case "07":
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.10:807/#/teacher_info?id=")
                        .withString("schoolID", schoolID).withString("periodCode", periodCode).navigation();
                break;
            // Code 09 opens the information page and is the only case that passes no periodCode
            // extra.
            case "09":
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.10:807/#/information_info?id=")
                        .withString("schoolID", schoolID).navigation();
                break;
            default:
                break;
        }
    }
}
