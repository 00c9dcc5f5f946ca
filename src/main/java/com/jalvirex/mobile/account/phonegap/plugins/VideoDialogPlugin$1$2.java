package com.jalvirex.mobile.account.phonegap.plugins;

import android.media.MediaPlayer;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.PluginResult;

/**
 * When playback ends, sends "Done" to the script and closes the dialog.
 */
class VideoDialogPlugin$1$2 implements MediaPlayer.OnCompletionListener
{

    final VideoDialogPlugin$1 parent;
    private final CallbackContext callbackContext;

    public void onCompletion(MediaPlayer mediaplayer)
    {
        // The result goes out before the dialog closes; with looping on, completion does not fire,
        // so no result is sent.
        callbackContext.a(new PluginResult(PluginResult.Status.OK, "Done"));
        parent.plugin.dialog.dismiss();
    }

    VideoDialogPlugin$1$2(VideoDialogPlugin$1 runnable, CallbackContext callbackcontext)
    {
        parent = runnable;
        callbackContext = callbackcontext;
    }
}
