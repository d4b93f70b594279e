package huic.com.xcc.utils;

/**
 * String checks used before showing or sending values.
 */
public class StringUtil {

    /**
     * True when the string has at least one character.
     */
    public static boolean isNotNullOrEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * The string itself, or "" for null.
     */
    public static String replaceNull(String str) {
        return str == null ? "" : str;
    }
}
