/*
 * Base for a one-shot request. exchange clears errorLog, then calls the subclass hooks open,
 * sendBody and readResponse in that order, and closes afterwards, so every exchange uses a fresh
 * connection. Subclasses set url and call prepare to split out the host and swap in the proxy. The
 * ETag header goes to parseFlags, which leaves status, package size, compression and encryption in
 * public fields for the caller to read after exchange returns. Failures never throw; they append
 * text to errorLog and yield null.
 */
package com.app.net;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 到服务器的一条连接: exchange发送一个请求并读回应答.
 * 应答头ETag带有 "状态,包号,压缩标志,加密标志".
 */
public abstract class Connection {

    /** 服务器地址, 如 http://host:port */
    protected String baseUrl;
    /** 实际请求的地址(经过代理时为代理地址) */
    protected String url;
    /** 服务器主机名(经过代理时放在X-Online-Host头中) */
    protected String host;
    /**
     * Set only by the constructor. SocketConnection builds baseUrl from address and portNumber.
     */
    protected String address;
    protected int portNumber;
    /** 代理地址 host:port, 为null时直接连接 */
    public String proxyAddress;
    protected int timeout;
    protected int compressMode;
    protected boolean opened;
    /**
     * Reset at the start of each exchange and appended to on each failure, so after a null result
     * it holds only that exchange's reasons.
     */
    protected String errorLog = "";
    protected HttpURLConnection httpConnection;
    protected DataOutputStream outputStream;
    protected DataInputStream inputStream;
    protected int contentLength;
    /** 上一个应答的状态; 为0时没有ETag的应答视为非法 */
    protected int lastFlag;
    /** 应答状态: 0 成功, 100 session超时, -1 数据非法, 其它为后台错误 */
    public byte statusFlag;
    protected int packageSize;
    public byte compressFlag;
    public byte encryptFlag;

    protected Connection(final String adr, final int port) {
        this.address = adr;
        this.portNumber = port;
    }

    protected abstract boolean open();

    protected abstract boolean sendBody(final byte[] body);

    protected abstract int pendingLength();

    protected abstract byte[] readResponse();

    protected final void setUrl(String url) {
        this.url = url;
    }

    /**
     * 按代理设置算出实际请求的地址和主机名.
     */
    protected final void prepare() {
        int afterScheme = url.indexOf("://");
        String scheme = afterScheme < 0 ? "http://" : url.substring(0, afterScheme + 3);
        String rest = afterScheme < 0 ? url : url.substring(afterScheme + 3);
        int slash = rest.indexOf('/');
        host = slash < 0 ? rest : rest.substring(0, slash);
        if (proxyAddress != null) {
            url = scheme + proxyAddress + (slash < 0 ? "/" : rest.substring(slash));
        }
    }

    /**
     * 读出输入流中余下的全部数据
     */
    protected final byte[] readAll() {
        // Reads in 256-byte chunks until end of stream. If any read throws, it returns null rather
        // than a partial buffer.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[256];
        try {
            int n;
            while ((n = inputStream.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
        } catch (IOException e) {
            errorLog += "read exception.\r\n" + e.toString();
            return null;
        }
        return buffer.toByteArray();
    }

    /**
     * 发送请求并读回应答; 失败时为null, 原因见getErrorLog.
     */
    public final byte[] exchange(final byte[] body) {
        // After a failed open, close is not called. A failed send closes here. After readResponse,
        // close runs whether the result is data or null.
        errorLog = "";
        if (!open()) {
            return null;
        }
        if (!sendBody(body)) {
            close();
            return null;
        }
        byte[] reply = readResponse();
        close();
        return reply;
    }

    /**
     * The streams are cleared and the connection is disconnected even when a stream close throws,
     * so the next open starts from null fields.
     */
    public void close() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            errorLog += "close exception.\r\n" + e.toString();
        }
        outputStream = null;
        inputStream = null;
        if (httpConnection != null) {
            httpConnection.disconnect();
            httpConnection = null;
        }
        opened = false;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final void setCompressMode(int compressMode) {
        this.compressMode = compressMode;
    }

    public final String getErrorLog() {
        return errorLog;
    }

    /**
     * 解析ETag头: "状态,包号,压缩标志,加密标志"; 没有时视为数据非法.
     */
    protected final void parseFlags(String eTag) {
        if (eTag == null || "".equals(eTag)) {
            // A missing ETag marks the reply invalid only while lastFlag is 0; otherwise
            // statusFlag keeps its earlier value. Compression and encryption flags are reset to 0
            // in both cases.
            if (lastFlag == 0)
                statusFlag = -1;
            compressFlag = encryptFlag = 0;
        } else {
            String[] value = com.app.util.ByteUtil.split(eTag, ",");
            // With fewer than four fields, all four values stay unchanged. A non-numeric field, or
            // a flag outside the byte range, throws NumberFormatException. Example: "0,3,1,0" sets
            // status 0, packageSize 3, compressFlag 1 and encryptFlag 0.
            if (value.length >= 4) {
                statusFlag = Byte.parseByte(value[0].trim());
                packageSize = Integer.parseInt(value[1].trim());
                compressFlag = Byte.parseByte(value[2].trim());
                encryptFlag = Byte.parseByte(value[3].trim());
            }
        }
    }
}
