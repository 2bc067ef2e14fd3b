package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Stand-in for the vivo ad SDK: the view of a native express ad, holding its placeholder. */
public class VivoNativeExpressView extends FrameLayout {
    private MediaListener mediaListener;

    VivoNativeExpressView(Context context) {
        super(context);
    }

    /**
     * The listener is stored but never called in this stub, unlike the real view, which reports
     * the ad's video playback to it.
     */
    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        removeAllViews();
    }
}
