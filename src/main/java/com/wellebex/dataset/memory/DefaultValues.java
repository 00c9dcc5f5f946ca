/*
 * Supplies the fallback values MemoryDataset returns when a column is missing or a cell cannot be
 * converted: zero numbers, an empty string, empty arrays, zero counts and a date pattern. The
 * fields are protected and the class is final, so only this package can change them.
 */
package com.wellebex.dataset.memory;

import com.wellebex.sdk.data.api.dataset.model.DefaultValueProvider;

public final class DefaultValues implements DefaultValueProvider {

	protected int intDefault = 0;
	protected long longDefault = 0;
	protected double doubleDefault = 0;
	protected String stringDefault = "";
	/**
	 * getBytesDefault and getStringArrayDefault hand out these same array instances on every call,
	 * so writing into one changes the default for every caller sharing this provider.
	 */
	protected byte[] bytesDefault = new byte[0];
	protected String[] stringArrayDefault = new String[0];
	protected boolean booleanDefault = true;
	protected int columnCountDefault = 0;
	protected int rowCountDefault = 0;
	protected String dateFormat = "yyyy-MM-dd' 'HH:mm:ss";
	// 步长，默认为1
	protected int stepDefault = 1;

	@Override
	public final int getIntDefault() {
		return intDefault;
	}

	@Override
	public final long getLongDefault() {
		return longDefault;
	}

	@Override
	public final double getDoubleDefault() {
		return doubleDefault;
	}

	@Override
	public final String getStringDefault() {
		return stringDefault;
	}

	@Override
	public final byte[] getBytesDefault() {
		return bytesDefault;
	}

	@Override
	public final String[] getStringArrayDefault() {
		return stringArrayDefault;
	}

	@Override
	public final int getColumnCountDefault() {
		return columnCountDefault;
	}

	@Override
	public final int getRowCountDefault() {
		return rowCountDefault;
	}

	@Override
	public final String getDateFormat() {
		return dateFormat;
	}

}
