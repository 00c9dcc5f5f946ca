/*
 * Carries cipher settings: a key as text or as raw bytes, each held by reference. The algorithm
 * name stays blowfish because no setter changes it.
 */
package com.wellebex.net.connection;

public final class EncryptionConfig
{
  private int mode = 0;
  private int keySize = 0;
  private String key;
  private String iv = null;
  private byte[] keyBytes = null;

  private String salt = null;

  private String algorithm = "blowfish";

  public void setKey(String key)
  {
    this.key = key;
  }

  public String getKey() {
    return this.key;
  }

  public void setKeyBytes(byte[] keyBytes) {
    this.keyBytes = keyBytes;
  }

  public byte[] getKeyBytes() {
    return this.keyBytes;
  }

  public String getAlgorithm() {
    return this.algorithm;
  }
}
