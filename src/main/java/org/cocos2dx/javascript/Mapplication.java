/*
 * Application subclass that holds the app's ad unit and service identifiers as constants. When the
 * process starts, onCreate stores the instance in a static field and then runs Platform's
 * init_game_core, init_game_ad and init_um, in that order.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {
    public final static String GAME_ID = "YOUR_VIVO_GAME_ID";    //平台申请的应用标识 appKey注册的游戏ID

    // 视频激励广告位ID
    public final static String VIDEO_ID = "YOUR_VIDEO_AD_ID";

    // 插屏、banner
    public final static String APP_ID = "YOUR_VIVO_APP_ID";
    public final static String INTERST_ID = "YOUR_INTERSTITIAL_AD_ID";

    // banner
    public final static String BANNER_ID = "YOUR_BANNER_AD_ID";
    // 开屏广告的广告位置ID
    public final static String KAIPING_ID = "YOUR_SPLASH_AD_ID";

    // 原生广告
    public final static String NATIVE_INTERST_ID = "YOUR_NATIVE_INTERSTITIAL_AD_ID";
    public final static String NATIVE_BANNER_ID = "";
    public final static String NATIVE_ICON_ID = "YOUR_NATIVE_ICON_AD_ID";

    public final static String UM_ID = "YOUR_UMENG_APP_KEY";

    private static Mapplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the Platform calls, so getInstance already returns this object while they
        // run; before onCreate it returns null.
        instance = this;
        Platform.init_game_core();
        Platform.init_game_ad();
        Platform.init_um();
    }

    public static Mapplication getInstance(){
        return instance;
    }
}
