/*
 * Connects the game to the vivo account and ad SDKs and to Umeng analytics through static entry
 * points that use the application object from Mapplication. onInit initializes the account SDK,
 * registers the login callbacks and starts login. A successful login leads to the real-name check,
 * while a logout or a cancelled login shows a dialog that either retries login or ends the
 * process. onExit hands closing to the SDK's exit prompt. The single lazily created instance holds
 * no fields, so the instance methods share no state.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hy.sshzdr.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
  private static Platform instance;

  public static void init_game_core() {
    VivoConfigInfo configInfo = new VivoConfigInfo();
    // Privacy consent is reported as already given, so the SDK starts without waiting for its own
    // consent step.
    configInfo.setPassPrivacy(true);
    VivoUnionSDK.initSdk(
            Mapplication.getInstance(),Mapplication.APP_ID,false,configInfo);
  }

  public static void init_game_ad(){
    // Logging is switched on only after init is requested, so messages from this init call may not
    // be logged.
    VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
      @Override
      public void suceess() {
        VOpenLog.d("SDKInit", "suceess");
      }

      @Override
      public void failed(@NonNull VivoAdError vivoAdError) {
        VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
        //初始化失败时重新初始化
        init_game_ad();
      }
    });
    VOpenLog.setEnableLog(true);
  }

  public static void init_um(){
    // Pre-init, then the consent result, then full init, all with the same key and channel "vivo";
    // analytics starts only after consent is submitted.
    UMConfigure.preInit(Mapplication.getInstance(), Mapplication.UM_ID, "vivo");
    UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
    UMConfigure.init(Mapplication.getInstance(), Mapplication.UM_ID, "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
    // AUTO lets the SDK record page visits itself, with no manual page calls.
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
  }

  /**
   * init_vivo runs before setLoginListener, so the SDK is ready when the callbacks are registered
   * and login begins.
   */
  public static void onInit(Activity activity) {
    getInstance().init_vivo(activity);
    getInstance().setLoginListener(activity);
  }

  public static void onExit(Activity activity) {
    getInstance().show_exit_dialog(activity);
  }

  /**
   * Created on the first call and returned unchanged on every later call.
   */
  public static Platform getInstance() {
    if (instance == null) {
      instance = new Platform();
    }

    return instance;
  }

  private void init_vivo(Activity activity)
  {
    VivoUnionSDK.initSdk(Mapplication.getInstance(),Mapplication.APP_ID,false);
  }

  private void setLoginListener(Activity mainActivity)
  {
    // The callbacks are registered before login at the end of this method, so the first login
    // result reaches them.
    VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
      //登录成功回调
      @Override
      public void onVivoAccountLogin(String username, String openId, String authToken) {
        // Real-name checking starts only after a successful login.
        fillRealName(mainActivity);
        Log.d("test", "onVivoAccountLogin: " + username + openId);
      }
      //注销回调
      @Override
      public void onVivoAccountLogout(int i) {
        Log.d("test", "onVivoAccountLogout: " + i);
        showLoginTips(mainActivity);
      }
      //登录被取消回调
      @Override
      public void onVivoAccountLoginCancel() {
        showLoginTips(mainActivity);
      }
    });
    VivoUnionSDK.login(mainActivity);
  }

  private void showLoginTips(Activity mainActivity) {
    // Because the dialog cannot be cancelled, only its two buttons close it. The positive button
    // logs in again, and its result comes back through the same callbacks.
    new AlertDialog.Builder(mainActivity).setIcon(R.mipmap.ic_launcher).setTitle("提示")
            .setMessage("请登录vivo账号，拒绝将退出游戏").setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                VivoUnionSDK.login(mainActivity);
              }
            }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Finishing the activity alone would leave the process running, so System.exit(0)
                // follows and ends it.
                mainActivity.finish();
                System.exit(0);
              }
            }).setCancelable(false).create().show();
  }

  //实名制
  public void fillRealName(Activity acti){
    VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
      @Override
      public void onRealNameStatus(int i) {
        // Codes 0 and 1 only show a toast and keep the game open. Codes 2 to 5 also finish the
        // activity. Any other code does nothing.
        switch (i){
          case 0:
            Toast.makeText(acti,"用户已实名制", Toast.LENGTH_SHORT).show();
            break;
          case 1:
            Toast.makeText(acti,"实名制成功", Toast.LENGTH_SHORT).show();
            break;
          case 2:
            Toast.makeText(acti,"实名制失败", Toast.LENGTH_SHORT).show();
            acti.finish();
            break;
          case 3:
            Toast.makeText(acti,"实名状态未知", Toast.LENGTH_SHORT).show();
            acti.finish();
            break;
          case 4:
            Toast.makeText(acti,"apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
            acti.finish();
            break;
          case 5:
            Toast.makeText(acti,"非vivo手机不支持", Toast.LENGTH_SHORT).show();
            acti.finish();
            break;
        }
      }
    });
  }

  //强弹退出确定取消接口
  public void show_exit_dialog(Activity acti){
    // The SDK shows the exit prompt. Cancelling leaves everything as it is, and confirming
    // finishes the activity without calling System.exit.
    VivoUnionSDK.exit(acti, new VivoExitCallback() {
      @Override
      public void onExitCancel() {
      //取消退出
      }

      @Override
      public void onExitConfirm() {
      //确定退出
      acti.finish();
      }
    });
  }

  public static void moreGame(Activity activity)
  {
  }
}
