/*
 * Provides the order list and the cancel requests behind a withdraw screen. buildRequest builds
 * the query packet from a data source and retargets it by account trade type. When parseResult
 * sees the 401 reply, it stores the rows in queryRequest, and getCode, requestData and
 * getRowValues then read those rows by moving the shared cursor with setIndex. parseResult also
 * turns replies with function id 304 or 7765 into a code and message pair, where code "0" means
 * success.
 */
package com.wellebex.winner.trade.bus.stock;

import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.trade.EntrustCancelRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.model.KeyValue;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.query.withdraw.WithdrawProvider;
import com.wellebex.winner.trade.views.listview.TitleColumns;
import com.wellebex.winner.trade.views.listview.TitleListItem;

import java.util.List;

public class StockWithdrawBus implements WithdrawProvider {

    /**
     * Returns null when there is no data source or no current account. Otherwise it returns the
     * data source's packet, with trade type 1 retargeted to subsystem 103 and type 3 to subsystem
     * 112, both with function 401 and action_in "1". For example, type 3 gives subsystem 112 and
     * function 401, and any other type keeps the packet as built.
     */
    @Override
    public final RecordPacket buildRequest() {
        if (queryBhv == null)
            return null;
        RecordPacket request = queryBhv.buildRequest();
        ClientSession session = WinnerApplication.getInstance()
                .getAccountStore().getCurrentAccount();
        if (session == null) {
            Logger2.log("session", "session is null");
            return null;
        }
        int businessType = session.getAccountInfo().getTradeType();
        // Only TableRow2 packets are retargeted; any other packet, or null, is returned unchanged.
        if (request != null && request instanceof TableRow2) {
            TableRow2 tableRow2 = (TableRow2) request;
            // 判断是交易类型 and 信用业务类型
            if (businessType == 1) {
                tableRow2
                        .setSubSystemNo(103);
                tableRow2.setFunctionId(401);
                tableRow2.setField("action_in", "1");
            } else if (businessType == 3) {
                tableRow2.setSubSystemNo(112);
                tableRow2.setFunctionId(401);
                tableRow2
                        .setField("action_in", "1");
            }
        }
        return request;
    }

    /**
     * Rows of the last 401 reply. getCode, requestData and getRowValues read it directly, so
     * parseResult must have stored such a reply before they are called.
     */
    protected TableRow2 queryRequest;

    /**
     * Returns null both after storing a 401 reply and for any function id other than 304 or 7765.
     */
    @Override
    public KeyValue parseResult(ResponseMessage response) {
        if (401 == response.getFunctionId()) {
            queryRequest = new TableRow2(response.getData());
        } else if ((304 == response.getFunctionId())
                || (response.getFunctionId() == 7765)) {
            // A zero return code can still carry an error_no in the body. An empty or "0" error_no
            // gives ("0", the fixed success text), while error_no "12" gives ("12", the packet's
            // error info).
            if (response.getReturnCode() == 0) {
                RecordPacket packet = new RecordPacket(response.getData());
                String errorNo = packet.getField("error_no");
                if (!TextUtils.isEmpty(errorNo) && !errorNo.equals("0")) {
                    String errorInfo = packet.getErrorInfo();
                    return new KeyValue(errorNo, errorInfo);
                } else {
                    return new KeyValue("0", "撤单成功");
                }
            } else {
                // A non-zero return code becomes the key, with the response's own error text as
                // the value.
                return new KeyValue(String.valueOf(response.getReturnCode()),
                        response.getErrorInfo());
            }
        }
        return null;
    }

    @Override
    public final String getCode(int row) {
        // Moves the shared cursor to the row before reading, so row must index the stored reply.
        queryRequest.setIndex(row);
        return queryRequest.getField("stock_code");
    }

    @Override
    public void requestData(int row, Handler handler) {
        queryRequest.setIndex(row);
        EntrustCancelRequest request = new EntrustCancelRequest();
        request.setStockAccount(queryRequest.getField("stock_account"));
        request.setExchangeType(queryRequest.getField("exchange_type"));
        request.setEntrustNo(queryRequest.getField("entrust_no"));
        ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
        // 判断是交易类型 and 信用业务类型
        if (session.isMarginAccount()) {
            request.setSubSystemNo(112);
        }
        TradeRequests.sendEntrustCancel(request, handler);
    }

    /**
     * Both delegations return null when no data source exists.
     */
    @Override
    public final TitleColumns getColumnTitles() {
        return queryBhv == null ? null : queryBhv.getColumnTitles();
    }

    @Override
    public final List<TitleListItem> getRowsFromPacket(ResponseMessage response) {
        return queryBhv == null ? null : queryBhv
                .getRowsFromPacket(response);
    }

    /**
     * Fills an 8-slot row: index 0 holds the fixed cancel-confirm label, 1 and 2 hold code and
     * name, and 5 to 7 hold price, amount and stock account; indexes 3 and 4 stay null.
     */
    @Override
    public final String[] getRowValues(int row) {
        queryRequest.setIndex(row);
        String[] strs = new String[8];
        strs[0] = "确定撤单";
        strs[1] = queryRequest.getField("stock_code");
        strs[2] = queryRequest.getField("stock_name");
        strs[5] = queryRequest.getField("entrust_price");
        strs[6] = queryRequest.getField("entrust_amount");
        strs[7] = queryRequest.getField("stock_account");
        return strs;
    }

    /**
     * Data source created once per instance by the factory; buildRequest, getColumnTitles and
     * getRowsFromPacket each check it for null before use.
     */
    protected TradeQueryDataSource queryBhv = TradeFactory.createQueryHandler("");
}
