package com.wellebex.winner.trade.views;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeTipAdapter;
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
        // Items read "code-name"; the code's key comes from the tip adapter on the code input.
        String item = String.valueOf(parent.getAdapter().getItem(position));
        String code = item.indexOf("-") > 0 ? item.substring(0, item.indexOf("-")) : item;
        NamedSecurityKey key = ((TradeCodeTipAdapter) entrustView.codeInput.getAdapter()).getCodeInfo(code);
        entrustView.codeInput.dismissDropDown();
        if (key == null)
        {
            return;
        }
        entrustView.currentStock = new StockPosition();
        entrustView.currentStock.setProduct(new SecurityKey(
                key.getCode(), key.getCodeType()));
        entrustView.currentStock.setName(key.getName());
        entrustView.codeInput.setHintText(key.getName());
        // The market (exchange type) comes with the code query reply: the code is queried again
        // and the reply row of this stock type is taken.
        entrustView.targetCode = String.valueOf(key.getCodeType());
        entrustView.pendingSearch = true;
        entrustView.sendMessage(code);
    }
}
