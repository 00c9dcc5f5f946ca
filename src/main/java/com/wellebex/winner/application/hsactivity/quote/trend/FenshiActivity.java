package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;

/**
 * The intraday chart of one stock (1-6-2): the stock detail screen, which opens on its intraday
 * chart.
 */
public class FenshiActivity extends StockDetailActivity {
}
