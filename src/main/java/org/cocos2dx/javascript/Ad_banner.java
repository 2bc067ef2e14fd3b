/*
 * Shows a banner ad docked at the bottom centre of the activity. init_ad builds a vertical
 * container over the content, creates one banner ad, puts its view in the container and hides the
 * container. show_ad and close_ad only toggle the container's visibility on the UI thread, so they
 * never reload the ad. The ad listener only logs events. The SDK is asked to refresh the banner
 * every 30 seconds.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_banner  implements Ad_Interface {
    private static final String TAG = "qrj";

    static Ad_banner _interface=null;

    public static Ad_banner get_interface() {
        // Lazily created on the first call, with no locking.
        if (_interface == null) {
            _interface = new Ad_banner();
        }
        return _interface;
    }

    int state = 0;
    Runnable _fail_event;
    Runnable _close_event;

    private VivoBannerAd mBottomVivoBannerAd;
    private LinearLayout adMiniLayout;

    public void init_ad(AppActivity activity) {
        if(get_ad_id()==null)
            return ;
        // init_ad must run before show or close; until then adMiniLayout is null and both do
        // nothing.
        initVivoBanner(activity);
    }

    @Override
    public void show_ad( final AppActivity activity)
    {
        if(get_ad_id()==null)
            return ;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_banner();
            }
        });
    }

    @Override
    public void close_ad( final AppActivity activity)
    {
        if(get_ad_id()==null)
            return ;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_banner();
            }
        });
    }

    public void set_fail_event(Runnable event){
        _fail_event =event;
    }
    public void do_fail_event(){
        if(_fail_event!=null) {
            _fail_event.run();
            _fail_event=null;
        }
    }

    public void set_close_event(Runnable event){
        _close_event =event;
    }
    public void do_close_event(){
        if(_close_event!=null) {
            _close_event.run();
            _close_event=null;
        }
    }

    public int get_state(){
        return state;
    }


    private void initVivoBanner(final AppActivity activity)
    {
//      创建 LinearLayout 作为广告容器
        adMiniLayout = new LinearLayout(activity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout.LayoutParams adLayoutParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The container is laid over the content, centred along the bottom edge, and sized to its
        // content.
        adLayoutParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        activity.addContentView(adMiniLayout, adLayoutParam);

//创建广告载体 VivoBannerAd
        BannerAdParams.Builder builder = new BannerAdParams.Builder(get_ad_id());
        // Asks the SDK to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        mBottomVivoBannerAd = new
                VivoBannerAd(activity, builder.build(), new
                IAdListener() {
                    public void onAdShow() {
                        //当广告内容在屏幕上可见时调用。
                        Log.d("test", "onAdShow: Bottom");
                    }

                    public void onAdFailed(VivoAdError vivoAdError) {
                        //当广告加载失败时调用。
                        //vivoAdError 错误码及信息
                        Log.d("test", "reason: Bottom" + vivoAdError);
                    }

                    public void onAdReady() {
                        //此时可以获取广告并展示广告。
                        Log.d("test", "onAdReady: Bottom");
                    }

                    public void onAdClick() {
                        //当广告被点击时调用。
                        Log.d("test", "onAdClick: Bottom");
                    }

                    public void onAdClosed() {
                        //当广告内容从屏幕消失时调用。
                        Log.d("test", "onAdClosed: Bottom");
                    }
                });
        // The ad's view is taken and attached right after the ad is built, without waiting for any
        // listener callback.
        View adView = mBottomVivoBannerAd.getAdView();
        adMiniLayout.addView(adView);
        // GONE takes no space in the layout until show_banner makes it visible.
        adMiniLayout.setVisibility(View.GONE); // 初始化时不显示
    }

    private void show_banner() {
        // The null check makes a show before init_ad do nothing.
        if (adMiniLayout != null) {
            adMiniLayout.setVisibility(View.VISIBLE);
        }
    }

    private void close_banner() {
        if (adMiniLayout != null) {
            // INVISIBLE hides the banner but keeps its space, unlike GONE at init.
            adMiniLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String get_ad_id() {
        return Mapplication.BANNER_ID;
    }
}
