/*
 * Runs HTTP requests on one background thread. enqueue pushes a RequestTask onto a stack under the
 * lock and wakes RequestWorker, which pops it, calls execute and passes the Response to the task's
 * callback. execute always returns a Response tagged with the request's counter, with a null body
 * on a non-200 status or any exception. HTTPS uses a client-certificate socket factory built once
 * in the constructor.
 */
package com.wellebex.winner.connection.http;

import com.wellebex.winner.crash.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.Stack;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class HttpClient2 {
	/**
	 * A Stack, so the worker pops the newest request first.
	 */
	Stack<RequestTask> requestQueue;
	/**
	 * Read by RequestWorker on each pass; the loop ends once it is false.
	 */
	boolean running = true;
	/**
	 * Guards pushes to the queue and the worker's wait for work.
	 */
	Object lock = new Object();
	
	/**
	 * 通讯线程
	 */
	private Thread worker;
	private SSLSocketFactory sslSocketFactory;
	
	public HttpClient2() {
		// Client keys come from the bundled BKS keystore. Server certificates are checked by
		// ServerTrustManager against the system store.
		try {
			KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
			KeyStore keyStore = KeyStore.getInstance("BKS");
			InputStream in = new ByteArrayInputStream(StringUtils.getKeyStoreBytes());
			String pwd = "111111";
			keyStore.load(in, pwd.toCharArray());
			in.close();

			keyManagerFactory.init(keyStore, pwd.toCharArray());
			KeyManager[] km = keyManagerFactory.getKeyManagers();
			TrustManager[] tm = new TrustManager[] { new ServerTrustManager(this) };

			SSLContext context = SSLContext.getInstance("TLS");
			context.init(km, tm, null);
			sslSocketFactory = context.getSocketFactory();
		} catch (Exception e) {
			// On any setup failure the factory stays null, and https URLs use the platform's
			// default connection setup.
			sslSocketFactory = null;
		}

		worker = new Thread(new RequestWorker(this));

		// Assigned before start so the worker never sees a null queue.
		requestQueue = new Stack<RequestTask>();
		worker.start();
	}
	
	final Response execute(Request request) {
		Response response = null;

		try {
			int method = request.getMethod();
			
			// GET uses toString, which for ParamRequest includes the encoded query. Other methods
			// use getUrl and send parameters in the body.
			String url = method == RequestMethod.GET ? request.toString() : request.getUrl();
			url = url.replace(" ", "%20");

			URL tradeUrl = new URL(url);
			HttpURLConnection connection = null;
			
			// 使用https访问
			if (tradeUrl.getProtocol().equals("https") && sslSocketFactory != null) {
				HttpsURLConnection httpsConnection = (HttpsURLConnection)tradeUrl.openConnection();
				httpsConnection.setSSLSocketFactory(sslSocketFactory);
				httpsConnection.setHostnameVerifier(new ServerHostnameVerifier(this));
				
				connection = httpsConnection;
			} else {
				connection = (HttpURLConnection)tradeUrl.openConnection();
			}
			
			// Connect timeout is 10 s and read timeout is 5 s.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(5000);
			connection.setDoOutput(method == RequestMethod.POST);
			connection.connect();

			// 设置POST请求和内容
			if (request.getMethod() == RequestMethod.POST) {
				String body = request.getBody();
				
				if (body != null) {
					// "+" becomes "%2B" so a form-decoding server does not read it as a space. The
					// body is written in 10 KiB chunks; for example, 25 KiB goes out as 10, 10 and
					// 5 KiB.
					byte[] content = body.replace("+", "%2B").getBytes("UTF-8");
					for (int i = 0; i < content.length;) {
						int len = content.length - i;
						if (len > 10 * 1024) {
							len = 10 * 1024;
						}
						connection.getOutputStream().write(content, i, len);
						i += len;
					}
				}
			}

			// 最多请求3次，仍失败则返回空内容
			byte[] body = null;
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				connection.connect();
				status = connection.getResponseCode();
				
				if (status != HttpURLConnection.HTTP_OK) {
					connection.connect();
					status = connection.getResponseCode();
				}
			}
			
			// Only a 200 response is read, and the whole stream is buffered in memory.
			if (status == HttpURLConnection.HTTP_OK) {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();

				byte[] buffer = new byte[10 * 1024];
				int length = -1;

				while ((length = in.read(buffer)) != -1) {
					out.write(buffer, 0, length);
				}

				in.close();
				
				body = out.toByteArray();
			}
			response = new Response(request.getCounter(), body);
		} catch (Exception e) {
			e.printStackTrace();
			
			response = new Response(request.getCounter(), null);
		}

		return response;
	}

	public final void enqueue(Request request, ResponseCallback callback) {
		// Null requests are ignored; notify wakes a worker waiting on an empty queue.
		if (request != null) {
			synchronized (lock) {
				requestQueue.add(new RequestTask(request, callback));
				lock.notify();
			}
		}
	}

}
