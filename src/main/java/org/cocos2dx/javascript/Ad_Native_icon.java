/*
 * Shows a floating icon ad at a fixed fraction of the screen size. init_ad only records the
 * screen's width and height in pixels. Each show, on the UI thread, destroys any earlier icon ad,
 * builds a new one and loads it, and onAdReady places it at (screenWidth*x, screenHeight*y). state
 * is 2 once the icon appears and 0 after a close, a failure or a hide, and the fail and close
 * callbacks each run at most once per set.
 */
package org.cocos2dx.javascript;

import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class Ad_Native_icon implements Ad_Interface {
    public static final String TAG = "qrj";

    /**
     * x and y are fractions of the screen size. With 1.0 and 0.0 the icon's left edge sits at the
     * full width and its top at 0, the top-right corner.
     */
    public static final float  x= 1.0f; //广告图标位置
    public static final float  y= 0.0f; //广告图标位置

    static Ad_Native_icon _interface=null;

    public static Ad_Native_icon get_interface()
    {
        if(_interface==null)
        {
            _interface = new Ad_Native_icon();
        }
        return _interface;
    }

    int state=0;
    Runnable _fail_event;
    Runnable _close_event;

    /**
     * Static and filled only by init_ad; if init_ad never ran, both are 0 and the icon is placed
     * at (0, 0).
     */
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    private UnifiedVivoFloatIconAd vivoFloatIconAd;

    public void init_ad( AppActivity activity)
    {
        if(get_ad_id()==null)
            return ;

        WindowManager wm = (WindowManager)activity.getSystemService(activity.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Display metrics in pixels, read once, so a later rotation does not update the stored
        // size.
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight =  displayMetrics.heightPixels;
    }

    public void show_ad( AppActivity activity)
    {
        if(get_ad_id()==null)
            return ;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showNativeIcon(activity);
            }
        });
    }

    public void close_ad(AppActivity activity)
    {
        if(get_ad_id()==null)
            return ;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideNativeIcon();
            }
        });
    }

    public void set_fail_event(Runnable event){
        _fail_event = event;
    }
    private void do_fail_event(){
        if(_fail_event!=null) {
            _fail_event.run();
            _fail_event=null;
        }
    }

    public void set_close_event(Runnable event){
        _close_event = event;
    }
    private void do_close_event(){
        if(_close_event!=null) {
            _close_event.run();
            _close_event=null;
        }
    }

    public int get_state(){
        return state;
    }

    public void    showNativeIcon(final AppActivity app)
    {
        // The previous icon ad is destroyed first, so this class holds at most one.
        if(vivoFloatIconAd!=null){
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }

        AdParams adParams = new AdParams.Builder(get_ad_id()).build();

        vivoFloatIconAd = new UnifiedVivoFloatIconAd(app, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdShow() {
                _fail_event = null;     //成功后就忽略失败事件
                state = 2;              //设置显示的成功状态
            }

            @Override
            public void onAdReady() {
                // For a 1080 by 2340 screen, left = (int)(1080 * 1.0) = 1080 and top = (int)(2340
                // * 0.0) = 0.
                int left = (int)(screenWidth * x);
                int top = (int)(screenHeight * y);
                vivoFloatIconAd.showAd(app, left, top);
            }

            @Override
            public void onAdClose() {
                state = 0;
                do_close_event();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                // On failure the fail callback runs once and state returns to 0.
                do_fail_event();
                state = 0;
            }
        });
        // Loading starts here, and the icon is shown from onAdReady.
        vivoFloatIconAd.loadAd();

    }

    /**
     * Destroying the ad removes it completely, so the next show loads a new one, and state goes
     * back to 0.
     */
    public void hideNativeIcon()
    {
        state = 0;
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd=null;
        }
    }

    @Override
    public String get_ad_id() {
        return Mapplication.NATIVE_ICON_ID;
    }
}
