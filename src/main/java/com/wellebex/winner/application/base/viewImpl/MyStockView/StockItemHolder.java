package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.widget.TextView;

/**
 * The views of one my-stock row.
 */
final class StockItemHolder {
    TextView nameView;
    TextView codeView;
    TextView priceView;
    TextView changeView;
}
