/*
 * Starts a phone intent for the page: telNo is the number, and callStatus chooses between opening
 * the dialer with it or calling directly.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.Intent;
import android.net.Uri;

import com.jalvirex.adf.tools.Utilities;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallPhonePlugin extends CordovaPlugin {

    @Override
    public final boolean execute(String action, JSONArray args,final CallbackContext callback) throws JSONException {
        boolean flag = false;
        // A missing telNo or callStatus key makes getString throw JSONException, which reaches
        // Cordova instead of the callback.
        JSONObject params = args.getJSONObject(0);
        String number = params.getString("telNo");//手机号码
        String status = params.getString("callStatus");//1：进入拨打界面  2：直接拨打
        if(Utilities.isEmptyAsString(number)){
            callback.error("手机号码【telNo】不能为空");
        }else if(Utilities.isEmptyAsString(status)){
            callback.error("拨打类型【callStatus】不能为空，eg: 1进入拨打界面, 2直接拨打电话");
        }else{
            Intent intent = new Intent();
            intent.setData(Uri.parse("tel:"+number));
            // ACTION_DIAL only fills in the dialer; ACTION_CALL places the call at once and needs
            // the CALL_PHONE permission.
            if(status.equals("1")){
                intent.setAction(Intent.ACTION_DIAL);
            }else if(status.equals("2")){
                intent.setAction(Intent.ACTION_CALL);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cordova.getActivity().startActivity(intent);
            callback.success();
            flag = true;
        }
        return flag;
    }
}
