/*
 * Pairs a formatted number string with an optional unit suffix. The unit defaults to empty, so
 * getFullText returns just the value until a unit is set; NumberFormatter sets UNIT_YI for large
 * amounts.
 */
package com.wellebex.winner.crash;

/**
 * 带单位金额封装类
 */
public final class FormattedAmount {
	public static String UNIT_YI = "亿";
	public static String UNIT_WAN = "万";
	private String value;
	private String unit = "";

	public final String getUnit() {
		return unit;
	}

	public final void setUnit(String unit) {
		this.unit = unit;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final String getFullText() {
		return value + unit;
	}
}
