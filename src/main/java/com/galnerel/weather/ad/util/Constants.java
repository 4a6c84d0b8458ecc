/*
 * Holds app-wide constants that other classes read: ad platform app and slot ids, string keys
 * naming ad kinds, storage paths, document addresses and integer type codes. The Pangolin slot ids
 * and the platform codes are non-final statics, so code elsewhere can replace them at runtime. The
 * Tencent ids are final and stay fixed.
 */
package com.galnerel.weather.ad.util;

import android.os.Environment;

public class Constants {
    public static final String PANGOLIN_APPID = "YOUR_PANGOLIN_APP_ID"; //穿山甲 APPID
    /**
     * Unlike the app id above, this and the following Pangolin slot ids are not final and may be
     * reassigned while the app runs.
     */
    public static String PANGOLIN_COOPEN_ID = "YOUR_PANGOLIN_COOPEN_ID"; //穿山甲 开屏 id
    public static String PANGOLIN_BANNER_ID = "YOUR_PANGOLIN_BANNER_ID"; //穿山甲 横幅 id
    public static String PANGOLIN_INFO_FLOW_LEFT_ID = "YOUR_PANGOLIN_INFO_FLOW_LEFT_ID"; //穿山甲 动态信息流 广告id
    public static String PANGOLIN_INFO_FLOW_ID = "YOUR_PANGOLIN_INFO_FLOW_ID"; //穿山甲 信息流 广告id
    public static String PANGOLIN_SCREEN_ID = ""; //穿山甲 插屏 广告id

    public static String PANGOLIN_VIDEO_ID = "YOUR_PANGOLIN_VIDEO_ID"; //穿山甲 Video 广告id
    public static final int ChannelId = 9; //渠道id

    /**
     * Evaluated once, when the class loads: the external storage root plus a trailing slash, so a
     * relative name such as ROOTPATH can be appended directly.
     */
    public final static String SDPATH = Environment.getExternalStorageDirectory() + "/";
    public final static String ROOTPATH = "sketch";

    public final static String Url_User_XieYi="http://docs.example/agreement.html";
    public final static String Url_YinSi="http://docs.example/privacy.html";

    /**
     * String keys naming ad kinds; Screen's value does not match its field name, so compare
     * against the value, not the name.
     */
    public static final String Info="Info";
    public static final String InfoLeft="InfoLeft";
    public static final String Coopen="Coopen";
    public static final String Banner="Banner";
    public static final String VIDEO="Video";
    public static final String Screen= "ScreenHelper";

    public static final String TencentAppId="YOUR_TENCENT_APP_ID";
    public static final String Tencent_COOPEN_ID="YOUR_TENCENT_COOPEN_ID";
    public static final String Tencent_INFO_FLOW_ID="";
    public static final String Tencent_INFO_FLOW_LEFT_ID="YOUR_TENCENT_INFO_FLOW_LEFT_ID";
    public static final String Tencent_Banner_ID="YOUR_TENCENT_BANNER_ID";
    public static final String Tencent_REWARD_VIDEO_ID="YOUR_TENCENT_REWARD_VIDEO_ID";
    public static final String Tencent_SCREEN_ID="";

    /**
     * Platform codes, all non-final; AD_SHOW_TYPE starts at 3, which equals neither PANGOLIN nor
     * TENCENT.
     */
    public static int PANGOLIN = 1;
    public static int TENCENT = 2;
    public static int AD_SHOW_TYPE =3;

    public static String IS_FIRST_START  = "IS_FIRST_START";

    /**
     * Distinct codes from 0 to 5; TYPE_DONGWU takes 0, so 0 is a real type here and not an unset
     * marker.
     */
    public final static int TYPE_KATONG = 1;
    public final static int TYPE_SHUIGUO = 2;
    public final static int TYPE_SHUCAI = 3;
    public final static int TYPE_DONGWU = 0;
    public final static int TYPE_SHENGXIAO = 4;
    public final static int TYPE_TIAOZHAN = 5;


}
