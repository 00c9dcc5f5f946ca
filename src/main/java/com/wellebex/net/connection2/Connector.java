/*
 * Declares the operations of a connection: lifecycle control, sending a ResponseMessage directly,
 * with an Android Handler or with a Request, cancelling it, managing ServerAddress lists and
 * Request handlers, registering ConnectionListener and Callback observers, and reading timeout,
 * traffic and session id. It holds no state, so all behaviour lies with implementations.
 */
package com.wellebex.net.connection2;

import android.os.Handler;

import com.wellebex.net.connection.EncryptionConfig;
import com.wellebex.net.connection.ServerAddress;
import com.wellebex.sdk.net.api.exception.ConnectionException;
import com.wellebex.sdk.common.net.message.ResponseMessage;

import java.util.List;

public interface Connector {

	public void pause();

	public void resume();

	public void shutdown();

	public void execute(EncryptionConfig command);

	public void flush();

	void send(ResponseMessage request);

	public void sendWithHandler(ResponseMessage request, Handler handler);

	void sendWithRequest(ResponseMessage request, Request param);

	public void cancel(ResponseMessage request);

	public void reset();

	public void stop();

	/**
	 * start, configure and skipTo are the only methods declaring the checked ConnectionException,
	 * so their callers must catch or rethrow it.
	 */
	public void start() throws ConnectionException;

	void setEnabled(boolean enabled);

	public void configure(int event, int type) throws ConnectionException;

	long getTimeout();

	public void addListener(ConnectionListener listener);

	void setRequests(List<ServerAddress> requests);

	void setCallback(Callback callback);

	public String getName();

	List<ServerAddress> getRequests();

	public EncryptionConfig getCommand();

	void addRequest(Request param);

	void addRequests(List<ServerAddress> param);

	void removeRequest(Request param);

	void skipTo(int param) throws ConnectionException;

	void addListener(Callback callback);

	void reconnect();

	void close();

	void setPreferredType();

	void addResponseHandler(Request handler);

	void setResponseHandler(Request handler);

	long getTraffic();

	String getSessionId();
}
