/*
 * Holds the state of one HTTP or socket connection: target address and port, optional proxy,
 * timeouts, response flags and synchronized maps of pending and subscribed requests. resolveUrl
 * turns address and proxy into resolvedUrl and hostName. The static fields give shared server
 * addresses, and httpServer is the fallback value of resolvedUrl. Subclasses use the stream,
 * buffer and response fields.
 */
package com.app.net.conn.base;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpConnection {
    /**
     * 首要的服务器
     */
    public static String primaryServer = "10.0.0.172:9201";

    /**
     * 服务器的端口等于默认服务器地址加上端口号80
     */
    public static String httpServer = "10.0.0.172:80";

    /**
     * 替换服务器端口地址
     */
    public static String altServer = "10.0.0.172:8080";

    public static String backupServer = "10.0.0.200:80";

    /**
     * 服务器地址
     */
    public static String serverHost = "10.0.0.172";

    public static int defaultPort = 80;
    /**
     * resolvedUrl是通过调用resolveUrl()解析得到的url;
     */
    protected String resolvedUrl;
    /**
     * 主机名称
     */
    protected String hostName;

    /**
     * 最后一次收发数据的时间
     */
    protected long lastTime = 0L;

    /**
     * 连接超时时间,默认为10秒
     */

    protected int connectTimeout = 10000;

    /**
     * 等待应答的请求, 按包号
     */
    protected Map pendingTasks = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * 订阅的请求, 按订阅编号
     */
    protected Map subscriptions = Collections.synchronizedMap(new HashMap<String, Object>());

    /**
     * HTTP连接地址
     */
    protected String address;

    /**
     * 输出流
     */
    private ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();

    /**
     * 错误日志
     */
    protected String errorLog = "";

    /**
     * 端口号
     */
    protected int port;

    /**
     * 应答内容的长度
     */
    protected int contentLength = 0;

    /**
     * 读缓存
     */
    private byte readBuffer[] = new byte[2048];

    /**
     * 缓冲区位置
     */
    private int bufferPos = 0;

    /**
     * 代理IP地址
     */
    protected String proxy;

    /**
     * 网络HTTP连接
     */
    protected HttpURLConnection connection = null;

    /**
     * 输入流
     */
    protected DataInputStream inputStream = null;

    /**
     * 是否已连接
     */
    protected boolean connected = false;

    /**
     * 输出流
     */
    protected DataOutputStream outputStream = null;

    /**
     * 应答状态(ETag的第一项)
     * 默认是1
     */
    public byte statusFlag = 1;

    /**
     * 应答的包号
     */

    public int packageId = -1;

    /**
     * 加密标志
     */
    public byte encryptFlag = 0;

    /**
     * 压缩标志
     */
    public byte compressFlag = 0;

    /**
     * 返回的字节
     */
    byte[] responseBytes = null;


    /**
     * 建立连接
     * @param address HTTP连接地址
     * @param port    端口号
     */
    public HttpConnection(String address, int port) {
        // proxy starts as null, so resolveUrl uses the direct address until a proxy is assigned.
        this.address = address;
        this.port = port;
        this.proxy = null;
    }

    /**
     * 返回订阅的请求
     * @return 订阅的请求
     */
    public final Map getSubscriptions() {
        return subscriptions;
    }

    /**
     * The result is the same as a plain assignment. The comparison only skips the write when both
     * strings are non-null and equal.
     */
    public final void setAddress(String address) {
        if (this.address == null || address == null
                || this.address.compareTo(address) != 0) {

            this.address = address;
        }
    }

    /**
     * 返回等待应答的请求
     * @return 等待应答的请求
     */

    public final Map getPendingTasks() {
        return pendingTasks;
    }

    /**
     * 清除订阅
     */
    public final void clearSubscriptions() {
        // Empties the map in place, so getSubscriptions still returns a usable map afterwards.
        subscriptions.clear();
    }

    /**
     * 根据协议和代理解析出实际请求的地址和主机名
     */
    public final void resolveUrl() {
        int afterSchemePos = address.indexOf("://");
        // Without a scheme separator, resolvedUrl and hostName keep whatever values they already
        // had.
        if (afterSchemePos == -1) {
        } else {

            afterSchemePos += 3;
            String addr = address;

            int afterHostPos = addr.indexOf('/', afterSchemePos);
            if (afterHostPos != -1 && afterHostPos <= afterSchemePos) {
            } else {

                resolvedUrl = httpServer;
                // protocol includes the "://" suffix, so the equals checks and the concatenations
                // below all rely on that full form.
                String protocol = addr.substring(0, afterSchemePos);
                if (afterHostPos != -1) {
                    if (protocol.equals("http://")) {
                        if (proxy != null) // 有代理
                        {
                            resolvedUrl = protocol + proxy + addr.substring(afterHostPos);
                        } else { // 无代理
                            resolvedUrl = address;
                        }
                        hostName = address.substring(afterSchemePos, afterHostPos);
                    } else if (protocol.equals("socket://")) {
                        if (proxy != null) {
                            resolvedUrl = protocol + proxy;
                        } else {
                            // Socket targets drop the path and keep only scheme plus host:port.
                            resolvedUrl = protocol + address.substring(afterSchemePos, afterHostPos);
                        }
                        hostName = address.substring(afterSchemePos, afterHostPos);
                    }
                } else {

                    // 处理不带资源的情况
                    if (proxy != null) {
                        resolvedUrl = protocol + proxy;
                    } else {
                        resolvedUrl = protocol + addr.substring(afterSchemePos);
                    }
                    if (protocol.equals("http://")) {
                        // A URL with no path gets a trailing slash only for http, not for socket.
                        resolvedUrl += "/";
                    }
                    hostName = address.substring(afterSchemePos);

                }
            }
        }
    }

}
