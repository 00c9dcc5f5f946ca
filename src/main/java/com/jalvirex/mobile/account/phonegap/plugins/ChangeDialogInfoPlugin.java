/*
 * Updates the title and text of the host activity's progress mask from JavaScript, taking them as
 * the first two array arguments.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import com.jalvirex.mobile.account.base.PhoneGapActivity;
import com.jalvirex.mobile.account.base.utils.StringHelper;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;

/**
 * 遮罩、修改遮罩文字
 */
public class ChangeDialogInfoPlugin extends CordovaPlugin {

    /**
     * 参数一action
     * 参数二args：参数
     * 参数三callback：返回结果
     */
    @Override
    public final boolean execute(String action, JSONArray args,final CallbackContext callback) {

        boolean flag = false;
        try {
            // A missing index throws JSONException, which the catch below reports through
            // callback.error.
            String title = args.getString(0);
            String msg = args.getString(1);
            if(StringHelper.isBlank(title)){
                callback.error("参数[0]:对话框标题不能为空");
                flag = false;
            }else if(StringHelper.isBlank(msg)){
                callback.error("参数[1]:对话框内容不能为空");
                flag = false;
            }else{
                // The host must be a PhoneGapActivity; any other type fails the cast and is
                // reported as an error.
                PhoneGapActivity gapActivity =(PhoneGapActivity)cordova.getActivity();
                gapActivity.updateProgressMessage(title,msg);
                callback.success();
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
            callback.error(e.getLocalizedMessage());
        }
        return flag;
    }
}
