/*
 * Runs RC4 over a byte array. A key schedule permutes a 256-entry table using the UTF-8 key bytes,
 * and the keystream drawn from that table is XORed into a new array.
 */
package com.app.net;

import java.io.UnsupportedEncodingException;

/**
 * 请求和应答数据的加解密(RC4流加密, 加密与解密是同一运算). 密钥为空时数据不变.
 */
public final class Cipher2 {

    /**
     * @param data 数据
     * @param key 密钥
     * @param encrypt true 加密, false 解密
     * @return 结果; 密钥无法编码时为null
     */
    public byte[] crypt(byte[] data, String key, boolean encrypt) {
        // Null data comes back as null. A null or empty key returns the input array itself, not a
        // copy.
        if (data == null || key == null || key.length() == 0) {
            return data;
        }
        byte[] k;
        try {
            k = key.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        // Key scheduling: each of the 256 steps swaps s[i] with s[j], where j accumulates s[i]
        // plus the key byte at i modulo the key length. A 3-byte key repeats from index 3 onwards.
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (k[i % k.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        // The output loop restarts i and j at 0 on every call, so the keystream depends only on
        // the key and the byte position.
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
