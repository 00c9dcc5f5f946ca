/*
 * Runs the cancel flow for over-the-counter orders. onCreatePacket fetches the orders, onSubmit
 * cancels the checked row by its entrust_no, and handleOtherEvent shows a success message for the
 * cancel reply. Each step reads trade_otc_aisle anew, so the list query, the cancel request and
 * the function id all follow the current channel: 834025 for "ifs", 10493 otherwise.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.fundquery.EntrustCancelRequest;
import com.wellebex.a.c.a.a.k.fundquery.QueryModeRequest2;
import com.wellebex.sdk.core.packet.common.fund.order.FundOrderQueryRequest;
import com.wellebex.sdk.core.packet.common.fund.order.OrderCancelRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;

public class SecuritiesWithdraw extends TradePageDelegate implements
        WithdrawCallback {

    public SecuritiesWithdraw(AbstractTradePage page) {
        super(page);
    }

    @Override
    public String getWithdrawConfirmMsg() {
        return null;
    }

    @Override
    public int getWithdrawFunctionId() {
        // Returns the cancel reply id for the current channel; handleOtherEvent matches the same
        // two ids.
        return WinnerApplication.getInstance().getConfig().getString("trade_otc_aisle")
                .equals("ifs") ? 834025
                : 10493;
    }

    @Override
    public void handleOtherEvent(ResponseMessage message) {
        // Cancel replies from both channels show the same toast; other function ids are ignored.
        if (10493 == message.getFunctionId()) {
            StringUtils.showToast(getContext(), "撤单委托成功！");
        } else if (834025 == message.getFunctionId()) {
            StringUtils.showToast(getContext(), "撤单委托成功！");
        }
    }

    @Override
    public TradeOptionAdapter onCreateOptionAdapter() {

        return null;
    }

    @Override
    public RecordPacket onCreatePacket() {
        BizPacket packet;
        // The order list uses the channel's own query: opEntrustWay "1" for ifs, queryMode "1"
        // otherwise.
        if (WinnerApplication.getInstance().getConfig().getString("trade_otc_aisle")
                .equals("ifs")) {
            FundOrderQueryRequest request = new FundOrderQueryRequest();
            packet = request;
            request.setOpEntrustWay("1");
        } else {
            QueryModeRequest2 request = new QueryModeRequest2();
            packet = request;
            request.setQueryMode("1");
        }
        return packet;
    }

    @Override
    public void onSubmit(int checkIndex) {
        // The page must be a WinnerTradeTablePage or the cast throws; checkIndex selects the
        // response row whose entrust_no is cancelled.
        WinnerTradeTablePage page = (WinnerTradeTablePage) getPage();
        String entrustNo = page.getResponseItem(checkIndex).getField("entrust_no");

        // Both branches set only the entrust number before sending with the page handler.
        if (WinnerApplication.getInstance().getConfig().getString("trade_otc_aisle")
                .equals("ifs")) {
            OrderCancelRequest request = new OrderCancelRequest();
            request.setEntrustNo(entrustNo);
            TradeRequests.sendBusinessDefaultD(request, getHandler());
        } else {
            EntrustCancelRequest request = new EntrustCancelRequest();
            request.setEntrustNo(entrustNo);
            TradeRequests.sendBusinessDefaultD(request, getHandler());
        }

    }

}
