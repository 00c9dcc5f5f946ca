/*
 * Contract for trade-detail sources. A caller selects a code, checks readiness and the row count,
 * then reads three scaled values, a volume and a status for the current row. Selecting the row is
 * left to each implementation.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.protocol.SecurityKey;

/** 成交明细数据源接口. */
public abstract interface TradeRecordSource {

	public abstract void reset();

	public abstract boolean isReady();

	/**
	 * Returns false when the key cannot be selected; TradeDetailMessage does this for null.
	 */
	public abstract boolean selectCode(SecurityKey key);

	public abstract int getCount();

	public abstract float getFirstValue();

	public abstract long getVolume();

	public abstract float getSecondValue();

	public abstract short getStatus2();

	public abstract float getThirdValue();

	public abstract void release();

}
