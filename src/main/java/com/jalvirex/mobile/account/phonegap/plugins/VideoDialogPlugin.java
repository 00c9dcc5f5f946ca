package com.jalvirex.mobile.account.phonegap.plugins;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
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
            plugin.dialog.requestWindowFeature(1);
            plugin.dialog.setCancelable(true);
            RelativeLayout layout = new RelativeLayout(plugin.cordova.getActivity());
            // -1 is MATCH_PARENT, so the layout fills the window.
            layout.setLayoutParams(new WindowManager.LayoutParams(-1, -1));
            MediaController controller = new MediaController(plugin.cordova.getActivity());
            controller.show();
            plugin.videoView = new VideoView(plugin.cordova.getActivity());
            plugin.videoView.setMediaController(controller);
            // -2 is WRAP_CONTENT, so the video keeps its own size.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            // centre the video in its parent
            params.addRule(13);
            plugin.videoView.setLayoutParams(params);
            // videoUri has to be set before this runs, or toString throws.
            plugin.videoView.setVideoPath(plugin.videoUri.toString());
            plugin.videoView.start();
            layout.addView(plugin.videoView);
            plugin.dialog.setContentView(layout);
            // 1024 is FLAG_FULLSCREEN, which hides the status bar.
            plugin.dialog.getWindow().setFlags(1024, 1024);
            plugin.dialog.show();
            // Listeners are attached after start(); the looping setting depends on onPrepared still
            // firing later.
            plugin.videoView.setOnPreparedListener(new PreparedListener(this));
            plugin.videoView.setOnCompletionListener(new CompletionListener(this, callbackContext));
        }

        /**
         * The String argument is neither stored nor used.
         */
        VideoDialogTask(VideoDialogPlugin videodialogplugin, String s, CallbackContext callbackcontext)
        {
            plugin = videodialogplugin;
            callbackContext = callbackcontext;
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

        PreparedListener(VideoDialogTask runnable)
        {
            parent = runnable;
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

        CompletionListener(VideoDialogTask runnable, CallbackContext callbackcontext)
        {
            parent = runnable;
            callbackContext = callbackcontext;
        }
    }
}
