package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for the vivo ad SDK: what a banner or an interstitial reports. */
public interface IAdListener {
    void onAdShow();

    void onAdFailed(VivoAdError error);

    void onAdReady();

    void onAdClick();

    void onAdClosed();
}
