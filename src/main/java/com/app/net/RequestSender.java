/*
 * Turns a RequestBody into a form-encoded request string, optionally moving every parameter that
 * does not start with "tc_" into an encrypted Base64 payload. It sends the request through an
 * HttpConnection or SocketConnection picked from connectMode and networkType, then hands the reply
 * or error to a ResponseListener. send() is synchronized and drives connectWithRetry(), which
 * calls sendRequest() on each attempt and may switch networkType between 0 and 1. handleResponse()
 * undoes encryption and compression according to the flags the connection parsed. The connection
 * is kept between requests and dropped when requestAddress changes, and encryptionKey is static,
 * so it is shared by all instances.
 */
package com.app.net;

import android.util.Log;

import com.app.codec.Base64;
import com.wellebex.sdk.util.Compressor;
import com.app.util.ByteUtil;

/**
 * <p>Title: 将服务器返回的结果封装好,返回到界面.</p>
 */
public final class RequestSender  {
    
    /**
     * Static counter, incremented on each send() and appended as the packageid parameter.
     */
    private static int requestCounter = 0;
    /** 发送的请求内容 */
    private String requestBody;
    /**
     * Passed to the connection as its timeout; a value of 0 also makes connectWithRetry() route
     * the reply through handleResponse() instead of delivering it raw.
     */
    private int connectTimeout;
 
    /** 支持的最大尝试次数 */
    private int maxAttempts = 2;
    
    private int addressIndex;
    /**
     * Reset at the start of connectWithRetry() and passed to onResponse as the failure flag.
     */
    private boolean failed;
    
    /**
     * The RequestBody of the current send, told how many bytes went out after each exchange.
     */
    private RequestBody progressListener;
    /** 请求结果回调 */
    private ResponseListener listener;
    
    /**
     * Reply length plus request length of the last exchange that returned data.
     */
    public int totalBytes;
    /** 请求的decoder */
    private Cipher2 cipher;
    
    /**
     * Cleared at the start of each connectWithRetry(); getErrorDetail() appends it to the
     * connection's log.
     */
    private String errorText;
    /** 错误码 1---连接失败 2---数据格式非法 3---回调异常 5---session超时 */
    private int errorCode;
    /** 请求错误的提示信息 */
    private String failMessage;
    /** 加密key */
    private static String encryptionKey;
    /** 是否在请求 */
    private boolean inRequest;
    private String requestUrl;
    private String sessionInfo;
    private String serverInfo;
    private String extraParams;
    private String[] addresses;
    private int[] ports;
    /** 请求的ID */
    private int requestId;
    /** 请求的 地址 */
    private String requestAddress;
    /** 最后一次请求的地址 */
    private String lastAddress;
    /** 连接 */
    private Connection connection;
    private int port;
    /** 当前网络类型 0 或 1 */
    private int networkType;
    /** 连接建立方式-- 0 直接http连接 1 直接 socket连接 */
    private int connectMode;
    /** 连接状态是否需要需要转乘另外一种 */
    private boolean switchConnection;
    /**
     * Handed to the connection before every exchange.
     */
    private int compressMode;
    /**
     * Written into the supportCompress request parameter.
     */
    private byte compressLevel;
    /**
     * When true, a supportCompress value already in the request is overwritten with compressLevel.
     */
    private boolean compressEnabled;
    /** 是否在调试模式 */
    private boolean debugEnabled;
    /** 是否允许重连 */
    private boolean retryAllowed;

	/**
	 * Prints only when debugEnabled is set.
	 */
	private void debugLog(final String key, final String value) {
        if (debugEnabled) {
            System.out.println(key + ":     " + value);
        }
    }
    
