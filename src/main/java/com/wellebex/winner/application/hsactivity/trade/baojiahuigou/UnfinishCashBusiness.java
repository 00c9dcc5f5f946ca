/*
 * Trade-page delegate that supplies the page's entrust packet. onCreatePacket returns a new
 * TableRow2(103, 7737) on every call, and any other response event is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;

/**
 * 逻辑处理类.【未完成现金类业务查询】
 */
public class UnfinishCashBusiness extends TradePageDelegate implements EntrustPacketProvider {

    public UnfinishCashBusiness(AbstractTradePage page) {
        super(page);
    }

    /**
     * The body is empty, so a response routed here is dropped without any action.
     */
    @Override
    public void handleOtherEvent(ResponseMessage responseMessage) {

    }

    @Override
    public RecordPacket onCreatePacket() {
        // A new packet is built on each call, so no state carries over between requests.
        return new TableRow2(103, 7737);
    }

}
