package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: a native express ad, a green placeholder in a view. */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    /**
     * params is ignored in this stub; the real SDK requests the native ad for its position ID.
     */
    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fails = VivoAdManager.fails();
        VivoAdManager.answer(new Runnable() {
            @Override
            public void run() {
                if (fails) {
                    listener.onAdFailed(new VivoAdError(-1, "no native ad"));
                    return;
                }
                final VivoNativeExpressView adView = new VivoNativeExpressView(activity);
                adView.addView(VivoAdManager.placeholder(activity, Color.rgb(46, 125, 50), new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdClose(adView);
                    }
                }));
                listener.onAdReady(adView);
            }
        });
    }
}