    /**
     * 处理接收到的数据包
     * @param data 接收到的数据
     * @return 解码或解压失败返回false，否则返回true
     */
    private boolean handleResponse(final byte[] data) {
        byte[] reply;
        // Decryption with the static key runs first, when encryptFlag is nonzero, and
        // decompression follows, when compressFlag is nonzero. A null result from either step is
        // turned into an exception.
        try {
            byte encryptFlag = connection.encryptFlag, compressFlag = connection.compressFlag;
            String key = encryptionKey;
            if (cipher == null) {
            	this.cipher = new Cipher2();
            }
            reply = data;
            if (cipher != null && encryptFlag != 0) {
            	reply = cipher.crypt(reply, key, false);
            }
            if (reply == null) {
            	throw new Exception("数据解码错误1。");
            }
            if (cipher != null && compressFlag != 0) {
            	reply = Compressor.decompress(reply);
            }
            if (reply == null) {
            	throw new Exception("数据解压缩错误2。");
            }
        } catch (Exception e) {
            // Any decode failure returns false without calling the listener, so connectWithRetry()
            // returns false and send() reports the error.
            failed = true;
            errorText = "数据编码错误!";
            e.printStackTrace();
            return false;
        }
        // A positive status marks a message from the server: the reply is decoded as text into
        // errorText and the listener gets null data. A status of 0 or below passes the decoded
        // reply through. True is returned in both cases.
        if (getNetStatus() > 0) {
            failed = true;
            errorText = "后台错误提示：";
            if (reply != null) {
                errorText += ByteUtil.bytesToString(reply, 0, reply.length);
                Log.v("后台直接返回了消息:", errorText);
                debugLog("后台直接返回了消息:", errorText);
            }
            if(listener!=null){
	            listener.onError(errorCode, errorText);
	            listener.onResponse(requestId, null, failed);	
            }
        }else{
        	listener.onError(errorCode, errorText);
        	listener.onResponse(requestId, reply, failed);
        }
        return true;
    }
    
    /**
     * Types 1 to 3 use HTTP and close any existing connection first, so each HTTP call starts
     * fresh. Types 4 and 5 reuse a socket connection. Types 1 and 4 route through a fixed proxy
     * address. A change of requestAddress drops the connection without closing it.
     */
    private byte[] sendRequest(final String adr, final int port, final String requestData, final int type) {
    	debugLog("连接类型：", String.valueOf(type));
	    if (!requestAddress.equals(lastAddress)) {
	        connection = null;
	        lastAddress = requestAddress;
	    }
	    switch (type) {
	        case 1: {
	            closeConnection();
	            if (connection==null) {
	                connection = new HttpConnection(adr, port);
	                connection.proxyAddress = "10.0.0.172:80";
	            }
	            break;
	        }
	        case 2: {
	            closeConnection();
	            if (connection==null) {
	                connection = new HttpConnection(adr, port);
	                connection.proxyAddress = null;
	            }
	            break;
	        }
	        case 3: {
	            closeConnection();
	            if (connection==null) {
	            	connection = new HttpConnection(adr, port);
	            	connection.proxyAddress = null;
	            }
	            break;
            }
	        case 4: {
	            if (connection==null) {
	            	connection = new SocketConnection(adr, port);
	            	connection.proxyAddress = "10.0.0.172:80";
	            }
	            break;
	        }
	        case 5: {
	            if (connection==null) {
	            	connection = new SocketConnection(adr, port);
	            	connection.proxyAddress = null;
	            }
	            break;
	        }
	    }
	    connection.setTimeout(connectTimeout);
	    connection.setCompressMode(compressMode);
	    debugLog("请求地址：", "addr："+adr+"  port: "+port);
	    int bytesSent = requestData.getBytes().length;
	    byte[] res = null;
	    try {
	        // The connection returns null on failure; its error log is then copied into errorText.
	        res = connection.exchange(requestData.getBytes("UTF-8"));
	        if (progressListener != null && connection!=null) {
	        	// The reported count adds the header marker bytes from pendingLength() to the
	        	// request length.
	        	progressListener.onBytesSent(connection.pendingLength() + bytesSent);
	        }
	        if (listener != null && res != null) {
	            listener.onBytesReceived(res.length);
	        }
	        if (res == null && connection!=null) {
	        	errorText = connection.getErrorLog();
	        } else {
	        	totalBytes = res.length + bytesSent;
	        }
	    } catch (Exception ex) { 
	    	// An exception marks the request failed with a fixed message and returns null.
	    	failed = true; 
	    	errorText = "网络连接异常，请重试连接！"; 
	    	ex.printStackTrace();
	    }
	    return res;
	}

