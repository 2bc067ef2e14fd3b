package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: a floating icon ad, a small orange placeholder kept on screen. */
public class UnifiedVivoFloatIconAd {
    private final UnifiedVivoFloatIconAdListener listener;
    private View icon;
    private boolean destroyed = false;

    /**
     * The activity and params are ignored in this stub; the real SDK requests the icon ad for the
     * position ID in params.
     */
    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fails = VivoAdManager.fails();
        VivoAdManager.answer(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (fails) {
                    listener.onAdFailed(new VivoAdError(-1, "no icon ad"));
                } else {
                    listener.onAdReady();
                }
            }
        });
    }

    public void showAd(Activity activity, int left, int top) {
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        int size = (int) (72 * screen.density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = Math.max(0, Math.min(left, screen.widthPixels - size));
        params.topMargin = Math.max(0, Math.min(top, screen.heightPixels - size));
        icon = VivoAdManager.placeholder(activity, Color.rgb(230, 81, 0), new Runnable() {
            @Override
            public void run() {
                destroy();
                listener.onAdClose();
            }
        });
        activity.addContentView(icon, params);
        listener.onAdShow();
    }

    public void destroy() {
        destroyed = true;
        if (icon != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
            icon = null;
        }
    }
}
