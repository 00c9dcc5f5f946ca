/*
 * Parses numbers from strings, returning 0 instead of throwing on null or malformed input.
 */
package com.wellebex.winner.crash;

public final class ParseUtils {
    public static float parseFloatSafe(String str) {
        // Any exception, including the one for null input, leaves the result at 0.
        float val = 0;
        try {
            val = Float.parseFloat(str);
        } catch (Exception e) {
            // ignored.
        }
        return val;
    }
    public static long parseLongSafe(String str) {
        long val = 0;
        try {
            if (str != null) {
                if (str.toUpperCase().startsWith("0X")) {
                    val = Long.parseLong(str.substring(2), 10);
                } else {
                    // A decimal point truncates toward zero, so "12.9" gives 12 and "-3.5" gives
                    // -3.
                    int i = str.indexOf(".");
                    if (i == -1) {
                        val = Long.parseLong(str);
                    } else {
                        val = Long.parseLong(str.substring(0, i));
                    }
                }
            }
        } catch (Exception e) {
        }
        return val;
    }
}
