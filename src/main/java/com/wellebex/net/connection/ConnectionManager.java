/*
 * Holds process-wide connection settings in one eagerly created singleton: the Android Context,
 * timeouts, account, session, device and app identifiers, protocol version, an ordered list of
 * ServerAddress entries, and enabled, connected and secure flags. Callers configure it through
 * setters and read values back through getters. setContext has to run before
 * registerNetworkReceiver or unregisterNetworkReceiver, since both do nothing while the context is
 * null. Nothing here opens connections; it only keeps values for other code to read.
 */
package com.wellebex.net.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionManager
{
  private Context context;
  /**
   * Built once in the static block when the class loads, so getInstance never returns null and
   * every caller shares this object.
   */
  private static ConnectionManager instance = null;
  /**
   * Default 15000; setTimeout stores any int as given.
   */
  private int timeout = 15000;
  private String accountKey;
  private String sessionKey;
  private String deviceId;
  private String appId;
  private short version;
  private List<ServerAddress> servers = new ArrayList<>();

  private int retryCount = 5;

  private int heartbeatInterval = 10;
  private long heartbeatDelay = 10000;

  private Listener listener = null;

  private boolean connected = false;

  private boolean enabled = true;
  private boolean secure = false;

  static
  {
    instance = new ConnectionManager();
  }

  public static ConnectionManager getInstance()
  {
    return instance;
  }

  public void setContext(Context context)
  {
    this.context = context;
  }

  public void setTimeout(int timeout)
  {
    this.timeout = timeout;
  }

  public int getTimeout()
  {
    return this.timeout;
  }

  public void setAccountKey(String accountKey)
  {
    this.accountKey = accountKey;
  }

  public String getAccountKey()
  {
    return this.accountKey;
  }

  public void setSessionKey(String sessionKey)
  {
    this.sessionKey = sessionKey;
  }

  public String getSessionKey()
  {
    return this.sessionKey;
  }

  public void setDeviceId(String deviceId)
  {
    this.deviceId = deviceId;
  }

  public String getDeviceId()
  {
    return this.deviceId;
  }

  public void addServer(ServerAddress server)
  {
    this.servers.add(server);
  }

  /**
   * The live list is returned, so a caller that adds or removes entries here changes what the
   * manager holds. addServer keeps insertion order and accepts duplicates.
   */
  public List<ServerAddress> getServers()
  {
    return this.servers;
  }

  public void setAppId(String appId)
  {
    this.appId = appId;
  }

  public String getAppId()
  {
    return this.appId;
  }

  public void setVersion(short version) {
    this.version = version;
  }

  public short getVersion() {
    return this.version;
  }

  public int getRetryCount()
  {
    return this.retryCount;
  }

  public void clearListener() {
    this.listener = null;
  }

  public Listener getListener() {
    return this.listener;
  }

  public void registerNetworkReceiver(BroadcastReceiver receiver)
  {
    if (this.context != null) {
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

      // The filter carries only the connectivity change action, so the receiver hears network
      // change broadcasts and nothing else.
      this.context.registerReceiver(receiver, filter);
    }
  }

  public void unregisterNetworkReceiver(BroadcastReceiver receiver) {
    if (this.context != null)
      try {
        // Android throws IllegalArgumentException for a receiver that is not registered. The empty
        // catch lets this run twice, or before any register call, without failing.
        this.context.unregisterReceiver(receiver);
      }
      catch (Exception ignored)
      {
      }
  }

  public Context getContext()
  {
    return this.context;
  }

  public long getHeartbeatInterval()
  {
    return this.heartbeatDelay;
  }

  public boolean isConnected()
  {
    return this.connected;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public void setSecure(boolean is) {
    this.secure = is;
  }

  public boolean isSecure() {
    return this.secure;
  }
}
