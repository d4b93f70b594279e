/*
 * Stand-in for ShareSDK's QQ platform (Mob ShareSDK, not served; its host can't be had here):
 * only the platform name; sign-in and share are done by the Platform stand-in.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
