/*
 * Starts the video witness screen after checking four required strings from the first argument
 * object. Before ApplyVideoActivity starts, a VideoReceiver is registered on the hosting activity
 * for the action com.jalvirex.mobile.video. The plugin's web view is stored in a static field on
 * every call. On the path shown, callbackContext hears back only on a validation failure or an
 * exception, never with success.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.Intent;
import android.content.IntentFilter;

import com.jalvirex.mobile.account.base.utils.StringHelper;
import com.jalvirex.mobile.account.receivers.VideoReceiver;
import com.jalvirex.mobile.video.activities.ApplyVideoActivity;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;

/**
 * 视频见证插件.
 */
public class VideoWitnessPlugin extends CordovaPlugin {
    /**
     * Overwritten at the top of every execute call, including calls that then fail validation or
     * throw.
     */
    public static CordovaWebView webView;

    @Override
    public final boolean execute( String action, JSONArray data, CallbackContext callbackContext ) {
        webView = super.webView;
        // getString throws when a key is absent, so a missing user_id, user_name, org_id or
        // jsessionid ends in the catch block. netWorkStatus uses optString and may be absent.
        try {
            /**用户ID*/
            String user_id = data.getJSONObject( 0 ).getString( "user_id" );
            /**用户名*/
            String user_name = data.getJSONObject( 0 ).getString( "user_name" );
            /**机构ID*/
            String org_id = data.getJSONObject( 0 ).getString( "org_id" );
            /**JSESSIONID*/
            String jsessionid = data.getJSONObject( 0 ).getString( "jsessionid" );
            /**网络状态*/
            String net_state = data.getJSONObject( 0 ).optString( "netWorkStatus" );

            // A blank value sends its error and leaves the if chain, ending at return false below.
            if( StringHelper.isBlank( user_id ) ) {
                callbackContext.error( "参数[0]:user_id不能为空" );
            } else if( StringHelper.isBlank( user_name ) ) {
                callbackContext.error( "参数[1]:user_name不能为空" );
            } else if( StringHelper.isBlank( org_id ) ) {
                callbackContext.error( "参数[2]:org_id不能为空" );
            } else if( StringHelper.isBlank( jsessionid ) ) {
                callbackContext.error( "参数[3]:jsessionid不能为空" );
            } else {
                /**创建广播接收器*/
                VideoReceiver receiver = new VideoReceiver();
                /**设置过滤器*/
                IntentFilter filter = new IntentFilter( "com.jalvirex.mobile.video" );
                /**注册广播接收器*/
                cordova.getActivity().registerReceiver( receiver, filter );

                Intent intent = new Intent( cordova.getActivity(), ApplyVideoActivity.class );
                intent.putExtra( "user_id", user_id );
                intent.putExtra( "user_name", user_name );
                intent.putExtra( "org_id", org_id );
                intent.putExtra( "jsessionid", jsessionid );
                intent.putExtra( "netWorkStatus", net_state );
                cordova.getActivity().startActivity( intent );
                // Returns true without calling success, so the JavaScript side gets no callback on
                // this path.
                return true;
            }
        } catch( Exception e ) {
            e.printStackTrace();
            callbackContext.error( e.getLocalizedMessage() );
        }

        return false;
    }
}
