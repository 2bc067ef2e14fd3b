package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: what a native ad's video reports. */
public interface MediaListener {
    void onVideoPlay();

    void onVideoPause();

    void onVideoError(VivoAdError error);

    void onVideoCompletion();

    void onVideoCached();

    void onVideoStart();
}
