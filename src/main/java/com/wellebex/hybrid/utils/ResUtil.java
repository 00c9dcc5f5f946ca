package com.wellebex.hybrid.utils;

import android.content.Context;

/**
 * Looks a resource up by its name in the form "R.type.name"; 0 when there is none.
 */
public class ResUtil {

  public static int getResourceId(Context context, String name) {
    String[] parts = name.split("\\.");
    if (parts.length != 3) {
      return 0;
    }
    return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
  }
}
