/*
 * Shows or hides wait dialogs by posting tasks to the UI thread. Each task calls back into the
 * hosting activity, cast to PhoneGapActivity. A show request needs a title and content, and the
 * title "launch" selects the launch dialog through showDialog. Every other request, including
 * every hide, goes to showProgress. Success is reported right after posting, before the task runs,
 * and a failed cast would throw on the UI thread, outside this try block.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import com.jalvirex.mobile.account.base.PhoneGapActivity;
import com.jalvirex.mobile.account.base.utils.StringHelper;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 等待框插件.
 */
public class WaitDialogPlugin extends CordovaPlugin {

    @Override
    public final boolean execute( String action, JSONArray data, CallbackContext callbackContext ) {
        try {
            JSONObject adfJsObj = data.getJSONObject( 0 );
            /**标题，为launch加载loading*/
            final String title = adfJsObj.optString( "title" );
            /**内容*/
            final String content = adfJsObj.optString( "content" );
            /**等待框是否触发返回功能*/
            final boolean isBack = adfJsObj.optBoolean( "isBack" );
            /**显示等待框，true显示，false隐藏*/
            final boolean isShow = adfJsObj.optBoolean( "isShow" );

            // Hide requests skip the checks below. For example, isShow false with title "launch"
            // goes to ProgressDialogTask and calls showProgress with isShow false, never
            // showDialog.
            if( isShow ) {
                /** title不为空*/
                if( StringHelper.isBlank( title ) ) {
                    callbackContext.error( "参数[0]:对话框标题不能为空" );
                    return false;
                } else if( StringHelper.isBlank( content ) ) {
                    /**content不为空*/
                    callbackContext.error( "参数[1]:对话框内容不能为空" );
                    return false;
                } else if( title.equals( "launch" ) ) {
                    //启动页
                    cordova.getActivity().runOnUiThread( new LaunchDialogTask( this, isShow ) );
                    callbackContext.success();
                    return true;
                }
            }

            //普通对话框
            cordova.getActivity().runOnUiThread( new ProgressDialogTask( this, title, content, isBack, isShow ) );
            callbackContext.success();
            return true;
        } catch( Exception e ) {
            e.printStackTrace();
            callbackContext.error( e.getLocalizedMessage() );
        }

        return false;
    }

    /**
     * Carries the show flag to the UI thread and there calls showDialog on the hosting activity,
     * which must be a PhoneGapActivity.
     */
    static class LaunchDialogTask
        implements Runnable
    {

        final WaitDialogPlugin plugin;
        private final boolean isShow;

        public void run()
        {
            ((PhoneGapActivity)plugin.cordova.getActivity()).showDialog(isShow);
        }

        LaunchDialogTask(WaitDialogPlugin owner, boolean show)
        {
            plugin = owner;
            isShow = show;
        }
    }

    /**
     * Carries all four dialog values to the UI thread unchanged and hands them to showProgress, so
     * blank title or content on a hide request are passed through as they are.
     */
    static class ProgressDialogTask
        implements Runnable
    {

        final WaitDialogPlugin plugin;
        private final String title;
        private final String content;
        private final boolean isBack;
        private final boolean isShow;

        public void run()
        {
            ((PhoneGapActivity)plugin.cordova.getActivity()).showProgress(title, content, isBack, isShow);
        }

        ProgressDialogTask(WaitDialogPlugin owner, String dialogTitle, String dialogContent, boolean back, boolean show)
        {
            plugin = owner;
            title = dialogTitle;
            content = dialogContent;
            isBack = back;
            isShow = show;
        }
    }
}
