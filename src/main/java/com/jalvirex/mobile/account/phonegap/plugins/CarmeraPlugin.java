/*
 * Validates the page's photo request and opens CameraActivity to take or pick the image, passing
 * upload settings as intent extras. It also stores the calling web view in a static field.
 * NetCallBack uses that field after a successful upload to call the page's imgState, so this
 * plugin must have run before then. The JavaScript callback receives the signed key once the
 * activity starts, not when the upload ends.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.Intent;
import android.widget.Toast;

import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.mobile.account.activitys.assist.CameraActivity;
import com.jalvirex.mobile.account.base.utils.EncrUtil;
import com.jalvirex.mobile.account.base.utils.StringHelper;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * cordova方式打开照相机拍照
 * 返回值：imgState  是照片上传成功后，调用的回调函数
 */
public class CarmeraPlugin extends CordovaPlugin {

    /**
     * Holds the web view of the latest call and stays null until a call passes the SD card check.
     */
    public static CordovaWebView webView = null;

    /**
     * 参数一action
     * 参数二args：参数
     * 参数三callback：返回结果
     */

    @Override
    public final boolean execute(String action, JSONArray args, final CallbackContext callback) {
        try {
            // With no SD card the user sees a toast and true is returned without success or error,
            // so the page gets no callback.
            if(!Utilities.hasSDCard()){
                Toast.makeText(cordova.getActivity(), "无法读取您的SD卡", Toast.LENGTH_LONG).show();
                return true;
            }
            webView = super.webView;
            // optString returns an empty string for a missing key, so absent fields reach the
            // blank checks below instead of throwing.
            JSONObject params = args.getJSONObject(0);
            //照片类别
            String photoType = params.optString("phototype");
            //如果action === pai代表拍照,phone代表从相册选取
            String action_photo = params.optString("action");
            //用户的id
            String user_id = params.optString("user_id");

            String uuid = params.optString("uuid");
            String rodam = params.optString("r");
            //将rodam和key使用md5进行加密得到的;
            String key = EncrUtil.md5Sign(rodam, params.optString("key"));
            //图片类型
            String img_type = params.optString("img_type");
            //照片上传地址
            String img_url = params.optString("url");
            //拍照以及上传照片的功能号
            params.optString("funcNo");
            String id_no = "";
            String client_name = "";
            String mobile_tel = "";
            String qq = "";
            try{
                id_no = params.optString("id_no");
                client_name = params.optString("client_name");
                mobile_tel= params.optString("mobile_tel");
                qq = params.optString("qq");
            }catch(Exception e){}
            // Only phototype, action and url are required; the other fields are forwarded even
            // when empty.
            if(StringHelper.isBlank(photoType)){
                callback.error("参数[0]:照片类别不能为空");
                return false;
            }
            if(StringHelper.isBlank(action_photo)){
                callback.error("参数[1]:图片来源参数不能为空");
                return false;
            }
            if(StringHelper.isBlank(img_url)){
                callback.error("上传地址[url]不能为空");//照片上传的地址
                return false;
            }
            if(!action_photo.equals("pai") && !action_photo.equals("phone")){
                callback.error("参数[1]:图片来源参数不正确 pai:拍照片 phone:从相册选取");
                return false;
            }
            // After the checks above only pai and phone remain: pai gets 8437760 and phone
            // 8437761.
            int cameraType = action_photo.equals("pai")?8437760:8437761;
            Intent intent = new Intent(cordova.getActivity(),CameraActivity.class);
            intent.putExtra("CAMERA_TYPE",cameraType);
            intent.putExtra("PHOTO_TYPE",photoType);
            intent.putExtra("uuid",uuid);
            intent.putExtra("user_id",user_id);
            intent.putExtra("rodam",rodam);
            intent.putExtra("md5",key);
            intent.putExtra("img_type",img_type);
            // The extras url, jsessionid, clientinfo and img_type share their names with the keys
            // NetCallBack reads from the camera activity's Parameter.
            intent.putExtra("url",img_url);
            intent.putExtra("jsessionid",params.optString("jsessionid"));
            intent.putExtra("clientinfo",params.optString("clientinfo"));
            intent.putExtra("funcNo",params.optString("funcNo"));
            intent.putExtra("id_no",id_no);
            intent.putExtra("client_name",client_name);
            intent.putExtra("mobile_tel",mobile_tel);
            intent.putExtra("qq",qq);
            // Started with startActivity, so no result returns to this plugin.
            cordova.getActivity().startActivity(intent);
            callback.success(key);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a missing first argument, is reported with its message, and
            // false is returned.
            callback.error(e.getLocalizedMessage());
            return false;
        }
    }
}
