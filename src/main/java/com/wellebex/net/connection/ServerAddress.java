/*
 * Describes one server endpoint parsed from a colon-separated string: host, plain and SSL ports,
 * optional HTTP and HTTPS ports, and a path. It also keeps a per-server timeout, a charset, send
 * and receive buffers, and TLS keystore and client identity fields. The two constructors accept
 * different layouts and throw RuntimeException when there are too few parts or a port is not a
 * number. Buffers and key material are stored and returned by reference.
 */
package com.wellebex.net.connection;

public final class ServerAddress
{
  private String address;
  private String host;
  private short httpPort;
  private short httpsPort;
  private short port;
  private short sslPort;
  private String path;
  private int timeout = 5000;
  private byte[] sendBuffer;
  private byte[] receiveBuffer;
  private String charset = "UTF-8";

  private String extra = "";

  // Format: host:port:sslPort[:httpsPort:httpPort[:path]]
  public ServerAddress(String serverAddress)
  {
    // split drops trailing empty parts, so "h:80:443:" counts three parts. A path is cut at its
    // first colon.
    String[] args = serverAddress.split(":");

    if (args.length > 2) {
      this.host = args[0];
      try {
        // Ports are parsed as short, so values above 32767 fail. "h:8080:40000" throws here, while
        // "h:8080:8443" gives port 8080 and sslPort 8443.
        this.port = Short.parseShort(args[1]);
        this.sslPort = Short.parseShort(args[2]);
      } catch (NumberFormatException e) {
        e.printStackTrace();
        throw new RuntimeException("端口号错误");
      }

      // Both extra ports need five parts; with exactly four, the fourth is ignored. In
      // "h:1:2:443:80", index 3 becomes httpsPort 443 and index 4 becomes httpPort 80.
      if (args.length > 4) {
        try {
          this.httpPort = Short.parseShort(args[4]);
          this.httpsPort = Short.parseShort(args[3]);
        } catch (NumberFormatException e) {
          e.printStackTrace();
          throw new RuntimeException("端口号错误");
        }
      }

      if (args.length > 5) {
        this.path = args[5];
      }
      // Only this constructor records the raw string, so getAddress succeeds only for objects
      // built here.
      this.address = serverAddress;
    } else {
      throw new RuntimeException("地址格式错误");
    }
  }

  // Format: host:httpPort[:path]
  public ServerAddress(String url, byte httpport)
  {
    // Here the second part is the HTTP port and the third is the path. port, sslPort and httpsPort
    // stay 0, and address stays null.
    String[] args = url.split(":");

    if (args.length > 1) {
      this.host = args[0];
      try {
        this.httpPort = Short.parseShort(args[1]);
      } catch (NumberFormatException e) {
        e.printStackTrace();
        throw new RuntimeException("端口号错误");
      }

      if (args.length > 2)
        this.path = args[2];
    }
    else
    {
      throw new RuntimeException("地址格式错误");
    }
  }

  public String getAddress()
  {
    // Reached for objects from the two-argument constructor, whose address is never set.
    if (this.address == null) {
      throw new NullPointerException("无效地址");
    }

    return this.address;
  }

  public int getTimeout()
  {
    return this.timeout;
  }

  /**
   * Restores the 5000 default that the field starts with.
   */
  public void resetTimeout()
  {
    this.timeout = 5000;
  }

  public void setExtra(String extra)
  {
    this.extra = extra;
  }

  public String getExtra()
  {
    return this.extra;
  }

  public void setSendBuffer(byte[] buffer)
  {
    this.sendBuffer = buffer;
  }

  public byte[] getSendBuffer() {
    return this.sendBuffer;
  }

  public void setReceiveBuffer(byte[] buffer)
  {
    this.receiveBuffer = buffer;
  }

  public byte[] getReceiveBuffer() {
    return this.receiveBuffer;
  }

  public String getHost() {
    return this.host;
  }

  public short getPort() {
    return this.port;
  }

  public short getSslPort()
  {
    return this.sslPort;
  }

  public short getHttpPort()
  {
    return this.httpPort;
  }

  public short getHttpsPort()
  {
    return this.httpsPort;
  }

  public String getPath() {
    return this.path;
  }

  // TLS material and client identity of the secure and push connections.
  private boolean ssl = false;
  private byte[] keyStore;
  private String keyStorePassword;
  private byte[] trustStore;
  private String clientId;
  private String clientKey;

  public void enableSsl() {
    this.ssl = true;
  }

  public boolean isSsl() {
    return this.ssl;
  }

  public void setKeyStore(byte[] keyStore) {
    this.keyStore = keyStore;
  }

  public byte[] getKeyStore() {
    return this.keyStore;
  }

  public void setKeyStorePassword(String keyStorePassword) {
    this.keyStorePassword = keyStorePassword;
  }

  public String getKeyStorePassword() {
    return this.keyStorePassword;
  }

  public void setTrustStore(byte[] trustStore) {
    this.trustStore = trustStore;
  }

  public byte[] getTrustStore() {
    return this.trustStore;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public String getClientId() {
    return this.clientId;
  }

  public void setClientKey(String clientKey) {
    this.clientKey = clientKey;
  }

  public String getClientKey() {
    return this.clientKey;
  }
}
