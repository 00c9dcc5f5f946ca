package com.wellebex.winner.crash;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.view.View;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.MenuRegistry2;
import com.wellebex.winner.client.StockPosition;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's shared helpers: text and number checks and formats, product types of a market code,
 * screen units, and the toasts and alerts every screen shows on the main thread.
 */
public final class StringUtils {

	/** The alert now shown by AlertDialogTask or ConfirmDialogTask, and the context it shows in. */
	static AlertDialog dialog;
	static Context dialogContext;
	static String dialogMessage;
	static DialogInterface.OnClickListener dialogListener;

	private static String lastError;

	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	private StringUtils() {
	}

	// ---- text checks ----

	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(SecurityKey key) {
		return key == null || isEmpty(key.getCode());
	}

	public static boolean isBlank(CharSequence s) {
		return s == null || s.toString().trim().length() == 0;
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNullOrEmpty(String s) {
		return isEmpty(s);
	}

	public static boolean hasText(String s) {
		return !isBlank(s);
	}

	public static boolean isNumeric(String s) {
		if (isBlank(s)) {
			return false;
		}
		try {
			Double.parseDouble(s.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean isValidInput(String s) {
		return isNumeric(s) && Double.parseDouble(s.trim()) > 0;
	}

	public static boolean isDigits(String s) {
		return !isEmpty(s) && s.matches("\\d+");
	}

	public static boolean isInteger(String s) {
		return !isEmpty(s) && s.matches("-?\\d+");
	}

	public static boolean isInvalidAmount(String s) {
		return !isNumeric(s) || Double.parseDouble(s.trim()) <= 0;
	}

	public static boolean isInvalidNumber(String s) {
		return !isNumeric(s) || Double.parseDouble(s.trim()) == 0;
	}

	public static boolean isValidPrice(String s) {
		return isNumeric(s) && Double.parseDouble(s.trim()) > 0;
	}

	public static boolean isZero(String s) {
		return !isNumeric(s) || Double.parseDouble(s.trim()) == 0;
	}

	public static boolean isZero(Float f) {
		return f == null || isZero(f.floatValue());
	}

	public static boolean isZero(float f) {
		return Math.abs(f) < 0.000001f;
	}

	public static boolean isZeroValue(float f) {
		return isZero(f);
	}

	public static boolean isZeroValue(int i) {
		return i == 0;
	}

	/** NaN, infinite and 0 are not prices. */
	public static boolean isInvalid(float f) {
		return Float.isNaN(f) || Float.isInfinite(f) || isZero(f);
	}

	public static boolean isInvalid(Float f) {
		return f == null || isInvalid(f.floatValue());
	}

	public static boolean isInvalid(int market) {
		return market == 0;
	}

	// ---- text shapes ----

	public static String toDisplayString(String s) {
		return isEmpty(s) ? "--" : s;
	}

	public static String safeText(String s) {
		return s == null ? "" : s;
	}

	public static String safeString(String s) {
		return s == null ? "" : s;
	}

	public static String nullToEmpty(CharSequence s) {
		return s == null ? "" : s.toString();
	}

	public static String formatText(String s) {
		return s == null ? "" : s.trim();
	}

	public static CharSequence trimText(CharSequence s) {
		return s == null ? "" : s.toString().trim();
	}

	public static String normalize(String s) {
		return s == null ? "" : s.replace('\u3000', ' ').replace("\u0000", "");
	}

	public static String formatName(String name) {
		return normalize(name).trim();
	}

	public static String formatStockName(String name) {
		return normalize(name).replace(" ", "");
	}

	public static String toUpperCase(String s) {
		return s == null ? "" : s.toUpperCase(Locale.US);
	}

	public static CharSequence format(CharSequence s) {
		return s == null ? "" : s;
	}

	/** prefix + text + suffix, or "--" for no text. */
	public static String wrapText(String text, String prefix, String suffix) {
		return isEmpty(text) ? "--" : prefix + text + suffix;
	}

	/** "market-account" or "market account" shows the account; the part after the first dash. */
	public static String stripMarketPrefix(String label) {
		if (label == null) {
			return null;
		}
		int i = label.indexOf('-');
		return i < 0 ? label : label.substring(i + 1);
	}

	public static String extractCode(CharSequence label) {
		if (label == null) {
			return null;
		}
		String s = label.toString();
		int i = s.indexOf('-');
		return i < 0 ? s : s.substring(0, i);
	}

	public static String formatAccountLabel(String account) {
		return account == null ? "" : account;
	}

	/** A branch number is shown with at least four digits. */
	public static String formatBranch(String branch) {
		if (isDigits(branch) && branch.length() < 4) {
			return String.format(Locale.US, "%04d", Integer.parseInt(branch));
		}
		return branch;
	}

	public static String formatBankAccount(String account, String bankName) {
		return (isEmpty(bankName) ? "" : bankName + "-") + safeText(account);
	}

	public static String buildDisplayText(Object page, List<CharSequence> parts) {
		StringBuilder sb = new StringBuilder();
		if (parts != null) {
			for (CharSequence part : parts) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(part);
			}
		}
		return sb.toString();
	}

	public static String getField(String record, int index) {
		if (record == null) {
			return "";
		}
		String[] parts = record.split("\\|", -1);
		return index < parts.length ? parts[index] : "";
	}

	/** A notice is "begin date|end date|id|content url". */
	public static String getNoticeId(String notice) {
		return getField(notice, 2);
	}

	public static String getContent(String notice) {
		return getField(notice, 3);
	}

	/** Binary data (the market table) kept in a text config value, as Base64. */
	public static String bytesToString(byte[] bytes) {
		return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	public static byte[] decodeBytes(String s) {
		return s == null ? null : Base64.decode(s, Base64.NO_WRAP);
	}

	public static String md5(byte[] bytes) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] d = digest.digest(bytes);
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02X", b & 0xFF));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static String sign(String s) {
		return md5(s.getBytes());
	}

	public static int compareVersion(String a, String b) {
		String[] x = a == null ? new String[0] : a.split("\\.");
		String[] y = b == null ? new String[0] : b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int m = i < x.length ? parseInt(x[i], 0) : 0;
			int n = i < y.length ? parseInt(y[i], 0) : 0;
			if (m != n) {
				return m > n ? 1 : -1;
			}
		}
		return 0;
	}

	// ---- numbers ----

	public static int parseInt(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	public static int parseIntOrDefault(String s, int def) {
		return parseInt(s, def);
	}

	public static double parseDouble(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static float parseNumber(String s) {
		return (float) parseDouble(s);
	}

	private static String fixed(double v, int scale) {
		return BigDecimal.valueOf(v).setScale(Math.max(scale, 0), BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	public static String formatDecimal(String s, int scale) {
		return isNumeric(s) ? fixed(Double.parseDouble(s.trim()), scale) : s;
	}

	public static String formatDouble(double v) {
		return fixed(v, 2);
	}

	public static String formatRatio(double v) {
		return fixed(v * 100, 2) + "%";
	}

	public static String formatNumber(String s) {
		return formatDecimal(s, 2);
	}

	public static String formatNumber(String s, int scale) {
		return formatDecimal(s, scale);
	}

	public static String formatNumber(double v) {
		return fixed(v, 2);
	}

	/** v divided by unit, with scale places. */
	public static String formatNumber(double v, int scale, long unit) {
		return fixed(unit == 0 ? v : v / unit, scale);
	}

	public static String formatNumber(float v, int scale, int unit) {
		return fixed(unit == 0 ? v : v / unit, scale);
	}

	/** The whole part of an amount text (scale 0), or the text with scale places. */
	public static String formatNumber(int scale, String s) {
		return formatDecimal(s, scale);
	}

	public static String toNumberText(int scale, String s) {
		return isNumeric(s) ? formatDecimal(s, scale) : "0";
	}

	public static String format(int scale, String s) {
		return formatDecimal(s, scale);
	}

	public static String toDecimalString(String s) {
		return isNumeric(s) ? new BigDecimal(s.trim()).toPlainString() : s;
	}

	/** Amounts in ten thousands (万) and hundred millions (亿) above those sizes. */
	public static String formatAmount(double v) {
		double a = Math.abs(v);
		if (a >= 100000000d) {
			return fixed(v / 100000000d, 2) + "亿";
		}
		if (a >= 10000d) {
			return fixed(v / 10000d, 2) + "万";
		}
		return fixed(v, 2);
	}

	public static String formatAmount(String s) {
		return isNumeric(s) ? formatAmount(Double.parseDouble(s.trim())) : toDisplayString(s);
	}

	public static String formatAmount(String s, int scale) {
		if (!isNumeric(s)) {
			return toDisplayString(s);
		}
		double v = Double.parseDouble(s.trim());
		double a = Math.abs(v);
		if (a >= 100000000d) {
			return fixed(v / 100000000d, scale) + "亿";
		}
		if (a >= 10000d) {
			return fixed(v / 10000d, scale) + "万";
		}
		return fixed(v, scale);
	}

	public static String formatMoney(String s) {
		return isNumeric(s) ? new DecimalFormat("#,##0.00").format(Double.parseDouble(s.trim())) : toDisplayString(s);
	}

	/** a trade table cell: a decimal value to 2 places; one without a point (a code, an amount, a date) as it is */
	public static String formatValue(String s) {
		return s == null || s.indexOf('.') < 0 ? s : formatDecimal(s, 2);
	}

	public static DecimalFormat getPercentFormat() {
		return new DecimalFormat("0.00");
	}

	public static DecimalFormat getDecimalFormat() {
		return new DecimalFormat("0.00");
	}

	public static String formatChange(float price, float prevClose) {
		if (isInvalid(prevClose) || isInvalid(price)) {
			return "--";
		}
		return fixed(price - prevClose, 2);
	}

	public static String formatChange(SecurityKey key, float price, float prevClose) {
		if (isInvalid(prevClose) || isInvalid(price)) {
			return "--";
		}
		return fixed(price - prevClose, getDecimals(key));
	}

	public static String formatChangePercent(float price, float prevClose) {
		if (isInvalid(prevClose) || isInvalid(price)) {
			return "--";
		}
		return fixed((price - prevClose) * 100 / prevClose, 2) + "%";
	}

	public static String formatChangePercent(SecurityKey key, float price, float prevClose) {
		return formatChangePercent(price, prevClose);
	}

	private static int getDecimals(SecurityKey key) {
		if (key == null) {
			return 2;
		}
		int m = key.getMarket();
		// Funds and B shares of the stock market, and Hong Kong, price to 3 places.
		if (type(m) == 0x2000 || (type(m) == 0x1000 && (kind(m) == 2 || isFundKind(kind(m))))) {
			return 3;
		}
		return 2;
	}

	public static String formatPrice(SecurityKey key, double price) {
		return fixed(price, getDecimals(key));
	}

	public static String formatPrice(SecurityKey key, float price) {
		return formatPrice(key, (double) price);
	}

	/** A volume of key in hands, the price of one unit. */
	public static String format(SecurityKey key, float value) {
		return formatPrice(key, value);
	}

	/**
	 * The price scale of key's market, by which its raw prices are divided: the level of its price
	 * table entry (1000: raw 12340 is 12.34), 1000 when the table has no entry for it.
	 */
	public static float getPriceUnit(SecurityKey key) {
		FieldInfo entry = key == null ? null : PriceTableMessage.findEntry(key.getMarket());
		return entry != null && entry.level > 0 ? entry.level : 1000;
	}

	public static double floorToTick(double price, double tick) {
		return tick <= 0 ? price : Math.floor(price / tick + 1e-9) * tick;
	}

	public static double ceilToTick(double price, double tick) {
		return tick <= 0 ? price : Math.ceil(price / tick - 1e-9) * tick;
	}

	public static String appendUnit(String field, String value) {
		return isEmpty(value) ? "" : getUnitSuffix(field, value);
	}

	// ---- dates ----

	public static String formatDate(Calendar c) {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
	}

	/** yyyyMMdd as yyyy-MM-dd. */
	public static String formatDate(String s) {
		if (s != null && s.length() == 8 && isDigits(s)) {
			return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6);
		}
		return toDisplayString(s);
	}

	public static String formatDate(String s, String from, String to) {
		try {
			return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(s));
		} catch (Exception e) {
			return s;
		}
	}

	/** month is 0-based as in Calendar. */
	public static String formatDate(int year, int month, int day) {
		return String.format(Locale.US, "%04d%02d%02d", year, month + 1, day);
	}

	public static String formatTime(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
	}

	/** yyyyMMddHHmmss or a longer time text as yyyy-MM-dd HH:mm; a time of day HHmmss as HH:mm. */
	public static String formatTime(String s) {
		if (s != null && s.length() >= 12 && isDigits(s.substring(0, 12))) {
			return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8) + " " + s.substring(8, 10) + ":"
					+ s.substring(10, 12);
		}
		if (s != null && s.length() == 6 && isDigits(s)) {
			return s.substring(0, 2) + ":" + s.substring(2, 4);
		}
		return safeText(s);
	}

	public static String getCurrentDate() {
		return formatDate(Calendar.getInstance());
	}

	public static String getCurrentTime() {
		return String.valueOf(System.currentTimeMillis());
	}

	public static int daysBetween(Date from, Date to) {
		return (int) ((to.getTime() - from.getTime()) / (24L * 3600 * 1000));
	}

	public static void setToday(Calendar c) {
		c.setTimeInMillis(System.currentTimeMillis());
	}

	public static void setMonthStart(Calendar c) {
		c.set(Calendar.DAY_OF_MONTH, 1);
	}

	/** The first of this month to today. */
	public static void initDateRange(EditText start, EditText end) {
		Calendar c = Calendar.getInstance();
		end.setText(formatDate(c));
		setMonthStart(c);
		start.setText(formatDate(c));
	}

	public static void showDatePicker(Context context, final EditText target) {
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(context, new DatePickerListener(target), c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH)).show();
	}

	/** Minutes since midnight as HH:mm. */
	public static String toDayMinute(int minute) {
		return String.format(Locale.US, "%02d:%02d", minute / 60 % 24, minute % 60);
	}

	/** The minute of the trading day past the midday break: before the end of the morning as is. */
	public static String toTradeMinute(int minute, int endMinute, int startMinute) {
		return toDayMinute(minute <= endMinute ? minute : startMinute + minute - endMinute);
	}

	// ---- market codes ----

	private static int type(int m) {
		return m & 0xF000;
	}

	private static int kind(int m) {
		return m & 0xFF;
	}

	private static boolean isFundKind(int k) {
		return k == 4 || k == 8 || k == 9;
	}

	private static int market(SecurityKey key) {
		return key == null ? 0 : key.getMarket();
	}

	public static SecurityKey toSecurityKey(String s) {
		return new SecurityKey(s);
	}

	/** "market-code"; null for text of another form, which the callers skip */
	public static SecurityKey parseSecurityKey(String s) {
		SecurityKey key = new SecurityKey(s);
		return key.getCode() == null ? null : key;
	}

	public static SecurityKey toCodeInfo(String s) {
		return new SecurityKey(s);
	}

	public static String toStockString(SecurityKey key) {
		return key == null ? "" : key.getMarket() + "-" + key.getCode();
	}

	public static List<SecurityKey> getSecurityKeys(DdxQuery query) {
		List<SecurityKey> keys = new ArrayList<SecurityKey>();
		if (query != null) {
			for (int i = 0; i < query.getCount(); i++) {
				query.setIndex(i);
				keys.add(query.getCurrentRecord());
			}
		}
		return keys;
	}

	public static boolean isIndex(int m) {
		return type(m) == 0x1000 && (kind(m) == 0 || kind(m) == 0x0D);
	}

	public static boolean isIndex(SecurityKey key) {
		return isIndex(market(key));
	}

	/** Index codes of the stock market start 1A or 2A, or 399 and 000 of the index boards. */
	public static boolean isIndex(String code) {
		return code != null && (code.startsWith("1A") || code.startsWith("2A") || code.startsWith("399"));
	}

	public static boolean isIndexType(int m) {
		return isIndex(m);
	}

	public static boolean isIndexKey(SecurityKey key) {
		return isIndex(market(key));
	}

	public static boolean isSectorIndexType(int m) {
		return type(m) == 0x1000 && (m & 0x0F00) == 0x0800;
	}

	public static boolean isLeadingIndexType(int m) {
		return isIndex(m) && (m & 0x0F00) == 0x0100;
	}

	public static boolean isLeadingIndex(SecurityKey key) {
		return isLeadingIndexType(market(key));
	}

	public static boolean isRealtimeType(int m) {
		return type(m) == 0x1000 && !isIndex(m);
	}

	public static boolean isStockType(int m) {
		return type(m) == 0x1000 && (kind(m) == 1 || kind(m) == 2 || kind(m) == 6 || kind(m) == 0x0E);
	}

	public static boolean isStockProduct(SecurityKey key) {
		return isStockType(market(key));
	}

	public static boolean isFund(int m) {
		return type(m) == 0x1000 && isFundKind(kind(m));
	}

	public static boolean isFund(SecurityKey key) {
		return isFund(market(key));
	}

	public static boolean isFundType(SecurityKey key) {
		return isFund(market(key));
	}

	public static boolean isFundKey(SecurityKey key) {
		return isFund(market(key));
	}

	public static boolean isFundProduct(SecurityKey key) {
		return isFund(market(key));
	}

	public static boolean isFundMarket(int m) {
		return isFund(m);
	}

	public static boolean isFundMarket(SecurityKey key) {
		return isFund(market(key));
	}

	public static boolean isNetValueProduct(SecurityKey key) {
		return isFund(market(key));
	}

	public static boolean isEtf(String name) {
		return name != null && name.toUpperCase(Locale.US).contains("ETF");
	}

	public static boolean isBond(int m) {
		return type(m) == 0x1000 && kind(m) == 3;
	}

	public static boolean isBond(SecurityKey key) {
		return isBond(market(key));
	}

	public static boolean isBondMarket(int m) {
		return isBond(m);
	}

	public static boolean isBondMarket(SecurityKey key) {
		return isBond(market(key));
	}

	public static boolean isBondProduct(SecurityKey key) {
		return isBond(market(key));
	}

	public static boolean isInterestProduct(SecurityKey key) {
		return isBond(market(key));
	}

	public static boolean isFutures(int m) {
		return type(m) == 0x4000;
	}

	public static boolean isFuturesType(int m) {
		return isFutures(m);
	}

	public static boolean isFuturesProduct(int m) {
		return isFutures(m);
	}

	public static boolean isFuturesKey(SecurityKey key) {
		return isFutures(market(key));
	}

	/** The financial (index) futures board of the futures market. */
	public static boolean isIndexFuture(int m) {
		return isFutures(m) && (m & 0x0F00) == 0x0500;
	}

	public static boolean isCommodityType(int m) {
		return isFutures(m) && !isIndexFuture(m);
	}

	/** Futures settle against the settlement price, so they show it where stocks show the close. */
	public static boolean isSettlementType(int m) {
		return isFutures(m) || isSpotType(m);
	}

	public static boolean isSpotType(int m) {
		return type(m) == 0x3000;
	}

	public static boolean isOption(int m) {
		return type(m) == 0x7000;
	}

	public static boolean isOptionType(int m) {
		return isOption(m);
	}

	public static boolean isOptionProduct(int m) {
		return isOption(m);
	}

	public static boolean isOptionProduct(SecurityKey key) {
		return isOption(market(key));
	}

	public static boolean hasOptionData(SecurityKey key) {
		return isOption(market(key));
	}

	public static boolean isHkType(int m) {
		return type(m) == 0x2000;
	}

	public static boolean isHongKong(int m) {
		return isHkType(m);
	}

	public static boolean isHongKong(SecurityKey key) {
		return isHkType(market(key));
	}

	public static boolean isHkProduct(SecurityKey key) {
		return isHkType(market(key));
	}

	/** Hong Kong stocks traded through the stock connect of Shanghai and Shenzhen. */
	public static boolean isHkConnectType(int m) {
		return (m & 0xFF00) == 0x2600;
	}

	/** Foreign exchange and outer markets: no volume, no limits. */
	public static boolean isSpecialType(int m) {
		return type(m) == 0x5000 || type(m) == 0x8000;
	}

	public static boolean isSpecialProduct(int m) {
		return isSpecialType(m);
	}

	public static boolean isSpecialSecurity(SecurityKey key) {
		return isSpecialType(market(key));
	}

	public static boolean isExtendedType(int m) {
		return type(m) == 0x1000 && kind(m) == 5;
	}

	/** Stock market prices move within a daily limit. */
	public static boolean supportsPriceLimit(int m) {
		return type(m) == 0x1000 && !isIndex(m);
	}

	/** Stock market volumes come in hands of 100. */
	public static boolean needsScale(int m) {
		return type(m) == 0x1000 && !isIndex(m);
	}

	public static boolean usesPrevClosePrice(int m) {
		return !isSettlementType(m);
	}

	public static boolean hasValue(SecurityKey key) {
		return isIndex(market(key));
	}

	public static boolean useDetailRequest(SecurityKey key) {
		return isOption(market(key)) || isFutures(market(key));
	}

	public static String getMarketName(CharSequence exchangeType) {
		String t = exchangeType == null ? "" : exchangeType.toString();
		if ("1".equals(t)) {
			return "上海";
		} else if ("2".equals(t)) {
			return "深圳";
		} else if ("9".equals(t)) {
			return "特转A";
		} else if ("A".equals(t)) {
			return "特转B";
		} else if ("G".equals(t)) {
			return "沪港通";
		} else if ("S".equals(t)) {
			return "深港通";
		}
		return t;
	}

	public static String toDisplayCode(CharSequence exchangeType) {
		return getMarketName(exchangeType);
	}

	/** A spinner of price types for a market: limit price, and market prices unless locked. */
	public static ArrayAdapter<CharSequence> createAdapter(String marketCode, Context context, boolean priceLocked) {
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context,
				android.R.layout.simple_spinner_item);
		adapter.add("0-限价委托");
		if (!priceLocked) {
			if ("1".equals(marketCode)) {
				adapter.add("a-五档即成剩撤");
				adapter.add("b-五档即成剩转");
			} else {
				adapter.add("A-五档即成剩撤");
				adapter.add("C-即成剩撤");
				adapter.add("D-对方最优");
				adapter.add("E-本方最优");
				adapter.add("F-全额成或撤");
			}
		}
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	public static int getMoneyTypeCode(String name) {
		if ("美元".equals(name)) {
			return 1;
		} else if ("港币".equals(name)) {
			return 2;
		}
		return 0;
	}

	public static String getIdTypeName(String idType) {
		return "0".equals(idType) ? "身份证" : safeText(idType);
	}

	// ---- products of the product store ----

	public static String getRiskLevelName(String level) {
		switch (parseInt(level, -1)) {
		case 0:
			return "无";
		case 1:
			return "低";
		case 2:
			return "中低";
		case 3:
			return "中";
		case 4:
			return "中高";
		case 5:
			return "高";
		default:
			return safeText(level);
		}
	}

	/** Profit mode 1 (yield) shows the 7-day yield and the income per ten thousand; 2 (finance) the expected yearly yield; others the net value. */
	public static String getValueField(String profitMode) {
		return "1".equals(profitMode) ? "seven_days_rate" : "2".equals(profitMode) ? "prod_year_yield_rate" : "nav";
	}

	public static String getSecondValueField(String profitMode) {
		return "1".equals(profitMode) ? "per_myriad_income" : "total_nav";
	}

	public static String profitModeName(String profitMode) {
		return "1".equals(profitMode) ? "七日年化" : "2".equals(profitMode) ? "预期年收益" : "单位净值";
	}

	public static String profitModeDescription(String profitMode) {
		return "1".equals(profitMode) ? "万份收益" : "累计净值";
	}

	public static int getPrecision(String field) {
		return "nav".equals(field) || "total_nav".equals(field) || "per_myriad_income".equals(field) ? 4 : 2;
	}

	public static int getDecimals(String field) {
		return getPrecision(field);
	}

	public static String getUnitSuffix(String field, String value) {
		return "seven_days_rate".equals(field) || (field != null && field.endsWith("_rate")) ? "%" : "";
	}

	/** Rates are red when positive and green when negative; other values white. */
	public static int getValueColor(String field, String value) {
		float v = parseNumber(value == null ? null : value.replace("%", ""));
		if (v > 0) {
			return Color.RED;
		} else if (v < 0) {
			return Color.GREEN;
		}
		return Color.WHITE;
	}

	public static String getStatusName(String status) {
		switch (parseInt(status, -1)) {
		case 0:
			return "正常开放";
		case 1:
			return "认购时期";
		case 2:
			return "发行成功";
		case 3:
			return "发行失败";
		case 4:
			return "停止交易";
		case 5:
			return "停止申购";
		case 6:
			return "停止赎回";
		case 8:
			return "产品终止";
		case 9:
			return "产品封闭";
		default:
			return safeText(status);
		}
	}

	/** Subscription while issuing, purchase while open. */
	/** the button of the page the detail screens open for the status: 0 基金认购 (1-21-5-1), else 基金申购 (1-21-5-2) */
	public static String statusButtonText(String status) {
		return "0".equals(status) ? "认购" : "申购";
	}

	/** the fund type codes of the product_fund_type config (股票型-3,债券型-6,货币型-5,混合型-4) */
	public static String fundTypeName(String type) {
		switch (parseInt(type, -1)) {
		case 3:
			return "股票型";
		case 6:
			return "债券型";
		case 5:
			return "货币型";
		case 4:
			return "混合型";
		default:
			return safeText(type);
		}
	}

	/** Service product codes end in their term in months. */
	public static String getPeriodMonths(String code) {
		if (code == null) {
			return "";
		}
		int i = code.length();
		while (i > 0 && Character.isDigit(code.charAt(i - 1))) {
			i--;
		}
		return i < code.length() ? String.valueOf(Integer.parseInt(code.substring(i))) : "";
	}

	// ---- screen units ----

	private static float density() {
		Context c = WinnerApplication.getInstance();
		return c == null ? WinnerApplication.density : c.getResources().getDisplayMetrics().density;
	}

	private static float scaledDensity() {
		Context c = WinnerApplication.getInstance();
		return c == null ? WinnerApplication.density : c.getResources().getDisplayMetrics().scaledDensity;
	}

	public static int dipToPx(float dip) {
		return (int) (dip * density() + 0.5f);
	}

	public static int dipToPx(int dip) {
		return dipToPx((float) dip);
	}

	public static int dip2px(float dip) {
		return dipToPx(dip);
	}

	public static int dp2px(float dip) {
		return dipToPx(dip);
	}

	public static int dp2px(int dip) {
		return dipToPx((float) dip);
	}

	public static int dpToPx(float dip) {
		return dipToPx(dip);
	}

	public static int toPixels(float dip) {
		return dipToPx(dip);
	}

	public static int toPixels(int dip) {
		return dipToPx((float) dip);
	}

	public static int spToPx(float sp) {
		return (int) (sp * scaledDensity() + 0.5f);
	}

	public static float pxToSp(float px) {
		return px / scaledDensity();
	}

	public static float scaledFloat(float px) {
		return pxToSp(px);
	}

	public static float scaleSize(float dip) {
		return dip * density();
	}

	public static float getDimension(int resId) {
		return WinnerApplication.getInstance().getResources().getDimension(resId);
	}

	/** The text size (sp) that fits count characters of text into a box of size characters. */
	public static float getFitTextSize(int size, int count, String text) {
		if (text == null || text.length() <= count) {
			return size;
		}
		return size * count / (float) text.length();
	}

	public static boolean isLowResolution() {
		return WinnerApplication.screenWidth > 0 && WinnerApplication.screenWidth < 480;
	}

	/** Makes a list inside a scroll view as high as all of its rows. */
	public static void fitListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		listView.setLayoutParams(params);
	}

