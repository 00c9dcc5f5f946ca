/*
 * Validation callback for the stock code field. When a code passes isCodeValid, it starts three
 * requests on the activity's handler: a long quote query, a trade-info query and a fund-asset
 * query. The activity's isSubmitting flag limits this to one round of queries per code entry. The
 * flag is reset only when the text drops below six characters.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 证券代码输入回调，代码有效时请求行情及委托相关数据
 *
 */
final class EntrustSubmitCallback implements
        ValidationListener {
    final NewthridmarketEntrustBaseActivity activity;

    EntrustSubmitCallback(NewthridmarketEntrustBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidate(CharSequence text) {
        // Does nothing while enabledFlag is off, which is how code that fills the field itself
        // suppresses this callback.
        if (activity.enabledFlag) {
            // Inputs are cleared on every validation, even when the code turns out invalid.
            activity.clearInputs();

            if (activity.isCodeValid()) {
                boolean rightAccountNo = true;
                // Without loaded stock accounts, a toast asks the user to reopen the page and no
                // query is sent.
                if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getStockAccounts() == null) {
                    activity.showToast("请重新进入当前页面，获取股东账号");
                    rightAccountNo = false;
                }

                // isSubmitting blocks repeated queries for the same entry; for example, a second
                // validation of "123456" sends nothing until the text is shortened.
                if (rightAccountNo && !activity.isSubmitting) {
                    // A fresh NamedSecurityKey holding only the code is stored for the later
                    // price-step and format logic.
                    activity.stockInfo = new NamedSecurityKey();
                    activity.stockInfo.setCode(text.toString());
                    TradeRequests.sendLongQuery(activity.handler, 0L, activity.stockInfo.getCode());
                    String exchangeType = null;
                    // The exchange type depends on the trade type: IB sends "6S", IS sends "6B",
                    // and any other type sends null.
                    if (activity.tradeType == TradeType.IB) {
                        exchangeType = "6S";
                    } else if (activity.tradeType == TradeType.IS) {
                        exchangeType = "6B";
                    }
                    TradeRequests.queryTradeInfo(exchangeType, activity.stockInfo.getCode(),
                            activity.handler);
                    TradeRequests.queryFundAsset(activity.handler);
                    activity.isSubmitting = true;
                }
            }
            // Shortening the code below six characters, for example to "12345", clears
            // isSubmitting so the next valid code queries again.
            if (text.toString().length() < 6) {
                activity.isSubmitting = false;
            }
        }
    }
}
