/*
 * Stand-in (not the broker's message centre) for message_center_server, the server the message
 * centre SDK's client (stubs/com/message/client/core/MessageClient) reaches: it reads a client's
 * request line (tc_service=260&tc_mfuncno=1&mobile=...), keeps the subscription of that mobile
 * number, answers with the number of its unread messages, then pushes those and each new message
 * to it as a line "title|content" (XyMessageService shows it). The same messages answer the message centre
 * screen's requests on the main connection (QuoteServer hands them here): the list 730003 (page
 * start, limit), the content 731004 and the read receipt 731009.
 */
package com.wellebex.stub;

import com.wellebex.dataset.memory.MemoryDataset;
import com.wellebex.trade.packet.RecordPacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MessageServer {
	/** one message of a mobile number */
	static final class Message {
		final String id;
		final String mobile;
		final String title;
		final String content;
		final Date created = new Date();
		boolean read;

		Message(String id, String mobile, String title, String content) {
			this.id = id;
			this.mobile = mobile;
			this.title = title;
			this.content = content;
		}
	}

	/** a client's subscription: its mobile number and its link */
	private static final class Subscription {
		final String mobile;
		final Socket socket;

		Subscription(String mobile, Socket socket) {
			this.mobile = mobile;
			this.socket = socket;
		}
	}

	private final List<Message> messages = new ArrayList<Message>();
	private final List<Subscription> subscriptions = new ArrayList<Subscription>();
	private ServerSocket server;

	/** port 0 takes any free port (see getPort()) */
	public void start(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						subscribe(server.accept());
					}
				} catch (IOException e) {
					// stopped
				}
			}
		}, "message-server");
		accept.setDaemon(true);
		accept.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public synchronized void stop() {
		try {
			server.close();
			for (Subscription s : subscriptions) {
				s.socket.close();
			}
		} catch (IOException e) {
			// closed already
		}
		subscriptions.clear();
	}

	/** reads the request line, keeps the subscription and answers the mobile's unread count */
	private void subscribe(Socket socket) throws IOException {
		String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
		String mobile = null;
		for (String pair : line == null ? new String[0] : line.split("&")) {
			if (pair.startsWith("mobile=")) {
				mobile = pair.substring("mobile=".length());
			}
		}
		synchronized (this) {
			if (mobile == null) {
				socket.close();
				return;
			}
			subscriptions.add(new Subscription(mobile, socket));
			int unread = 0;
			for (Message m : messages) {
				unread += m.mobile.equals(mobile) && !m.read ? 1 : 0;
			}
			write(socket, String.valueOf(unread));
			for (Message m : messages) {
				if (m.mobile.equals(mobile) && !m.read) {
					write(socket, line(m));
				}
			}
		}
	}

	/** a new message to the mobile number: kept for the message centre and pushed to its subscribers */
	public synchronized Message push(String mobile, String title, String content) {
		Message m = new Message(String.valueOf(messages.size() + 1), mobile, title, content);
		messages.add(m);
		for (Subscription s : new ArrayList<Subscription>(subscriptions)) {
			if (s.mobile.equals(mobile) && !write(s.socket, line(m))) {
				subscriptions.remove(s);
			}
		}
		return m;
	}

	private static String line(Message m) {
		return m.title.replace('|', ' ') + "|" + m.content.replace('|', ' ');
	}

	private static boolean write(Socket socket, String line) {
		try {
			OutputStream out = socket.getOutputStream();
			out.write((line.replace('\n', ' ') + "\n").getBytes("UTF-8"));
			out.flush();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** the message centre's requests on the main connection; null for other functions */
	synchronized byte[] handle(int function, byte[] body) {
		RecordPacket in = new RecordPacket(body);
		String mobile = in.getField("push_user_id");
		if (function == 730003) {
			List<Message> mine = new ArrayList<Message>();
			for (int i = messages.size() - 1; i >= 0; i--) {
				Message m = messages.get(i);
				if (m.mobile.equals(mobile) && (!"0".equals(in.getField("push_receipt_status")) || !m.read)) {
					mine.add(m);
				}
			}
			int limit = Integer.parseInt(in.getField("limit"));
			int from = (Math.max(Integer.parseInt(in.getField("start")), 1) - 1) * limit;
			String[] columns = { "push_msg_id", "push_msg_title", "create_date", "create_time", "push_receipt_status", "l_total_count" };
			MemoryDataset ds = QuoteServer.dataset(columns);
			for (int i = from; i < Math.min(mine.size(), from + limit); i++) {
				Message m = mine.get(i);
				QuoteServer.row(ds, columns, new String[] { m.id, m.title, new SimpleDateFormat("yyyyMMdd").format(m.created),
						new SimpleDateFormat("HHmmss").format(m.created), m.read ? "3" : "0", String.valueOf(mine.size()) });
			}
			return QuoteServer.encode(ds);
		}
		if (function == 731004 || function == 731009) {
			for (Message m : messages) {
				if (m.id.equals(in.getField("push_msg_id"))) {
					m.read |= function == 731009;
					return function == 731004 ? QuoteServer.record(new String[] { "msg_content" }, new String[] { m.content })
							: QuoteServer.record(new String[] { "error_no", "error_info" }, new String[] { "0", "" });
				}
			}
			return QuoteServer.record(new String[] { "error_no", "error_info" }, new String[] { "-1", "no such message" });
		}
		return null;
	}
}
