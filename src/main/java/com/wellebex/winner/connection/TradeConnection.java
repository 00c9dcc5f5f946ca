/*
 * Static front for two links. A plain connector, created lazily by send or connect, carries push,
 * heartbeat and raw packets. An SSL connector, created by initSsl, carries trade requests. Trade
 * requests pass through sendSsl, which parks them in pendingSslRequests until
 * ConnectionListener.onConnect marks the link up and flushes them. ConnectionHandler then updates
 * the session token that sendRequest stamps on later requests. connect blocks on sslLock until
 * LoginStateListener reports the login result.
 */
package com.wellebex.winner.connection;

import android.os.Handler;
import android.widget.Toast;

import com.wellebex.net.connection2.Connector;
import com.wellebex.net.connection2.Request;
import com.wellebex.sdk.net.api.exception.ConnectionException;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.api.packet.PacketContent;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.net.connection.EncryptionConfig;
import com.wellebex.net.connection.ServerAddress;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.fund.request.MacsConfig;
import com.wellebex.sdk.scheduler.PeriodicTask;
import com.wellebex.sdk.scheduler.TimerUtil;
import com.wellebex.sdk.net.impl.session.SessionFactory;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.SiteConfigLoader;
import com.wellebex.winner.crash.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TradeConnection {
	private static Connector connection = null;
	
	/**
	 * Reset to 0 by connect and passed to configure as the retry count.
	 */
	static int retryCount = 0;
	/**
	 * True from the start of connect until LoginStateListener reports. It is read under sslLock,
	 * so connect skips the wait if the result came first.
	 */
	static boolean waitingForResponse = false;

	static Connector sslConnection = null;
	static boolean sslOn = false;
	/** the requests parked until the SSL link is up, each with its handler, in the order sent */
	static final Map<ResponseMessage, Handler> pendingSslRequests = new LinkedHashMap<ResponseMessage, Handler>();
	/**
	 * Result of the latest login callback; connect returns it.
	 */
	static boolean sslResult = false;
	/**
	 * Used only as a monitor between connect and LoginStateListener.
	 */
	static byte[] sslLock = new byte[0];
	
	/**
	 * Stamped on each sendRequest packet while non-empty. ConnectionHandler sets it from responses
	 * and clears it on session failure.
	 */
	private static String sessionToken;
	/**
	 * Created once by registerCallback; the first handler given is the one kept.
	 */
	private static Request pushCallback;

	/**
	 * 用交易SSL 发请求
	 */
	public static int sendRequest(RecordPacket request, Handler handler, boolean encrypt) {
		ResponseMessage header = new Packet();
		header.setBody(request);
		header.setEncrypted(encrypt);
		// With no token yet, the packet goes out without one.
		if (!StringUtils.isEmpty((CharSequence) sessionToken)) {
			header.setToken(sessionToken);
		}

		// Timeout comes from the config key network_ssl_timeout and is applied per packet.
		int sslTimeOut  = WinnerApplication.getInstance().getConfig().getTimeout("network_ssl_timeout");

		header.setTimeout(sslTimeOut);

		return sendSsl(header, handler);
	}

	public static int sendRequestWithToken(RecordPacket request,Handler handler, boolean encrypt,String token){
		ResponseMessage header = new Packet();
		header.setBody(request);

		// Blank or whitespace-only tokens are not set. Unlike sendRequest, the shared session
		// token is not stamped here.
		if (token != null && !token.trim().equals("")) {
			header.setUserToken(token);
		}
		header.setEncrypted(encrypt);

		int sslTimeOut  = WinnerApplication.getInstance().getConfig().getTimeout("network_ssl_timeout");

		header.setTimeout(sslTimeOut);

		return sendSsl(header, handler);

	}

	public static int sendOverConnection(PacketContent packet, Handler handler) {
		ResponseMessage connectionPacket = new Packet();
		connectionPacket.setBody(packet);
		return send(connectionPacket, handler);
	}

	public static int sendPacketWithField(PacketContent packet, Handler handler,
			String name, String value) {
		ResponseMessage header = new Packet();
		header.setParam(name, value);
		header.setBody(packet);
		return send(header, handler);
	}

	public static int send(ResponseMessage packet, Handler r) {
		// Lazily builds the plain connector keyed by device id. A ConnectionException from skipTo
		// or stop is only printed, and the packet is still handed over.
		if (connection == null) {
			connection = SessionFactory.createConnector();

			EncryptionConfig encryptionConfig = new EncryptionConfig();
			encryptionConfig.setKey(ConnectionManager.getInstance()
					.getDeviceId());
			connection.execute(encryptionConfig);

			try {
				connection.skipTo(1);
				connection.stop();
			} catch (ConnectionException e) {
				e.printStackTrace();
			}
		}
		connection.sendWithHandler(packet, r);
		// The id lets the caller match the response that reaches its handler.
		return packet.getRequestId();
	}

	/**
	 * Builds a packet with system number 109 and function 2561; with a null callback the packet
	 * is sent without filling.
	 */
	public static int sendWithCallback(Request callback, String param, Handler handler) {
		ResponseMessage header = new Packet();
		header.setSystemId(109);
		header.setFunctionId(2561);
		if (callback != null) {
			TradeRequests.sendWithCallback(header, param, callback);
		}
		return send(header, handler);
	}

	/**
	 *
	 * @return true 成功, false 失败
	 */
	public static boolean connect(String ip,int timeout) {
		// Set first, so a login result that arrives during configure clears it and the wait below
		// is skipped.
		waitingForResponse = true;

		// A null or empty ip skips all connecting and returns the last stored sslResult.
		if (ip != null && ip.length() > 0) {
			Logger2.log("Connction",ip);
			String[] arr = ip.split(",");

			// Servers are added only when the manager has none, so later calls with other
			// addresses reuse the first list. For example, "a:1,b:2" adds two SSL addresses, one
			// per comma-separated entry.
			if (ConnectionManager.getInstance().getServers().size() == 0) {
				for (int i = 0; i < arr.length; i++) {
					ServerAddress address = new ServerAddress(arr[i]);
					address.enableSsl();
					address.setKeyStore(StringUtils.getKeyStoreBytes());
					address.setKeyStorePassword("111111");
					address.setTrustStore(StringUtils.getTrustStoreBytes());
					ConnectionManager.getInstance().addServer(address);
				}
			}
			retryCount = 0;
			if (connection == null) {
				connection = SessionFactory.createConnector();
				EncryptionConfig encryptionConfig = new EncryptionConfig();
				encryptionConfig.setKey(ConnectionManager.getInstance()
						.getDeviceId());
				connection.execute(encryptionConfig);
			}
			// A new listener per call; it notifies sslLock when login completes.
			connection.setCallback(new LoginStateListener());

			try {
				connection.configure(timeout, retryCount);
			} catch (ConnectionException e) {
				e.printStackTrace();
				// Returns false without waiting when configure throws.
				return false;
			}

			// 等待登录结果回调
			synchronized (sslLock) {
				// Checked under the lock because LoginStateListener clears it under the same lock
				// before waking. An interrupt ends the wait, and the current sslResult is
				// returned.
				if (waitingForResponse) {
					try {
						sslLock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return sslResult;
	}

	/**
	 * When the SSL link is not up yet, the request is parked with the others until
	 * ConnectionListener.onConnect sends them. Its request id is returned all the same: the parked
	 * request keeps it and its response carries it.
	 */
	private static int sendSsl(ResponseMessage packet, Handler handler) {
		if (!sslOn) {
			// parked before the link is started, so a link that comes up at once still sends it
			synchronized (pendingSslRequests) {
				pendingSslRequests.put(packet, handler);
			}
			// Creates an SSL connector only if none exists; onConnect later flushes the map.
			initSsl();
		} else {
			// Replies go through ConnectionHandler on the caller handler's looper, so the token is
			// handled before the caller sees the response.
			ConnectionHandler iH = new ConnectionHandler(handler, handler.getLooper());
			if (sslConnection == null) {
				initSsl();
			}
			sslConnection.sendWithHandler(packet, iH);
			return packet.getRequestId();
		}
		return packet.getRequestId();
	}


	/**
	 * 直接发送
	 */
	public static int sendRaw(PacketContent packet,Handler handler){
		ResponseMessage header = new Packet();
		header.setBody(packet);
		return send(header, handler);
	}

	public static int sendBuffered(PacketContent packet, Handler handler) {
		ResponseMessage header = new Packet();
		header.setBody(packet);
		return send(header, handler);
	}


	public static String getSessionId() {
		// Null until the plain connector exists.
		return connection != null ? connection.getSessionId()	: null;
	}

	/**
	 * 发送心跳
	 */
	public static void sendHeartbeat(Handler handler) {
		MacsConfig request = new MacsConfig();
		sendOverConnection(request, handler);
	}

	/**
	 * 注册一个通知的接收器
	 */
	public static void registerPushListener(PeriodicTask op) {
		TimerUtil.register(op);
	}

	public static void unregisterPushListener(PeriodicTask op) {
		// Null ops are ignored.
		if (op != null) {
			TimerUtil.unregister(op);
		}
	}

	/**
	 * 获取总流量
	 */
	public static int getTotalTraffic() {
		// Sum over both links; a link not yet created adds nothing.
		int t = 0;
		if (connection != null) {
			t += connection.getTraffic();
		}
		if (sslConnection != null) {
			t += sslConnection.getTraffic();
		}

		return t;
	}

	public static void reconnect() {
		if (connection != null) {
			connection.reconnect();
		}
		if (sslConnection != null) {
			sslConnection.reconnect();
		}
	}

	public static void registerCallback(Handler handler) {
		if (pushCallback == null) {
			// Double-checked so that concurrent first calls create one callback; later handlers
			// are ignored. The plain connector must already exist, from send or connect.
			synchronized (TradeConnection.class) {
				if (pushCallback == null) {
					pushCallback = new ConnectionCallback(handler);
				}
			}
		}

		connection.addResponseHandler(pushCallback);
	}

	public static void replaceCallback(Request request) {
		// Needs an existing plain connector. It is reset before the single response handler is
		// installed.
		connection.reset();
		connection.setResponseHandler(request);
	}

	public static void disconnect() {
		if (connection != null) {
			connection.close();
		}
		// Nulled so the next send or connect builds a fresh connector.
		connection = null;

		closeSsl();
	}

	public static void setSessionToken(String token) {
		sessionToken = token;
	}

	public static boolean isSuccess(ResponseMessage packet) {
		return packet.getErrorCode() == 0;
	}

	/**
	 * Resets all SSL state, which discards the parked requests and their handlers.
	 */
	public static void closeSsl() {
		if (sslConnection != null) {
			sslConnection.close();
		}
		sslConnection = null;
		sslOn = false;
		pendingSslRequests.clear();
		Logger2.log("---------->isSslOn == false");
	}

	/**
	 * 初始化交易SSL连接
	 */
	public static void initSsl() {
		// No-op when an SSL connector exists, so repeated calls from sendSsl keep a single
		// connector.
		if (sslConnection == null) {
			sslConnection = SessionFactory.createSslConnector();

			EncryptionConfig eConfig = new EncryptionConfig();
			eConfig.setKey(ConnectionManager.getInstance().getDeviceId());
			sslConnection.execute(eConfig);

			//是否使用负载均衡
			if (WinnerApplication.getInstance().getConfig().getBoolean("site_use_load_balance_protocol")) {
				// In load-balance mode, addresses come from SiteConfigLoader and balancing is
				// enabled. Otherwise the manager's server list, filled by connect, is used with
				// balancing off.
				List<ServerAddress> tmp = SiteConfigLoader.getInstance().buildConnections();
				if(tmp==null||tmp.size()<=0){
					Toast.makeText(ConnectionManager.getInstance().getContext(),"交易服务器地址有误！",Toast.LENGTH_LONG).show();
					// Left null so a later initSsl tries again; parked requests stay in the map.
					sslConnection = null;

                    return;
				}
				sslConnection.addRequests(tmp);
				sslConnection.setEnabled(true);

			} else {
				sslConnection.setRequests(ConnectionManager.getInstance().getServers());
				sslConnection.setEnabled(false);
			}

			// The listener sets sslOn and flushes parked requests once the link connects.
			sslConnection.addListener(new ConnectionListener());
			try {
				// Same start sequence as the plain connector but with 3; an exception is only
				// printed.
				sslConnection.skipTo(3);
				sslConnection.stop();
			} catch (ConnectionException e) {
				e.printStackTrace();
			}
		}
	}


}
