package com.wellebex.net.connection2;

import android.content.BroadcastReceiver;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.net.connection.ServerAddress;
import com.wellebex.connection.session.SessionImpl;
import com.wellebex.sdk.common.net.message.ResponseMessage;

import java.util.LinkedList;

/**
 * Base for connections that hold a request queue and a primary and backup address, and that watch
 * network state through a broadcast receiver while attached.
 */
public abstract class BaseConnection {

	public static String connectionName = "NetworkConnection";

	/**
	 * Default connection configuration.
	 */
	public SessionImpl config = null;
	
	/**
	 * Request queue.
	 */
	protected LinkedList<Object> queue = new LinkedList<Object>();
	
	/**
	 * Server address.
	 */
	protected ServerAddress address = null;
	
	/**
	 * Backup address.
	 */
	protected ServerAddress backupAddress = null;
	
	public boolean connected = false;
	
	protected boolean keepAlive = false;
	
	// Network receiver
	private BroadcastReceiver receiver = new ConnectionReceiver(this);

	/**
	 * The session config is stored as given; null is not checked.
	 */
	protected BaseConnection(SessionImpl config) {
		this.config = config;
	}
	
	/**
	 * Network state callback.
	 * 
	 * @param event Network event
	 */
	protected void onStateChanged(int event) {
	}
	
	/**
	 * Process received data.
	 * 
	 * @param command Command
	 * @param data Data
	 */
	public abstract void onReceive(int command, byte[] data);
	
	/**
	 * Unregisters the receiver before re-registering it, so repeated connects never leave it
	 * registered twice. The address argument is not stored here; callers set it with setAddress.
	 */
	public void connect(ServerAddress address) {
		detach();
		connected = true;
		attach();
	}
	
	public void sendPacket(ResponseMessage packet) {
		sendObject(packet);
	}
	
	/**
	 * Send request.
	 * 
	 * @param object Request
	 */
	public abstract void sendObject(Object object);
	
	public final void setKeepAlive(boolean keepAlive) {
		this.keepAlive = keepAlive;
	}

	public abstract boolean isReady();
	
	public abstract void prepare();

	public final void setBackupAddress(ServerAddress address) {
		backupAddress = address;
	}
	
	public abstract void cleanup();

	public final void setAddress(ServerAddress address) {
		this.address = address;
	}

	public final void setCurrentAddress(ServerAddress address) {
		this.address = address;
	}
	
	/**
	 * Returns isReady() after unregistering, so callers can tell whether the connection was still
	 * usable when it was detached.
	 */
	public final boolean detach() {
		// 注销网络状态变更接收器。
		ConnectionManager.getInstance().unregisterNetworkReceiver(receiver);
		return isReady();
	}
	
	/**
	 * prepare() runs before the receiver is registered, so network events only arrive once the
	 * connection is prepared.
	 */
	public final void attach() {
		// 准备网络连接。
		prepare();
		// 注册网络状态变更接收器。
		ConnectionManager.getInstance().registerNetworkReceiver(receiver);
	}
}
