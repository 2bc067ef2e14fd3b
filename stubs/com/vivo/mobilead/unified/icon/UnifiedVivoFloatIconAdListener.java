package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: what a floating icon ad reports. */
public interface UnifiedVivoFloatIconAdListener {
    void onAdShow();

    void onAdReady();

    void onAdClose();

    void onAdClick();

    void onAdFailed(VivoAdError error);
}
