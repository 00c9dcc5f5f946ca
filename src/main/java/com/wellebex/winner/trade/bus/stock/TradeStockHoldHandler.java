package com.wellebex.winner.trade.bus.stock;

import android.os.Message;

import com.wellebex.sdk.common.net.event.ResponseEvent;
import com.wellebex.sdk.comm.packet.biz.quote.CodeListPacket;
import com.wellebex.sdk.comm.packet.biz.quote.StockTypePacket;
import com.wellebex.sdk.comm.packet.biz.realtime.RealtimePacket;
import com.wellebex.protocol.trade.TradePacket;
import com.wellebex.sdk.comm.packet.biz.trade.fund.FundQueryPacket;
import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.comm.packet.base.DataSet;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.NumberUtils;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.request.RequestSender;
import com.wellebex.winner.trade.model.TradeRecord;
import com.wellebex.winner.trade.views.listview.TradeListItem;

import java.util.Iterator;
import java.util.List;

/**
 * <pre>
 * 作用描述：持仓页的应答处理
 * </pre>
 *
 */
final class TradeStockHoldHandler extends ResponseHandler {
    final TradeStockHoldPage page;

    TradeStockHoldHandler(TradeStockHoldPage page) {
        this.page = page;
    }

    @Override public final void handleError() {
    }

