/*
 * Opens the url from the first argument object in WebViewActivity. A blank or missing url gets an
 * error callback and returns false. Otherwise success is sent right after the activity is started.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.Intent;

import com.jalvirex.mobile.account.activitys.WebViewActivity;
import com.jalvirex.mobile.account.base.utils.StringHelper;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 打开H5.
 */
public class WebViewPlugin extends CordovaPlugin {

    @Override
    public final boolean execute( String action, JSONArray data, CallbackContext callbackContext ) {
        try {
            JSONObject jsonObject = data.getJSONObject( 0 );
            String url = jsonObject.optString( "url" );
            // optString gives an empty string for a missing key, so an absent url fails the same
            // blank check and falls through to return false.
            if( StringHelper.isBlank( url ) ) {
                callbackContext.error( "参数[0]:地址不能为空" );
            } else {

                Intent intent = new Intent( cordova.getActivity(), WebViewActivity.class );
                intent.putExtra( "url", url );
                cordova.getActivity().startActivity( intent );
                callbackContext.success();
                return true;
            }
        } catch( Exception e ) {
            // Reached, for example, when data has no JSON object at index 0; the exception message
            // becomes the error result.
            e.printStackTrace();
            callbackContext.error( e.getLocalizedMessage() );
        }

        return false;
    }
}
