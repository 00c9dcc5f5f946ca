/*
 * Supplies the OTC product-info page with its query packet, chosen from the trade_otc_aisle
 * setting. Page-specific replies go unhandled, since handleOtherEvent is empty.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.fund.order.ProductQueryRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class SecuritiesInfo extends TradePageDelegate implements EntrustPacketProvider {

	public SecuritiesInfo(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage response) {
		// 处理当前页面特殊的功能号返回
	}

	@Override
	public RecordPacket onCreatePacket() {
		
		// Only the exact value "ifs" gets ProductQueryRequest; every other value gets
		// ProdStatusRequest, the same choice the buy and sale forms make for their product lists.
		if(WinnerApplication.getInstance().getConfigStore().getString("trade_otc_aisle").equals("ifs")){ // 根据通道选择查询包
			return new ProductQueryRequest();
		}
		return new ProdStatusRequest();
	}
}
