/*
 * Forwards a function call to the configured service server. args[0] is the function number, and
 * args[1] is a JSON object whose entries become request parameters alongside "funcNo". The
 * response rows are converted to JSON objects and returned as an array. A null response or a
 * non-zero error code goes to the error callback instead.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.Results;
import com.jalvirex.adf.invocation.http.DefaultHttpInvoke;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.mobile.account.base.utils.StringHelper;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public class InterfacePlugin extends CordovaPlugin {
	
	@Override
	public final boolean execute(String action, JSONArray args, final CallbackContext callbackContext) {
		
		boolean result = false;
		
		try{
			String funcNo = args.getString(0); // 功能号
			JSONObject data  = args.getJSONObject(1);  // 数据
			if(StringHelper.isBlank(funcNo)){
				callbackContext.error("参数[0]:功能号不能为空");
			}else if(data == null){
				callbackContext.error("参数[1]:数据不能为空");
			}else{
				Parameter parameter = new Parameter();
				parameter.addParameter("funcNo", funcNo);
				Iterator<String> keys = data.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					// Every value is sent as a string, because getString converts numbers and
					// booleans to text; for example, 5 becomes "5".
					parameter.addParameter(key, data.getString(key));
				}
				DefaultHttpInvoke httpHandle = new DefaultHttpInvoke();
				Results results = httpHandle.invoke(ConfigStore.getConfigValue("business", "SERVICE_SERVER"), parameter, 1);
				if(results == null){
					callbackContext.error("服务端无返回");
				}else if(results.errorCode() != 0){
					callbackContext.error(results.errorMessage());
				}else{
					JSONArray rows = new JSONArray();
					for(int i = 0; i < results.size(); i++){
						// Each row is wrapped in a new JSONObject in index order, from 0 to size -
						// 1.
						rows.put(new JSONObject(results.getResult(i)));
					}
					callbackContext.success(rows);
				}
				// result becomes true whenever the request was made, even if the server reported
				// an error. The return value therefore signals only that validation passed and no
				// exception occurred.
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
			callbackContext.error(e.getLocalizedMessage());
		}
		return result;
	}
}
