/*
 * Plays a rewarded video on each show request and reports the result to the game script through
 * AppActivity.callJs_video_end. Each show, on the UI thread, builds a new video ad with its own
 * listener and loads it, and onAdLoad plays it as soon as it loads. A reward verification reports
 * true. A load failure reports false and shows a toast. A close, a video error or a network error
 * reports false only if the reward for that ad was not verified.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class Ad_RewardVideo  implements Ad_Interface {
    public static final String TAG = "qrj";

    static Ad_RewardVideo _interface=null;
    public static Ad_RewardVideo get_interface()
    {
        if(_interface==null)
        {
            _interface = new Ad_RewardVideo();
        }
        return _interface;
    }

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
                showVivoVideo(activity);
            }
        });

    }


    public void close_ad(AppActivity activity)
    {
    }

    Runnable _fail_event=null;    //失败事件的回调函数
    Runnable _close_event=null;  //关闭事件的回掉函数

    public void set_fail_event(Runnable event){
        _fail_event = event;
    }
    private void do_fail_event(){
        if(_fail_event!=null) {
            _fail_event.run();
            _fail_event=null;
        }
    }

    //设置广告关闭后的回掉函数
    public void set_close_event(Runnable event){
        _close_event = event;
    }
    public void do_close_event(){
        if(_close_event!=null) {
            _close_event.run();
            _close_event=null;
        }
    }

    int state=0;
    public int get_state(){
        return state;
    }

    private VivoVideoAd mVivoVideoAd;
    private void showVivoVideo(final AppActivity mainActivity) {
        VideoAdParams.Builder builder = new VideoAdParams.Builder(get_ad_id());
        // The one-element array lets the anonymous listener reach the ad object that is assigned
        // in the same statement.
        final VivoVideoAd[] video = new VivoVideoAd[1];
        video[0] = mVivoVideoAd = new VivoVideoAd(mainActivity,
                builder.build(), new VideoAdListener() {
            // Kept per listener, so each new show starts with the reward unverified.
            boolean is_reward_verify=false;

            @Override
            public void onAdLoad() {
                // The video plays as soon as it loads; each listener shows its own ad, not a
                // newer one held in mVivoVideoAd.
                video[0].showAd(mainActivity);
            }

            @Override
            public void onAdFailed(String msg) {
                Log.e("test","video onAdFailed " + msg);
                // With no ad to play, the user sees a toast and the script gets false.
                Toast.makeText(mainActivity, "暂无广告", Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);
            }


            @Override
            public void onVideoCompletion() {
                Log.e("test","video onVideoCompletion ");
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoClose(int playTime) {
                Log.e("test","video onVideoClose " + playTime);
                // Once the reward is verified, a true has already been sent, so the later close
                // sends nothing. For example, verify then close sends only true, while closing
                // early sends false.
                if(!is_reward_verify)
                    AppActivity.callJs_video_end(false);
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoCloseAfterComplete() {
                Log.e("test","video onVideoCloseAfterComplete ");
                if(!is_reward_verify)
                    AppActivity.callJs_video_end(false);
            }

            @Override
            public void onVideoError(String error) {
                Log.e("test","video onVideoError " + error);
                if(!is_reward_verify)
                    AppActivity.callJs_video_end(false);
            }

            @Override
            public void onNetError(String error) {
                Log.e("test","video onNetError " + error);
                if(!is_reward_verify)
                    AppActivity.callJs_video_end(false);
            }

            @Override
            public void onRequestLimit() {
            }

            @Override
            public void onFrequency() {
            }

            @Override
            public void onRewardVerify() {
                // The flag is set before the script is told, so any close or error after this
                // point adds no false.
                is_reward_verify=true;
                AppActivity.callJs_video_end(true);
            }
        });
        // Only loading starts here; playback begins in onAdLoad.
        mVivoVideoAd.loadAd();
    }

    @Override
    public String get_ad_id() {
        return Mapplication.VIDEO_ID;    //视频广告ID
    }
}
