/*
 * Trust manager for HttpClient2's TLS context that passes each certificate check to the platform's
 * default X509 trust manager, loaded from the system store. If no such manager is found, every
 * check throws a CertificateException, so no certificate is accepted.
 */
package com.wellebex.winner.connection.http;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class ServerTrustManager implements X509TrustManager {
	final HttpClient2 client;
	private final X509TrustManager systemManager;
	
	ServerTrustManager(HttpClient2 client) {
		this.client = client;
		this.systemManager = findSystemManager();
	}

	// 使用系统默认的证书校验
	private static X509TrustManager findSystemManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's default trust store.
			factory.init((KeyStore) null);
			// The first X509TrustManager found is used; any failure here is printed and null is
			// returned.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (systemManager == null) {
			throw new CertificateException("No trust manager available");
		}
		systemManager.checkClientTrusted(chain, authType);
	}

	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (systemManager == null) {
			throw new CertificateException("No trust manager available");
		}
		systemManager.checkServerTrusted(chain, authType);
	}

	public final X509Certificate[] getAcceptedIssuers() {
		// Empty array when no system manager was found.
		return systemManager != null ? systemManager.getAcceptedIssuers() : new X509Certificate[0];
	}

}
