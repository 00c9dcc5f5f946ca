package com.wellebex.protocol.message.quote;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.util.TimeUtil;

/**
 * @brief 个股分时报文的抽象基类.
 */
public abstract class IntradayMessage extends StockSnapshot {
	/** the base value of the chart, times the precision */
	protected int baseValue;
	/** date (yyyyMMdd) and time (HHmm) of the data */
	protected int dataDate;
	protected int dataTime;

	public IntradayMessage(int market, int flags) {
		super(market, flags);
	}

	public IntradayMessage(byte[] data) {
		super(data);
	}

	/**
	 * 将真实分钟位置还原到业务分钟位置
	 * 
	 * @param logic
	 */
	private int adjustMinute(int logic) {
		int result = 0;
		if (tradingRanges != null) {
			int length = tradingRanges.length / 2;
			int beginOffset = 0;
			int beginTime = 0;
			int endTime = 0;
			for (int i = 0; i < length; i++) {
				beginTime = (int) tradingRanges[i * 2];
				endTime = (int) tradingRanges[i * 2 + 1];
				if (beginOffset <= logic && logic <= (endTime - beginTime) + beginOffset) {
					result = logic - beginOffset + beginTime;
					break;
				}
				beginOffset += (endTime - beginTime);
			}
		}
		return result;
	}

	/**
	 * 根据开盘时间和真实分钟位置获得时间字符串
	 * 
	 * @param startMinute
	 * @param logic
	 */
	public final String formatMinutes(int startMinute, int logic) {
		// Uses the current index rather than logic for the adjusted part of the time.
		return tradingRanges == null ? "00:00" : TimeUtil.formatMinutes(8 * 60 - (startMinute * 60 + logic) + adjustMinute(cursor));
	}

	public final String formatOffset(int logic) {
		int minute = adjustMinute(logic);
		// A result of 0 is shown as "00:00".
		return minute == 0 ? "00:00" : TimeUtil.formatMinutes(minute);
	}

	public String formatCurrent() {
		return formatOffset(cursor);
	}

	public abstract void setContext(PushDataMessage session);

	public abstract float getRatio();

	public abstract String getLabel();

	public abstract long getVolume();

	public abstract float getFirstField();

	public abstract float getSecondField();

	public abstract float getThirdField();

	public abstract float getFourthField();

	public abstract long getTotal();

	public final float getBasePrice() {
		return baseValue / precision;
	}

	// The chart bounds and the empty-record check read the day's prices under these names.

	// The home index widgets and the intraday chart read the current values under these names.

	public final float getCurrentPrice() {
		return getLastPrice();
	}
}
