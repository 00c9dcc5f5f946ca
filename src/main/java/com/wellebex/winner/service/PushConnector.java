/*
 * Holds one process-wide push session and one messaging Connection in static fields. start builds
 * a SessionImpl for a single server address, attaches a PushCallback, and blocks on lock until the
 * callback reports the login result. On success it registers a connectivity receiver and hands the
 * session to MessagingClient. sendRequest needs the session from a successful start, and
 * sendPacket needs the Connection from connect. disconnect releases the session and receiver, then
 * shuts MessagingClient down.
 */
package com.wellebex.winner.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.wellebex.messaging.MessagingClient;
import com.wellebex.messaging.connection.Connection;
import com.wellebex.messaging.connection.ConnectorConfig;
import com.wellebex.messaging.exception.ClientException;
import com.wellebex.messaging.exception.MessagingException;
import com.wellebex.messaging.listener.MessageListener;
import com.wellebex.sdk.net.api.exception.ConnectionException;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.net.connection2.Connector;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.net.connection.ServerAddress;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.connection.session.SessionImpl;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PushConnector {
	private static Connector client = null;
	/**
	 * 与服务器端通信操作实例
	 */
	private static Connection connection;

	/**
	 * Zero-length array used only as the monitor shared with PushCallback; callbackReceived and
	 * connected are written by the callback and read by start.
	 */
	static byte [] lock = new byte[0];
	static boolean callbackReceived = false;
	static boolean connected = false;
	
	/**
	 * Timeout and protocol values given to every RecordPacket built in sendRequest.
	 */
	private static int defaultTimeout = 100;
	private static int defaultProtocol = 731008;	
	
	/**
	 * 网络连接发生改变时接收广播
	 */
	private static BroadcastReceiver networkReceiver;

	/**
	 * 上下文
	 */
	private static Context context;

	/**
	 * Returns the Connection's result for a positive handle. It returns -1 when no Connection
	 * exists, when the handle is zero or negative, or when send throws MessagingException.
	 */
	public static int sendPacket(int handle) {
		try {
			if (connection != null && handle > 0) {
				return connection.send(handle);
			}
		} catch (MessagingException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static int connect(String servername, MessageListener listener, ConnectorConfig connectorConfig) throws MessagingException {
		connection = MessagingClient.createConnection(servername, connectorConfig);
		return connection.connect(listener);
	}

	/**
	 * 断开与服务器的连接
	 * 
	 */
	public static void disconnect() {
		// The receiver is unregistered only when a session existed; MessagingClient is shut down
		// either way. Any exception from unregisterReceiver is ignored.
		if (client != null) {
			client.flush();
			client = null;
			if (networkReceiver != null && context != null) {
				try {
					context.unregisterReceiver(networkReceiver);
				} catch (Exception e) {
				}
				networkReceiver = null;
			}
		}
		MessagingClient.shutdown();
	}

	/**
	 * Copies every map entry into one RecordPacket field, wraps it in a Packet and sends it on the
	 * session, which must come from a successful start.
	 */
	public static void sendRequest(Map<String , String> map) {
		ResponseMessage rm = new Packet();
		Iterator<String> keys = map.keySet().iterator();
		
		RecordPacket data = new RecordPacket(defaultTimeout , defaultProtocol);
		String key;
		while (keys.hasNext()) {
			key = keys.next();
			data.setField(key, map.get(key));
		}
		rm.setRecord(data);
		client.send(rm);
	}

	/**
	 * 连接到服务器，并等待登录结果
	 * 
	 * @param address 服务器地址
	 * @param ctx 上下文
	 * 
	 * @return 若成功，则返回true；若失败，则返回false
	 * 
	 */	
	public static boolean start(String address,final Context ctx) {
		// Both flags are reset first so a result from an earlier start is not reused.
		connected = false;
		callbackReceived = false;
		// A call while a session already exists does nothing and returns false.
		if (address != null && address.length() > 0 && client == null) {
			try {
				String[] splits = address.split(":");
				// A one-part address reaches splits[1] and throws ArrayIndexOutOfBoundsException,
				// which is caught below, so start returns false. For "host:8080" the result
				// is "host:8080:8080:8080:8080".
				if (splits.length > 0 && splits.length < 3) {
					StringBuffer temp = new StringBuffer();
					temp.append(splits[0]);
					temp.append(":").append(splits[1]);
					temp.append(":").append(splits[1]);
					temp.append(":").append(splits[1]);
					temp.append(":").append(splits[1]);
					address = temp.toString();
				}
				List<ServerAddress> serverAddresses = new ArrayList<ServerAddress>();
				ServerAddress serverAddress = new ServerAddress(address);
				serverAddresses.add(serverAddress);
				serverAddress.setClientId(StringUtils.getClientId());
				serverAddress.setClientKey(StringUtils.getClientKey());
				client = new SessionImpl();
				client.setPreferredType();
				client.resume();				
				((SessionImpl )client).useLongTimeout();
				((SessionImpl )client).setDelay(WinnerApplication.getInstance().getConfigStore().getConfig("message_center_t2heart_time"));
				client.setRequests(serverAddresses);
				client.skipTo(1);
				ConnectionManager.getInstance().setContext(ctx.getApplicationContext());
				client.addListener(new PushCallback());
				client.stop();
				
				// Waits only if the callback has not fired yet. callbackReceived is checked under
				// the same lock the callback notifies on, so a result that arrives before the wait
				// is not missed.
				synchronized (lock) {
					if (!callbackReceived) {
						try {
							lock.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				// After a failed login the half-built session is flushed and cleared, so a later
				// start can try again.
				if (!connected) {
					client.flush();
					client = null;
					return connected;
				}
				context = ctx;
				if (networkReceiver == null) {
					networkReceiver = new NetworkChangeReceiver();
					ctx.registerReceiver(networkReceiver,
							new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
				}

				// If registration fails, the session and receiver stay in place, but start reports
				// false.
				try {
					MessagingClient.register(client);
				} catch (ClientException e) {
					connected = false;
					e.printStackTrace();
				}
				
				return connected;
			} catch (ConnectionException e) {
				e.printStackTrace();
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

}
