/*
 * Page delegate for the repurchase quote list. It asks for the list with a TableRow2 packet (103,
 * 7700) and labels the row action "购买". Submitting row i opens function "1-21-11-1" with that row
 * and its index as "dataset_index". The receiving screen can read the row back by that index, as
 * BjhgEarlyPurchaseActivity does through ActivityNavigator.getCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.crash.ActivityNavigator;

public class BjhgQuoteQueryBusiness extends TradePageDelegate implements WithdrawCallback {
    public BjhgQuoteQueryBusiness(AbstractTradePage abstractTradePage) {
        super(abstractTradePage);
    }

    @Override
    public String getWithdrawConfirmMsg() {
        return "确定购买？";
    }

    @Override
    public int getWithdrawFunctionId() {
        return 0;
    }

    @Override
    public void handleOtherEvent(ResponseMessage responseMessage) {
    }

    @Override
    public TradeOptionAdapter onCreateOptionAdapter() {
        TradeOptionAdapter tradeOptionAdapter = new TradeOptionAdapter(getContext());
        tradeOptionAdapter.setLabel("购买");
        return tradeOptionAdapter;
    }

    @Override
    public RecordPacket onCreatePacket() {
        return new TableRow2(103, 7700);
    }

    @Override
    public void onSubmit(int i) {
        // The cast requires the hosting page to be a WinnerTradeTablePage; i is the position of
        // the row the user submitted.
        TablePacket responseItem = ((WinnerTradeTablePage) getPage()).getResponseItem(i);
        Intent intent = new Intent();
        intent.putExtra("dataset_index", i);
        ActivityNavigator.startWithCallback(getContext(), responseItem, intent, "1-21-11-1");
    }
}
