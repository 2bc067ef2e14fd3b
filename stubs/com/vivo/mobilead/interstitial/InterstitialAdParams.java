package com.vivo.mobilead.interstitial;

/** Stand-in for the vivo ad SDK: the request of an interstitial. */
public class InterstitialAdParams {
    public final String positionId;

    InterstitialAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(positionId);
        }
    }
}
