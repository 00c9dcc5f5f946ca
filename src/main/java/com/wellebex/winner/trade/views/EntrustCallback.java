package com.wellebex.winner.trade.views;

import com.wellebex.winner.client.StockPosition;

/**
 * 交易委托控件通知接口
 *
 */
public interface EntrustCallback {

    /**
     * 报价输入代码改变时调用
     */
    void onCodeChanged(String code);

    /**
     * 输入改变
     */
    void onInputChanged();

    /**
     * 选择了股票
     */
    void onStockSelected(StockPosition stock);

    /**
     * 重置接口
     */
    void onReset();

    /**
     * 清除接口
     */
    void onCleared();
}
