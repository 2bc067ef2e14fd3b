package com.vivo.mobilead.video;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for the vivo ad SDK: a reward video, a purple placeholder in a dialog that "plays" for
 * PLAY_SECONDS and then rewards.
 */
public class VivoVideoAd {
    public static final int PLAY_SECONDS = 15;

    private final VideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long start;
    private boolean complete = false;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fails = VivoAdManager.fails();
        VivoAdManager.answer(new Runnable() {
            @Override
            public void run() {
                if (fails) {
                    listener.onAdFailed("no video");
                } else {
                    listener.onAdLoad();
                }
            }
        });
    }

    public void showAd(Activity activity) {
        final Runnable reward = new Runnable() {
            @Override
            public void run() {
                complete = true;
                listener.onVideoCompletion();
                listener.onRewardVerify();
            }
        };
        VivoAdManager.showDialog(activity, Color.rgb(106, 27, 154), new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(reward);
                if (complete) {
                    listener.onVideoCloseAfterComplete();
                } else {
                    listener.onVideoClose((int) ((SystemClock.uptimeMillis() - start) / 1000));
                }
            }
        });
        start = SystemClock.uptimeMillis();
        listener.onVideoStart();
        // The reward comes from a fixed PLAY_SECONDS timer here, with no video at all; the real
        // SDK reports completion and reward when the video actually finishes playing.
        handler.postDelayed(reward, PLAY_SECONDS * 1000);
    }
}
