/*
 * Imports a user's certificate protected by a caller-supplied password, and keeps that password in
 * the app-private file pwd.txt so getStoredPassword can look it up later. execute appends one
 * ":userId:pwd" record before each import. The file therefore grows with every import and can hold
 * several records for the same user.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.Context;

import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.mobile.account.base.utils.StringHelper;
import com.jalvirex.mobile.account.certificate.CertificateManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

public class ImportCertWithPwdPlugin extends CordovaPlugin{
	
	/**
	 * Example: the file ":u1_tw:p1:u2:p2" splits into ["", "u1_tw", "p1", "u2", "p2"]. The empty
	 * first element is why the scan starts at index 1 and steps by 2, so "u2" yields "p2". The
	 * first matching record wins, so an earlier record for a user is returned over a later one.
	 * Returns "" when no record matches or the file cannot be read. The format assumes that
	 * neither user IDs nor passwords contain ":".
	 */
	public static String getStoredPassword(Context context,String userId) {
		FileInputStream fi;
		try {
			fi = context.openFileInput("pwd.txt");
			byte[] pwd = new byte[fi.available()];
			fi.read(pwd);
			String pwdStr = new String(pwd);
			// execute appends each record as ":userId:pwd"
			String[] split = pwdStr.split(":");
			for (int i = 1; i + 1 < split.length; i += 2) {
				if(split[i].equals(userId)){
					return split[i + 1];
				}
			}
			fi.close();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return "";
	}

	@Override
	public final boolean execute(String action, JSONArray args,CallbackContext callback) {
		boolean result = false;
		try{
			JSONObject jo  = args.getJSONObject(0);
			String userId = jo.optString("userId");//用户ID
			String content = jo.optString("content");//证书内容
			String type = jo.optString("type");//证书类型
			String pwd = jo.optString("pwd");//证书密码
			
			if(StringHelper.isBlank(userId)){
				callback.error("参数[0]:userId不能为空");
			}else if(StringHelper.isBlank(content)){
				callback.error("参数[1]:证书内容[content]不能为空");
			}else if(StringHelper.isBlank(type)){
				callback.error("参数[2]:证书类型[type]不能为空");
			}else if(StringHelper.isBlank(pwd)){
				callback.error("参数[2]:证书密码[pwd]不能为空");
			}else{
				// The suffixed ID is both the key written to pwd.txt and the certificate ID, so
				// getStoredPassword must be queried with the suffixed form, for example "u1_tw".
				if (type.equals("tw")) {
					userId += "_tw";
				} else if(type.equals("zd")){
					userId += "_zd";
				}
				
				// 以追加方式保存用户的证书密码
				Context appContext = ActivityHolder.getContext();
				try {
					// MODE_APPEND adds to the existing content instead of replacing it. A failed
					// write is only logged, and the import still proceeds.
					FileOutputStream fo = appContext.openFileOutput("pwd.txt", Context.MODE_APPEND);
					fo.write((":" + userId + ":" + pwd).getBytes());
					fo.flush();
					fo.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				String business = ConfigStore.getConfigValue("business", "LICENSE");
				CertificateManager cm = CertificateManager.getInstance(ActivityHolder.getContext(), business);
				cm.importCertificate(ActivityHolder.getContext(), userId, content, pwd);
				callback.success();
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
			callback.error(e.getLocalizedMessage());
		}
		return result;
	}
}
