package com.jalvirex.mobile.account.phonegap.plugins;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.jalvirex.mobile.account.base.utils.StringHelper;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 视频播放插件: 在全屏对话框中播放视频, 播放完毕时回调页面 "Done".
 * 参数: {url: 视频地址, looping: 是否循环}
 */
public class VideoDialogPlugin extends CordovaPlugin {

    Dialog dialog;

    VideoView videoView;

    Uri videoUri;

    boolean looping;

    @Override
    public final boolean execute( String action, JSONArray data, CallbackContext callbackContext ) {
        try {
            JSONObject jsonObject = data.getJSONObject( 0 );
            String url = jsonObject.optString( "url" );
            if( StringHelper.isBlank( url ) ) {
                callbackContext.error( "参数[0]:视频地址不能为空" );
                return false;
            }
            looping = jsonObject.optBoolean( "looping" );
            videoUri = Uri.parse( url );
            cordova.getActivity().runOnUiThread( new VideoDialogTask( this, url, callbackContext ) );
            PluginResult result = new PluginResult( PluginResult.Status.NO_RESULT );
            result.setKeepCallback( true );
            callbackContext.sendPluginResult( result );
            return true;
        } catch( Exception e ) {
            e.printStackTrace();
            callbackContext.error( e.getLocalizedMessage() );
        }
        return false;
    }

    /**
     * Builds and shows the full-screen video dialog; it creates views, so it has to run on the UI
     * thread.
     */
    static class VideoDialogTask
        implements Runnable
    {

        VideoDialogPlugin plugin;
        private CallbackContext callbackContext;

        public void run()
        {
            // Replaces any earlier dialog reference without dismissing it.
            plugin.dialog = new Dialog(plugin.cordova.getActivity(), android.R.style.Theme_NoTitleBar_Fullscreen);
            plugin.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            plugin.dialog.setCancelable(true);
            RelativeLayout layout = new RelativeLayout(plugin.cordova.getActivity());
            layout.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
            MediaController controller = new MediaController(plugin.cordova.getActivity());
            controller.show();
            plugin.videoView = new VideoView(plugin.cordova.getActivity());
            plugin.videoView.setMediaController(controller);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            plugin.videoView.setLayoutParams(params);
            // videoUri has to be set before this runs, or toString throws.
            plugin.videoView.setVideoPath(plugin.videoUri.toString());
            plugin.videoView.start();
            layout.addView(plugin.videoView);
            plugin.dialog.setContentView(layout);
            plugin.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            plugin.dialog.show();
            // Listeners are attached after start(); the looping setting depends on onPrepared still
            // firing later.
            plugin.videoView.setOnPreparedListener(new PreparedListener(this));
            plugin.videoView.setOnCompletionListener(new CompletionListener(this, callbackContext));
        }

        /**
         * The String argument is neither stored nor used.
         */
        VideoDialogTask(VideoDialogPlugin owner, String url, CallbackContext callback)
        {
            plugin = owner;
            callbackContext = callback;
        }
    }

    /**
     * When the video is prepared, applies the plugin's looping setting to the player.
     */
    static class PreparedListener implements MediaPlayer.OnPreparedListener
    {

        final VideoDialogTask parent;

        /**
         * Reads looping at prepare time, so a value set before playback begins still takes effect.
         */
        public void onPrepared(MediaPlayer mediaplayer)
        {
            mediaplayer.setLooping(parent.plugin.looping);
        }

        PreparedListener(VideoDialogTask task)
        {
            parent = task;
        }
    }

    /**
     * When playback ends, sends "Done" to the script and closes the dialog.
     */
    static class CompletionListener implements MediaPlayer.OnCompletionListener
    {

        final VideoDialogTask parent;
        private final CallbackContext callbackContext;

        public void onCompletion(MediaPlayer mediaplayer)
        {
            // The result goes out before the dialog closes; with looping on, completion does not fire,
            // so no result is sent.
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, "Done"));
            parent.plugin.dialog.dismiss();
        }

        CompletionListener(VideoDialogTask task, CallbackContext callback)
        {
            parent = task;
            callbackContext = callback;
        }
    }
}
