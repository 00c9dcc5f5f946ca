/*
 * Runs one network request and sends its outcome back to a ResponseReceiver. run sends through the
 * RequestSender, with this task as both body and listener, and the sender calls back onResponse,
 * onError and the byte counters. With hasPendingCallback set, failures lead to a session refresh
 * or a retry on the next address, and the session reply is spliced into the saved URL before the
 * request is sent again. UI work and result delivery can go through a TaskMessageHandler. Byte
 * counts add up in default SharedPreferences, and static fields share one error dialog and the
 * latest Context across all tasks.
 */
package com.app.net.task;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.app.net.RequestBody;
import com.app.net.RequestSender;
import com.app.net.ResponseHandler;
import com.app.net.ResponseListener;
import com.app.net.ResponseReceiver;
import com.app.util.ByteUtil;
import com.app.util.Packet;
import com.app.net.Connection;

public final class NetTask implements RequestBody, ResponseListener, Runnable {
    /**
     * Passed as the mode byte on every send this task makes, including the retry and the session
     * resend.
     */
    private byte mode;

    private int requestIndex;

    private boolean keepAlive;

    /**
     * When set, a failed response moves the sender to the next entry of its address and port lists
     * before the error is delivered.
     */
    private boolean retryOnError;

    private boolean showProgressDialog;

    /**
     * Turns on the session and retry handling in onResponse. When false, every response is
     * delivered as it arrives.
     */
    private boolean hasPendingCallback;

    //网络请求参数
    RequestSender request;

    ResponseReceiver responseReceiver;

    private ProgressBar[] progressBars;

    private TaskMessageHandler handler;

    /**
     * In this mode sendResult posts GOT_RESULT_ERROR, so the handler hides progress and shows
     * errorMessage instead of calling the receiver.
     */
    boolean handlerMode;

    private boolean showErrorDialog;

    /**
     * When true, results are packed into a Bundle and the receiver is called from the handler's
     * thread, not from the calling thread.
     */
    boolean sendToHandler;

    private Connection connection;

    private String requestParams;

    String errorMessage;

    private String progressMessage;

    /**
     * Holds the original request index while a session request runs under index -100. It is reset
     * to 0 once that exchange ends.
     */
    private int savedIndex;


    /**
     * These three statics are shared by all tasks. While one error dialog is showing, later errors
     * appear as Toasts.
     */
    static AlertDialog errorDialog = null;

    static AlertDialog.Builder dialogBuilder = null;

    static boolean errorDialogShown = false;

    private SharedPreferences prefs;

    private SharedPreferences.Editor prefsEditor;

    /**
     * Each constructor overwrites this, so preferences and progress dialogs always use the most
     * recently given Context.
     */
    static Context appContext = null;

    /**
     * 0 adds all traffic under one label. 1 keeps "WIFI" separate and counts every other network
     * as "NO_WIFI".
     */
    private static int networkMode = 1;

    private ProgressDialog progressDialog;

    private String networkLabel;

    /**
     * @param context 界面所在的Context, 用于流量记录和提示
     * @param request 发送请求的对象
     * @param responseReceiver 请求结果的接收者
     * @param requestIndex 请求的ID
     * @param requestParams 请求参数串
     */
    public NetTask(Context context, RequestSender request, ResponseReceiver responseReceiver,
            int requestIndex, String requestParams) {
        appContext = context;
        this.request = request;
        this.responseReceiver = responseReceiver;
        this.requestIndex = requestIndex;
        this.requestParams = requestParams;
        networkLabel = getNetworkName(context);
        // A Handler binds to the Looper of the thread that creates it, so the task must be built
        // on a thread with a Looper, normally the UI thread.
        handler = new TaskMessageHandler();
        handler.task = this;
    }

