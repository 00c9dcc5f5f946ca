package com.wellebex.winner.trade.views;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.client.StockPosition;

/**
 * 项目点击
 *
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {

    final HsTradeNormalEntrustView entrustView;

    ItemClickListener(HsTradeNormalEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        entrustView.setSuggestionsVisible(false);
        entrustView.suggestionAdapter.setSelection(position);
        // A new StockPosition is built from the adapter's current selection, so setSelection must
        // run first.
        entrustView.currentStock = new StockPosition();
        entrustView.currentStock.setProduct(new SecurityKey(
                entrustView.suggestionAdapter.getCode(),
                (short) (int) entrustView.suggestionAdapter.getMarket()));
        entrustView.currentStock
                .setName(entrustView.suggestionAdapter.getName());
        entrustView.market = entrustView.suggestionAdapter.getMarketName();
        entrustView.codeInput.setInputText(entrustView.suggestionAdapter.getName());
        // Stock info is loaded only when both the name and the market name are non-blank.
        // Otherwise only the market data for that market is loaded.
        if (entrustView.suggestionAdapter.getName().trim().length() > 0
                && entrustView.market.trim().length() > 0)
        {
            entrustView.loadStockInfo();
        }
        else
        {
            HsTradeNormalEntrustView.loadMarketData((short) (int) entrustView.suggestionAdapter
                    .getMarket());
        }
    }

}
