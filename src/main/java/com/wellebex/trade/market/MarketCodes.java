/*
 * Builds display codes for securities by putting a market prefix in front of each SecurityKey's
 * code, and joins lists of keys into comma-separated strings. formatSecurity picks the prefix, and
 * both formatSecurities overloads call it once for each non-null key. The prefix fields are public
 * static and not final, so assigning any of them changes the output of every later call.
 */
package com.wellebex.trade.market;

import com.wellebex.protocol.SecurityKey;

import java.util.List;

/**
 * 证券市场代码
 * 
 */
public final class MarketCodes {
	/**
	 * These are the prefixes formatSecurity puts before the code; the default branch of the switch
	 * uses the literal "SH", not this field.
	 */
	public static String shanghaiPrefix = "SH";
	public static String shenzhenPrefix = "SZ";
	public static String f1Prefix = "F1";
	public static String f2Prefix = "F2";
	public static String f3Prefix = "F3";
	public static String f4Prefix = "F4";
	public static String hkPrefix = "HI";
	public static String hePrefix = "HE";
	public static String hmPrefix = "HM";
	public static String wPrefix = "W";
	public static String frPrefix = "FR";
	public static String giPrefix = "GI";
	public static String osPrefix = "OS";
	public static String ozPrefix = "OZ";
	public static String ccPrefix = "CC";
	public static String x7Prefix = "X7";
	public static String x1Prefix = "X1";
	public static String hsPrefix = "HS";

	/**
	 * 格式化证券代码
	 */
	public static String formatSecurity(SecurityKey sk) {
		if (sk == null) {
			return null;
		}

		String prefix;
		
		// Market type is tested before the market word, so these three types take their prefix
		// here whatever getMarket returns.
		if (32768 == sk.getMarketType()) {
			prefix = MarketCodes.frPrefix;
		} else if (sk.getMarketType() == 12288) {
			prefix = (sk.getMarketSubType() == 13056) ? ccPrefix
					: ccPrefix;
		} else if (sk.getMarketType() == 24576) {
			// Sub type 24832 gives X1; sub type 26368 and any other sub type give X7.
			prefix = (sk.getMarketSubType() == 26368) ? x7Prefix
					: (sk.getMarketSubType() == 24832) ? x1Prefix
							: x7Prefix;
		} else {
			// Only the high byte of the market picks the prefix; for example 0x1101 & 0xff00 =
			// 0x1100 gives SH, and any unlisted high byte falls to the default SH.
			switch (sk.getMarket() & 0xff00) {
			case 0x1100:
				prefix = shanghaiPrefix;
				break;
			case 0x1200:
				prefix = shenzhenPrefix;
				break;
			case 0x2100:
				prefix = hmPrefix;
				break;
			case 0x2200:
				prefix = hePrefix;
				break;
			case 0x2300:
				prefix = hkPrefix;
				break;
			case 0x2600:
				prefix = hsPrefix;
				break;
			case 0x4100:
				prefix = f1Prefix;
				break;
			case 0x4200:
				prefix = f2Prefix;
				break;
			case 0x4300:
				prefix = f3Prefix;
				break;
			case 0x4500:
				prefix = f4Prefix;
				break;
			case 0x5100:
			case 0x5200:
				prefix = giPrefix;
				break;
			case 0x5300:
			case 0x5400:
				// The second hex digit becomes a suffix: market 0x5312 gives (0x5312 & 0xf00) >> 8
				// = 3, so the prefix is "W3", and 0x5400 gives "W4".
				int marketCsiId = (sk.getMarket() & 0xf00) >> 8;
				prefix = wPrefix + Integer.toString(marketCsiId);
				break;
			case 0x7100:
				prefix = osPrefix;
				break;
			case 0x7200:
				prefix = ozPrefix;
				break;
			default:
				prefix = "SH";
				break;
			}
		}

		// The code is appended exactly as getCode returns it, with no separator.
		return prefix + sk.getCode();
	}

	/**
	 * 格式化证券列表
	 */
	public static String formatSecurities(List<SecurityKey> l) {
		StringBuffer sb = new StringBuffer();

		// A null list and null entries are skipped, and each kept key is followed by a comma. Keys
		// in markets 0x1100 and 0x1200 with codes "1" and "2" give "SH1,SZ2,", and an empty list
		// gives "".
		if (l != null) {
			for (SecurityKey sk : l) {
				if (sk != null) {
					sb.append(formatSecurity(sk));
					sb.append(",");
				}
			}
		}

		return sb.toString();
	}

	/**
	 * 格式化证券列表
	 */
	public static String formatSecurities(SecurityKey[] sks) {
		StringBuffer sb = new StringBuffer();
		
		// Same rules as the List overload: a null array gives "", and each entry keeps its
		// trailing comma.
		if (sks != null) {
			for (SecurityKey sk : sks) {
				if (sk != null) {
					sb.append(formatSecurity(sk));
					sb.append(",");
				}
			}
		}
		
		return sb.toString();
	}
}
