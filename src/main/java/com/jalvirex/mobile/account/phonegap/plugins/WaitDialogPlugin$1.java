package com.jalvirex.mobile.account.phonegap.plugins;

import com.jalvirex.mobile.account.base.PhoneGapActivity;

/**
 * Shows or hides the start-page dialog on the UI thread.
 */
class WaitDialogPlugin$1
    implements Runnable
{

    /**
     * The cast in run requires the plugin's activity to be a PhoneGapActivity, or it throws
     * ClassCastException.
     */
    final WaitDialogPlugin plugin;
    private final boolean isShow;

    public void run()
    {
        ((PhoneGapActivity)plugin.r.a()).showDialog(isShow);
    }

    WaitDialogPlugin$1(WaitDialogPlugin waitdialogplugin, boolean flag)
    {
        plugin = waitdialogplugin;
        isShow = flag;
    }
}
