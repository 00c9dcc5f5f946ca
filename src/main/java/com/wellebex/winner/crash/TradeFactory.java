/*
 * Chooses trade component implementations from function-id strings, using the HK-prefixed classes
 * for the 1-21-39 codes below and the stock ones otherwise. createTradeBusiness and
 * createWithdrawHandler call equals on the id, so they need a non-null argument.
 * createQueryHandler instead maps a null or empty id to the no-argument TradeQueryController.
 */
package com.wellebex.winner.crash;

import android.text.TextUtils;

import com.wellebex.winner.trade.bus.hugangtong.HKEntrustCancelHandler;
import com.wellebex.winner.trade.bus.hugangtong.HKHoldQuery;
import com.wellebex.winner.trade.bus.hugangtong.HKTabPageFactory;
import com.wellebex.winner.trade.bus.stock.StockQueryItemProvider;
import com.wellebex.winner.trade.bus.stock.StockTradeTabFactory;
import com.wellebex.winner.trade.bus.stock.StockWithdrawBus;
import com.wellebex.winner.trade.tabs.TabPageProvider;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.query.TradeRecordProvider;
import com.wellebex.winner.trade.query.withdraw.WithdrawProvider;

/**
 * 组件工厂类
 * <p/>
 * 创建具体业务组件
 *
 */
public final class TradeFactory {

    /**
     * 创建委托查询组件
     *
     * @param stockQueryFunctionId 查询功能号
     * @return 个股查询实现类
     */
    public static TradeRecordProvider createStockQuery(
            String stockQueryFunctionId) {
        // The result is always a StockQueryItemProvider whatever the id, which is passed straight
        // through.
        return new StockQueryItemProvider(stockQueryFunctionId);
    }

    /**
     * 创建交易页面构造组件
     *
     * @param functionId 查询功能号
     * @return 构造组件
     */
    public static TabPageProvider createTradeBusiness(String functionId) {
        if (functionId.equals("1-21-39")) {
            return new HKTabPageFactory();
        } else {
            return new StockTradeTabFactory();
        }
    }

    /**
     * 创建交易查询组件
     *
     * @param functionId 查询功能号
     * @return 对应查询执行类
     */
    public static TradeQueryDataSource createQueryHandler(
            String functionId) {
        // Checked first so that a null id never reaches the equals call below.
        if (TextUtils.isEmpty(functionId)) {
            return new TradeQueryController();
        }

        if (functionId.equals("1-21-39-3")) {
            return new HKHoldQuery();
        } else {
            return new TradeQueryController(functionId);
        }
    }

    /**
     * 创建委托撤单组件
     *
     * @param functionId 功能号
     * @return 撤单执行类
     */
    public static WithdrawProvider createWithdrawHandler(
            String functionId) {
        // "1-21-4-5" gives StockWithdrawBus and "1-21-39-3" gives HKEntrustCancelHandler; any
        // other id, such as "1-21", gives null, so callers must handle a missing handler.
        if (functionId.equals("1-21-4-5")) {
            return new StockWithdrawBus();
        } else if (functionId.equals("1-21-39-3")) {
            return new HKEntrustCancelHandler();
        } else {
            return null;
        }
    }
    
}
