/*
 * Handles a pick from the stock-code result list. It moves reader to the tapped position and
 * copies that record into selectedStock, stockCode and the name label. If the name or code is
 * blank, it shows a toast and stops before onSearchEnd. A tap with no reader is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.client.StockPosition;

final class StockCodeItemClickListener implements AdapterView.OnItemClickListener {
    final RZDXTradeBaseActivity activity;

    StockCodeItemClickListener(RZDXTradeBaseActivity rzdxTradeBaseActivity) {
        this.activity = rzdxTradeBaseActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.reader != null) {
            this.activity.reader.moveTo(position);
            this.activity.selectedStock = new StockPosition();
            // The code type is narrowed to short, so values outside the short range wrap around.
            this.activity.selectedStock.setProduct(new SecurityKey(this.activity.reader.getSecurityCode(), (short) (int) this.activity.reader.getCodeType()));
            this.activity.selectedStock.setName(this.activity.reader.getStockName());
            this.activity.stockCode = this.activity.reader.getStockCode();
            this.activity.nameText.setText(this.activity.reader.getStockName());
            // The fields above are already overwritten when this check fails, so a blank record
            // still replaces the previous selection.
            if (this.activity.reader.getStockName().trim().length() <= 0 || this.activity.stockCode.trim().length() <= 0) {
                this.activity.showToast("无此证券代码");
                return;
            }
            RZDXTradeBaseActivity.onSearchEnd();
        }
    }
}