	/**
	 * Returns true only when a reply arrived, its status was not -1 and it was delivered. With
	 * connectMode 0, networkType 1 maps to HTTP type 1 and 0 to type 2; with connectMode 1, they
	 * map to socket types 4 and 5.
	 */
	private boolean connectWithRetry() {
	    boolean result = false;
	    boolean handled = true;
	    failed = false;
	    errorText = "";
	    errorCode = 0;
	    int initialType = networkType;
	    int extraTries = 1;
	    int attempt = 0;
	    int currentType = initialType;
	    byte[] reply = null;
	
	    while (attempt < maxAttempts) {
	    	debugLog("尝试连接=" + attempt, "net/wap ="+ currentType);
	        if (connectMode == 0) {
	            if (currentType == 1)
	            	reply = sendRequest(requestAddress, port, requestBody, 1);
	            else if (currentType == 0)
	            	reply = sendRequest(requestAddress, port, requestBody, 2);
	            else reply = null;
	        } else if (connectMode == 1) {
	            if (currentType == 1)
	            	reply = sendRequest(requestAddress,port, requestBody, 4);
	            else if (currentType == 0)
	                 reply = sendRequest(requestAddress,port, requestBody, 5);
	            else reply = null;
	        }
	        // A missing connection is treated as an abandoned request: the listener gets code -1,
	        // and true is returned so send() adds no second error.
	        if(connection==null){
	        	listener.onError(-1, "废弃连接");
	        	Log.v("APP_ANDROIDPAD", "请求地址发生了改变");
	        	return true;
	        }
	        Log.v("APP_ANDROIDPAD", "ENOFlag_______________"+connection.statusFlag);
	        if ((reply != null)) {
	            switchConnection = false;
	            // Status 100 marks a session timeout with errorCode 5, but the reply is still
	            // delivered.
	            if(getNetStatus()==100){
		            debugLog("网络", "session超时"+getErrorDetail());
		            errorCode = 5;
	            }
	            break;
	        } else {
	            // Without retries, the first failure ends the call with errorCode 1.
	            if (!this.retryAllowed) {
	            	failed = true;
	            	errorText = failMessage;
	            	errorCode = 1;
	                return result;
	            }
	            // When switching is on, each failure flips the type between 0 and 1 and counts one
	            // attempt, so a maxAttempts of 2 tries each type once.
	            if (switchConnection) {
	                if (currentType == 0) {
	                	currentType = 1;
	                } else {
	                	currentType = 0;
	                }
	                debugLog("网络", "开始尝试其他连接类型" + currentType);
	                debugLog("网络", "当前连接是第" + (attempt)+ "次");
	                attempt++;
	                continue;
	            }
	            // Otherwise the same type is retried once without counting an attempt, and a
	            // second failure ends the loop.
	            if (((extraTries) != 0)) {
	                debugLog("网络", "可能是网络状态不好，我们尝试多一次");
	                (extraTries) = 0;
	                continue;
	            } else {
	                debugLog("网络", "第" + attempt + "次尝试还是失败！");
	                break;
	            }
	        }
	    }
	    if (reply == null) {
	        // After a failure without switching, the next send() starts on the other type, so a
	        // failing networkType 0 becomes 1.
	        if (!switchConnection) {
	        	networkType = currentType ==0?1:0;
	        }
	        failed = true;
	        errorText = failMessage;
	        errorCode = 1;
	    } else {
	        // A type that succeeded after switching becomes the new default.
	        if (initialType != currentType) {
	        	networkType = currentType;
	        }
	        // Status -1, set when the ETag was empty, is reported as an invalid format with
	        // errorCode 2.
	        if((connection!=null&&connection.statusFlag==-1)){
	            failed = true;
	            errorText = "数据格式非法，请稍后重试。";
	            errorCode = 2;
	        } else {
	            // With no timeout, the reply goes through handleResponse(); otherwise it is passed
	            // to the listener raw, and handled stays true.
	            if(connectTimeout==0){
	            	handled = handleResponse(reply);
	            }else{
	            	listener.onError(errorCode, errorText);
	            	listener.onResponse(requestId, reply, failed);
	            }
	            result = handled;
	        }
	    }
	    return result;
	}

  
    /* 关闭连接 */
    private void closeConnection() {
        // The connection is closed and dropped so sendRequest() builds a new one, and a garbage
        // collection is requested.
        if (connection != null) {
            connection.close();
            connection = null;
            System.gc();
        }
    }
    
    public final String getRequestUrl() {
        return requestUrl;
    }
    
    public final void setAddressIndex(int index) {
        addressIndex = index;
    }
    
