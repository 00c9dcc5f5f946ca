/*
 * Cordova plugin. It records the calling page and element name in static fields, shows a
 * KeyboardUtil on the UI thread, and answers the script immediately. Because the fields are
 * static, the latest call wins across all plugin instances.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import com.jalvirex.mobile.account.base.utils.StringHelper;
import com.jalvirex.mobile.account.tools.KeyboardUtil;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 软键盘插件: 为页面的输入框显示安全键盘, 输入经getInput(value, elementName)回传给页面.
 */
public class SoftKeyBoardPlugin extends CordovaPlugin {

    /** 接收输入的页面 */
    public static CordovaWebView webView = null;

    /** 接收输入的页面元素名称 */
    public static String elementName = null;

    /** 键盘是否正在显示 */
    public static boolean keyBoardShown = false;

    @Override
    public final boolean execute( String action, JSONArray data, CallbackContext callbackContext ) {
        try {
            // A missing first argument throws into the catch below, which returns the exception
            // message to the script.
            JSONObject jsonObject = data.getJSONObject( 0 );
            final String name = jsonObject.optString( "elementName" );
            final String value = jsonObject.optString( "value" );
            // optString gives an empty string for an absent elementName, so the blank check also
            // rejects a missing name.
            if( StringHelper.isBlank( name ) ) {
                callbackContext.error( "参数[0]:输入框名称不能为空" );
                return false;
            }
            // Page and element are updated on every call, even while a keyboard is already
            // showing, so later input goes to the newest element.
            webView = super.webView;
            elementName = name;
            // The flag is set before the UI thread runs and is not cleared in this class. While it
            // stays true, no new keyboard is created and value is ignored.
            if( !keyBoardShown ) {
                keyBoardShown = true;
                cordova.getActivity().runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        new KeyboardUtil( cordova.getActivity(), value ).show();
                    }
                } );
            }
            // Success is sent before the keyboard appears; typed input does not come back through
            // this callbackContext.
            callbackContext.success();
            return true;
        } catch( Exception e ) {
            e.printStackTrace();
            callbackContext.error( e.getLocalizedMessage() );
        }
        return false;
    }
}
