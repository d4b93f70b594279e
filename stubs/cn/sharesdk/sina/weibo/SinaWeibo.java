/*
 * Stand-in for ShareSDK's SinaWeibo platform (Mob ShareSDK, not served; its host can't be had here):
 * only the platform name; sign-in and share are done by the Platform stand-in.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
