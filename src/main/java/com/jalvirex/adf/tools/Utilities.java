/*
 * Static helpers for an Android app: JPEG quality and sample-size shrinking of bitmaps, date
 * parsing, formatting and arithmetic built on SimpleDateFormat, a reversible letter-shift
 * encoding, MD5 hex digests, random names and codes, and string, number and emptiness checks. The
 * date helpers feed each other: parseFormat picks an input pattern from a string's shape, and
 * formatDateTime, getMillisecondByDate and timeDifference rely on it. zipImage chooses a sample
 * size and then hands the result to compressImage. encode and decode share ALPHABET and SHIFT and
 * undo each other for text made only of ALPHABET characters.
 */
package com.jalvirex.adf.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.jalvirex.adf.log.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utilities
{
    // 编码算法中使用的字母表
    private final static String ALPHABET = "abcdefghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    // 编码中位移的长度
    private final static short SHIFT = 0x7;

    public static String assertOS()
    {
        return "";
    }

    /**
     * Re-encodes as JPEG with quality lowered by 10 on each pass until the data is under 101 KB by
     * integer division (length / 1024 <= 100), then decodes those bytes back into a Bitmap. The
     * first pass inside the loop repeats quality 100 and only then steps to 90, 80 and so on.
     */
    public static Bitmap compressImage(Bitmap image)
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();

        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 100;

        while (baos.toByteArray().length / 1024 > 100)
        {
            baos.reset();

            image.compress(Bitmap.CompressFormat.JPEG, options, baos);

            options -= 10;
        }

        return BitmapFactory.decodeStream(new java.io.ByteArrayInputStream(baos.toByteArray()), null, null);
    }

    /**
     * Adds amount units of the given Calendar field to the current time and formats the result as
     * a date, or as date and time when hasTime is set.
     */
    public static String dateAdd(int field, int amount, boolean hasTime)
    {
        String s = "yyyy-MM-dd";

        if (hasTime)
        {
            s += " HH:mm:ss";
        }

        Calendar d = Calendar.getInstance();
        d.add(field, amount);

        SimpleDateFormat f = new SimpleDateFormat(s);

        return f.format(d.getTime());
    }

    /**
     * Clamps a date string to today: a date after today is replaced by today's date in the same
     * layout as the input, and any other date is returned unchanged. For example "2099/1/5" gives
     * r = 20990105, which exceeds today, so today is returned as yyyy/MM/dd.
     */
    public static String dateComparator(String date)
    {
        String dateFormat = "";
        String curDateString = "";

        if (date.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}"))
        {
            dateFormat = "yyyy-MM-dd";
        }
        else if (date.matches("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}"))
        {
            dateFormat = "yyyy/MM/dd";
        }
        else if (date.matches("[0-9]{8}"))
        {
            dateFormat = "yyyyMMdd";
        }

        // Both sides are turned into yyyyMMdd integers so that plain numeric comparison orders
        // them by date.
        int r = Integer.parseInt(formatDateTime(date, dateFormat, "yyyyMMdd"));
        curDateString = parseDateTimeToString(new Date(), false);
        int curDate = Integer.parseInt(formatDateTime(curDateString, "yyyy-MM-dd", "yyyyMMdd"));

        if (r > curDate)
        {
            curDateString = formatDateTime(String.valueOf(curDate), "yyyyMMdd", dateFormat);

            return curDateString;
        }
        else
        {
            return date;
        }
    }

    public static String dayAdd(int amount, boolean hasTime)
    {
        return dateAdd(Calendar.DATE, amount, hasTime);
    }

    /**
     * Reverses encode: each character is moved SHIFT places back in ALPHABET, wrapping through 62,
     * and the string is then reversed. For example "ih" maps to "ba" and is reversed to "ab".
     */
    public static String decode(String src)
    {
        StringBuilder text = null;
        byte[] code = new byte[src.length()];

        for (int i = 0; i < src.length(); i++)
        {
            code[i] = (byte)src.charAt(i);
        }

        try
        {
            text = new StringBuilder(new String(code, "UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
        }

        StringBuilder result = new StringBuilder();

        for (int j = 0; j < text.length(); j++)
        {
            int a = ALPHABET.indexOf(text.charAt(j));
            int k;

            // Moving back past index 0 wraps to the end of the 62-character ALPHABET, e.g. index 3
            // becomes 3 - 7 + 62 = 58.
            if (a - SHIFT < 0)
            {
                a = a - SHIFT;
                k = a + 62;
            }
            else
            {
                k = a - SHIFT;
            }

            result.append(ALPHABET.charAt(k));
        }

        result.reverse();

        return result.toString();
    }

    /**
     * Builds a String from bytes using the charset stored under system/CHARSET in ConfigStore; an
     * unsupported charset is logged and null is returned.
     */
    public static String decodeString(byte[] bytes)
    {
        String result = null;

        try
        {
            result = new String(bytes, ConfigStore.getConfigValue("system", "CHARSET"));
        }
        catch (UnsupportedEncodingException e)
        {
            Logger.info(Utilities.class, "字符编码出错", e);
        }

        return result;
    }

    /**
     * Returns the MD5 digest of key as lowercase hex, two characters per byte, so always 32
     * characters.
     */
    public static StringBuilder encodMD5(byte[] key)
    {
        StringBuilder authorize = new StringBuilder();

        MessageDigest m = null;

        try
        {
            m = MessageDigest.getInstance("MD5");
            m.update(key);
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }

        byte data[] = m.digest();

        for (byte b : data)
        {
            authorize.append(String.format("%02x", b));
        }

        return authorize;
    }

    /**
     * Reverses the input, then moves each character SHIFT places forward in ALPHABET, wrapping
     * past the end. For example "ab" becomes "ba" and then "ih"; 'Z' at index 61 becomes index 68
     * - 62 = 6, which is 'g'.
     */
    public static String encode(String src)
    {
        StringBuilder result = new StringBuilder();

        int j, k;

        String x = new StringBuilder(src).reverse().toString();
        StringBuilder y = new StringBuilder();

        for (int i = 0; i < x.length(); i++)
        {
            int a = ALPHABET.indexOf(x.charAt(i));

            if (a + SHIFT >= 62)
            {
                j = a + SHIFT;
                k = j - 62;
            }
            else
            {
                k = a + SHIFT;
            }

            y.append(ALPHABET.charAt(k));
        }

        // Because every ALPHABET character is ASCII, its UTF-8 form is one byte, so casting each
        // byte back to char keeps the shifted text as it is.
        byte[] code = new byte[0];

        try
        {
            code = y.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
        }

        for (byte b : code)
        {
            result.append((char)b);
        }

        return result.toString();
    }

    /**
     * Collects the text between each open/close pair, shortest match first, and returns the pieces
     * as an array. For example open "[", close "]" and text "a[x]b[y]" give {"x", "y"}; with no
     * match the result is a one-element array holding an empty string.
     */
    public static String[] extract(String open, String close, String text)
    {
        String joined = "";

        // The delimiters are escaped with a backslash, so open and close are each expected to be a
        // single punctuation character.
        Pattern regex = Pattern.compile("\\" + open + "(.*?)\\" + close);

        Matcher regexMatcher = regex.matcher(text);
        while (regexMatcher.find())
        {
            // Pieces are joined with ':' and split again at the end, so a piece that itself
            // contains ':' comes back as several elements.
            joined = joined + (joined.equals("") ? regexMatcher.group(1) : ":" + regexMatcher.group(1));
        }

        return joined.split(":");
    }

    /**
     * Removes every double quote, single quote, semicolon, form feed, newline, carriage return and
     * tab; each match keeps the text before such a character and drops the character itself.
     */
    public static String filterText(String source)
    {
        return source.replaceAll("(.*?)([\"';\\f\\n\\r\\t])", "$1");
    }

    /**
     * Reformats a date string whose input layout is detected by parseFormat; a parse failure is
     * printed and an empty string is returned.
     */
    public static String formatDateTime(String dateTime, String dateTimeFormat)
    {
        String dateFormat = parseFormat(dateTime);

        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(dateTimeFormat);

        String result = "";

        try
        {
            result = dateTimeFormatter.format(format.parse(dateTime));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same conversion with an explicit input pattern; returns an empty string when src does not
     * parse.
     */
    public static String formatDateTime(String src, String inputFormat, String outputFormat)
    {
        SimpleDateFormat format = new SimpleDateFormat(inputFormat);
        SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(outputFormat);

        String result = "";

        try
        {
            result = dateTimeFormatter.format(format.parse(src));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Builds a name from the current yyyyMMddHHmmss time, a three-digit number and the extension
     * of source from its last dot onward, e.g. "photo.jpg" ends in something like "523.jpg".
     * source must contain a dot, or substring is passed -1 and throws.
     */
    public static String generalName(String source)
    {
        String result;

        SimpleDateFormat nameFormatter = new SimpleDateFormat("yyyyMMddHHmmss");

        Random rand = new Random(System.currentTimeMillis());

        int number = rand.nextInt(999);

        // nextInt(999) yields 0..998, so redrawing below 100 keeps the number at exactly three
        // digits (100..998).
        while (number < 100)
        {
            number = rand.nextInt(999);
        }

        result = nameFormatter.format(new Date()) + number + source.substring(source.lastIndexOf("."));

        return result;
    }

    /**
     * context must be an Activity, since it is cast to reach the window manager. Returns
     * "widthxheight", e.g. "720x1280" for physical pixels or "360x640" in dp at density 2.0.
     */
    public static String getDisplaySize(Context context, boolean isPhysicalResolution)
    {
        DisplayMetrics dm = new DisplayMetrics();

        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        double dpWidth = dm.widthPixels;
        double dpHeight = dm.heightPixels;

        if (!isPhysicalResolution)
        {
            // When the flag is not set, the pixel counts are divided by density, e.g. 720 px at
            // density 2.0 gives 360 dp.
            dpWidth /= dm.density;
            dpHeight /= dm.density;
        }

        return Double.valueOf(dpWidth).intValue() + "x" + Double.valueOf(dpHeight).intValue();
    }

    public static int getFullYear()
    {
        Calendar calendar = Calendar.getInstance();

        return calendar.get(Calendar.YEAR);
    }

    /**
     * Detects the layout with parseFormat and returns epoch milliseconds; a string that fails to
     * parse is printed and target stays null.
     */
    public static long getMillisecondByDate(String date)
    {
        String dateFormat = parseFormat(date);

        SimpleDateFormat format = new SimpleDateFormat(dateFormat);

        Date target = null;

        try
        {
            target = format.parse(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        return target.getTime();
    }

    public static int getResourceID(Context context, String type, String resourceName)
    {
        return context.getResources().getIdentifier(resourceName, type, context.getPackageName());
    }

    /**
     * Draws random longs until one, reduced modulo 10^10 and halved by the right shift, lies above
     * 1,000,000,000. After the shift the value is at most 4,999,999,999, so the result is always a
     * ten-digit number from 1,000,000,001 to 4,999,999,999; a negative draw also ends up below the
     * bound and is redrawn.
     */
    public static long getTradeCode()
    {
        long tempCode = 0;

        Random rand = new Random(System.currentTimeMillis());
        tempCode = Math.abs(rand.nextLong());

        while (true)
        {
            tempCode = tempCode % 10000000000L >> 1;

            if (tempCode <= 1000000000L || tempCode >= 9999999999L)
            {
                tempCode = Math.abs(rand.nextLong());
            }
            else
            {
                break;
            }
        }

        return tempCode;
    }

    public static boolean hasSDCard()
    {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Matches names such as "items[0][name]": a word, one digit in the first brackets, and a word
     * of three or more characters in the second.
     */
    public static boolean isArrayParam(String param)
    {
        return param.matches("^\\w+\\[\\d]\\[\\w{3,}]$");
    }

    public static boolean isDouble(String str)
    {
        if (str == null)
        {
            str = "";
        }
        else
        {
            str = str.trim();
        }

        String regex = "[0-9]{1,}.[0-9]{1,}";

        return str.matches(regex);
    }

    /**
     * null counts as empty, a String is checked with isEmptyAsString, and any other object counts
     * as not empty.
     */
    public static boolean isEmptyAsObject(Object obj)
    {
        boolean result = true;

        if (obj != null)
        {
            if (obj instanceof String)
            {
                result = isEmptyAsString(obj.toString());
            }
            else
            {
                result = false;
            }
        }

        return result;
    }

    public static boolean isEmptyAsString(String str)
    {
        return !isNotEmptyAsString(str);
    }

    /**
     * True when at least seconds seconds have passed since date, e.g. a date 90 s ago with seconds
     * = 60 gives 90000 >= 60000; a null date gives false.
     */
    public static boolean isExceed(final Date date, final long seconds)
    {
        boolean exceed = false;

        if (date != null)
        {
            Calendar clc = Calendar.getInstance();

            long timeDifference = clc.getTimeInMillis() - date.getTime();

            exceed = timeDifference >= seconds * 1000;
        }

        return exceed;
    }

    public static boolean isInteger(String str)
    {
        if (str == null)
        {
            str = "";
        }
        else
        {
            str = str.trim();
        }

        // An optional "0x" prefix may be followed only by decimal digits, so "0x12" passes while
        // "0xFF" does not.
        String regex = "(0x)?[0-9]{1,}";

        return str.matches(regex);
    }

    public static boolean isMobile(String mobile)
    {

        if (isEmptyAsString(mobile))
        {
            return false;
        }
        else
        {
            // Accepts exactly 11 digits: a leading 1, then one of 3, 4, 5, 7 or 8, then nine more
            // digits.
            return mobile.matches("1[34578][0-9]{9}");
        }
    }

    /**
     * True only for a non-empty Collection or Map; null and any other type give false.
     */
    public static boolean isNotEmptyAsCollection(Object obj)
    {
        boolean result = false;

        if (obj != null)
        {
            if (obj instanceof java.util.Collection<?>)
            {
                result = !((Collection<?>)obj).isEmpty();
            }
            else if (obj instanceof Map<?, ?>)
            {
                result = !((Map<?, ?>)obj).isEmpty();
            }
        }

        return result;
    }

    /**
     * null, the text "null" in any letter case, and strings that are blank after trimming all
     * count as empty.
     */
    public static boolean isNotEmptyAsString(String str)
    {
        if (str == null)
        {
            str = "";
        }
        else if (str.equalsIgnoreCase("null"))
        {
            str = "";
        }
        else
        {
            str = str.trim();
        }

        String regex = ".{1,}";

        return str.matches(regex);
    }

    /**
     * Both strings are parsed as yyyy-MM-dd, so only the date part counts, and the result is true
     * only when oneTime is strictly later.
     */
    public static boolean laterDate(String oneTime, String anotherTime)
    {
        Calendar x = Calendar.getInstance();
        Calendar y = Calendar.getInstance();

        x.setTime(parseStringToDateTime(oneTime, false));
        y.setTime(parseStringToDateTime(anotherTime, false));

        return x.after(y);
    }

    /**
     * Left-pads to targetLength, e.g. lpad("7", 3, '0') gives "007"; a source already that long or
     * longer is returned unchanged and never cut.
     */
    public static String lpad(final String sourceStr, final int targetLength, final char padding)
    {
        char[] prefixChar = new char[sourceStr.length() < targetLength ? targetLength - sourceStr.length() : 0];

        for (int i = 0; i < prefixChar.length; i++)
        {
            prefixChar[i] = padding;
        }

        return new String(prefixChar) + sourceStr;
    }

    public static String parseDateTimeToString(Date source, boolean hasTime)
    {
        String s = "yyyy-MM-dd";

        if (hasTime)
        {
            s += " HH:mm:ss";
        }

        SimpleDateFormat f = new SimpleDateFormat(s);

        return f.format(source);
    }

    /**
     * Returns the SimpleDateFormat pattern whose shape matches dateTime, trying dash, slash and
     * compact digit layouts with and without a time part; an unmatched string yields an empty
     * pattern.
     */
    private static String parseFormat(String dateTime)
    {
        String dateFormat = "";

        if (dateTime.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}"))
        {
            dateFormat = "yyyy-MM-dd";
        }
        else if (dateTime.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}(\\s)+[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}"))
        {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        }
        else if (dateTime.matches("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}"))
        {
            dateFormat = "yyyy/MM/dd";
        }
        else if (dateTime.matches("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}(\\s)+[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}"))
        {
            dateFormat = "yyyy/MM/dd HH:mm:ss";
        }
        else if (dateTime.matches("[0-9]{8}"))
        {
            dateFormat = "yyyyMMdd";
        }
        else if (dateTime.matches("[0-9]{14}"))
        {
            dateFormat = "yyyyMMddHHmmss";
        }

        return dateFormat;
    }

    /**
     * Returns null when source does not fit the chosen pattern, after printing the parse error.
     */
    public static Date parseStringToDateTime(String source, boolean hasTime)
    {
        Date result = null;

        String s = "yyyy-MM-dd";

        if (hasTime)
        {
            s += " HH:mm:ss";
        }

        SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(s);

        try
        {
            result = dateTimeFormatter.parse(source);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        return result;
    }

    public static String parseTimeToString(Date source, boolean hasSeconds)
    {
        String s = "HH:mm";

        if (hasSeconds)
        {
            s += ":ss";
        }

        SimpleDateFormat f = new SimpleDateFormat(s);

        return f.format(source);
    }

    public static String secondAdd(int amount)
    {
        return dateAdd(Calendar.SECOND, amount, true);
    }

    /**
     * 格式化时间显示
     * 
     * @param endDate
     * @param startDate
     * @return
     */
    public static String timeDifference(String endDate, String startDate)
    {
        String time = "";

        // ds is endDate minus startDate in seconds, so endDate should be the later time.
        long endTime = getMillisecondByDate(endDate);
        long startTime = getMillisecondByDate(startDate);

        // Picks the largest fitting unit with integer division, e.g. 5400 s is not under 3600 and
        // becomes 5400 / 3600 = 1 hour.
        long ds = (endTime - startTime) / 1000;

        if (ds < 60)
        {
            time = ds + "秒";
        }
        else if (ds < 3600)
        {
            ds = ds / 60;

            time = ds + "分钟";
        }
        else if (ds < 60 * 60 * 24)
        {
            ds = ds / 3600;

            time = ds + "小时";
        }
        else
        {
            ds = ds / (3600 * 24);

            time = ds + "天";

            // Gaps of more than seven whole days show the start date as yyyy-MM-dd HH:mm instead
            // of a day count; exactly seven days still shows "7天".
            if (ds > 7)
            {
                time = formatDateTime(startDate, "yyyy-MM-dd HH:mm");
            }
        }

        return time;
    }

    /**
     * 对Bitmap的质量进行反复的尝试压缩，来满足上传图片大小的需求。
     * 
     * @param image
     * @return
     */
    public static Bitmap zipImage(Bitmap image)
    {
        // The first decode reads only the bounds so the sample size can be chosen without
        // allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        options.inInputShareable = true;

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();

        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] sourceData = baos.toByteArray();

        BitmapFactory.decodeByteArray(sourceData, 0, sourceData.length, options);
        options.inJustDecodeBounds = false;

        /* 这里应该根据高和宽中较大的一个，来决定图片的压缩比例 */
        int be = 1;
        // For example a 1920x1080 image is wider than 480, so be = 1920 / 480 = 4 and each side is
        // decoded at a quarter. Square images match neither branch and keep be = 1.
        if (options.outWidth > options.outHeight && options.outWidth > 480f)// 如果宽度大的话根据宽度固定大小缩放
        {
            be = (int)(options.outWidth / 480f);
        }
        else if (options.outWidth < options.outHeight && options.outHeight > 800f)// 如果高度高的话根据高度固定大小缩放
        {
            be = (int)(options.outHeight / 800f);
        }

        // The decoded, down-sampled bitmap is then passed to compressImage to reduce its JPEG
        // quality below the size limit.
        options.inSampleSize = be > 0 ? be : 1;

        return compressImage(BitmapFactory.decodeByteArray(sourceData, 0, sourceData.length, options));
    }
}