    /**
     * Responses form a chain: 403 triggers the fund query and 402; 402 requests stock codes; the
     * 104/200 list requests realtime quotes; 1039 produces the final value. Later steps read page
     * state that earlier steps left behind.
     */
    @Override public final void handleResponse(Message msg) {
        ResponseEvent response = (ResponseEvent) msg.obj;

        // Both 403 and 7766 refresh the list and the sums. Only 403 goes on to send the follow-up
        // requests.
        if (response.getFunctionId() == 403 || 7766 == response.getFunctionId()) {
            // Reset before summing so a repeated response does not add to the old total.
            page.incomeBalance = 0;
            List<TradeListItem> queryResult = page.queryHelper.parseItems(response);
            for (TradeListItem item : queryResult) {
                item.applyConfig(page.itemConfig);
            }
            page.listAdapter.setDataList(queryResult);
            page.listAdapter.setTitles(page.queryHelper.getTitles());
            page.listView.bindAdapter(page.listAdapter);
            page.listAdapter.notifyDataSetChanged();

            // holdPacket stays on the page. The 217 and 402 steps read stock_code and
            // exchange_type from it.
            page.holdPacket = new TradePacket(response.getMessageBody());
            DataSet holdDataset = page.holdPacket.getDataSet();
            page.holdPacket.beforeFirst();
            //计算市值
            if (page.holdPacket.getRowCount() <= 0) {
                //获取不到仓位股
            } else {

                // The running value starts as the sum of market_value over all holdings. Later
                // steps adjust or replace it.
                page.todayProfitAndLossValue = 0;
                while (page.holdPacket.next()) {
                    page.todayProfitAndLossValue += holdDataset.getDoubleOrDefault("market_value", 0.0);
                    page.incomeBalance += holdDataset.getDoubleOrDefault("income_balance", 0.0);
                }
            }
            Logger2.debug("todayProfitAndLossValue-----403---------------->" + page.todayProfitAndLossValue);

            if (response.getFunctionId() == 403) {
                ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
                int functionNum = 0;
                // An account that is neither general nor margin sends sub-system 0.
                if (clientSession.isGeneralAccount()) {   //A股模式
                	functionNum = 103;
                } else if (clientSession.isMarginAccount()) {  //两融模式
                	functionNum = 112;
                } 
                FundQueryPacket fundQuery = new FundQueryPacket();
                fundQuery.setSubSystemNo(functionNum);
                RequestSender.sendFundQuery(fundQuery, page.handler);
                // The reply to this request is handled in the 402 branch, which adjusts the
                // running value stock by stock.
                TradePacket balance = new TradePacket(103, 402);
                balance.setSubSystemNo(functionNum);
                RequestSender.sendTradeRequest(balance, page.handler, true);
            }
        } else if (405 == response.getFunctionId()) {
            FundQueryPacket fundPacket = new FundQueryPacket(response.getMessageBody());
            fundPacket.beforeFirst();
            while (fundPacket.next()) {
                // Each fund row is guarded separately. A failing row is skipped and the remaining
                // rows are still processed.
                try {
                    String moneyType = fundPacket.getMoneyType();
                    TradeRecord record = null;
                    Iterator<TradeRecord> iterator = page.moneyRecords.iterator();
                    while (iterator.hasNext()) {
                        TradeRecord candidate = iterator.next();
                        if (candidate.getCode().equals(moneyType)) {
                            record = candidate;
                            break;
                        }
                    }
                    if (record == null) {
                        record = new TradeRecord(moneyType);
                        record.setTag(page.recordTag);
                        page.moneyRecords.add(record);
                    }
                    // Rows start with the Float.MAX_VALUE marker, so the adapter leaves the field
                    // alone. The real value is written only once profitLossCalculated is true.
                    record.setLatestPrice(Float.MAX_VALUE);
                    record.setChangeRate(NumberUtils.toFloat(fundPacket.getChangeRate()));
                    record.setOpenPrice(NumberUtils.toFloat(fundPacket.getOpenPrice()));
                    record.setClosePrice(NumberUtils.toFloat(fundPacket.getClosePrice()));
                    // Turnover carries the income_balance total summed in the 403 step.
                    record.setTurnover(page.incomeBalance);
                    if (true == page.profitLossCalculated) {
                        record.setLatestPrice(page.todayProfitAndLossValue);
                    }
                } catch (Exception e) {
                }
            }
            if (page.moneyAdapter != null) {
                page.moneyAdapter.setItems(page.moneyRecords);
                page.moneyAdapter.notifyDataSetChanged();
            }
        } else if (217 == response.getFunctionId()) {
            ((AbstractActivity) page.context).dismissProgressDialog();
            StockTypePacket typePacket = new StockTypePacket(response.getMessageBody());
            // Zero rows: nothing opens. One row: it is used directly. Several rows: the row whose
            // exchange_type matches the holdPacket's current row is used. If none matches, nothing
            // opens.
            if (typePacket.getRowCount() != 0) {
                if (typePacket.getRowCount() != 1) {
                    for (int i = 0; i < typePacket.getRowCount(); i++) {
                        typePacket.moveTo(i);
                        if (typePacket.getString("exchange_type").equals(page.holdPacket.getString("exchange_type"))) {
                            CodeInfo codeInfo = new CodeInfo(page.holdPacket.getString("stock_code"), (int) typePacket.getStockType());
                            page.stock.setCodeInfo(codeInfo);
                            ActivityNavigator.openStockDetail((AbstractActivity) page.context, page.stock);
                            return;
                        }
                    }
                    return;
                }
                CodeInfo codeInfo = new CodeInfo(page.holdPacket.getString("stock_code"), (int) typePacket.getStockType());
                page.stock.setCodeInfo(codeInfo);
                ActivityNavigator.openStockDetail((AbstractActivity) page.context, page.stock);
            }
        } else if (response.getFunctionId() == 402) {
            TradePacket positionData = new TradePacket(response.getMessageBody());
            DataSet positionData1 = positionData.getDataSet();
            DataSet dataset = page.holdPacket.getDataSet();

            StringBuilder sb = new StringBuilder();
            page.holdPacket.beforeFirst();
            // The map is rebuilt on every 402 reply. A stock that appears in several holding rows
            // shares one snapshot.
            page.calculateHashMap.clear();

            if (page.holdPacket.getRowCount() > 0) {
                while (page.holdPacket.next()) {
                    String stockCode = dataset.getString("stock_code");
                    sb.append(stockCode).append(',');
                    PriceSnapshot priceSnapshot = null;
                    if (!page.calculateHashMap.containsKey(stockCode)) {
                        priceSnapshot = new PriceSnapshot();
                        page.calculateHashMap.put(stockCode, priceSnapshot);
                    } else {
                        priceSnapshot = page.calculateHashMap.get(stockCode);
                    }
                    // Only a snapshot whose price is still -1.0 takes current_amount, so a
                    // repeated code keeps the amount from its first row.
                    if (priceSnapshot.price == -1.0) {
                        priceSnapshot.price = dataset.getDouble("current_amount");
                    }

                    positionData.beforeFirst();
                    if (positionData.getRowCount() > 0) {
                        while (positionData.next()) {
                            if (positionData1.getString("stock_code").equals(stockCode)) {
                                String businessSells = positionData1.getString("entrust_bs");
                                double businessBalance = positionData1.getDoubleOrDefault("business_balance",
                                        0.0);
                                double businessAmout = positionData1.getDoubleOrDefault("business_amount", 0.0);
                                // entrust_bs "1" subtracts and "2" adds; other values are ignored.
                                // Example: a "1" row with balance 1000 and amount 100 lowers the
                                // running value by 1000 and minPrice by 100.
                                if (businessSells.equals("1")) {
                                    page.todayProfitAndLossValue -= businessBalance;
                                    priceSnapshot.minPrice -= businessAmout;
                                } else if (businessSells.equals("2")) {
                                    page.todayProfitAndLossValue += businessBalance;
                                    priceSnapshot.minPrice += businessAmout;
                                }
                            }
                        }

                    }
                }

            }
            Logger2.debug("todayProfitAndLossValue-----402---------------->" + page.todayProfitAndLossValue);
            Logger2.debug("calculateHashMap大小-----402---------------->" + page.calculateHashMap.size());
            // sb holds comma-terminated codes, for example "600000,000001,". With no holdings the
            // quote steps are skipped and the current value is published directly.
            if (sb.length() > 0) {
                RequestSender.requestStockCodes(page.handler, 0L, sb.toString());
            } else {
                for (int i = 0; i < page.moneyRecords.size(); i++) {
                    page.moneyRecords.get(i).setLatestPrice(page.todayProfitAndLossValue);
                }
                if (page.moneyAdapter != null) {
                    page.moneyAdapter.notifyDataSetChanged();
                }
            }

        } else if (response.getSubSystemNo() == 104 && response.getFunctionId() == 200) {
            // Only codes already in calculateHashMap are kept. The same getUpdateTime value goes
            // into the snapshot timestamp and into the second CodeInfo argument.
            CodeListPacket marketDataset = new CodeListPacket(response.getMessageBody());
            marketDataset.beforeFirst();
            page.codeInfos.clear();
            while (marketDataset.next()) {
                String code = marketDataset.getCode();
                Long updateTime = marketDataset.getUpdateTime();
                if (page.calculateHashMap.get(code) != null) {
                    page.calculateHashMap.get(code).timestamp = updateTime;
                    page.codeInfos.add(new CodeInfo(code, updateTime.intValue()));
                }

            }
            Logger2.debug("获得行情信息--104子系统号---200 功能号---------------->" + page.codeInfos.size());
            if (page.codeInfos.size() > 0) {
                // Only field 2 is requested, and the 1039 step reads field 2 back.
                RequestSender.requestRealtime(page.codeInfos, new byte[]{2}, page.handler, null);
            } else {
                for (int i = 0; i < page.moneyRecords.size(); i++) {
                    page.moneyRecords.get(i).setLatestPrice(page.todayProfitAndLossValue);
                }
                if (page.moneyAdapter != null) {
                    page.moneyAdapter.notifyDataSetChanged();
                }
            }

        } else if (1039 == response.getFunctionId()) {
            RealtimePacket dataSet = new RealtimePacket(response.getMessageBody());
            String strCallCode = "";
            double last_closed = 0;
            double latestprice = 0;
            try {
                for (int i = 0; i < page.codeInfos.size(); i++) {
                    if (dataSet.locate(page.codeInfos.get(i))) {
                        strCallCode = page.codeInfos.get(i).getCode();
                        // The raw field is divided by the price unit; for example 1234 with unit
                        // 100 gives 12.34. An exception stops the loop, so later snapshots keep
                        // their previous maxPrice.
                        latestprice = Double.parseDouble(dataSet.getField((byte) 2).toString());
                        last_closed = latestprice / dataSet.getPriceUnit();
                        PriceSnapshot priceSnapshot = page.calculateHashMap.get(strCallCode);
                        priceSnapshot.maxPrice = last_closed;
                    }
                }
            } catch (Exception e) {

            }
            // The running value is replaced, not adjusted, by the result of computeTotalAssets.
            page.todayProfitAndLossValue = TradeStockHoldPage.computeTotalAssets(page);

            Logger2.debug("todayProfitAndLossValue-----1039---------------->" + page.todayProfitAndLossValue);
            // Every money record receives the same value.
            for (int i = 0; i < page.moneyRecords.size(); i++) {
                page.moneyRecords.get(i).setLatestPrice(page.todayProfitAndLossValue);
            }
            if (page.moneyAdapter != null) {
                page.moneyAdapter.notifyDataSetChanged();
            }
            TradeStockHoldPage.refreshAfterQuote(page);

        }

    }
}
