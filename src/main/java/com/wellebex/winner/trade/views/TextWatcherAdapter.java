/*
 * Reacts to edits of the entrust view's code input. It decides whether to show code suggestions,
 * starts a code query and notifies the view's listener.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;

/**
 * 文本监听
 *
 */
final class TextWatcherAdapter implements ValidationListener {

    final HsTradeNormalEntrustView entrustView;

    TextWatcherAdapter(HsTradeNormalEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        // autoFill is a one-shot flag: the first change after it is set is ignored and clears the
        // flag.
        if (entrustView.autoFill)
        {
            entrustView.autoFill = false;
            return;
        }
        // While updating, or when the text equals the current stock's name, the change came from
        // filling the box, so suggestions are switched off instead of queried.
        if (entrustView.updating
                || (entrustView.currentStock != null && entrustView.currentStock
                        .getProductName().equals(s.toString())))
        {
            entrustView.codeInput.dismissDropDown();
            entrustView.codeInput.setAdapter(null);
            entrustView.codeInput.setDropDownHeight(0);
            return;
        }
        // Text longer than codeDigits is dropped with no request and no listener call; this length
        // is measured after trimming.
        if (s.toString().trim().length() > entrustView.codeDigits)
        {
            return;
        }
        // A full-length code closes the dropdown and clears market; the reply to the request below
        // picks the stock, its market and holder account.
        if (s.length() == entrustView.codeDigits)
        {
            // Example with codeDigits 6: "60051" widens the dropdown to a quarter of the screen
            // and queries, while "600519" sets pendingSearch, hides suggestions and clears market
            // before querying.
            entrustView.pendingSearch = true;
            entrustView.codeInput.dismissDropDown();
            entrustView.codeInput.setAdapter(null);
            entrustView.codeInput.setDropDownHeight(0);
            entrustView.codeInput.dismissDropDown();
            entrustView.market = "";
        }
        else
        {
            entrustView.codeInput
                    .setDropDownHeight(WinnerApplication.screenHeight / 4);
        }
        // Empty text sends no request but still notifies the listener below.
        if (s.length() > 0)
        {
            entrustView.sendMessage(s);// 发送请求
        }
        else
        {
            entrustView.codeInput.dismissDropDown();
        }
        if (entrustView.listener != null)
        {
            entrustView.listener.onInputChanged();// 通知刷新
        }
    }

}
