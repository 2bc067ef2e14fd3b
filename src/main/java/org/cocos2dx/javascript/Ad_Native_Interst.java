/*
 * Shows a native express ad as an overlay above the game's content. init_ad inflates a hidden
 * overlay layout chosen by orientation and starts a load; each load waits one second on a worker
 * thread and then requests an ad, whose onAdReady stores the view in ad_data. show_ad and close_ad
 * move to the UI thread. A show with a stored ad puts it in the container, makes the overlay
 * visible, clears ad_data and starts the next load; a show without one runs the fail callback and
 * starts a load instead. The fail and close callbacks run at most once per set, and init_ad must
 * come before any show or close, since those use the views it sets up.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hy.sshzdr.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class Ad_Native_Interst implements Ad_Interface {
    public static final String TAG = "qrj";

    /**
     * Lazily created on the first get_interface call, with no locking.
     */
    static Ad_Native_Interst _interface=null;

    public static Ad_Native_Interst get_interface()
    {
        if(_interface==null)
        {
            _interface = new Ad_Native_Interst();
        }
        return _interface;
    }

    /**
     * 2 while an ad is on screen; show_native and close_native set it, and it is 0 otherwise.
     */
    int state=0;
    Runnable _fail_event;
    Runnable _close_event;

    public void init_ad(AppActivity activity) {
        // A null ad id turns init, show and close into immediate returns.
        if(get_ad_id()==null)
            return ;
        // The layout comes first, because show_native and close_native read ad_layout_root and
        // nativeExpressContainer, which are set here.
        init_layout(activity);
        load_native_interst(activity);
    }

    public void show_ad( AppActivity activity)
    {
        if(get_ad_id()==null)
            return ;
        // show_native changes views, so it is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_native(activity);
            }
        });
    }

    public void close_ad( AppActivity activity)
    {
        if(get_ad_id()==null)
            return ;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_native(activity);
            }
        });
    }

    public void set_fail_event(Runnable event){
        _fail_event = event;
    }
    private void do_fail_event(){
        // Runs the callback and then clears it, so a second failure does nothing until
        // set_fail_event is called again.
        Log.v(TAG,"do_fail_event!!!");
        if(_fail_event!=null) {
            _fail_event.run();
            _fail_event=null;
        }
    }


    public void set_close_event(Runnable event){
        _close_event = event;
    }
    private void do_close_event(){
        Log.v(TAG,"do_close_event!!!");
        if(_close_event!=null) {
            _close_event.run();
            _close_event=null;
        }
    }

    public int get_state(){
        return state;
    }

    /**
     * The loaded ad waiting to be shown: onAdReady fills it, and show_native takes it and sets it
     * back to null.
     */
    private VivoNativeExpressView ad_data;
    private FrameLayout nativeExpressContainer;

    private View ad_layout_root=null;

    /**
     * 初始化界面
     */
    public void    init_layout(AppActivity app)
    {
        // The orientation is read once, here, so the overlay keeps this layout if the screen later
        // rotates.
        boolean isLandscape = UiHelper.isLandscape(app);
        if (isLandscape) {
            ad_layout_root = app.getLayoutInflater().inflate(R.layout.activity_native_express_l, null);
        } else {
            ad_layout_root = app.getLayoutInflater().inflate(R.layout.activity_native_express_p, null);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        // Added over the existing content with MATCH_PARENT in both directions, so the overlay
        // covers the whole content area.
        app.addContentView(ad_layout_root,params);
        // Looked up through the activity once the overlay is attached, because fl_container lives
        // inside the inflated layout.
        nativeExpressContainer = app.findViewById(R.id.fl_container);

        // Hidden until show_native makes it visible.
        ad_layout_root.setVisibility(View.INVISIBLE);

    }

    /**
     * Non-null while a load thread is still in its one-second wait; this stops a second load from
     * starting in that time.
     */
    private Thread _load_ad_thread=null;
    /**
     * synchronized, together with the block inside run, makes the check and the set of
     * _load_ad_thread atomic. For example, two calls in the same second start one thread: the
     * second call sees a non-null field and returns.
     */
    private synchronized void load_native_interst(final AppActivity app)
    {
        if(_load_ad_thread!=null)     //如果正在加载广告 就结束这次调用
            return ;

        _load_ad_thread = new Thread(){
            public void run(){      //让这个线程睡眠一秒才真正去获取广告
                try {
                    // Every request, including each retry after a failure, waits one second first.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Cleared under the lock before the request is issued, so a retry from a
                // callback, even one that comes at once, can start a new thread.
                synchronized (Ad_Native_Interst.this) {
                    _load_ad_thread = null;    //重置值
                }
                LoadVivoNativeExpressAd(app);
            }
        };
        _load_ad_thread.start();
    }

    /**
     * 创建 unifiedVivoNativeExpressAd 实例时需要传入1个必须的参数adParams和1个必须的参数{@link UnifiedVivoNativeExpressAdListener}。
     * 请使用unifiedVivoNativeExpressAd.loadAd() 来加载广告数据。
     * 广告请求成功会自动回调到{@link UnifiedVivoNativeExpressAdListener#onAdReady(VivoNativeExpressView)}方法中，
     * 失败则会回调到{@link UnifiedVivoNativeExpressAdListener#onAdFailed(VivoAdError)}方法中。
     */
    private void LoadVivoNativeExpressAd(final AppActivity app) {
        AdParams.Builder builder = new AdParams.Builder(get_ad_id());
        builder.setVideoPolicy(2);
        UnifiedVivoNativeExpressAd unifiedVivoNativeExpressAd = new UnifiedVivoNativeExpressAd(app,
                builder.build(), new UnifiedVivoNativeExpressAdListener() {
            // This listener's own ad, so close and failure destroy the view this request produced
            // and not one held by another listener.
            VivoNativeExpressView _data;
            @Override
            public void onAdReady(VivoNativeExpressView adData) {
                Log.i("test","onAdReady................");
                // A null ad is handled as a failure and another load is started.
                if(adData!=null) {
                    ad_data = adData;
                    _data = adData;
                }
                else
                    load_native_interst(app);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i("test","onAdFailed................" + vivoAdError.getMsg() + "---" + vivoAdError.getCode());
                if(_data!=null){
                    _data.destroy();
                    _data = null;
                }
                // Each failure schedules another delayed load.
                load_native_interst(app);
            }

            @Override
            public void onAdShow(VivoNativeExpressView adData) {
            }

            @Override
            public void onAdClick(VivoNativeExpressView adData) {
            }

            @Override
            public void onAdClose(VivoNativeExpressView adData) {
                // The close callback runs before the overlay is hidden and state is reset.
                do_close_event();
                close_native(app);
                if(_data!=null){
                    _data.destroy();
                    _data = null;
                }
            }
        });
        unifiedVivoNativeExpressAd.loadAd();

    }

    /**
     * 将广告视图放入容器中展示
     * @param adData 广告数据
     */
    private void display_NativeAD(VivoNativeExpressView adData) {
        if (adData == null) {
            return;
        }
        // Only video errors are acted on here, by logging them.
        adData.setMediaListener(new MediaListener() {
            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.i("test","onVideoError................" + vivoAdError.getMsg());
            }

            @Override
            public void onVideoCompletion() {
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoStart() {
            }
        });
        // Cleared first so the container holds only one ad view; close_native relies on child 0
        // being that view.
        nativeExpressContainer.removeAllViews();
        nativeExpressContainer.addView(adData, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void show_native(AppActivity app)
    {

        // No ad is ready: the failure is reported at once and a load is started, so a later show
        // can succeed.
        if(this.ad_data==null)
        {
            do_fail_event();
            state = 0;
            load_native_interst(app);
        }
        else{
            display_NativeAD(ad_data);
            ad_layout_root.setVisibility(View.VISIBLE);

            // Cleared so the same view is not shown twice; the next load starts right away, behind
            // its one-second wait.
            ad_data = null;
            load_native_interst(app);
            state = 2;
            // The show succeeded, so the pending fail callback is dropped and will not run.
            _fail_event=null;        //成功后就不理会失败事件了
        }
    }

    private void close_native(AppActivity app)
    {
        // Detaches, hides and destroys the shown view, as a close through close_ad gets no
        // onAdClose.
        state = 0;
        // Only display_NativeAD adds to the container, and it adds a single ad view, so the cast
        // holds.
        if (nativeExpressContainer.getChildCount() > 0)
            ((VivoNativeExpressView) nativeExpressContainer.getChildAt(0)).destroy();
        nativeExpressContainer.removeAllViews();
        ad_layout_root.setVisibility(View.INVISIBLE);
    }

    @Override
    public String get_ad_id() {
        return Mapplication.NATIVE_INTERST_ID;
    }
}
