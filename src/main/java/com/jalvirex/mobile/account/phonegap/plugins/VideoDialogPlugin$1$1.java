package com.jalvirex.mobile.account.phonegap.plugins;

import android.media.MediaPlayer;

/**
 * When the video is prepared, applies the plugin's looping setting to the player.
 */
class VideoDialogPlugin$1$1 implements MediaPlayer.OnPreparedListener
{

    final VideoDialogPlugin$1 parent;

    /**
     * Reads looping at prepare time, so a value set before playback begins still takes effect.
     */
    public void onPrepared(MediaPlayer mediaplayer)
    {
        mediaplayer.setLooping(parent.plugin.looping);
    }

    VideoDialogPlugin$1$1(VideoDialogPlugin$1 runnable)
    {
        parent = runnable;
    }
}
