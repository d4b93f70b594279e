/*
 * Stand-in for ShareSDK's Wechat platform (Mob ShareSDK, not served; its host can't be had here):
 * only the platform name; sign-in and share are done by the Platform stand-in.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
