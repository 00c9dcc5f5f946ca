package com.jalvirex.mobile.account.phonegap.plugins;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import org.apache.cordova.api.CallbackContext;

/**
 * Builds and shows the full-screen video dialog; it creates views, so it has to run on the UI
 * thread.
 */
class VideoDialogPlugin$1
    implements Runnable
{

    VideoDialogPlugin plugin;
    private CallbackContext callbackContext;

    public void run()
    {
        // Replaces any earlier dialog reference without dismissing it.
        plugin.dialog = new Dialog(plugin.r.a(), android.R.style.Theme_NoTitleBar_Fullscreen);
        plugin.dialog.requestWindowFeature(1);
        plugin.dialog.setCancelable(true);
        RelativeLayout layout = new RelativeLayout(plugin.r.a());
        // -1 is MATCH_PARENT, so the layout fills the window.
        layout.setLayoutParams(new WindowManager.LayoutParams(-1, -1));
        MediaController controller = new MediaController(plugin.r.a());
        controller.show();
        plugin.videoView = new VideoView(plugin.r.a());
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
        plugin.videoView.setOnPreparedListener(new VideoDialogPlugin$1$1(this));
        plugin.videoView.setOnCompletionListener(new VideoDialogPlugin$1$2(this, callbackContext));
    }

    /**
     * The String argument is neither stored nor used.
     */
    VideoDialogPlugin$1(VideoDialogPlugin videodialogplugin, String s, CallbackContext callbackcontext)
    {
        plugin = videodialogplugin;
        callbackContext = callbackcontext;
    }
}
