package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Cocos2d-x engine's activity: its content is an empty game view, and the GL
 * thread is the UI thread.
 */
public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    public void runOnGLThread(Runnable task) {
        // Cocos2d-x queues this on its GL render thread instead.
        runOnUiThread(task);
    }
}
