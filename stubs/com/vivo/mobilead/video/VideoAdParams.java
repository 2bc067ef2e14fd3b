package com.vivo.mobilead.video;

/** Stand-in for the vivo ad SDK: the request of a reward video. */
public class VideoAdParams {
    public final String positionId;

    VideoAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public VideoAdParams build() {
            return new VideoAdParams(positionId);
        }
    }
}
