/*
 * Reads the device brand from Build and decides, from brand and manufacturer, whether the phone
 * belongs to one of the listed vendors.
 */
package huic.com.xcc.utils;

import android.os.Build;

import java.util.Locale;

public class DeviceInfoUtils {

    /**
     * 手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 厂商通道推送（华为、小米、魅族、OPPO、vivo）使用 MobPush，其余使用极光
     */
    public static boolean isNativePush() {
        // Nulls become empty strings and case is folded with Locale.ROOT, so a substring match
        // works: "HONOR" matches "honor".
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String[] vendors = {"huawei", "honor", "xiaomi", "redmi", "meizu", "oppo", "vivo"};
        for (String vendor : vendors) {
            if (brand.contains(vendor) || manufacturer.contains(vendor)) {
                return true;
            }
        }
        return false;
    }
}
