/*
 * Loads and shows a new interstitial ad on each show request. showVivoInstAD runs on the UI
 * thread, builds an ad with its own listener, starts the load and sets state to 1, and onAdReady
 * shows the ad. state goes to 2 when the ad appears and back to 0 on a close or a failure. A
 * failure runs the fail callback, an appearance drops it, and a close runs the close callback,
 * each at most once per set.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_interst  implements Ad_Interface {
    private static final String TAG = "qrj";



    /**
     * Lazily created on the first get_interface call, with no locking.
     */
    static Ad_interst _interface=null;

    public static Ad_interst get_interface()
    {
        if(_interface==null)
        {
            _interface = new Ad_interst();
        }
        return _interface;
    }

    int state=0;
    Runnable _fail_event;
    Runnable _close_event;


    public void init_ad( AppActivity activity)
    {
    }

    public void show_ad(AppActivity activity)
    {
        if(get_ad_id()==null)
            return ;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVivoInstAD(activity);
            }
        });
    }

    public void close_ad(AppActivity activity)
    {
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

    private VivoInterstitialAd mVivoInterstitialAd;

    private void showVivoInstAD(final AppActivity activity)
    {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(get_ad_id());
        // The one-element array lets the listener reach its own ad object, which is assigned in
        // the same statement.
        final VivoInterstitialAd[] interstitial = new VivoInterstitialAd[1];
        interstitial[0] = mVivoInterstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {
            public void onAdShow() {
                //当广告内容在屏幕上可见时调用。
                _fail_event = null;     //成功后就忽略失败事件
                state = 2;              //设置显示的成功状态
            }

            public void onAdFailed(VivoAdError vivoAdError) {
                //当广告加载失败时调用。
                //vivoAdError 错误码及信息
                Log.e("test","vivoAdError " + vivoAdError.getErrorMsg());
                do_fail_event();
                state = 0;

            }
            public void onAdReady() {
                //此时可以获取广告并展示广告。
                interstitial[0].showAd();
            }

            public void onAdClick() {
                //当广告被点击时调用。
            }

            public void onAdClosed() {
                //当广告内容从屏幕消失时调用。
                do_close_event();
                state =0;
            }
        });
        mVivoInterstitialAd.load();
        // 1 marks a load in progress until a listener callback sets 2 or 0.
        state =1;

    }

    @Override
    public String get_ad_id() {
        return Mapplication.INTERST_ID;
    }
}
