package com.jalvirex.mobile.account.phonegap.plugins;

import com.jalvirex.mobile.account.base.PhoneGapActivity;

/**
 * Passes the dialog's title, content, back flag and show flag to the activity on the UI thread.
 */
class WaitDialogPlugin$2
    implements Runnable
{

    /**
     * As in the launch case, the activity has to be a PhoneGapActivity for the cast in run to
     * succeed.
     */
    final WaitDialogPlugin plugin;
    private final String title;
    private final String content;
    private final boolean isBack;
    private final boolean isShow;

    public void run()
    {
        ((PhoneGapActivity)plugin.r.a()).showProgress(title, content, isBack, isShow);
    }

    /**
     * The arguments are stored in order: title, content, isBack, isShow.
     */
    WaitDialogPlugin$2(WaitDialogPlugin waitdialogplugin, String s, String s1, boolean flag1, boolean flag2)
    {
        plugin = waitdialogplugin;
        title = s;
        content = s1;
        isBack = flag1;
        isShow = flag2;
    }
}
