/*
 * Imports a certificate for a user through CertificateManager using a fixed password string. It
 * requires userId, content and type in the first argument object, and the first blank one is
 * reported through the error callback. Unlike ImportCertPlugin and ImportCertWithPwdPlugin, it
 * takes no issuer and no caller password.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.mobile.account.base.utils.StringHelper;
import com.jalvirex.mobile.account.certificate.CertificateManager;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 证书导入插件
 */
public class InitZsPlugin extends CordovaPlugin{

	@Override
	public final boolean execute(String action, JSONArray args,final CallbackContext callbackContext) {
		boolean result = false;
		try{
			JSONObject jo  = args.getJSONObject(0);
			String userId = jo.optString("userId");//用户ID
			String content = jo.optString("content");//证书内容
			String type = jo.optString("type");//证书类型
			if(StringHelper.isBlank(userId)){
				callbackContext.error("参数[0]:userId不能为空");
			}else if(StringHelper.isBlank(content)){
				callbackContext.error("参数[1]:证书内容[content]不能为空");
			}else if(StringHelper.isBlank(type)){
				callbackContext.error("参数[2]:证书类型[type]不能为空");
			}else{
				// The same suffix rule applies as in the other certificate plugins: user "u1" with
				// type "zd" becomes "u1_zd", and other types leave the ID unchanged.
				if (type.equals("tw")) {
					userId += "_tw";
				} else if(type.equals("zd")){
					userId += "_zd";
				}
				String business = ConfigStore.getConfigValue("business", "LICENSE");
				// The manager instance is obtained with the "LICENSE" value from the "business"
				// config, and importCertificate is called on the returned instance.
				CertificateManager cm = CertificateManager.getInstance(ActivityHolder.getContext(), business);
				cm.importCertificate(ActivityHolder.getContext(), userId, content, "<certificate-password>");
				callbackContext.success();
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
			callbackContext.error(e.getLocalizedMessage());
		}
		return result;
	}




}
