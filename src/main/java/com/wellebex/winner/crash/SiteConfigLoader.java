/*
 * Parses a MacsConfig packet into TCP and SSL site lists and stores them in the runtime cache
 * store as comma-joined ip:port strings. It also builds a connection from the first SSL site. Call
 * parseSiteConfig before buildConnections, since the latter reads sslSites. Sites accumulate in
 * the instance lists and connections accumulate in a static list, so repeated calls append rather
 * than replace.
 */
package com.wellebex.winner.crash;

import android.util.Log;

import com.wellebex.net.connection.ServerAddress;
import com.wellebex.fund.request.MacsConfig;
import com.wellebex.sdk.data.api.dataset.model.Dataset;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.model.SiteInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 站点配置加载类
 * 
 */
public final class SiteConfigLoader {

	/**
	 * 获得站点配置加载器实例
	 */
	public static SiteConfigLoader getInstance() {
		if (instance == null) {
			instance = new SiteConfigLoader();
		}
		return instance;
	}

	// 单例模式返回对象
	private static SiteConfigLoader instance = null;
	private static ServerAddress currentConnection = null;
	private static List<ServerAddress> connections = new ArrayList<ServerAddress>();

	/**
	 * tcp站点列表
	 */
	public List<SiteInfo> tcpSites = new ArrayList<SiteInfo>();
	/**
	 * ssl站点列表
	 */
	public List<SiteInfo> sslSites = new ArrayList<SiteInfo>();

	/**
	 * 解析站点配置信息
	 * 
	 * @param bytes
	 *            站点配置
	 * @return 解析结果
	 */
	public final boolean parseSiteConfig(byte[] bytes) {

		String tcp_list = "";
		String ssl_list = "";

		// 把json存储到缓存中
		RuntimeConfig config = WinnerApplication.getInstance().getCacheStore();

		MacsConfig packet = new MacsConfig(bytes);
		Dataset dataset = packet.getDataset();

		// reset and moveTo(0) place the dataset on its first row; the block below reads that row
		// before the loop advances with next().
		dataset.reset();
		dataset.moveTo(0);

		String mac_tcp_json = packet.getTcpMarket();
		String ssl_tcp_json = packet.getSslTrade();
		JSONObject tcpJson = new JSONObject();
		JSONObject sslJson = new JSONObject();
		try {
			tcpJson = new JSONObject(mac_tcp_json);
			// 得到tcp信息
			tcp_list = tcpJson.getString("ip") + ":" + tcpJson.getInt("port");
			if (tcp_list != null) {
				tcpSites.add(new SiteInfo(tcpJson.getString("ip"), tcpJson
						.getInt("port"), tcpJson.getBoolean("is_connected")));
			}
			sslJson = new JSONObject(ssl_tcp_json);
			// 得到ssl信息
			ssl_list = sslJson.getString("ip") + ":" + sslJson.getInt("port");
			if (ssl_list != null) {
				sslSites.add(new SiteInfo(sslJson.getString("ip"), sslJson
						.getInt("port"), sslJson.getBoolean("is_connected")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		while (dataset.hasNext()) {
			dataset.next();
			mac_tcp_json = packet.getTcpMarket();
			ssl_tcp_json = packet.getSslTrade();

			tcpJson = new JSONObject();
			try {
				tcpJson = new JSONObject(mac_tcp_json);
				String ip = tcpJson.getString("ip");
				boolean is_connected = tcpJson.getBoolean("is_connected");
				int port = tcpJson.getInt("port");
				tcpSites.add(new SiteInfo(ip, port, is_connected));
				// 得到tcp信息
				tcp_list = tcp_list + "," + ip + ":" + port;
				sslJson = new JSONObject(ssl_tcp_json);
				// 得到ssl信息
				ip = sslJson.getString("ip");
				is_connected = sslJson.getBoolean("is_connected");
				port = sslJson.getInt("port");
				sslSites.add(new SiteInfo(ip, port, is_connected));
				ssl_list = ssl_list + "," + ip + ":" + port;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Both joined lists must be non-empty to be saved and return true; otherwise the fixed
		// default entries below are written and false is returned.
		if (tcp_list != null && !"".equals(tcp_list) && ssl_list.trim() != null
				&& !"".equals(ssl_list)) {
			config.setValue("site_tcp_list", tcp_list.trim());
			config.setValue("site_ssl_list", ssl_list.trim());
			Log.e(
					"Tag-----",
					"tcp="
							+ WinnerApplication.getInstance().getCacheStore()
									.getValue("site_tcp_list")
							+ ",ssl="
							+ WinnerApplication.getInstance().getCacheStore()
									.getValue("site_ssl_list"));
			return true;
		}

		// The default entries use an ip:port:name form, unlike the parsed ip:port lists.
		config.setValue("site_tcp_list", "203.0.113.10:7002:\u4f63\u91d1\u5b9d\u884c\u60c5");
		config.setValue("site_ssl_list", "203.0.113.10:7004:\u4f63\u91d1\u5b9d\u4ea4\u6613");
		Log.e("Tag-----", "tcp="
				+ WinnerApplication.getInstance().getCacheStore()
						.getValue("site_tcp_list")
				+ ",ssl="
				+ WinnerApplication.getInstance().getCacheStore()
						.getValue("site_ssl_list"));

		return false;
	}

	/**
	 * 构造站点连接列表
	 * 
	 * @return 连接列表，无ssl站点时返回 null
	 */
	public final List<ServerAddress> buildConnections() {
		// Only the first SSL site is used. The connection takes its send and receive buffers from
		// the StringUtils keystore and truststore bytes before it is added to the shared list.
		if (sslSites != null && sslSites.size() > 0) {
			String address = sslSites.get(0).getIp() + ":" + sslSites.get(0).getPort();
			currentConnection = new ServerAddress(address, (byte) 0);
			currentConnection.resetTimeout();
			currentConnection.setSendBuffer(StringUtils.getKeyStoreBytes());
			currentConnection.setExtra("111111");
			currentConnection.setReceiveBuffer(StringUtils.getTrustStoreBytes());
			connections.add(currentConnection);
			return connections;
		}
		return null;
	}
}
