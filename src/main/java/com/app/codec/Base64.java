/*
 * Static-only wrapper that passes data straight to android.util.Base64 encode.
 */
package com.app.codec;

/**
 * BASE64编码(不换行).
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }
}
