/*
 * Decodes a URL-encoded query string into a map from each name to all its values, kept in order of
 * appearance. The String overload turns the query into UTF-8 bytes and hands them to the byte
 * parser. That parser decodes in place: it reads ahead with pos and writes decoded bytes behind it
 * at valuesStart, then cuts the name and value strings out of that same buffer. putMapEntry
 * appends each value, so repeated names build up.
 */
package com.wellebex.hybrid.utils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class QueryString {
  /**
   * Maps one ASCII hex digit to 0–15, for example 'c' to 12; any other byte throws
   * IllegalArgumentException.
   */
  public static byte convertHexDigit(byte b) {
    if ((b >= '0') && (b <= '9')) return (byte) (b - '0');
    if ((b >= 'a') && (b <= 'f')) return (byte) (b - 'a' + 10);
    if ((b >= 'A') && (b <= 'F')) return (byte) (b - 'A' + 10);
    throw new IllegalArgumentException((char) b + " is not a hex number");
  }

  public static void parseParameters(Map<String, String[]> parameterMap, String query) {
    if (query == null || query.length() <= 0) {
      return;
    }

    try {
      parseParameters(parameterMap, query.getBytes("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      // 这里无法捕获，我们知道任何版本的Android部支持UTF-8
    }
  }

  /**
   * The array is overwritten with decoded bytes, so a caller's own buffer does not keep its
   * original contents.
   */
  public static void parseParameters(Map<String, String[]> parameterMap, byte[] buffer)
      throws UnsupportedEncodingException {

    if (buffer == null || buffer.length <= 0) {
      return;
    }

    byte b;

    int pos = 0;
    int start = 0;
    String key = null;
    String value = null;
    // valuesStart is the write cursor and start marks where the current name or value begins.
    // Every case writes at most one byte per byte read, so writes never overtake unread input.
    int valuesStart = start;
    while (pos < buffer.length) {
      b = buffer[pos++];
      switch ((char) b) {
      // Only the first '=' of a pair ends the name; later ones are copied into the value, so
      // "a=b=c" gives a mapped to "b=c".
      case '=': // Name finished
        if (key == null) {
          key = new String(buffer, start, valuesStart - start, "UTF-8");
          start = valuesStart;
        } else {
          buffer[valuesStart++] = b;
        }
        break;
      case '&': // Value finished

        // A segment with no '=' leaves key null, so "flag&" is decoded but never stored.
        value = new String(buffer, start, valuesStart - start, "UTF-8");

        if (key != null) {
          putMapEntry(parameterMap, key, value);
          key = null;
        }

        start = valuesStart;
        break;
      case '+': // Decoding change : convert the plus sign to a blank
        // character
        buffer[valuesStart++] = (byte) ' ';
        break;
      case '%':
        // Decoding change : convert a specific byte code into 1 byte
        try {
          // For "%41" the first digit gives 4<<4 = 0x40, plus 1 gives 0x41, written into the
          // single output slot.
          byte decoded = (byte) (convertHexDigit(buffer[pos++]) << 4);
          decoded = (byte) (decoded + convertHexDigit(buffer[pos++]));

          buffer[valuesStart] = decoded;

        } catch (Exception ex) {
          // we have an error in this byte code. Just ignore it
        }
        // the output slot is taken even when decoding failed
        valuesStart++;
        break;
      default:
        buffer[valuesStart++] = b;
      }
    }

    // We reached the end of the buffer; add the pending value
    if (key != null) {
      // Stores the last pair, which has no closing '&'; a trailing name without '=' is dropped
      // here too.
      value = new String(buffer, start, valuesStart - start, "UTF-8");
      putMapEntry(parameterMap, key, value);
    }
  }

  /**
   * Each repeat copies into an array one longer, so "a=1&a=2" ends as a mapped to {"1","2"}.
   */
  private static void putMapEntry(Map<String, String[]> map, String name, String value) {
    String[] newValues = null;
    String[] oldValues = map.get(name);
    if (oldValues == null) {
      newValues = new String[1];
      newValues[0] = value;
    } else {
      newValues = new String[oldValues.length + 1];
      System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
      newValues[oldValues.length] = value;
    }
    map.put(name, newValues);
  }

}
