/*
 * Takes a photo or picks one from the album for a bank-card upload. The first JSON object of the
 * arguments is checked, and the choice is mapped to a camera type. CameraActivity is then started
 * with the upload details as intent extras. Before validation, the plugin's web view is stored in
 * both this class's static field and CarmeraPlugin.webView, so the upload flow has a view to
 * answer through.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.Intent;
import android.widget.Toast;

import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.mobile.account.activitys.assist.CameraActivity;
import com.jalvirex.mobile.account.base.utils.StringHelper;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拍照上传银行卡.
 */
public class UploadBankPlugin extends CordovaPlugin {
    /**
     * Holds the web view of whichever instance ran execute last; it is replaced only after the SD
     * card check passes. The upload answers through CarmeraPlugin.webView, which is set with it.
     */
    public static CordovaWebView webView = null;

    @Override
    public final boolean execute( String action, JSONArray data, CallbackContext callbackContext ) {
        try {
            //判断是否有SD卡
            if( !Utilities.hasSDCard() ) {
                Toast.makeText( cordova.getActivity(), "无法读取您的SD卡", Toast.LENGTH_LONG ).show();
                // Reports the call as handled but sends nothing through callbackContext; the toast
                // is the only feedback the user gets.
                return true;
            } else {
                // Runs before any argument check, so a call that later fails validation still
                // replaces both static web views.
                webView = CarmeraPlugin.webView = super.webView;
                JSONObject adfJsObj = data.getJSONObject( 0 );
                //拍照标志：拍照或者选择相册照片
                final String photoSource = adfJsObj.optString( "action" );
                //用户ID
                final String user_id = adfJsObj.optString( "user_id" );
                //照片类型
                final String img_type = adfJsObj.optString( "img_type" );
                /**上传地址*/
                final String url = adfJsObj.optString( "url" );
                adfJsObj.optString( "funcNo" );
                final String mobile_no = adfJsObj.optString( "mobile_no" );
                // Checks run in this order: mobile_no, action, url, then the action value. The
                // first failure sends its error and returns false, so at most one error message is
                // sent per call.
                if( StringHelper.isBlank( mobile_no ) ) {
                    callbackContext.error( "mobile_no来源参数不能为空" );
                    return false;
                } else if( StringHelper.isBlank( photoSource ) ) {
                    callbackContext.error( "参数[1]:图片来源参数不能为空" );
                    return false;
                } else if( StringHelper.isBlank( url ) ) {
                    callbackContext.error( "上传地址[url]不能为空" );
                    return false;
                } else if( !photoSource.equals( "pai" ) && !photoSource.equals( "phone" ) ) {
                    callbackContext.error( "参数[1]:图片来源参数不正确 pai:拍照片 phone:从相册选取" );
                    return false;
                } else {
                    int cameraType;//拍照
                    // Only "pai" or "phone" can reach this point, so "pai" gives 8437760 and
                    // "phone" gives 8437761, sent as CAMERA_TYPE.
                    if( photoSource.equals( "pai" ) ) {
                        cameraType = 8437760;
                    } else {
                        cameraType = 8437761;
                    }

                    Intent intent_scan = new Intent( cordova.getActivity(), CameraActivity.class );
                    intent_scan.putExtra( "CAMERA_TYPE", cameraType );/**扫描类型：拍照或者选择照片*/
                    intent_scan.putExtra( "user_id", user_id );
                    intent_scan.putExtra( "img_type", img_type );
                    intent_scan.putExtra( "url", url );
                    intent_scan.putExtra( "funcNo", adfJsObj.optString( "funcNo" ) );
                    intent_scan.putExtra( "mobile_no", mobile_no );
                    // These five keys are always present on the intent with empty values, so the
                    // receiving activity never finds them missing.
                    intent_scan.putExtra( "jsessionid", "" );
                    intent_scan.putExtra( "clientinfo", "" );
                    intent_scan.putExtra( "rodam", "" );
                    intent_scan.putExtra( "md5", "" );
                    intent_scan.putExtra( "uuid", "" );
                    intent_scan.putExtra( "PHOTO_TYPE", "银行卡" );
                    cordova.getActivity().startActivity( intent_scan );
                    // Success is sent as soon as the activity is started, before any photo is
                    // taken or uploaded.
                    callbackContext.success( "" );
                    return true;
                }
            }
        } catch( Exception e ) {
            // Covers, for example, data with no JSON object at index 0; the message goes to the
            // error callback and execution falls through to return false.
            e.printStackTrace();
            callbackContext.error( e.getLocalizedMessage() );
        }

        return false;
    }


}