	public static void initButton(Button button) {
		if (button != null) {
			button.setEnabled(true);
		}
	}

	// ---- app state ----

	private static String cache(String key) {
		WinnerApplication app = WinnerApplication.getInstance();
		return app == null || app.getCacheStore() == null ? null : app.getCacheStore().getValue(key);
	}

	private static String config(String key) {
		WinnerApplication app = WinnerApplication.getInstance();
		return app == null || app.getConfigStore() == null ? null : app.getConfigStore().getValue(key);
	}

	public static String getMobileNo() {
		return cache("user_telephone");
	}

	public static String getDeviceToken() {
		return cache("push_device_token");
	}

	public static String getClientId() {
		return cache("push_client_id");
	}

	public static String getClientKey() {
		return cache("user_cert");
	}

	public static String getLoginAccount(Context context) {
		WinnerApplication app = WinnerApplication.getInstance();
		if (app == null || app.getAccountStore() == null || app.getAccountStore().getEntries().isEmpty()) {
			return null;
		}
		return String.valueOf(app.getAccountStore().getEntries().get(0));
	}

	public static String getDefaultAccount() {
		return getLoginAccount(WinnerApplication.getInstance());
	}

	public static int getSystemNo() {
		return parseInt(config("trade_system_no"), 0);
	}

