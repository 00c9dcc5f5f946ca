/*
 * Supplies the fallback values used when a dataset read fails or a value is missing, plus the
 * default date format.
 */
package com.wellebex.sdk.data.api.dataset.model;

/**
 * 数据集读取失败或缺值时使用的默认值
 */
public interface DefaultValueProvider {

	int getIntDefault();

	long getLongDefault();

	double getDoubleDefault();

	String getStringDefault();

	byte[] getBytesDefault();

	String[] getStringArrayDefault();

	int getColumnCountDefault();

	int getRowCountDefault();

	String getDateFormat();
}
