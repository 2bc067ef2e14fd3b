package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for the vivo ad SDK: a banner, a blue placeholder in a view made at once. */
public class VivoBannerAd {
    private final FrameLayout adView;

    /**
     * params is ignored in this stub; the real SDK requests the banner for its position ID.
     */
    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        adView = new FrameLayout(activity);
        final View banner = VivoAdManager.placeholder(activity, Color.rgb(21, 101, 192), new Runnable() {
            @Override
            public void run() {
                adView.removeAllViews();
                listener.onAdClosed();
            }
        });
        final boolean fails = VivoAdManager.fails();
        VivoAdManager.answer(new Runnable() {
            @Override
            public void run() {
                if (fails) {
                    listener.onAdFailed(new VivoAdError(-1, "no banner"));
                    return;
                }
                adView.addView(banner);
                listener.onAdReady();
                listener.onAdShow();
            }
        });
    }

    public View getAdView() {
        return adView;
    }
}
