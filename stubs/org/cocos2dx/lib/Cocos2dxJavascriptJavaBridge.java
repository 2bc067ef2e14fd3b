package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's JS bridge: it logs the script that the game would run.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        // Cocos2d-x executes the script rather than logging it.
        Log.i(TAG, script);
    }
}
