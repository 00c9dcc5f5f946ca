/*
 * Builds and parses trade-detail messages for one security: the request uses function 1548, or
 * 5644 under protocol version 64, with a ShortKey body item naming the security, and replies are
 * parsed as a SimpleTable whose entries fill the inherited entries list.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.core.protocol.trend.ShortKey;
import com.wellebex.core.protocol.trend.SimpleTable;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.protocol.SecurityKey;

/**
 * 指定证券的成交明细报文。功能号1548，协议版本为64时使用功能号5644。
 */
public final class TradeDetailMessage2 extends TradeDetailMessage {
	/* 所请求的指定股票信息。 */
	protected ShortKey dealDetail;

	/**
	 * Both the function id and the header command switch to 5644 so the reply id matches the
	 * request.
	 */
	public TradeDetailMessage2() {
		super(1548, 1548);
		if (ConnectionManager.getInstance().getVersion() == 64) {
			setFunctionId(5644);
			setMarket(5644);
		}
		dealDetail = new ShortKey();
		addHandler(dealDetail);
	}

	public TradeDetailMessage2(byte[] source) {
		super(source);
		setFunctionId(1548);
		decode(source);
	}

	/**
	 * 设置证券代码。
	 * @param security 证券代码。
	 */
	@Override
	public final void updateCode(SecurityKey security) {
		// The security is written into the registered ShortKey, so it must be set before the body
		// is serialized.
		dealDetail.setOwner(security);
	}

	@Override
	public final boolean decode(byte[] source) {
		try {
			// Unlike the base decode, precision is not refreshed here, so it stays at whatever
			// value it already had.
			decoder = new SimpleTable(source);
			this.entries = ((SimpleTable) decoder).getEntries();
			return true;
		} catch (Exception e) {
			setErrorInfo("成交明细报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}
}
