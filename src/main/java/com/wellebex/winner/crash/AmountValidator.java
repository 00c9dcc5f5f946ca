/*
 * Validates user-entered price, balance and amount strings. Each check returns 0 when the value is
 * acceptable, or else an R.string id for the first problem found: empty, malformed, zero within
 * ±0.0001, or negative.
 */
package com.wellebex.winner.crash;

import com.wellebex.stockwinner.hazq.R;

/**
 * 价格、数量等金额校验工具类
 */
public final class AmountValidator {

	/**
	 * 校验价格格式是否合法
	 *
	 * @param str 待校验的价格字符串
	 * @return 0=合法，其他为错误提示的资源ID
	 */
	public static int checkPrice(String str) {
		if (StringUtils.isEmpty((CharSequence) str)) {
			return R.string.priceisnull;
		}
		// 验证浮点数据正确性
		String[] strArray = str.split("\\.");
		for (int i = 0; i < strArray.length; i++) {
			if (!StringUtils.isNumeric(strArray[i])) {
				return R.string.priceiserror;
			}
		}
		try {
			double num = Double.parseDouble(str);
			// Only values strictly between -0.0001 and 0.0001 count as zero: 0.00005 gives
			// priceiszero, while -0.0001 falls through to priceisnegative.
			if (num < 0.0001 && num > -0.0001) {
				return R.string.priceiszero;
			} else if (num <= -0.0001) {
				return R.string.priceisnegative;
			}
			return 0;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return R.string.priceiserror;
	}

	/**
	 * 校验余额格式是否合法
	 *
	 * @param str 待校验的余额字符串
	 * @return 0=合法，其他为错误提示的资源ID
	 */
	public static int checkBalance(String str) {
		if (StringUtils.isEmpty((CharSequence) str)) {
			return R.string.balanceisnull;
		}
		// 验证浮点数据正确性
		String[] strArray = str.split("\\.");
		for (int i = 0; i < strArray.length; i++) {
			if (!StringUtils.isNumeric(strArray[i])) {
				return R.string.balanceiserror;
			}
		}
		try {
			double num = Double.parseDouble(str);
			if (num < 0.0001 && num > -0.0001) {
				return R.string.balanceiszero;
			} else if (num <= -0.0001) {
				return R.string.balanceisnegative;
			}
			return 0;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return R.string.balanceiserror;
	}

	/**
	 * 校验数量格式是否合法
	 *
	 * @param str 待校验的数量字符串
	 * @return 0=合法，其他为错误提示的资源ID
	 */
	public static int checkAmount(String str) {
		// Starts as the error id, so a NumberFormatException in the try block leaves the error id
		// as the result.
		int result = R.string.amountiserror;
		if (StringUtils.isEmpty((CharSequence) str)) {
			result = R.string.amountisnull;
		} else if (!StringUtils.isNumeric(str)) {
			result = R.string.amountiserror;
		} else {
			try {
				Double d = Double.parseDouble(str);
				if (d > -0.0001 && d < 0.0001) {
					result = R.string.amountiszero;
				} else if (d <= -0.0001) {
					result = R.string.amountisnegative;
				} else {
					result = 0;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
