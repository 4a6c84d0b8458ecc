package com.qq.e.ads.nativ;

/**
 * Stand-in for the Tencent ad SDK's view size in dp; FULL_WIDTH and AUTOHEIGHT let the ad size
 * itself.
 */
public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTOHEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
