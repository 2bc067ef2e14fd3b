/*
 * Starts the platform SDK and all five ads in onCreate, then lets the game's JS show, close and
 * query ads by type number and get the reward video's result back as a script. The instance is
 * kept in a static field so those static calls can reach it, which means they need onCreate to
 * have run first.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. The game's JS calls its static methods through the engine's reflection
 * bridge: type 0 is the banner, 1 the interstitial, 2 the reward video, 3 the native interstitial
 * and 4 the native icon.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        Platform.onInit(this);
        for (int type = 0; type < 5; type++) {
            get_ad(type).init_ad(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Platform.onExit(this);
            // Returning true without calling super keeps the default back handling from running,
            // so leaving the game is up to Platform.onExit.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Types 0 to 3 pick their own ad; any other value, such as 5 or -1, falls through to the
     * native icon.
     */
    private static Ad_Interface get_ad(int type) {
        switch (type) {
            case 0:
                return Ad_banner.get_interface();
            case 1:
                return Ad_interst.get_interface();
            case 2:
                return Ad_RewardVideo.get_interface();
            case 3:
                return Ad_Native_Interst.get_interface();
            default:
                return Ad_Native_icon.get_interface();
        }
    }

    public static void show_ad(int type) {
        get_ad(type).show_ad(app);
    }

    public static void close_ad(int type) {
        get_ad(type).close_ad(app);
    }

    public static int get_ad_state(int type) {
        return get_ad(type).get_state();
    }

    public static void callJs_video_end(final boolean end) {
        // The script is posted to the GL thread, where the engine runs the JS; the flag is
        // concatenated, so the game sees video_end(true) or video_end(false).
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("video_end(" + end + ")");
            }
        });
    }
}
