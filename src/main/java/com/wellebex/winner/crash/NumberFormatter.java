/*
 * Turns a numeric string into a FormattedAmount with exactly three fraction digits in the default
 * locale's number format, switching to UNIT_YI above ten million. Input that cannot be parsed is
 * returned unchanged with no unit.
 */
package com.wellebex.winner.crash;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * 数值格式化工具类
 */
public final class NumberFormatter {

	/**
	 * 格式化金额数量（超过一千万时以亿为单位）
	 *
	 * @param remain 原始数量字符串
	 * @return 格式化后的金额对象
	 */
	public static FormattedAmount formatAmount(String remain) {
		FormattedAmount formattedRemain = new FormattedAmount();
		try {
			NumberFormat nf = NumberFormat.getNumberInstance();
			nf.setMinimumFractionDigits(3);
			nf.setMaximumFractionDigits(3);
			BigDecimal temp = new BigDecimal(remain);
			BigDecimal tenMillion = new BigDecimal(10000000);
			BigDecimal hundredMillion = new BigDecimal(100000000);
			String value;
			// Only values strictly above 10,000,000 are divided by 100,000,000: 25,000,000 becomes
			// 0.250 with UNIT_YI, while 10,000,000 stays in plain units.
			if (temp.compareTo(tenMillion) == 1) {
				temp = temp.divide(hundredMillion);
				value = nf.format(temp);
				formattedRemain.setUnit(FormattedAmount.UNIT_YI);
			} else {
				value = nf.format(temp);
			}
			formattedRemain.setValue(value);
		} catch (Exception e) {
			formattedRemain.setValue(remain);
		}
		return formattedRemain;
	}
}