    // returns the name of the current network in use
    public static String getNetworkName(Context context) {
        // Returns "WIFI" on Wi-Fi, the network's extra info on any other active network, and ""
        // when no network is active.
        String networkName = "";

        NetworkInfo netInfo;

        ConnectivityManager connMan = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        netInfo = connMan.getActiveNetworkInfo();
        if (netInfo == null)
            networkName = "";
        else {
            networkName = "WIFI".equals(netInfo.getTypeName()) ? netInfo
                    .getTypeName() : netInfo.getExtraInfo();
        }

        return networkName;
    }

    /**
     * Three ways to deliver. handlerMode posts GOT_RESULT_ERROR carrying the data. Otherwise the
     * receiver is called directly, or, with sendToHandler, GOT_RESULT_DONE carries the Bundle to
     * the handler, which calls the receiver.
     */
    private void sendResult(int index, byte[] response, boolean failed, Message msg) {
        if (handlerMode) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            bundle.putBoolean("bError", failed);
            bundle.putByteArray("data", response);
            msg.setData(bundle);
            msg.what = TaskMessageHandler.GOT_RESULT_ERROR;
            handler.sendMessage(msg);
        } else {
            if (!sendToHandler) {
                ResponseHandler.class.isInstance(responseReceiver);
                responseReceiver.onReceive(index, response, failed);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("index", index);
                bundle.putBoolean("bError", failed);
                bundle.putByteArray("data", response);
                msg.setData(bundle);
                msg.what = TaskMessageHandler.GOT_RESULT_DONE;
                handler.sendMessage(msg);
            }
        }
    }

    private void recordTraffic(long traffic, String sign) {
        // networkLabel is overwritten here, so every later call uses the normalized label.
        switch (networkMode) {

            case 0: // 不区分

                networkLabel = "AllFlux";
                break;
            case 1:

                if (!"WIFI".equals(networkLabel)) {
                    networkLabel = "NO_WIFI";
                }
                break;
        }

        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        }
        prefsEditor = prefs.edit();

        // Example: sign "UP" on a non-Wi-Fi network in mode 1 gives the key "UPNO_WIFI". In mode 0
        // it gives "UPAllFlux".
        String key = sign + networkLabel;
        long totalTraffic = prefs.getLong(key, 0L);
        totalTraffic += traffic;
        // A running total equal to Long.MAX_VALUE is not written back.
        if (totalTraffic < Long.MAX_VALUE) {
            prefsEditor.putLong(key, totalTraffic);
        }
        System.out.println("存入流量：" + key + "=" + totalTraffic);
        // commit writes synchronously on the calling thread.
        prefsEditor.commit();
    }

    public final void logDebug(final String tag, final String message) {
        if (request.isDebug() && message != null) {
            Log.v(tag, message);
        }
    }

    /**
     * Logs a warning when this task holds no connection object. It is called after each delivered
     * response and on error code -1.
     */
    private void warnConnectionReleased() {
        if (null == this.connection) {

            Log.v("NET_asyncTask", "注意！！！连接对象没有被回收");
        }
    }

    @Override
    public final Object getContent() {
        return requestParams;
    }

    @Override
    public final void onError(int errorCode, String message) {
        if (errorCode == -1) {
            Log.v("XYZQ_ANDROIDPAD", "请求异常释放线程对象！");
            warnConnectionReleased();
        }

        this.errorMessage = message;
    }

    public final void showError(final Context context, final String message) {
        // Only tasks with showErrorDialog set show anything. An empty or null message is only
        // logged.
        if (!showErrorDialog) {
            return;
        }

        if (null != message && !"".equals(message)) {
            logDebug("返回的错误： ", message);

            dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setTitle("系统提示！");
            dialogBuilder.setMessage(message);

            dialogBuilder.setPositiveButton("确定",
                    new ErrorDialogCancelListener(this));
            dialogBuilder.create();
            // Any exception while building or showing the dialog is printed and not rethrown.
            try {
                // If the shared dialog is already visible, the message goes to a Toast. Otherwise
                // a new dialog replaces the stored reference, and errorDialogShown is set only
                // when an earlier dialog existed.
                if (errorDialog != null) {
                    if (errorDialog.isShowing()) {
                        Toast.makeText(context, message, Toast.LENGTH_LONG)
                                .show();
                    } else {
                        errorDialogShown = true;
                        errorDialog = dialogBuilder.show();
                    }
                } else {
                    errorDialog = dialogBuilder.show();
                }
                // The listeners go on whatever errorDialog now refers to, including a dialog that
                // was already showing in the Toast case.
                errorDialog.setOnDismissListener(new ErrorDialogDismissListener(this));

                errorDialog.setOnCancelListener(new ErrorDialogOnCancelListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            logDebug("错误提示 为空", "--" + message);
        }
    }

    public final void setProgressVisible(final boolean visible) {
        // Showing makes every bar visible. Hiding sets only the visible bars to GONE.
        if (visible) {
            if (progressBars != null) {
                for (int i = 0; i < progressBars.length; i++) {
                    progressBars[i].setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (progressBars != null) {
                for (int i = 0; i < progressBars.length; i++) {
                    if (progressBars[i].getVisibility() == View.VISIBLE) {
                        progressBars[i].setVisibility(View.GONE);
                    }
                }
            }
        }
        if (showProgressDialog) {
            if (visible) {
                // The progress dialog is created once and reused. If creation throws, it stays
                // null, so the next show tries again.
                if (progressDialog == null) {
                    try {
                        progressDialog = ProgressDialog.show(appContext, null,
                                progressMessage, true);
                        progressDialog.setCancelable(true);
                        progressDialog.show();
                    } catch (Exception e) {
                    }
                } else {
                    progressDialog.show();
                }
            } else {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }
    }

    @Override
    public final void onBytesSent(long trafficUp) {
        recordTraffic(trafficUp, "UP");
    }

    @Override
    public final void onResponse(int index, byte[] response, boolean failed) {
        // One Message is obtained up front and filled by whichever branch delivers the result.
        Message msg = Message.obtain();
        if (hasPendingCallback) {
            if (failed) {
                logDebug("返回的错误： ", request.getErrorDetail());
                // Status 100 is treated as a session timeout. The parameters become the URL to replay,
                // the original index is saved, and a session request is sent under index -100.
                if (100 == request.getNetStatus()) {
                    // 要发送session
                    request.setRequestUrl(requestParams);
                    savedIndex = this.requestIndex;
                    logDebug("session ", "session 超时 重发请求");
                    // SessionCallback supplies the body. Its reply comes back to this method with
                    // index -100.
                    request.send(-100, new SessionCallback(this), this,
                            (byte) 0, true);
                } else if (retryOnError) {
                    // 使用副服务器端口进行重试
                    String[] addresses = request.getAddresses();
                    int[] ports = request.getPorts();
                    if (null != addresses) {
                        int last = request.getAddressIndex();
                        // Moves on to the next address. Each address entry is paired with the
                        // port at the same position, so the two arrays must have matching
                        // lengths. Once the last entry has been tried, the error is delivered.
                        if (last < addresses.length - 1) {
                            // Example: with three addresses and index 0, the request moves to
                            // address and port 1 and is sent again under the same index. A failure
                            // at index 2 is delivered.
                            last++;
                            request.setAddressIndex(last);
                            last = request.getAddressIndex();
                            request.setPort(ports[last]);
                            request.setRequestAddress(addresses[last]);

                            request.send(index, this, this, this.mode, keepAlive);
                        } else {
                            sendResult(index, response, failed, msg);
                        }
                    } else {
                        sendResult(index, response, failed, msg);
                    }
                } else {
                    // A failed session request is reported under savedIndex, so the receiver sees
                    // the id it asked for.
                    sendResult(index == -100 ? savedIndex : index, response, failed, msg);
                }
            } else if (index == -100) {
                if (!failed) {
                    Packet packet = new Packet(response);
                    // If the session reply reports an error, the original index gets the reply
                    // bytes flagged as an error. The GOT_RESULT message is posted even without a
                    // Bundle, so progress is still hidden.
                    if (packet.isError() || packet.isFailed()) {
                        packet.readCommand();
                        logDebug("处理session请求时错误！", packet.getString(0));
                        if (!sendToHandler) {
                            responseReceiver.onReceive(savedIndex, response, true);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("index", savedIndex);
                            bundle.putBoolean("bError", true);
                            bundle.putByteArray("data", response);
                            msg.setData(bundle);
                        }
                        msg.what = TaskMessageHandler.GOT_RESULT;
                        handler.sendMessage(msg);
                        savedIndex = 0;

                    } else {
                        packet.readCommand();

                        // If the reply has no "session" field, an empty session string is used.
                        int num = packet.indexOf("session");
                        String sessionStr;
                        if (num < 0)
                            sessionStr = "";
                        else
                            sessionStr = packet.getString(num);

                        request.setExtraParams(sessionStr);
                        String oldRequestUrl = request.getRequestUrl();
                        // Example: session "abc" is written into the saved URL as the TC_SESSION
                        // value "{abc}" and also stored as the sender's extra parameters.
                        String newRequestUrl = ByteUtil.replaceParam(oldRequestUrl, "TC_SESSION", "{"
                                + sessionStr + "}");
                        request.setRequestUrl(newRequestUrl);

                        // The rewritten request goes out under the original index with keepAlive
                        // off. RequestCallback makes the URL its body.
                        request.send(this.savedIndex, new RequestCallback(
                                this), this, this.mode, false);
                        // The URL and savedIndex are reset once the resend has been issued.
                        request.setRequestUrl("");
                        savedIndex = 0;
                    }
                }

            } else {

                // Ordinary response. GOT_RESULT is posted in both modes so the handler hides
                // progress and resets the address index. The Bundle is attached only in
                // sendToHandler mode.
                if (!sendToHandler) {
                    ResponseHandler.class.isInstance(responseReceiver);
                    responseReceiver.onReceive(index, response, failed);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", index);
                    bundle.putBoolean("bError", failed);
                    bundle.putByteArray("data", response);
                    msg.setData(bundle);
                }
                 msg.what = TaskMessageHandler.GOT_RESULT;
                 handler.sendMessage(msg);
            }
            warnConnectionReleased();
        } else {

            // Without hasPendingCallback, failures are delivered like successes, with no session
            // or retry handling.
            if (!sendToHandler) {
                ResponseHandler.class.isInstance(responseReceiver);
                responseReceiver.onReceive(index, response, failed);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("index", index);
                bundle.putBoolean("bError", failed);
                bundle.putByteArray("data", response);
                msg.setData(bundle);
            }
            msg.what = TaskMessageHandler.GOT_RESULT;
            handler.sendMessage(msg);
            warnConnectionReleased();
        }
    }

    @Override
    public final void onBytesReceived(long trafficDown) {
        recordTraffic(trafficDown, "DOWN");
    }

    /**
     * 取Session的回调
     *
     */
    private final class SessionCallback implements RequestBody {

        final NetTask task;

        private SessionCallback(final NetTask ownerTask) {
            task = ownerTask;

        }

        @Override
        public final void onBytesSent(long trafficUp) {

            task.recordTraffic(trafficUp, "UP");
        }

        @Override
        public final Object getContent() {

            StringBuilder builder = new StringBuilder();
            builder.append(task.request.getSessionInfo());
            builder.append("&");
            builder.append(task.request.getServerInfo());
            return builder.toString();
        }

    }

    /**
     * Body for the resend after a session refresh: the request URL with the new session spliced
     * in.
     */
    private final class RequestCallback implements RequestBody {

        final NetTask task;

        private RequestCallback(final NetTask ownerTask) {
            task = ownerTask;
        }

        @Override
        public final void onBytesSent(long trafficUp) {

            task.recordTraffic(trafficUp, "UP");
        }

        @Override
        public final Object getContent() {

            return task.request.getRequestUrl();
        }

    }

    @Override
    public final void run() {
        request.send(requestIndex, this, this, this.mode, keepAlive);
    }
}
