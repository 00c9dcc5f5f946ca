/*
 * Handles the replies in the holdings page's query chain and writes the results into the page's
 * fields. A 403 or 7766 reply fills the holdings list and sums market value and income; a 403
 * reply also sends a fund asset query and a 402 request. A 405 reply keeps one money record per
 * currency. A 402 reply adjusts the total with the position rows and asks for market info on the
 * held codes, the 104/200 reply keeps the held codes and requests quotes, and a 1039 reply stores
 * last prices and recomputes the total. A 217 reply opens stock detail for the current holdData
 * row. The steps share holdData, stockHoldings, holdItems, entrusts, totalAssets and totalProfit
 * on the page, so a 402 or 217 reply relies on holdData having been set by an earlier 403 or 7766
 * reply.
 */
package com.wellebex.winner.trade.bus.stock;

import android.os.Message;

import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.fund.request.StockInfo;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.trade.model.TradeRecord;
import com.wellebex.winner.trade.views.listview.TitleListItem;

import java.util.Iterator;
import java.util.List;

/**
 * <pre>
 * 作用描述：持仓页的应答处理
 * </pre>
 *
 */
final class TradeStockHoldHandler extends ResponseHandler {
    /**
     * Page whose fields every branch reads and writes directly.
     */
    final TradeStockHoldPage page;

    TradeStockHoldHandler(TradeStockHoldPage page) {
        this.page = page;
    }

    @Override public final void onFinished() {
    }

