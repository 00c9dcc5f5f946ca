/*
 * Reads a fund balance result for function number 7767 out of the inherited records table, one
 * string per column. The columns are money type, total assets, current, available, instantly
 * available, frozen and withdrawable balances, and market value. The object can be built empty or
 * from received bytes, after which the function id is set to 7767. Every getter returns the raw
 * column text and falls back to an empty string when records is null, so numeric parsing is left
 * to callers.
 */
package com.wellebex.trade.request2;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
 * 资金余额信息
 * 接收资金余额信息的类（功能号7767）
 */

public final class FundBalanceResponse extends BizPacket {

    public FundBalanceResponse() {
        super(7767);
    }

    public FundBalanceResponse(byte[] data) {
        super(data);
        // Runs after the base constructor has taken the bytes, so the id reads 7767 whatever the
        // data carried.
        setFunctionId(7767);
    }

    /**
     * 返回币种
     * @return  ""
     */
    public final String getMoneyType() {
        if (null != records) {
            return records.getString("money_type");
        }
        return "";
    }

    /**
     * 返回总资产
     * @return  ""
     */
    public final String getAssetBalance() {
        if (null != records) {
            return records.getString("asset_balance");
        }
        return "";
    }

    /**
     * 返回当前资金余额
     * @return  ""
     */
    public final String getCurrentBalance() {
        if (null != records) {
            return records.getString("current_balance");
        }
        return "";
    }


    /**
     * 返回可用资金
     * @return  ""
     */
    public final String getEnableBalance() {
        if (null != records) {
            return records.getString("enable_balance");
        }
        return "";
    }


    /**
     * 返回即时可用资金
     * @return  ""
     */
    public final String getEnableBalanceG() {
        // Reads enable_balance_g, a separate column from enable_balance, so the two values can
        // differ.
        if (null != records) {
            return records.getString("enable_balance_g");
        }
        return "";
    }

    /**
     * 返回委托冻结金额
     * @return  ""
     */
    public final String getEntrustFrozenBalance() {
        if (null != records) {
            return records.getString("entrust_frozen_balance");
        }
        return "";
    }

    /**
     * 返回可取资金
     * @return  ""
     */
    public final String getFetchBalance() {
        if (null != records) {
            return records.getString("fetch_balance");
        }
        return "";
    }


    /**
     * 返回证券市值
     * @return  ""
     */
    public final String getMarketValue() {
        if (null != records) {
            return records.getString("market_value");
        }
        return "";
    }


}
