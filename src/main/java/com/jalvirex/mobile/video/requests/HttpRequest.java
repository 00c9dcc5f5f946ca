/*
 * Wraps an Apache HttpClient to post form parameters to the video server and return the raw reply
 * body as bytes. Each instance builds its own client and connection manager using the configured
 * charset. Every post sends the apply-video activity's static session id as a JSESSIONID cookie.
 * Network failures are never thrown: socket resets, timeouts and other errors become small JSON
 * bodies with errorNo -110, -111 or -119, while a non-200 status yields null. The request classes
 * parse whatever bytes come back through the same error_no/errorNo lookup.
 */
package com.jalvirex.mobile.video.requests;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.mobile.video.activities.ApplyVideoActivity;

import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpRequest {

    private String charset = "UTF-8";
    private HttpClient httpClient = null;

    /**
     * Holds the status of the last response. It stays -1 until a response is received.
     */
    private int statusCode = -1;

    public HttpRequest() {
        // The configured charset replaces the UTF-8 default. It sets the client's content charset
        // and also encodes the substitute error bodies in post.
        charset = ConfigStore.getConfigValue("system", "CHARSET");
        BasicHttpParams params = new BasicHttpParams();

        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, charset);
        HttpProtocolParams.setUseExpectContinue(params, true);
        HttpProtocolParams
                .setUserAgent(
                        params,
                        "Mozilla/5.0(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1");
        //从连接池中取连接的超时时间
        ConnManagerParams.setTimeout(params, 1000L);
        //连接超时
        HttpConnectionParams.setConnectionTimeout(params, 10000);
        //读取超时
        HttpConnectionParams.setSoTimeout(params, 50000);

        // http on port 80 and https on port 443 are both registered, each with the library's
        // default socket factory.
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));

        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(),
                443));
        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params,
                schemeRegistry);
        httpClient = new DefaultHttpClient(cm, params);
    }


    public final byte[] post(String url, Parameter data) {
        HttpPost request = new HttpPost(url);

        // The session id is read from a static field on every call, so each post sends whatever
        // value that field holds at that moment. A null value produces the cookie
        // JSESSIONID=null;.
        request.addHeader(new BasicHeader("Cookie", "JSESSIONID=" + ApplyVideoActivity.sessionId + ";"));

        byte[] result = null;
        try {
            // A null or empty Parameter sends a POST with no body. Form values are always
            // URL-encoded as UTF-8, regardless of the configured charset.
            if (data != null && !data.isEmpty()) {
                List<NameValuePair> formParam = new ArrayList<NameValuePair>();
                Iterator keys = data.keys();
                while (keys.hasNext()) {
                    String name = (String) keys.next();
                    formParam.add(new BasicNameValuePair(name, data.getString(name)));
                }
                request.setEntity(new UrlEncodedFormEntity(formParam, "UTF-8"));
            }
            Logger.info(HttpRequest.class, "请求URL:  " + url + "参数: " + data);
            HttpResponse response = httpClient.execute(request);
            statusCode = response.getStatusLine().getStatusCode();

            // 解析返回的内容
            if (statusCode == 200) {
                HttpEntity entity = response.getEntity();
                result = EntityUtils.toByteArray(entity);
                // consumeContent runs after the body has been copied, which releases the
                // connection back to the manager.
                entity.consumeContent();
            } else {
                // Any status other than 200, including other 2xx codes such as 204, aborts the
                // request and returns null.
                request.abort();
                result = null;
            }
        } catch (SocketException e) {
            // A reset connection becomes {"errorNo":"-110",...}. The request classes read it
            // through their camelCase fallback and treat it as code 2.
            try {
                result = "{\"errorInfo\":\"连接被重置,数据无法返回\",\"errorNo\":\"-110\"}".getBytes(charset);
            } catch (UnsupportedEncodingException e1) {
                Logger.info(HttpRequest.class, "", e);
            }
            request.abort();
            Logger.info(HttpRequest.class, "HttpRequest.post", e);
        } catch (SocketTimeoutException e) {
            try {
                result = "{\"errorInfo\":\"请求数据超时,请检查网络或服务是否运行正常.\",\"errorNo\":\"-111\"}".getBytes(charset);
            } catch (UnsupportedEncodingException e1) {
                Logger.info(HttpRequest.class, "", e);
            }
            request.abort();
            Logger.info(HttpRequest.class, "HttpFactory.post", e);
        } catch (Exception e) {
            // -119 falls outside the -110/-111 check in the request classes, so they report it as
            // code 1, passing along this message.
            try {
                result = "{\"errorInfo\":\"网络或系统错误!.\",\"errorNo\":\"-119\"}".getBytes(charset);
            } catch (UnsupportedEncodingException e1) {
                Logger.info(HttpRequest.class, "", e);
            }
            request.abort();
            Logger.info(HttpRequest.class, HttpRequest.class + "HttpFactory.post", e);
        }
        return result;
    }
}
