/*
 * Reads or writes a stored client ID through FileUtil, depending on the "type" field of the first
 * argument object. For "read" it returns the file content as "client_id" when the file exists.
 * Otherwise it creates the file and returns the integer manifest meta-data value named by
 * "metaName", prefixed with "0". For "write" it stores client_id into fileName.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.mobile.account.tools.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileWriteReadPlugin extends CordovaPlugin{
	
	@Override
	public final boolean execute(String action, JSONArray args,
			final CallbackContext callbackContext)throws JSONException {
		boolean result = false;
		FileUtil fileUtil = new FileUtil();
		// getString throws JSONException for any absent key, so all four fields must be present
		// even when the action does not use them. The exception propagates out of execute, which
		// declares it.
		final String client_id = args.getJSONObject(0).getString("client_id");
		final String type = args.getJSONObject(0).getString("type");
		final String fileName = args.getJSONObject(0).getString("fileName");
		final String metaName = args.getJSONObject(0).getString("metaName");
		
		if(Utilities.isEmptyAsString(type)){
			callbackContext.error("参数type不能为空");
		}else if(Utilities.isEmptyAsString(fileName)){
			callbackContext.error("参数fileName不能为空");
		}else if(type.equals("write") && Utilities.isEmptyAsString(client_id)){
			callbackContext.error("参数client_id不能为空");
		}else{
			//读取或写入文件
			if(type.equals("read")){
				if(fileUtil.exists(fileName)){
					callbackContext.success(new JSONObject().put("client_id", fileUtil.readString(fileName)));
					result = true;
				}else{
					try {
						// The file is created here but nothing is written into it.
						fileUtil.createFile(fileName);
						ApplicationInfo appInfo = ActivityHolder.getContext().getPackageManager().getApplicationInfo(ActivityHolder.getContext().getPackageName(),
								PackageManager.GET_META_DATA);
						// Example: a meta-data value of 123 yields client_id "0123". Bundle.getInt
						// returns 0 for an absent key, which gives "00".
						int clientId = appInfo.metaData.getInt(metaName);
						callbackContext.success(new JSONObject().put("client_id", "0" + clientId));
						result = true;
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}else if(type.equals("write")){
				fileUtil.writeFile(fileName, new ByteArrayInputStream(client_id.getBytes()));
				callbackContext.success();
				result = true;
			}
			// Every type that passed validation reaches this line, so the method returns true even
			// when the read fallback threw or the type matched neither branch.
			result = true;
		}
		return result;
	}

}
