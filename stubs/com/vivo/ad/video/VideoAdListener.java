package com.vivo.ad.video;

/** Stand-in for the vivo ad SDK: what a reward video reports. */
public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String msg);

    void onVideoCompletion();

    void onVideoCached();

    void onVideoClose(int playTime);

    void onVideoStart();

    void onVideoCloseAfterComplete();

    void onVideoError(String error);

    void onNetError(String error);

    void onRequestLimit();

    void onFrequency();

    void onRewardVerify();
}
