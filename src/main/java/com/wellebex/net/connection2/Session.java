/*
 * Declares the session operations and maps each Connector method onto one of them through default
 * methods, so an implementation supplies only the abstract methods and callers may use either set
 * of names. Several Connector names lead to the same operation: shutdown, close and flush all call
 * disconnect, getName and getSessionId both return getServerIds, and addResponseHandler and
 * setResponseHandler both call addListener. Some pairs are crossed rather than literal: stop
 * connects, start calls switchToBackup, pause resets the stats and resume calls disableMarkId.
 */
package com.wellebex.net.connection2;

import android.os.Handler;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.net.connection.EncryptionConfig;
import com.wellebex.net.connection.ServerAddress;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.api.error.ErrorMessages;
import com.wellebex.sdk.net.api.exception.ConnectionException;

import java.util.List;

/**
 * A connection to one server group that sends requests and routes the responses. The
 * {@link Connector} operations are the same operations under the names the callers use.
 */
public interface Session extends Connector {

	/**
	 * execute and getCommand both go through this pair, so a server group set under either name is
	 * the one read back under either.
	 */
	void setServerGroup(EncryptionConfig config);

	EncryptionConfig getServerGroup();

	void setServers(List<ServerAddress> list);

	List<ServerAddress> getServers();

	void setBackupServers(List<ServerAddress> list);

	void setUseBackup(boolean value);

	/**
	 * skipTo delegates here and passes its ConnectionException straight through.
	 */
	void setConnectionType(int connectionType) throws ConnectionException;

	/**
	 * configure delegates here with its server index as the serverId argument.
	 */
	void selectIndex(int type, int serverId) throws ConnectionException;

	void connect();

	/**
	 * start delegates here, so a Connector caller's start never calls connect itself.
	 */
	void switchToBackup() throws ConnectionException;

	void disconnect();

	void send(ResponseMessage message);

	void sendUnchecked(ResponseMessage message);

	void sendWithHandler(ResponseMessage message, Handler handler);

	void sendWithListener(ResponseMessage message, Request listener);

	/**
	 * cancel calls this with the request's event id, so pending requests are matched by that id.
	 */
	void failRequest(int requestId, int errorNo, String errorInfo);

	void addListener(Request listener);

	void clearListeners();

	/**
	 * removeRequest passes null here, so the fallback is cleared whatever Request that call was
	 * given.
	 */
	void setFallbackListener(Request fallback);

	void setStateListener(ConnectionListener listener);

	void setSessionListener(Callback listener);

	long getTotalBytes();

	void resetStats();

	String getServerIds();

	void disableMarkId();

	@Override
	default void execute(EncryptionConfig command) {
		setServerGroup(command);
	}

	@Override
	default EncryptionConfig getCommand() {
		return getServerGroup();
	}

	@Override
	default void setRequests(List<ServerAddress> requests) {
		setServers(requests);
	}

	@Override
	default List<ServerAddress> getRequests() {
		return getServers();
	}

	@Override
	default void addRequests(List<ServerAddress> requests) {
		setBackupServers(requests);
	}

	@Override
	default void setEnabled(boolean enabled) {
		setUseBackup(enabled);
	}

	@Override
	default void skipTo(int type) throws ConnectionException {
		setConnectionType(type);
	}

	/** connects with the settings made so far */
	@Override
	default void stop() {
		connect();
	}

	/**
	 * connects with the given connection type (1 by rotation over TCP, as the splash passes for
	 * network_type "tcp"), starting at the given server
	 */
	@Override
	default void configure(int type, int serverIndex) throws ConnectionException {
		selectIndex(type, serverIndex);
	}

	@Override
	default void start() throws ConnectionException {
		// A ConnectionException from switchToBackup reaches the caller of start unchanged.
		switchToBackup();
	}

	@Override
	default void shutdown() {
		disconnect();
	}

	@Override
	default void close() {
		disconnect();
	}

	@Override
	default void flush() {
		disconnect();
	}

	@Override
	default void pause() {
		// pause and resume map to resetStats and disableMarkId; neither calls connect or
		// disconnect here.
		resetStats();
	}

	@Override
	default void resume() {
		disableMarkId();
	}

	@Override
	default void sendWithRequest(ResponseMessage request, Request param) {
		sendWithListener(request, param);
	}

	/** drops the pending request; its callback gets a -101 reply */
	@Override
	default void cancel(ResponseMessage request) {
		// The code -101 both selects the error message and goes to failRequest as the error
		// number, so the message text always matches the code.
		failRequest(request.getEventId(), -101, ErrorMessages.getMessage(-101));
	}

	@Override
	default void reset() {
		clearListeners();
	}

	@Override
	default void addResponseHandler(Request handler) {
		addListener(handler);
	}

	@Override
	default void setResponseHandler(Request handler) {
		// Calls the same addListener as addResponseHandler, so the two names behave alike.
		addListener(handler);
	}

	@Override
	default void addRequest(Request param) {
		setFallbackListener(param);
	}

	@Override
	default void removeRequest(Request param) {
		// The argument is not compared with the current fallback; any call clears it.
		setFallbackListener(null);
	}

	@Override
	default void addListener(ConnectionListener listener) {
		setStateListener(listener);
	}

	@Override
	default void addListener(Callback callback) {
		setSessionListener(callback);
	}

	@Override
	default void setCallback(Callback callback) {
		setSessionListener(callback);
	}

	@Override
	default long getTimeout() {
		// Read from the ConnectionManager singleton, so every session reports the same timeout
		// unless an implementation overrides this method.
		return ConnectionManager.getInstance().getTimeout();
	}

	@Override
	default long getTraffic() {
		return getTotalBytes();
	}

	@Override
	default String getName() {
		return getServerIds();
	}

	/** the connected site list, current site first, as its callers read it */
	@Override
	default String getSessionId() {
		return getServerIds();
	}
}
