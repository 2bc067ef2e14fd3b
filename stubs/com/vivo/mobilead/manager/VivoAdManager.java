package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's manager, and what its stand-in ads share. No ad server is
 * reached: every answer is posted to the main thread, a request fills unless a test has set
 * failures, and an ad is a plain placeholder: a solid block with the word 广告 and a 关闭 button.
 */
public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    /** Set only by a test: that many of the next inits and requests fail. */
    public static int failures = 0;

    public static VivoAdManager getInstance() {
        return instance;
    }

    /**
     * context and mediaId are ignored in this stub, so init succeeds for any media ID unless
     * failures is set; the real SDK initializes against the given media ID.
     */
    public void init(Context context, String mediaId, final VInitCallback callback) {
        final boolean fails = fails();
        answer(new Runnable() {
            @Override
            public void run() {
                if (fails) {
                    callback.failed(new VivoAdError(-1, "init failed"));
                } else {
                    callback.suceess();
                }
            }
        });
    }

    public static synchronized boolean fails() {
        if (failures > 0) {
            failures--;
            return true;
        }
        return false;
    }

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static LinearLayout placeholder(Context context, int color, final Runnable close) {
        LinearLayout ad = new LinearLayout(context);
        ad.setOrientation(LinearLayout.VERTICAL);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(color);
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        ad.addView(word);
        Button closeButton = new Button(context);
        closeButton.setId(android.R.id.closeButton);
        closeButton.setText("关闭");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close.run();
            }
        });
        ad.addView(closeButton);
        return ad;
    }

    public static void showDialog(Activity activity, int color, final Runnable close) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder(activity, color, new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                close.run();
            }
        }));
        dialog.setCancelable(false);
        dialog.show();
    }
}
