package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for the vivo ad SDK: an interstitial, a red placeholder in a dialog. */
public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    /**
     * params is ignored in this stub; the real SDK loads the interstitial for its position ID.
     */
    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        final boolean fails = VivoAdManager.fails();
        VivoAdManager.answer(new Runnable() {
            @Override
            public void run() {
                if (fails) {
                    listener.onAdFailed(new VivoAdError(-1, "no interstitial"));
                } else {
                    listener.onAdReady();
                }
            }
        });
    }

    public void showAd() {
        VivoAdManager.showDialog(activity, Color.rgb(198, 40, 40), new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
        listener.onAdShow();
    }
}
