package com.message.client.core;

import com.message.client.core.request.SubscribeRequest;
import com.message.data.ResultRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the message-center SDK's client (the SDK can't be had): for each subscription it
 * opens a socket to the server ("host:port"), sends the request line, and reads the server's
 * lines, each one record with its fields separated by '|': the first is the reply (onReceive),
 * the later ones are pushed messages (onPush). A failed connection or a closed link is told to
 * onFailure. The server's stand-in is com.wellebex.stub.MessageServer.
 */
public final class MessageClient {

	private static final int CONNECT_TIMEOUT = 10000;

	private static final Map<SubscribeRequest, Socket> sockets = new HashMap<SubscribeRequest, Socket>();

	private MessageClient() {
	}

	public static void subscribe(final String address, final SubscribeRequest request) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				MessageClient.run(address, request);
			}
		}, "message-client").start();
	}

	public static void unsubscribe(SubscribeRequest request) {
		Socket socket;
		synchronized (sockets) {
			socket = sockets.remove(request);
		}
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	private static void run(String address, SubscribeRequest request) {
		int colon = address == null ? -1 : address.lastIndexOf(':');
		if (colon <= 0) {
			request.onFailure(-1, "bad address: " + address);
			return;
		}
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(address.substring(0, colon),
					Integer.parseInt(address.substring(colon + 1).trim())), CONNECT_TIMEOUT);
			synchronized (sockets) {
				sockets.put(request, socket);
			}
			OutputStream out = socket.getOutputStream();
			out.write((request.buildRequest() + "\n").getBytes("UTF-8"));
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			boolean replied = false;
			String line;
			while ((line = in.readLine()) != null) {
				ResultRecord[] records = new ResultRecord[] { new ResultRecord(line.split("\\|", -1)) };
				if (replied) {
					request.onPush(records);
				} else {
					replied = true;
					request.onReceive(records);
				}
			}
			request.onFailure(-2, "closed");
		} catch (IOException e) {
			request.onFailure(-1, String.valueOf(e.getMessage()));
		} catch (NumberFormatException e) {
			request.onFailure(-1, "bad address: " + address);
		} finally {
			synchronized (sockets) {
				sockets.remove(request);
			}
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
