/*
 * Answers a Cordova call that asks whether a user's media is present on the device. It replies
 * with a JSON object whose "mediaId" is the requested media type when the media is found, or an
 * empty string when it is not. The first argument object supplies "userId" and "mediaid". For
 * media type "certificate" it also needs "type" and looks the certificate up through
 * CertificateManager; for any other media type it checks for a JPEG file in the mobiletrader
 * folder on external storage. Validation failures and exceptions reach the caller through the
 * error callback.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.os.Environment;
import android.util.Log;

import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.mobile.account.base.utils.FileHelper;
import com.jalvirex.mobile.account.base.utils.StringHelper;
import com.jalvirex.mobile.account.certificate.CertificateManager;

import java.io.File;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

public class FileIsExistsPlugin extends CordovaPlugin{

	@Override
	public final boolean execute(String action, JSONArray args,
			final CallbackContext callbackContext) {
		boolean result = false;
		
		try{
			Log.i(getClass().getSimpleName(), "调用文件检测插件：" + args.toString());
			// Only the first element of args is read. A missing or non-object element throws
			// JSONException, which the catch below turns into an error callback.
			JSONObject jo  = args.getJSONObject(0);
			String userId = jo.optString("userId");//用户ID
			String mediaWay = jo.optString("mediaid"); //媒体类型
			if(StringHelper.isBlank(userId)){
				callbackContext.error("参数[0]:用户ID不能为空");
				return result;
			}
			//媒体类型判断
			if(StringHelper.isBlank(mediaWay)){
				// There is no return here, but result stays false and the else branch is skipped,
				// so the method still returns false.
				callbackContext.error("参数[1]:媒体类型不能为空");
			}else{
				JSONObject data = new JSONObject();
				File sdCard = Environment.getExternalStorageDirectory();
				StringBuilder filePath = new StringBuilder();
				if(mediaWay.equals("certificate")){
					String type = jo.optString("type");//证书类型
					//参数验证
					if(StringHelper.isBlank(type)){
						callbackContext.error("参数[2]:证书类型[type]不能为空");
					}else{
						// Certificates are keyed by user ID plus a type suffix: user "u1" with
						// type "tw" is looked up as "u1_tw". Any other type leaves the ID
						// unchanged.
						if (type.equals("tw")) {
							userId += "_tw";
						} else if(type.equals("zd")){
							userId += "_zd";
						}
						
						String business = ConfigStore.getConfigValue("business", "LICENSE");
						// getInstance is called before the static getCertificate lookup, and its
						// return value is discarded.
						CertificateManager.getInstance(ActivityHolder.getContext(), business);
						if(CertificateManager.getCertificate(ActivityHolder.getContext(), userId, "<certificate-password>") == null){
							data.put("mediaId", "");//未找到证件证书
						}else{
							data.put("mediaId", mediaWay);
						}
						callbackContext.success(data);
						result = true;
					}
				}else{
					// Example: userId "u1" and mediaid "front" give <external
					// storage>/mobiletrader/u1_front.jpg.
					filePath.append(sdCard.getAbsolutePath()).append("/mobiletrader/");
					filePath.append(userId).append("_").append(mediaWay).append(".jpg");
					//判断是否存在
					if(FileHelper.exists(filePath.toString())){
						data.put("mediaId", mediaWay);
						callbackContext.success(data);
					}else{
						data.put("mediaId","");
						callbackContext.success(data);
					}
					// A missing file still counts as success; the caller tells it apart by the
					// empty mediaId.
					result = true;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			callbackContext.error(e.getLocalizedMessage());
		}
		return result;
	}

}
