/*
 * Sends a request over HttpURLConnection and reads the reply, parsing status, package size,
 * compression and encryption flags from the ETag header into fields inherited from Connection.
 * open() must run first to create the connection and set headers and timeouts. sendBody() then
 * sets the method, connects and writes the body, and readResponse() opens the input stream and
 * collects the reply bytes. Failures are appended to errorLog and reported through return values
 * instead of being thrown.
 */
package com.app.net;

import android.util.Log;

import com.app.util.ByteUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * http连接
 */
public final class HttpConnection extends Connection {
	/**
	 * Collects markers for the headers set in open(); pendingLength() reports its byte length, and
	 * open() replaces it each time it builds a new connection.
	 */
	StringBuffer log;

	protected HttpConnection(final String adr, final int port) {
		super(adr, port);
		baseUrl = "http://" + adr;
		if (portNumber != -1)
			baseUrl += ":" + port;
	}
	
	@Override
	protected final boolean open() {
	    // setUrl runs before the null check, so the url is refreshed even when an existing
	    // connection is kept.
	    setUrl(baseUrl);
	    // An existing connection is reused as is, and opened keeps whatever value it already had.
	    if (httpConnection == null) {
	        try {
	        	prepare();
	        	URL url = new URL(this.url);
	            log = new StringBuffer();
	
	            httpConnection = (HttpURLConnection)url.openConnection();
	            // When a proxy is set, the target host travels in the X-Online-Host header so the
	            // proxy can route the request.
	            if (proxyAddress != null) {
	            	// 修改http头，添加上网址的主机名，供代理服务器进行原始服务器分配。
	                httpConnection.setRequestProperty("X-Online-Host",host);
	                log.append("OnlineUrl");
	            }
	            String value;
	            try {
	            	// A rejected header is ignored so that open() can still succeed.
	            	httpConnection.setRequestProperty("User-Agent", "ENO android Client");
	            } catch (Exception e) {
	            	// 设置失败时忽略该请求头
	            }
	            // Content-Language is sent only when this system property exists.
	            value = System.getProperty("microedition.locale");
	            if (value != null) {
	            	// 发送Content-Language头。
	            	try {
	            		httpConnection.setRequestProperty("Content-Language", value);
	            	} catch (Exception e) {
	            		// 设置失败时忽略该请求头
	            	}
	            }
	            httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	            log.append("application/x-www-form-urlencoded");
	
	            // The same value bounds both connecting and reading, in milliseconds as
	            // HttpURLConnection defines.
	            httpConnection.setConnectTimeout(timeout);
	            httpConnection.setReadTimeout(timeout);
	            opened = true;
	        } catch (Exception ex) {
	        	// On any failure opened becomes false and the message is appended to errorLog for
	        	// getErrorLog().
	        	errorLog += "连接建立失败！" + ex.toString();
	            opened = false;
	        }
	    }
	    return opened;
	}

	@Override
	protected final boolean sendBody(final byte[] body) {
	    try {
	        if (body != null) {
	            httpConnection.setRequestMethod("POST");
	            httpConnection.setDoOutput(true);
	            httpConnection.setDoInput(true);
	            httpConnection.setUseCaches(false);
	        }
	        httpConnection.setRequestProperty("Content-Length", (body == null ? 0 : body.length)+"");
	        httpConnection.connect();
	        if (outputStream == null) {
	            outputStream = new DataOutputStream(httpConnection.getOutputStream());
	        }
	    } catch (Exception e) {
	    	errorLog += "openDataOutputStream exception.\r\n"+ e.toString();
	    }
	    // The result is true only if an output stream exists; with a null body nothing is written.
	    boolean status = outputStream != null;
	    if (body != null) {
	        try {
	            outputStream.write(body);
	        } catch (java.lang.Exception e) {
	            errorLog += "write exception.\r\n"+ e.toString();
	            status = false;
	        }
	    }
	    return status;
	}

    @Override
    protected final int pendingLength() {
        if (log != null) {
        	return log.toString().getBytes().length;
        }
        return 0;
    }

    @Override
    protected final byte[] readResponse()  {
		
		// Reset first so a failed read does not leave the previous reply's length behind.
		contentLength = 0;
		// The input stream is opened only once per connection; if that fails, null is returned and
		// the reason is in errorLog.
		if (inputStream == null) {
			try {
				inputStream = new DataInputStream(httpConnection.getInputStream());

			} catch (Exception e) {
				errorLog += "读取返回数据错误\r\n" + e.toString();
			}
			if (inputStream == null) {
				return null;
			}
		}
		try {
			// Its return value is not used, and a failure here is only logged before the headers
			// are read.
			httpConnection.getResponseCode();
		} catch (Exception e) {
			errorLog += "getResponseCode exception.\r\n" + e.toString();
		}
		// The ETag holds at least four comma-separated numbers: status, package size, compress
		// flag and encrypt flag. For example, "0, 1024, 1, 0" gives statusFlag 0, packageSize
		// 1024, compressFlag 1 and encryptFlag 0. An empty ETag clears both codec flags and sets
		// statusFlag to -1 only when lastFlag is 0. Any other ETag leaves every flag unchanged,
		// and a non-numeric field throws NumberFormatException out of this method.
		String eTag = httpConnection.getHeaderField("ETag");
		if (eTag == null || "".equals(eTag)) {
			if (lastFlag == 0)
				statusFlag = -1;
			compressFlag = encryptFlag = 0;
			Log.v("APP_ANDROIDPAD", "注意ETag为空--------------------------");
		} else if(eTag.indexOf(",")>0 && ByteUtil.split(eTag, ",").length >= 4){
			String value[] = ByteUtil.split(eTag, ",");
			statusFlag = Byte.parseByte(value[0].trim());
			packageSize = Integer.parseInt(value[1].trim());
			compressFlag = Byte.parseByte(value[2].trim());
			encryptFlag = Byte.parseByte(value[3].trim());
			Log.v("APP_ANDROIDPAD", "ENOFlag--------------------------"+statusFlag);
			Log.v("APP_ANDROIDPAD", "ENOPackage-----------------------"+packageSize);
			Log.v("APP_ANDROIDPAD", "Compress-------------------------"+compressFlag);
			Log.v("APP_ANDROIDPAD", "Encrypt--------------------------"+encryptFlag);
		}
		// getContentLength returns -1 when the length is unknown, which sends the read to
		// readAll() instead.
		contentLength = httpConnection.getContentLength();
		byte content[] = null;
		int nread = 0; 
		if (contentLength > 0) {// Content-length
			// header field.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream(contentLength > 256 ? 256 : contentLength);
			byte chunk[] = new byte[256];
			int done = 0;
			// Reads at most 256 bytes at a time and never past contentLength, so 600 bytes are
			// read as 256, 256 and 88. End of stream (-1), checked at the top of the loop, or an
			// exception stops the loop, and the bytes read so far are returned.
			while (done < contentLength) {
				if (nread == -1)
					break;
				int len = contentLength - done > 256 ? 256 : contentLength
						- done;
				try {
					nread = inputStream.read(chunk, 0, len);
					if (nread > 0) {
						buffer.write(chunk, 0, nread);
						done += nread;
					}
				} catch (Exception e) {
					errorLog+="read exception.\r\n" + e.toString();
					break;
				}
			}
			content = buffer.toByteArray();
		} else
			content = readAll();
		 return content;
	}
}