    /**
     * Dispatches on the function id of the ResponseMessage in msg.obj. The market-info branch also
     * requires subsystem 104, and ids without a branch are ignored.
     */
    @Override public final void onSuccess(Message msg) {
        ResponseMessage response = (ResponseMessage) msg.obj;

        if (response.getFunctionId() == 403 || 7766 == response.getFunctionId()) {
            // Profit is reset before the loop re-adds each row's income_balance, so repeated
            // replies do not accumulate.
            page.totalProfit = 0;
            List<TitleListItem> queryResult = page.query.getRowsFromPacket(response);
            for (TitleListItem item : queryResult) {
                // Each row receives the page's shared menu items before the adapter gets the list.
                item.setMenuItems(page.menuItems);
            }
            page.listAdapter.setItems(queryResult);
            page.listAdapter.setColumns(page.query.getColumnTitles());
            page.titleList.setAdapter(page.listAdapter);
            page.listAdapter.notifyDataSetChanged();

            // holdData stays on the page. The 217 and 402 steps read stock_code and
            // exchange_type from it.
            page.holdData = new TableRow2(response.getBody());
            page.holdData.beforeFirst();
            //计算市值
            if (page.holdData.getRowCount() <= 0) {
                //获取不到仓位股
                page.totalAssets = 0;
            } else {

                // Market value is summed over all rows. For example, rows of 1000.5 and 2000 give
                // totalAssets 3000.5, and income_balance rows of 12 and -4 give totalProfit 8.
                page.totalAssets = 0;
                while (page.holdData.nextRow()) {
                    page.totalAssets += StringUtils.parseDouble(page.holdData.getField("market_value"));
                    page.totalProfit += StringUtils.parseDouble(page.holdData.getField("income_balance"));
                }
            }
            Logger2.debug("todayProfitAndLossValue-----403---------------->" + page.totalAssets);

            // Only a 403 reply goes on to the asset queries; a 7766 reply stops after the list and
            // the totals.
            if (response.getFunctionId() == 403) {
                ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
                // Stays 0 unless isBusinessType1 (103) or isMarginAccount (112) holds; the first
                // check wins when both do.
                int functionNum = 0;
                if (clientSession.isBusinessType1()) {   //A股模式
                	functionNum = 103;
                } else if (clientSession.isMarginAccount()) {  //两融模式
                	functionNum = 112;
                } 
                TradeRequests.queryFundAsset(page.queryCallback);
                // Both requests use page.queryCallback, and the fund asset query is sent first.
                TableRow2 balance = new TableRow2(functionNum, 402);
                TradeRequests.sendRequest(balance, page.queryCallback, true);
            }
        } else if (405 == response.getFunctionId()) {
            // Each row is matched to an existing entrust record by currency code, so repeated 405
            // replies update records in place instead of adding duplicates.
            AssetBalanceRequest fundPacket = new AssetBalanceRequest(response.getBody());
            fundPacket.beforeFirst();
            while (fundPacket.nextRow()) {
                try {
                    String moneyType = fundPacket.getMoneyType();
                    TradeRecord record = null;
                    Iterator<TradeRecord> iterator = page.entrusts.iterator();
                    while (iterator.hasNext()) {
                        TradeRecord candidate = iterator.next();
                        if (candidate.getCode().equals(moneyType)) {
                            record = candidate;
                            break;
                        }
                    }
                    // A currency not seen before gets a new record that carries the page's
                    // tradeFilter as its key-value.
                    if (record == null) {
                        record = new TradeRecord(moneyType);
                        record.setKeyValue(page.tradeFilter);
                        page.entrusts.add(record);
                    }
                    // The total is marked as not computed with Float.MAX_VALUE. It is filled in
                    // here only once the page has loaded; otherwise the 402, 104/200 or 1039 steps
                    // fill it later.
                    record.setLatestPrice(Float.MAX_VALUE);
                    // Fields are stored where the adapter reads them: asset balance in changeRate,
                    // market value in openPrice, enable balance in closePrice and the summed
                    // income in turnover.
                    record.setChangeRate((float) StringUtils.parseDouble(fundPacket.getAssetBalance()));
                    record.setOpenPrice((float) StringUtils.parseDouble(fundPacket.getMarketValue()));
                    record.setClosePrice((float) StringUtils.parseDouble(fundPacket.getEnableBalance()));
                    record.setTurnover(page.totalProfit);
                    if (true == page.loaded) {
                        record.setLatestPrice(page.totalAssets);
                    }
                } catch (Exception e) {
                }
            }
            // moneyAdapter may not exist yet; the records are still kept in entrusts for later.
            if (page.moneyAdapter != null) {
                page.moneyAdapter.setItems(page.entrusts);
                page.moneyAdapter.notifyDataSetChanged();
            }
        } else if (217 == response.getFunctionId()) {
            ((AbstractActivity) page.context).dismissProgressDialog();
            ResponseReader typePacket = new ResponseReader(response.getBody());
            // Zero rows: nothing opens. One row: it is used directly. Several rows: the row whose
            // exchange_type matches the holdData current row is used. If none matches, nothing
            // opens.
            if (typePacket.getRowCount() != 0) {
                if (typePacket.getRowCount() != 1) {
                    for (int i = 0; i < typePacket.getRowCount(); i++) {
                        typePacket.moveTo(i);
                        if (typePacket.getExchangeType().equals(page.holdData.getField("exchange_type"))) {
                            // The held stock_code and the row's stock type form the key; parseInt
                            // is given 0 as its fallback.
                            SecurityKey codeInfo = new SecurityKey(page.holdData.getField("stock_code"), StringUtils.parseInt(typePacket.getStockType(), 0));
                            page.nameQuery.setProduct(codeInfo);
                            ActivityNavigator.openStockDetail((AbstractActivity) page.context, page.nameQuery);
                            return;
                        }
                    }
                    return;
                }
                SecurityKey codeInfo = new SecurityKey(page.holdData.getField("stock_code"), StringUtils.parseInt(typePacket.getStockType(), 0));
                page.nameQuery.setProduct(codeInfo);
                ActivityNavigator.openStockDetail((AbstractActivity) page.context, page.nameQuery);
            }
        } else if (response.getFunctionId() == 402) {
            // positionData holds the rows of this 402 reply; holdData still carries the holdings
            // from the last 403 or 7766 reply.
            TableRow2 positionData = new TableRow2(response.getBody());

            StringBuilder sb = new StringBuilder();
            page.holdData.beforeFirst();
            // stockHoldings is rebuilt each time and keyed by stock code, so a code that appears
            // on two rows shares one snapshot.
            page.stockHoldings.clear();

            if (page.holdData.getRowCount() > 0) {
                while (page.holdData.nextRow()) {
                    String stockCode = page.holdData.getField("stock_code");
                    sb.append(stockCode).append(',');
                    PriceSnapshot priceSnapshot = null;
                    if (!page.stockHoldings.containsKey(stockCode)) {
                        priceSnapshot = new PriceSnapshot();
                        page.stockHoldings.put(stockCode, priceSnapshot);
                    } else {
                        priceSnapshot = page.stockHoldings.get(stockCode);
                    }
                    // Only a snapshot whose price is still -1.0 takes current_amount, so for a
                    // code on two rows the first row's amount is kept.
                    if (priceSnapshot.price == -1.0) {
                        priceSnapshot.price = StringUtils.parseDouble(page.holdData.getField("current_amount"));
                    }

                    // Every 402 row is rescanned for each held code; with h holdings and p rows
                    // that is h times p comparisons.
                    positionData.beforeFirst();
                    if (positionData.getRowCount() > 0) {
                        while (positionData.nextRow()) {
                            if (positionData.getField("stock_code").equals(stockCode)) {
                                String businessSells = positionData.getField("entrust_bs");
                                double businessBalance = StringUtils.parseDouble(positionData.getField("business_balance"));
                                double businessAmout = StringUtils.parseDouble(positionData.getField("business_amount"));
                                // entrust_bs 1 subtracts the business balance from the total and
                                // the amount from minPrice, and 2 adds them. For example, a total
                                // of 3000 with a 1 row of balance 500 and a 2 row of 200 ends at
                                // 2700.
                                if (businessSells.equals("1")) {
                                    page.totalAssets -= businessBalance;
                                    priceSnapshot.minPrice -= businessAmout;
                                } else if (businessSells.equals("2")) {
                                    page.totalAssets += businessBalance;
                                    priceSnapshot.minPrice += businessAmout;
                                }
                            }
                        }

                    }
                }

            }
            Logger2.debug("todayProfitAndLossValue-----402---------------->" + page.totalAssets);
            Logger2.debug("calculateHashMap大小-----402---------------->" + page.stockHoldings.size());
            // The held codes go out as one comma-separated string with a trailing comma, such as
            // A,B,. With no holdings, the current total is written straight to every record.
            if (sb.length() > 0) {
                TradeRequests.sendLongQuery(page.queryCallback, 0L, sb.toString());
            } else {
                for (int i = 0; i < page.entrusts.size(); i++) {
                    page.entrusts.get(i).setLatestPrice(page.totalAssets);
                }
                if (page.moneyAdapter != null) {
                    page.moneyAdapter.notifyDataSetChanged();
                }
            }

        } else if (response.getSubSystemNo() == 104 && response.getFunctionId() == 200) {
            // Only codes already in calculateHashMap are kept. The same stock type goes into the
            // snapshot timestamp and into the second SecurityKey argument.
            StockInfo marketDataset = new StockInfo(response.getBody());
            marketDataset.beforeFirst();
            // holdItems is cleared first so it lists only the keys from this reply, which the 1039
            // step walks in order.
            page.holdItems.clear();
            while (marketDataset.next()) {
                String code = marketDataset.getStockCode();
                Long updateTime = marketDataset.getStockType();
                if (page.stockHoldings.get(code) != null) {
                    page.stockHoldings.get(code).timestamp = updateTime;
                    page.holdItems.add(new SecurityKey(code, updateTime.intValue()));
                }

            }
            Logger2.debug("获得行情信息--104子系统号---200 功能号---------------->" + page.holdItems.size());
            // With no matching codes the chain ends here, and the total from the 402 step becomes
            // final.
            if (page.holdItems.size() > 0) {
                // Only field 2 is requested, and the 1039 step reads the last price back.
                TradeRequests.sendQuoteFieldRequest(page.holdItems, new byte[]{2}, page.queryCallback);
            } else {
                for (int i = 0; i < page.entrusts.size(); i++) {
                    page.entrusts.get(i).setLatestPrice(page.totalAssets);
                }
                if (page.moneyAdapter != null) {
                    page.moneyAdapter.notifyDataSetChanged();
                }
            }

        } else if (1039 == response.getFunctionId()) {
            QuoteView dataSet = new QuoteView(response.getBody());
            String strCallCode = "";
            double last_closed = 0;
            double latestprice = 0;
            try {
                // Only keys the quote reply contains are updated; a held code missing from it
                // keeps its previous maxPrice.
                for (int i = 0; i < page.holdItems.size(); i++) {
                    if (dataSet.selectKey(page.holdItems.get(i))) {
                        strCallCode = page.holdItems.get(i).getCode();
                        // The last price comes already divided by the price unit of the stock's
                        // market. An exception stops the loop, so later snapshots keep their
                        // previous maxPrice.
                        latestprice = dataSet.getLastPrice();
                        last_closed = latestprice;
                        PriceSnapshot priceSnapshot = page.stockHoldings.get(strCallCode);
                        priceSnapshot.maxPrice = last_closed;
                    }
                }
            } catch (Exception e) {

            }
            // The page's subtractHoldingValues derives the new total from the page state updated
            // above and replaces the earlier figure.
            page.totalAssets = TradeStockHoldPage.subtractHoldingValues(page);

            Logger2.debug("todayProfitAndLossValue-----1039---------------->" + page.totalAssets);
            for (int i = 0; i < page.entrusts.size(); i++) {
                page.entrusts.get(i).setLatestPrice(page.totalAssets);
            }
            if (page.moneyAdapter != null) {
                page.moneyAdapter.notifyDataSetChanged();
            }
            // markLoaded runs last, after the records hold the final total; the 405 branch copies
            // totalAssets directly only when page.loaded is true.
            TradeStockHoldPage.markLoaded(page);

        }

    }
}