    /**
     * 发送请求
     */
    public final synchronized void send(int reqId, RequestBody body,
                                        ResponseListener listener, byte encrypt, boolean allowRetry) {
        requestBody = "";
        requestId = reqId;
        this.listener = listener;
        progressListener = body;
        retryAllowed = allowRetry;
        String params = (String) body.getContent();
        if (params != null) {
            int i = params.indexOf("supportCompress=");
            if (i >= 0) {
                if (compressEnabled) {
                	params = ByteUtil.replaceParam(params, "supportCompress", compressLevel + "");
                }
            } else {
                int k = 0;
                if (compressLevel > 0) {
                    k = compressLevel;
                    params += "&supportCompress=" + k;
                }
            }
        }
        requestCounter++;
        params += "&packageid=" + requestCounter;
        // Each &-separated parameter starting with "tc_" (any case) stays in clear text, and the
        // rest form the encrypted payload. For example, "tc_id=7&a=1&packageid=3" with encrypt 1
        // gives "tc_id=7&TC_ENCRYPT=1&TC_REQLENGTH=16&TC_REQDATA=" plus Base64 of the encrypted
        // "&a=1&packageid=3". TC_REQLENGTH is the length before encryption.
        if (encrypt > 0) {
            StringBuffer requestTcParams = new StringBuffer();
            StringBuffer requestBynParams = new StringBuffer();
            requestBynParams.append("&");
            int last = 0;
            while (true) {
                int i = params.indexOf("&", last);
                if (i == -1) {
                    String newParam = params.substring(last);
                    if (newParam.toLowerCase().startsWith("tc_")) {
                        requestTcParams.append(newParam);
                    } else {
                        requestBynParams.append(newParam);
                    }
                    break;
                }
                String newParam = params.substring(last, i);
                if (newParam.toLowerCase().startsWith("tc_")) {
                    requestTcParams.append(newParam);
                    requestTcParams.append('&');
                } else {
                    requestBynParams.append(newParam);
                    requestBynParams.append('&');
                }
                last = i + 1;
            }
            requestBody += requestTcParams.toString() + "TC_ENCRYPT=" + encrypt;
            debugLog("请求要求被加密：", requestBody + "____" + requestBynParams);
            byte data[] =  requestBynParams.toString().getBytes();
            String head = requestBody + "&TC_REQLENGTH=" + data.length
                    + "&TC_REQDATA=";
            String pass = encryptionKey;
            if (cipher == null) {
                cipher = new Cipher2();
            }
            if (cipher != null && data != null && encrypt != 0) {
                data = cipher.crypt(data, pass, true);
            }
            requestBody = head
                    + (data != null && data.length > 0 ? new String(Base64.encode(data)) : null);
            debugLog("加密后：", requestBody);
        } else {
            requestBody = params;
            debugLog("未加密请求：", requestBody);
        }
        inRequest = true;
        // On failure, the listener gets the error and then a null response; an exception thrown by
        // the listener sets errorCode 3.
        if (!connectWithRetry()) {
            try {
            	if(listener!=null){
	            	listener.onError(errorCode, errorText);
	            	listener.onResponse(requestId, null, failed);
            	}
            } catch (Exception ex) {
            	inRequest = false; 
            	ex.printStackTrace();
            	errorCode = 3;
            }

        }
        inRequest = false;
    }

    public final void setRequestUrl(String url) {
        requestUrl = url;
    }
    
    public final String getSessionInfo() {
        return sessionInfo;
    }
    
    public final void setPort(int port) {
        this.port = port;
    }
	public final void setRequestAddress(String sendTo) {
		this.requestAddress = sendTo;
	}

    public final String getServerInfo() {
        return serverInfo;
    }
    
    public final void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
        // The key is static, so this call changes encryption for every instance.
        encryptionKey = extraParams;
    }

    public final String[] getAddresses() {
        return addresses;
    }

    public final int getAddressIndex() {
        return addressIndex;
    }

    public final int[] getPorts() {
        return ports;
    }
    
	public final boolean isDebug() {
	    return debugEnabled;
	}

	/**
	 * Returns the connection's error log followed by errorText, or only errorText when there is no
	 * connection.
	 */
	public final String getErrorDetail() {
	    String errorLog = "";
	    if (connection != null) {
	        errorLog = connection.getErrorLog();
	    }
	    errorLog += errorText;
	    return errorLog;
	}
	
	/**
	 * With no connection this returns 1, which handleResponse() treats as a server error.
	 */
	public final byte getNetStatus() {
		return connection==null?1:connection.statusFlag;
	}
}
