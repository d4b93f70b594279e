/*
 * Stand-in for ShareSDK's WechatMoments platform (Mob ShareSDK, not served; its host can't be had here):
 * only the platform name; sign-in and share are done by the Platform stand-in.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
