/*
 * Stand-in (not the broker's servers): the socket side shared by the quote and trade stand-ins.
 * It accepts the connections of SessionImpl's connectors on loopback, reads their frames with
 * the project's own ConnectParams and tagged envelope (Packet), answers the heartbeat (function
 * 33) and the licence check (function 32) and hands every other request to the server. As a
 * licence server does for a client it has no licence for, it ALWAYS refuses the licence check.
 */
package com.wellebex.stub;

import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.sdk.net.transport.connector.ConnectParams;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ServerSocketFactory;

public abstract class FrameServer {

	/** error number and text of the refused licence check */
	public static final String LICENCE_REFUSED_NO = "-106";
	public static final String LICENCE_REFUSED_INFO = "许可证校验未通过：本服务器不为此客户端发放许可";

	/** the tagged envelope, with the request parameters (tag 69) readable */
	public static final class Envelope extends Packet {
		public String param(String key) {
			return params.get(key);
		}

		public void putParam(String key, String value) {
			params.put(key, value);
		}
	}

	/** one client connection */
	public final class Client {
		final Socket socket;
		private final OutputStream out;
		/** per connection data of the server (push subscriptions, ...) */
		public Object attachment;

		Client(Socket socket) throws IOException {
			this.socket = socket;
			this.out = socket.getOutputStream();
		}

		public synchronized void send(Packet packet) {
			try {
				out.write(ConnectParams.frame(packet.serialize()));
				out.flush();
			} catch (IOException e) {
				close();
			}
		}

		public void close() {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}

		public boolean isOpen() {
			return !socket.isClosed();
		}
	}

	private ServerSocket server;
	private final List<Client> clients = new ArrayList<Client>();
	private volatile boolean running;
	private final String name;

	protected FrameServer(String name) {
		this.name = name;
	}

	/** the factory of the listening socket (plain TCP unless a server overrides it) */
	protected ServerSocketFactory socketFactory() throws Exception {
		return ServerSocketFactory.getDefault();
	}

	/**
	 * listens on the loopback port and serves until stop(); port 0 takes a free port below 32768,
	 * since the app's ServerAddress keeps ports as shorts
	 */
	public final synchronized void start(int port) throws Exception {
		ServerSocketFactory factory = socketFactory();
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		for (int attempt = 0; server == null; attempt++) {
			int candidate = port != 0 ? port : 20000 + new java.util.Random().nextInt(12000);
			try {
				server = factory.createServerSocket(candidate, 50, loopback);
			} catch (java.net.BindException e) {
				if (port != 0 || attempt > 50) {
					throw e;
				}
			}
		}
		running = true;
		Thread acceptor = new Thread(name + "-accept") {
			@Override
			public void run() {
				accept();
			}
		};
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public final int getPort() {
		return server.getLocalPort();
	}

	public final synchronized void stop() {
		running = false;
		try {
			if (server != null) {
				server.close();
			}
		} catch (IOException e) {
		}
		synchronized (clients) {
			for (Client c : clients) {
				c.close();
			}
			clients.clear();
		}
	}

	protected final List<Client> clients() {
		synchronized (clients) {
			return new ArrayList<Client>(clients);
		}
	}

	private void accept() {
		while (running) {
			try {
				final Socket socket = server.accept();
				final Client client = new Client(socket);
				synchronized (clients) {
					clients.add(client);
				}
				Thread reader = new Thread(name + "-client") {
					@Override
					public void run() {
						serve(client);
					}
				};
				reader.setDaemon(true);
				reader.start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	private void serve(Client client) {
		try {
			ConnectParams frames = new ConnectParams(client.socket.getInputStream());
			while (running) {
				byte[] payload = frames.getBytes();
				Envelope request = new Envelope();
				request.parse(payload, 0);
				int function = request.getFunctionId();
				if (function == 33) {
					// a heartbeat request (type 2) gets its answer; an answer needs nothing
					if (request.getPacketType() == 2) {
						Envelope answer = new Envelope();
						answer.setFunctionId(33);
						answer.setInt("3", 3);
						client.send(answer);
					}
				} else if (function == 32) {
					client.send(error(request, LICENCE_REFUSED_NO, LICENCE_REFUSED_INFO));
				} else {
					Packet reply;
					try {
						reply = handle(client, request);
					} catch (RuntimeException e) {
						reply = error(request, "-1", "服务处理失败：" + e);
					}
					if (reply != null) {
						client.send(reply);
					}
				}
			}
		} catch (Exception e) {
			// the client went away
		} finally {
			client.close();
			synchronized (clients) {
				clients.remove(client);
			}
			closed(client);
		}
	}

	/** answers one request; null sends nothing */
	protected abstract Packet handle(Client client, Envelope request);

	/** called when a client connection has ended */
	protected void closed(Client client) {
	}

	/** the answer envelope of a request: same system, function, event id and depth, packet type 1 */
	public static Envelope answer(Envelope request, byte[] body) {
		Envelope answer = new Envelope();
		answer.setInt("3", 1);
		answer.setInt("4", request.getSystemId());
		answer.setInt("5", request.getFunctionId());
		answer.setInt("11", request.getEventId());
		if (request.getDepth() != 0) {
			answer.setInt("12", request.getDepth());
		}
		if (request.getSubSystemNo() != 0) {
			answer.setInt("14", request.getSubSystemNo());
		}
		answer.setInt("7", 0);
		if (body != null) {
			answer.setBytes("8", body);
		}
		return answer;
	}

	/** an error answer: return code -1, error number (tag 19) and text (tag 20) */
	public static Envelope error(Envelope request, String errorNo, String errorInfo) {
		Envelope answer = answer(request, null);
		answer.setInt("7", -1);
		answer.setString("19", errorNo);
		answer.setString("20", errorInfo);
		return answer;
	}
}