	private static byte[] raw(String name) {
		Context c = WinnerApplication.getInstance();
		int id = c.getResources().getIdentifier(name, "raw", c.getPackageName());
		if (id == 0) {
			return null;
		}
		try {
			java.io.InputStream in = ResourceUtils.openRaw(c, id);
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (java.io.IOException e) {
			return null;
		}
	}

	public static byte[] getKeyStoreBytes() {
		return raw("client_keystore");
	}

	public static byte[] getTrustStoreBytes() {
		return raw("client_truststore");
	}

	public static boolean isFeatureEnabled(int feature) {
		String value = config("margin_quick_functions");
		return value != null && value.contains(String.valueOf(feature));
	}

	public static boolean isConfigured(String value) {
		String v = config("product_store_types");
		return v != null && v.contains(value);
	}

	public static boolean isLocalWebMode() {
		return "true".equals(config("home_web_local"));
	}

	public static boolean isRefreshDisabled() {
		return "false".equals(config("home_web_refresh"));
	}

	public static boolean isRepaymentEnabled(int status) {
		return status == 1;
	}

	public static String getProductStoreTitle() {
		return "理财";
	}

	/** 0 for an id that MenuRegistry2 registers as an in-place page (ViewNavigator.showView), 1 for one that opens as an activity. */
	public static int getJumpType(String id) {
		return MenuRegistry2.getInstance().getMenuMap().containsKey(id) ? 0 : 1;
	}

	public static String getSetting(Context context, String key, StockPosition stock) {
		String v = config(key);
		// the info pages (f10_url, stock_info_url, capital_url) are the name=url entries of information_source_url
		String sources = v == null ? config("information_source_url") : null;
		for (String source : sources == null ? new String[0] : sources.split(",")) {
			if (source.startsWith(key + "=")) {
				return source.substring(key.length() + 1);
			}
		}
		return v == null ? cache(key) : v;
	}

	/** A configured page address, with the stock's market and code when one is given. */
	public static String buildUrl(Context context, String key, StockPosition stock) {
		String url = getSetting(context, key, stock);
		if (url == null || stock == null || stock.getProduct() == null) {
			return url;
		}
		return url + (url.contains("?") ? "&" : "?") + "code=" + stock.getProduct().getCode() + "&market="
				+ stock.getProduct().getMarket();
	}

	public static String buildStockUrl(Context context, String url, StockPosition stock) {
		if (url == null || stock == null || stock.getProduct() == null) {
			return url;
		}
		return url + (url.contains("?") ? "&" : "?") + "code=" + stock.getProduct().getCode() + "&market="
				+ stock.getProduct().getMarket();
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static String getMessageServiceName() {
		return "com.wellebex.winner.service.XyMessageService";
	}

	public static boolean isServiceRunning(String className, Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(200)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	private static void startService(Context context, String className, boolean start) {
		Intent intent = new Intent();
		intent.setClassName(context, className);
		if (start) {
			context.startService(intent);
		} else {
			context.stopService(intent);
		}
	}

	public static void startPushService(Context context) {
		startService(context, getMessageServiceName(), true);
	}

	public static void stopPushService(Context context) {
		startService(context, getMessageServiceName(), false);
	}

	public static void stopMessageService(Context context) {
		startService(context, getMessageServiceName(), false);
	}

	/** After boot the push service starts again when the user had it on. */
	public static void handleBootCompleted(Context context) {
		if (!"false".equals(cache("push_enabled"))) {
			startPushService(context);
		}
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info != null && info.isConnected();
	}

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** True once per new version of the app, which then unpacks its web files. */
	public static boolean isNeedUnzip() {
		WinnerApplication app = WinnerApplication.getInstance();
		try {
			PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
			return !String.valueOf(info.versionCode).equals(cache("unzip_version"));
		} catch (Exception e) {
			return true;
		}
	}

	/** A new version starts with a fresh guide and unpacks its web files again. */
	public static void resetForNewVersion(Context context) {
		WinnerApplication.putCache("first_time", "true");
		WinnerApplication.putCache("unzip_version", "");
	}

	public static void loadStartupData(Context context) {
		WinnerApplication.getInstance().refreshQuoteItems();
	}

	public static String findPackage(Context context, String[] packages) {
		if (packages != null) {
			for (String p : packages) {
				try {
					context.getPackageManager().getPackageInfo(p, 0);
					return p;
				} catch (Exception e) {
					// not installed
				}
			}
		}
		return null;
	}

	public static void promptInstall(String packageName, String activityName, final Context context) {
		showMessage(context, "请先安装" + safeText(packageName));
	}

	public static boolean canInstallApk(Context context, String path) {
		return path != null && context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
	}

	public static void installApk(File file, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static boolean canLock(Activity activity) {
		return activity != null && !activity.isFinishing();
	}

	// ---- log ----

	public static void log(String message) {
		Log.d("winner", safeText(message));
	}

	public static void logWarning(String message) {
		Log.w("winner", safeText(message));
	}

	public static void setLastError(String error) {
		lastError = error;
	}

	// ---- toasts and alerts ----

	private static void post(Runnable r) {
		mainHandler.post(r);
	}

	public static void showToast(String message) {
		post(new ToastStringTask(message));
	}

	public static void showToast(Context context, String message) {
		showToast(message);
	}

	public static void showToastRes(int resId) {
		post(new ToastResIdTask(resId));
	}

	public static void showTip(String message) {
		showToast(message);
	}

	public static void showTip(Context context, String message) {
		showToast(message);
	}

	public static void showError(String message) {
		showToast(message);
	}

	public static void showError(Context context, String message) {
		showMessage(context, message);
	}

	public static void showMessage(String message) {
		showToast(message);
	}

	public static void showMessage(int resId) {
		showToastRes(resId);
	}

	public static void showMessage(Context context, String message) {
		post(new AlertDialogTask(context, message));
	}

	public static void showAlert(Context context, String message) {
		showMessage(context, message);
	}

	public static void showDialog(Context context, String message) {
		showMessage(context, message);
	}

	public static void showMessage(Context context, String message, DialogInterface.OnClickListener listener) {
		post(new ConfirmDialogTask(context, message, listener));
	}

	public static void showAlert(Context context, String message, DialogInterface.OnClickListener listener) {
		showMessage(context, message, listener);
	}

	public static void showDialog(Context context, String message, DialogInterface.OnClickListener listener) {
		showMessage(context, message, listener);
	}
}
