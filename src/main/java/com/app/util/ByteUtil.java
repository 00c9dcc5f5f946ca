/*
 * Static helpers for UTF-8 decoding and for editing and splitting parameter strings.
 */
package com.app.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 字节和请求参数串的工具.
 */
public final class ByteUtil {

    private ByteUtil() {
    }

    /**
     * 以UTF-8把字节转为字符串
     */
    public static String bytesToString(byte[] data, int offset, int length) {
        // Falls back to the platform charset only if UTF-8 is reported as unsupported.
        try {
            return new String(data, offset, length, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(data, offset, length);
        }
    }

    /**
     * 把参数串(a=1&b=2)中name的值换为value; 没有该参数时在末尾加上.
     */
    public static String replaceParam(String params, String name, String value) {
        if (params == null) {
            params = "";
        }
        String key = name + "=";
        // The name matches only at the start or right after '&'. Replacing b in "ab=1&b=2" finds
        // index 4, so only the second pair changes.
        int start = params.startsWith(key) ? 0 : params.indexOf("&" + key);
        if (start < 0) {
            // An empty string gets no leading '&': replaceParam("", "x", "1") gives "x=1".
            return params + (params.length() == 0 ? "" : "&") + key + value;
        }
        // Moves start past the '&' so the prefix keeps it.
        if (start > 0) {
            start++;
        }
        int end = params.indexOf('&', start);
        return params.substring(0, start) + key + value + (end < 0 ? "" : params.substring(end));
    }

    /**
     * 按分隔串拆分, 保留空的部分.
     */
    public static String[] split(String text, String separator) {
        // Unlike String.split, the separator is literal and trailing empty parts are kept.
        // split("1,,2,", ",") gives "1", "", "2" and "".
        List<String> parts = new ArrayList<String>();
        int last = 0;
        int i;
        while ((i = text.indexOf(separator, last)) >= 0) {
            parts.add(text.substring(last, i));
            last = i + separator.length();
        }
        parts.add(text.substring(last));
        return parts.toArray(new String[parts.size()]);
    }
}
