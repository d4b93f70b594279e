package huic.com.xcc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts. Server dates come as "yyyy-MM-dd HH:mm:ss" (a "T" between date and time, missing
 * seconds or a fraction of a second are accepted); the pickers' rows read "yyyy年MM月dd日 HH:mm".
 */
public class TimeUtil {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String CHINESE_PATTERN = "yyyy年MM月dd日 HH:mm";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /**
     * A server date as a Date, or null when it cannot be read.
     */
    public static Date getDate(String time) {
        if (time == null) {
            return null;
        }
        String text = time.trim().replace('T', ' ');
        int dot = text.indexOf('.');
        if (dot > 0) {
            text = text.substring(0, dot);
        }
        String[] patterns = {SERVER_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            Date date = parse(text, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * A picker row text ("2019年05月01日 08:30") as a Date, or null when it cannot be read.
     */
    public static Date getDateByChinese(String time) {
        return time == null ? null : parse(time.trim(), CHINESE_PATTERN);
    }

    /**
     * "yyyy-MM-dd HH:mm", or "" for null.
     */
    public static String getYYMMDDHHMMByDate(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * The day part "yyyy-MM-dd" of a server date; the text itself when it cannot be read.
     */
    public static String getYYMMDDStr(String time) {
        Date date = getDate(time);
        if (date == null) {
            return StringUtil.replaceNull(time);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * How long ago a server date was: "刚刚" under a minute, then "n分钟前", "n小时前", "n天前",
     * "n个月前", "n年前". A future date or one that cannot be read is shown as given.
     */
    public static String getTimeFormatText(String time) {
        Date date = getDate(time);
        if (date == null) {
            return StringUtil.replaceNull(time);
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 0) {
            return time;
        }
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < MONTH) {
            return diff / DAY + "天前";
        } else if (diff < YEAR) {
            return diff / MONTH + "个月前";
        }
        return diff / YEAR + "年前";
    }

    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
