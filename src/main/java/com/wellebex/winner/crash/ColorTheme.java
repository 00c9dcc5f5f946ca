/*
 * Holds app-wide colors as mutable statics, plus helpers that pick a color from a price comparison
 * or from order-book volumes. The static block fills the remaining fields and caches the
 * application Resources. It then overwrites detailTextColor and headerTextColor from a color
 * resource, so loading this class needs WinnerApplication.getInstance() to be ready. getColor2
 * reads through that cached Resources, so callers need no Context.
 */
package com.wellebex.winner.crash;

import android.content.res.Resources;

import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * 颜色常量定义
 */
public final class ColorTheme {

	// 常用颜色定义
	public static int colorGray = 0xFF737E85;
	/** The grey of secondary texts, as the trade views name it. */
	public static int colorAsh = colorGray;
	public static int colorOverlay = 0x75000000;
	public static int colorBlue = 0xFF4885BE;
	public static int colorYellow = 0xFFEDD927;
	public static int colorSteel = 0xFF5D8BA5;
	public static int colorRose = 0xFFCD9697;
	public static int colorDarkRed = 0xFFC20A0B;
	public static int colorDarkGreen = 0xFF097C25;
	public static int colorOpaqueBlack = 0xFF000000;
	public static int[] gradientNeutral = new int[]{0xFFF97B7B, 0xFF83D17B};
	public static int colorRed = 0xFFF00000;
	public static int colorNavy = 0xFF00213F;
	public static int colorTranslucent = 0x75000000;
	public static int colorSlate = 0xFF132155;
	// Intraday chart: the price and average lines, the pale and silver lines.
	public static int[] gradientOrangeBlue = new int[]{0xFFFF8C00, 0xFF1E90FF};
	public static int colorPale = 0xFFE0E0E0;
	public static int colorSilver = 0xFFC0C0C0;
	public static int detailTextColor;
	public static int colorWhite;
	public static int colorDarkGray;
	public static int highlightColor;
	public static int colorMidGray;
	public static int[] gradientRedGreen;
	public static int shadowColor;
	public static int colorBlueGray;
	public static int headerTextColor;
	public static int titleColor;

	// 渐变色数组常量
	public static final int[] gradientTriple;
	public static final int[] gradientQuad;

	public static int colorBlack;
	public static int colorShadowGray;

	static Resources resources;

	static {
		detailTextColor = 0xFF1F518A;
		colorWhite = 0xFFFFFFFF;
		colorDarkGray = 0xFF333333;
		highlightColor = 0xFFFFFFFF;
		colorMidGray = 0xFF454545;
		gradientRedGreen = new int[]{0xFFF00000, 0xFF109A01};
		shadowColor = 0xBB000000;
		colorBlueGray = 0xFF91A5C6;
		headerTextColor = 0xFF1F518A;
		titleColor = 0xFF132155;
		gradientTriple = new int[]{0xFFCD4A4C, 0xFF8B3139, 0xFF0E58A1};
		gradientQuad = new int[]{0xFFCD4A4C, 0xFF8B3139, 0xFF0E58A1, 0xFF44E2DC};
		colorBlack = 0xFF000000;
		colorShadowGray = 0xFF333333;
		resources = WinnerApplication.getInstance().getResources();
		// Runs after the literal assignments above, so the resource value replaces them in both
		// fields.
		detailTextColor = headerTextColor = resources.getColor(R.color.colligate_detail_text_color);
	}

	/**
	 * 涨跌颜色
	 *
	 * @param value1 当前值
	 * @param value2 基准值
	 * @return 对应颜色值
	 */
	public static int changeColor(float value1, float value2) {
		// The default is kept when value1 is 0 or equals value2. Otherwise the first color is used
		// when value1 is greater and the second when it is smaller: changeColor(10.5f, 10f) gives
		// 0xFFF24957, and changeColor(9f, 10f) gives 0xFF00A934.
		int foreColor = 0xFF454545;
		if (value1 == 0) {
		} else if (Float.compare(value1, value2) > 0) {
			foreColor = 0xFFF24957;
		} else if (Float.compare(value1, value2) == 0) {
		} else {
			foreColor = 0xFF00A934;
		}
		return foreColor;
	}

	/**
	 * 根据买入合计与卖出合计之差计算颜色
	 *
	 * @param value 行情快照
	 * @return 对应颜色值
	 */
	public static int getProfitColor(StockSnapshot value) {
		int forecolor = 0xFFFFFFFF;
		long buyTotal = 0L;
		long sellTotal = 0L;
		// The buy side sums getBuyCount and the level 1–4 volumes, and the sell side sums
		// getSellCount and the level 5–8 volumes. The sign of the difference picks the color: buy
		// 1200 against sell 900 gives 0xFFF24957, and a tie keeps 0xFFFFFFFF.
		buyTotal = value.getBuyCount() + value.getLevel1Volume()
				+ value.getLevel2Volume() + value.getLevel3Volume()
				+ value.getLevel4Volume();
		sellTotal = value.getSellCount() + value.getLevel5Volume()
				+ value.getLevel6Volume() + value.getLevel7Volume()
				+ value.getLevel8Volume();
		if (buyTotal - sellTotal > 0L) {
			forecolor = 0xFFF24957;
		} else if (buyTotal - sellTotal < 0L) {
			forecolor = 0xFF00A934;
		}
		return forecolor;
	}

	/**
	 * 获取颜色接口，不用传入context
	 *
	 * @param colorId 颜色资源ID
	 * @return 颜色值
	 */
	public static int getColor2(int colorId) {
		return resources.getColor(colorId);
	}
}
