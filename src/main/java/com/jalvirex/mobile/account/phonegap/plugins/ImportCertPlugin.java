/*
 * Imports a certificate for a user through CertificateManager, passing the issuer along. The
 * fields userId, content, type and issuer come from the first object in args. Each is required,
 * and they are checked in that order, so only the first missing one is reported. The certificate
 * is stored under the type-suffixed user ID and protected with a fixed password string.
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
public class ImportCertPlugin extends CordovaPlugin{

	@Override
	public final boolean execute(String action, JSONArray args,final CallbackContext callback) {
		// result starts as true, unlike the sibling plugins, so every failure branch must set it
		// back to false.
		boolean result = true;
		try{
			JSONObject jo  = args.getJSONObject(0);
			String userId = jo.optString("userId");//用户ID
			String content = jo.optString("content");//证书内容
			String type = jo.optString("type");//证书类型
			String issuer = jo.optString("issuer");//颁发者
			
			if(StringHelper.isBlank(userId)){
				callback.error("参数[0]:userId不能为空");
				result = false;
			}else if(StringHelper.isBlank(content)){
				callback.error("参数[1]:证书内容[content]不能为空");
				result = false;
			}else if(StringHelper.isBlank(type)){
				callback.error("参数[2]:证书类型[type]不能为空");
				result = false;
			}else if(StringHelper.isBlank(issuer)){
				callback.error("参数[3]:颁发者[issuer]不能为空");
				result = false;
			}else{
				// "tw" and "zd" append "_tw" and "_zd"; other types keep the plain ID, so user
				// "u1" with type "tw" becomes "u1_tw". This suffixing must match the lookup in
				// FileIsExistsPlugin, or an imported certificate will not be found.
				if (type.equals("tw")) {
					userId += "_tw";
				} else if(type.equals("zd")){
					userId += "_zd";
				}
				
				String business = ConfigStore.getConfigValue("business", "LICENSE");
				CertificateManager cm = CertificateManager.getInstance(ActivityHolder.getContext(), business);
				cm.importCertificateWithIssuer(ActivityHolder.getContext(), userId, content, "<certificate-password>",issuer);
				callback.success();
			}
		}catch(Exception e){
			e.printStackTrace();
			callback.error(e.getLocalizedMessage());
			result = false;
		}
		return result;
	}
	
}
