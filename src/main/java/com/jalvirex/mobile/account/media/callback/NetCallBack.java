/*
 * Uploads the camera screen's parameters, including the image, to a server as a multipart POST and
 * hands the outcome back to that screen. uploadCallBack wraps the work in a scheduler task, which
 * calls uploadFile. uploadFile gets a new client from createHttpClient and returns two strings,
 * wrapped and source. The task sends both strings in a Bundle to a message handler that runs with
 * the CameraActivity as its context. On success that handler passes the server reply to the page
 * through the static webView set by CarmeraPlugin and finishes the activity; on failure it shows
 * an alert.
 */
package com.jalvirex.mobile.account.media.callback;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.mobile.video.requests.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.mobile.account.activitys.assist.CameraActivity;
import com.jalvirex.mobile.account.phonegap.plugins.CarmeraPlugin;


import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 文件上传模块
 */
public class NetCallBack {

    private InputStream stream = null;
    String charset = "utf-8";

    /**
     * 图片上传的回调接口
     */
    public final CallBack.SchedulerCallBack uploadCallBack(final Parameter parameter){
        // The upload runs when the scheduler invokes handler, not when uploadCallBack is called,
        // so the Parameter must still hold url and the upload fields at that time.
        return new CallBack.SchedulerCallBack() {
            @Override
            public void handler(MessageAction action) {
                String url = parameter.getString("url");
                // uploadFile catches its own exceptions and puts both wrapped and source on every
                // path, so both get() calls here find a value.
                HashMap<String,String> response = uploadFile(url,parameter);
                Bundle bundle = new Bundle();
                bundle.putString("result",response.get("wrapped"));
                bundle.putString("source",response.get("source"));
                action.transferAction(1,bundle,new CallBack.MessageCallBack() {
                    @Override
                    public void handler(Context context,int what,Bundle bundle) {
                        String data = bundle.getString("result");//当前得到返回的数据;
                        DefaultResults result = new DefaultResults(data);
                        // The Context must be a CameraActivity; any other type fails this cast
                        // before any dialog work happens.
                        CameraActivity cameraActivity = (CameraActivity)context;
                        DialogFrame dialogFrame = new DialogFrame(cameraActivity);
                        // Only 0 counts as success; any other code takes the alert branch and
                        // leaves the activity open so the user can upload again.
                        int errorCode = result.errorCode();
                        if (errorCode == 0) {
                            try {
                                String cellName = cameraActivity.getParameter().getString("img_type");
                                String source = bundle.getString("source");
                                // Calls imgState with img_type in single quotes and source as a
                                // quoted JSON string: for source {"a":1}, JSONObject.quote yields
                                // "{\"a\":1}", so the page receives text to parse. If
                                // CarmeraPlugin.webView is still null, the exception is caught,
                                // unWaitDialog below is skipped, and the activity still finishes.
                                CarmeraPlugin.webView.sendJavascript("imgState('"+cellName+"',"+JSONObject.quote(source)+")");
                                dialogFrame.unWaitDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            cameraActivity.finish();
                        }else{
                            try {
                                dialogFrame.unWaitDialog();
                                dialogFrame.alert("错误","网络连接超时，请重新上传",null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        };
    }


    /**
     * 上传文件，返回包装后的结果（wrapped）与服务端原始结果（source）
     * @param requestUrl 上传地址
     * @param parameter 上传参数
     */
    public final HashMap<String,String> uploadFile(String requestUrl,Parameter parameter) {
        HashMap<String,String> map = new HashMap<String, String>();
        HttpPost httpPost = null;
        JSONObject result = null;
        try {
            // This success envelope reaches the map only if every later step succeeds; otherwise
            // the catch block replaces it.
            result = new JSONObject();
            result.put("errorInfo", "文件上传成功");
            result.put("errorNo", "0");
            HttpClient httpClient = createHttpClient();
            StringBuilder sb = new StringBuilder();
            // Session and client info travel as one Cookie header, for example
            // JSESSIONID=abc;clientinfo=xyz.
            sb.append("JSESSIONID=").append(parameter.getString("jsessionid"));
            sb.append(";");
            sb.append("clientinfo=").append(parameter.getString("clientinfo"));
            httpPost = new HttpPost(requestUrl);
            BasicHeader basicHeader = new BasicHeader("Cookie", sb.toString());
            httpPost.addHeader(basicHeader);
            MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            // Every Parameter key becomes a part, including url, jsessionid and clientinfo. String
            // values are trimmed into text parts. Any other value must already be a ContentBody,
            // or the cast throws and the error result is returned.
            Iterator<String> keys = parameter.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = parameter.getObject(key);
                if (value instanceof String) {
                    StringBody stringBody = new StringBody(value.toString().trim());
                    multipartEntity.addPart(key, stringBody);
                } else {
                    multipartEntity.addPart(key, (ContentBody) value);
                }
            }
            httpPost.setEntity(multipartEntity);
            HttpResponse response = httpClient.execute(httpPost);
            response.getStatusLine().getStatusCode();
            byte[] responseBody = EntityUtils.toByteArray(response.getEntity());
            // The body is already fully in memory, so abort only releases the connection.
            httpPost.abort();
            result.put("data", new String(responseBody, "utf-8"));
            map.put("wrapped",result.toString());
            // The reply must be a JSON object; if not, this throws and the catch block overwrites
            // the envelope already stored. base64 comes from the static
            // CameraActivity.imageBase64.
            JSONObject source = new JSONObject(new String(responseBody,"utf-8"));
            source.put("base64",CameraActivity.imageBase64);
            map.put("source",source.toString());
        } catch(Exception e) {
            // Failure envelope with errorNo -119 and the stack trace as errorInfo; source becomes
            // an empty string so both keys stay present.
            String resultString = "{\"errorInfo\":\""+ Log.getStackTraceString(e) +"\",\"errorNo\":\"-119\"}";
            Logger.info(HttpRequest.class, "HttpFactory.uploadFile", e);
            if (httpPost != null) {
                httpPost.abort();
            }
            map.put("wrapped",resultString);
            map.put("source","");
        }

        return map;
    }


    /**
     * 创建HttpClient
     * @return HttpClient
     */
    public final HttpClient createHttpClient() {
        // Builds a separate client and thread-safe connection manager on each call, so each upload
        // gets its own.
        HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, charset);

        HttpProtocolParams.setUseExpectContinue(params, true);
        String userAgent = "Mozilla/5.0(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83)";
        userAgent += " AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1";
        HttpProtocolParams.setUserAgent(params, userAgent);
        // Waits up to 1 second for a pooled connection, 10 seconds to connect and 50 seconds of
        // socket inactivity while reading.
        ConnManagerParams.setTimeout(params, 1000L);
        HttpConnectionParams.setConnectionTimeout(params, 10000);
        HttpConnectionParams.setSoTimeout(params, 50000);

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Only http on 80 and https on 443 are registered, with the default socket factories.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(params, schemeRegistry);

        return new DefaultHttpClient(connectionManager, params);
    }

}
