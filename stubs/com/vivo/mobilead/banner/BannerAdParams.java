package com.vivo.mobilead.banner;

/** Stand-in for the vivo ad SDK: the request of a banner. */
public class BannerAdParams {
    public final String positionId;
    public final int refreshIntervalSeconds;

    BannerAdParams(String positionId, int refreshIntervalSeconds) {
        this.positionId = positionId;
        this.refreshIntervalSeconds = refreshIntervalSeconds;
    }

    public static class Builder {
        private final String positionId;
        private int refreshIntervalSeconds;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            this.refreshIntervalSeconds = seconds;
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(positionId, refreshIntervalSeconds);
        }
    }
}
