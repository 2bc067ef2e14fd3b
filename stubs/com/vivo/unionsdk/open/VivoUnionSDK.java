package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the vivo union SDK: a plain login dialog, a real-name status that a test may set,
 * and a plain exit dialog. No vivo account service is reached.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";

    public static String appId;
    public static boolean passPrivacy;
    public static VivoAccountCallback accountCallback;
    /** The account's real-name status: 0, already verified, unless a test sets another. */
    public static int realNameStatus = 0;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
        Log.i(TAG, "initSdk " + appId + " passPrivacy=" + passPrivacy);
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        passPrivacy = configInfo.passPrivacy;
        initSdk(context, appId, debug);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        Log.i(TAG, "login");
        new AlertDialog.Builder(activity).setTitle("vivo账号登录")
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike the real SDK, which reports the signed-in vivo account, this stub
                        // passes the name vivo and two fresh random UUIDs on every login.
                        accountCallback.onVivoAccountLogin("vivo", UUID.randomUUID().toString(), UUID.randomUUID().toString());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        accountCallback.onVivoAccountLoginCancel();
                    }
                }).setCancelable(false).show();
    }

    public static void fillRealNameInfo(Activity activity, final FillRealNameCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Unlike the real SDK, no verification flow runs here; the callback only gets
                // realNameStatus, posted to the main looper so it arrives asynchronously.
                callback.onRealNameStatus(realNameStatus);
            }
        });
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setTitle("退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                }).show();
    }
}
