/*
 * Returns to the page a code signed from rodam and key, together with the string produced by
 * CertificateManager.createPkcs10 for userId. All three inputs must be non-blank. The result
 * object holds code, pkcs10 and r. Any failure sends back the full stack trace as the error text.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.mobile.account.base.utils.EncrUtil;
import com.jalvirex.mobile.account.base.utils.StringHelper;
import com.jalvirex.mobile.account.certificate.CertificateManager;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

public class CreateKeyPlugin extends CordovaPlugin {

    
    @Override
    public final boolean execute(String action, JSONArray args,final CallbackContext callback) {
        boolean flag = false;
        try {
            JSONObject params = args.getJSONObject(0);
            // optString gives an empty string for missing keys, so absent values fail the blank
            // checks that follow.
            String r = params.optString("rodam");
            String key = params.optString("key");
            String userId = params.optString("userId");
            if(StringHelper.isBlank(r)){
                callback.error("随机数[rodam]不能为空");
                return false;
            }
            if(StringHelper.isBlank(key)){
                callback.error("key[key]不能为空");
                return false;
            }
            if(StringHelper.isBlank(userId)){
                callback.error("用户编号[userId]不能为空");
                return false;
            }
            //证书生成
            String abc = ConfigStore.getConfigValue("business", "LICENSE");
            // The manager is fetched with the current activity and the LICENSE value from the
            // business configuration; createPkcs10 then uses SHA1WithRSA for userId.
            CertificateManager certManager = CertificateManager.getInstance(cordova.getActivity(), abc);
            String pkcs10  = certManager.createPkcs10(cordova.getActivity(),userId,"SHA1WithRSA");
            JSONObject resultObject = new JSONObject();
            resultObject.put("code",EncrUtil.md5Sign(r,key));
            resultObject.put("pkcs10",pkcs10);
            // Echoes the rodam value unchanged next to the code computed from it.
            resultObject.put("r",r);
            callback.success(resultObject);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            //返回堆栈错误信息
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String stackTrace = sw.toString();
            // flag stays false here, so execute returns false alongside the error.
            callback.error(stackTrace);
        }
        return flag;
    }
}
