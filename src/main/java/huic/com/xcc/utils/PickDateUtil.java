package huic.com.xcc.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of the dates the pickers return. getTimeStr gives the rows' "yyyy年MM月dd日 HH:mm", which
 * TimeUtil.getDateByChinese reads back; getTime gives "yyyy-MM-dd" for the calendars' jumpDate.
 * A null date gives "".
 */
public class PickDateUtil {

    /**
     * "yyyy-MM-dd"
     */
    public static String getTime(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * "yyyy年MM月dd日 HH:mm"
     */
    public static String getTimeStr(Date date) {
        return format(date, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * "HH:mm"
     */
    public static String getHHMM(Date date) {
        return format(date, "HH:mm");
    }

    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static String getYYMMDDHHmm(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
