package com.wellebex.sdk.net.transport.connector;

import com.wellebex.connection.session.SessionImpl;
import com.wellebex.net.connection.ServerAddress;
import com.wellebex.net.connection2.BaseConnection;
import com.wellebex.sdk.data.api.dataset.packet.PacketWrapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * TCP connection of a session, over TLS on the SSL port of an address with SSL enabled (its BKS
 * key store and trust store). A worker thread connects to the current server, authenticates
 * the session, reports the result to the session (which moves on to the next server after a
 * failure) and then reads frames until the socket closes, then connects again. A second thread
 * runs the session's timeout and heartbeat check every half second while connected.
 */
abstract class SocketConnector extends BaseConnection {
	private Socket socket = null;
	private OutputStream out = null;
	private volatile boolean running = false;

	protected SocketConnector(SessionImpl config) {
		super(config);
	}

	/** the port to use at the given address */
	protected abstract int portOf(ServerAddress address);

	/** the address to connect to next */
	protected ServerAddress target() {
		return (keepAlive && backupAddress != null) ? backupAddress : address;
	}

	@Override
	public void prepare() {
		running = true;
		new Thread(connectionName) {
			@Override
			public void run() {
				work();
			}
		}.start();
	}

	private void work() {
		while (running) {
			ServerAddress address = target();
			boolean ok = false;
			try {
				open(address);
				ok = config.authenticate(new ConnectParams(socket.getInputStream()));
			} catch (Exception e) {
				ok = false;
			}
			if (!ok) {
				close();
				config.retry(false);
				if (config.isExhausted() || target() == null) {
					running = false;
					return;
				}
				continue;
			}
			config.resetAttempts();
			config.retry(true);
			startTicker();
			read();
			close();
			if (running) {
				// the link dropped: the session waits its retry time, then the loop connects again
				config.retry(false);
			}
		}
	}

	private void open(ServerAddress address) throws IOException {
		Socket s = new Socket();
		int timeout = address.getTimeout() > 0 ? address.getTimeout() : 5000;
		int port = portOf(address);
		s.connect(new InetSocketAddress(address.getHost(), port), timeout);
		if (address.isSsl() && port == address.getSslPort()) {
			s = sslFactory(address).createSocket(s, address.getHost(), port, true);
		}
		s.setSoTimeout(Math.max(timeout, 3000));
		synchronized (this) {
			socket = s;
			out = s.getOutputStream();
		}
	}

	/** the client side of the address's TLS: its key store and trust store, both BKS under the one password */
	private static SSLSocketFactory sslFactory(ServerAddress address) throws IOException {
		try {
			char[] password = address.getKeyStorePassword().toCharArray();
			KeyStore keyStore = KeyStore.getInstance("BKS");
			keyStore.load(new ByteArrayInputStream(address.getKeyStore()), password);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keyStore, password);
			KeyStore trustStore = KeyStore.getInstance("BKS");
			trustStore.load(new ByteArrayInputStream(address.getTrustStore()), password);
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(trustStore);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
			return context.getSocketFactory();
		} catch (GeneralSecurityException e) {
			throw new IOException(e.toString());
		}
	}

	private void read() {
		Socket s;
		synchronized (this) {
			s = socket;
		}
		if (s == null) {
			// closed since it was opened (a failed write or cleanup): the worker goes on as on a drop
			return;
		}
		try {
			s.setSoTimeout(0);
			ConnectParams params = new ConnectParams(s.getInputStream());
			while (running) {
				byte[] payload = params.getBytes();
				config.addReceivedBytes(payload.length + 4);
				config.receive(payload, 0);
			}
		} catch (IOException e) {
			// the socket closed or broke
		}
	}

	private void startTicker() {
		new Thread(connectionName + "-timer") {
			@Override
			public void run() {
				while (running && isReady()) {
					try {
						config.checkTimeouts();
						Thread.sleep(500);
					} catch (InterruptedException e) {
						return;
					} catch (RuntimeException e) {
						// reported by the session itself
					}
				}
			}
		}.start();
	}

	private synchronized void write(byte[] bytes) throws IOException {
		if (out == null) {
			throw new IOException("not connected");
		}
		out.write(bytes);
		out.flush();
		config.addSentBytes(bytes.length);
	}

	private synchronized void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
		socket = null;
		out = null;
	}

	/** writes bytes that are already framed, such as the heartbeat frames */
	@Override
	public void onReceive(int command, byte[] data) {
		try {
			write(data);
		} catch (IOException e) {
			// the reader sees the closed socket and the worker connects again
			close();
		}
	}

	@Override
	public void sendObject(Object object) {
		try {
			write(ConnectParams.frame(((PacketWrapper) object).serialize()));
		} catch (IOException e) {
			close();
		}
	}

	@Override
	public synchronized boolean isReady() {
		return socket != null && socket.isConnected() && !socket.isClosed();
	}

	@Override
	public void cleanup() {
		running = false;
		connected = false;
		close();
	}
}
