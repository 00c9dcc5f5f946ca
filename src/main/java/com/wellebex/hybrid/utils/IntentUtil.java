/*
 * Reads and writes typed extras on an Android Intent, returning the caller's default when the
 * intent, the key or the extras bundle is null. The getters fetch the raw bundle value and cast it
 * to the expected boxed type. When the stored value has some other type, they parse its string
 * form instead. The setters pass straight through to Intent.putExtra and do nothing for a null
 * intent or key.
 */
package com.wellebex.hybrid.utils;

import android.content.Intent;
import android.os.Bundle;

public class IntentUtil {

  public static boolean getBooleanProperty(Intent intent, String name, boolean defaultValue) {
    if (intent != null && name != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {

        // A missing key makes bundle.get return null, the cast of null succeeds, and the default
        // is returned below.
        Boolean value = null;
        try {
          value = (Boolean) bundle.get(name);
        } catch (ClassCastException e) {
          // 值不是Boolean类型时，按字符串解析
          String strValue = bundle.get(name).toString();
          // Only the exact lowercase text "true" gives true: a stored String "TRUE" or Integer 1
          // gives false, never the default.
          value = "true".equals(strValue) ? true : false;
        }
        return value != null ? value : defaultValue;
      }
    }
    return defaultValue;
  }

  public static double getDoubleProperty(Intent intent, String name, double defaultValue) {
    if (intent != null && name != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {

        Double value = null;
        try {
          // A stored Integer 5 fails the cast and is re-read through its string "5" as 5.0. A
          // non-numeric string lets NumberFormatException escape the method.
          value = (Double) bundle.get(name);
        } catch (ClassCastException e) {
          // 值不是Double类型时，按字符串解析
          value = Double.parseDouble(bundle.get(name).toString());
        }
        return value != null ? value : defaultValue;
      }
    }
    return defaultValue;
  }

  public static int getIntegerProperty(Intent intent, String name, int defaultValue) {
    if (intent != null && name != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {

        Integer value = null;
        try {
          // A stored Long 7 becomes 7 through its string form, while a stored "7.5" makes parseInt
          // throw NumberFormatException out of the method.
          value = (Integer) bundle.get(name);
        } catch (ClassCastException e) {
          // 值不是Integer类型时，按字符串解析
          value = Integer.parseInt(bundle.get(name).toString());
        }

        return value != null ? value : defaultValue;
      }
    }
    return defaultValue;
  }

  public static String getStringProperty(Intent intent, String name, String defaultValue) {
    if (intent != null && name != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        // Bundle.getString returns null both for a missing key and for a value that is not a
        // String, so unlike the other getters a stored number yields the default here.
        String value = bundle.getString(name);
        return value != null ? value : defaultValue;
      }
    }
    return defaultValue;
  }

  public static void setBooleanProperty(Intent intent, String name, boolean value) {
    if (intent != null && name != null) {
      intent.putExtra(name, value);
    }
  }

  public static void setDoubleProperty(Intent intent, String name, double value) {
    if (intent != null && name != null) {
      intent.putExtra(name, value);
    }
  }

  public static void setIntegerProperty(Intent intent, String name, int value) {
    if (intent != null && name != null) {
      intent.putExtra(name, value);
    }
  }

  public static void setStringProperty(Intent intent, String name, String value) {
    if (intent != null && name != null) {
      intent.putExtra(name, value);
    }
  }

}
