/*
 * Wraps org.json lookups so that a missing or mistyped key yields a default instead of throwing
 * JSONException. Each typed getter has a short overload that delegates with a zero, false or
 * empty-string default. getColor builds on getStr, and string2Array parses a whole string into a
 * JSONArray, returning null when parsing fails.
 */
package com.wellebex.hybrid.utils;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
  public static JSONArray getArray(JSONObject json, String key) {
    JSONArray result = null;
    try {
      JSONArray arr = json.getJSONArray(key);
      // An empty array is treated like a missing key: both return null, so callers need only a
      // null check.
      if (arr.length() != 0) {
        result = arr;
      }
    } catch (JSONException e) {
    }
    return result;
  }

  public static boolean getBoolean(JSONObject json, String key) {
    return getBoolean(json, key, false);
  }

  public static boolean getBoolean(JSONObject json, String key, boolean def) {
    boolean result = def;
    try {
      result = json.getBoolean(key);
    } catch (JSONException e) {
    }
    return result;
  }

  public static int getColor(JSONObject json, String key) {
    String colorRgb = getStr(json, key);
    // Only 9-character strings such as "#AARRGGBB" reach parseColor; a 7-character "#RRGGBB" or a
    // missing key (the empty default) falls back to white.
    if (colorRgb.length() == 9) {
      return Color.parseColor(colorRgb);
    }
    return Color.WHITE;
  }

  public static double getDouble(JSONObject json, String key) {
    return getDouble(json, key, 0.0);
  }

  public static double getDouble(JSONObject json, String key, double def) {
    double result = def;
    try {
      result = json.getDouble(key);
    } catch (JSONException e) {
    }
    return result;
  }

  public static float getFloat(JSONObject json, String key, float def) {
    float result = def;
    try {
      // Reading through getString accepts both a number and a numeric string. Catching Exception
      // also absorbs the NumberFormatException from non-numeric text, which returns def.
      String str = json.getString(key);
      result = Float.parseFloat(str);
    } catch (Exception e) {
    }
    return result;
  }

  public static int getInt(JSONObject json, String key) {
    return getInt(json, key, 0);
  }

  public static int getInt(JSONObject json, String key, int def) {
    int result = def;
    try {
      result = json.getInt(key);
    } catch (JSONException e) {
    }
    return result;
  }

  public static Long getLong(JSONObject json, String key) {
    return getLong(json, key, 0L);
  }

  public static Long getLong(JSONObject json, String key, long def) {
    // Boxing def up front means the returned Long is never null on these paths.
    Long result = def;
    try {
      result = json.getLong(key);
    } catch (JSONException e) {
    }
    return result;
  }

  public static String getStr(JSONObject json, String key) {
    return getStr(json, key, "");
  }

  public static String getStr(JSONObject json, String key, String def) {
    String result = def;
    try {
      result = json.getString(key);
    } catch (JSONException e) {
    }
    return result;
  }

  public static JSONArray string2Array(String str) {
    JSONArray array = null;
    try {
      array = new JSONArray(str);
    } catch (Exception e) {
    }
    return array;
  }

}
