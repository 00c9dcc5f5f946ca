/*
 * Runnable that fills the right-hand future panel from a QuoteView after the view selects the
 * position's product. It stores the product's price unit in the view's scale and shows the close
 * and high prices divided by it. It also shows the nominal value, and the level count together
 * with its difference from the deal count.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import java.text.DecimalFormat;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

final class ColligateFutureRightUpdateTask implements Runnable {
    final ColligateFutureDetailRightView view;
    final QuoteView quote;
    final StockPosition stock;

    ColligateFutureRightUpdateTask(final ColligateFutureDetailRightView view, final QuoteView quote,  final StockPosition stock) {
        super();
        this.view = view;
        this.quote = quote;
        this.stock = stock;
    }

    @Override
    public final void run() {
        if (!(this.quote.selectKey(stock.getProduct())))
            return;

        DecimalFormat df = PriceTableMessage.getFormat(this.stock.getProduct());

        // The scale is written into the view before the divisions, so the view keeps the unit last
        // used here. For example, a close of 123400 with scale 100 shows as 1234 in the product's
        // format.
        view.scale = StringUtils.getPriceUnit(this.stock.getProduct());

        String closeprice = PriceTableMessage.getFormat(stock.getProduct()).format(quote.getClosePrice()/view.scale);
        String highestprice = PriceTableMessage.getFormat(stock.getProduct()).format(quote.getHighPrice()/view.scale);

        this.view.dailyLimitView.setText(closeprice);
        this.view.dailyLimitView.setTextColor(0xFFF24957);
        this.view.limitDownView.setText(highestprice);
        this.view.limitDownView.setTextColor(0xFF00A934);
        this.view.preSettleView.setText(""+df.format(quote.getNominalValue()));
        if (quote.getNominalValue() > 0.0F && this.stock.getCostPrice() > 0.0F)
            view.preSettleView.setTextColor(ColorTheme.changeColor(quote.getNominalValue(), this.stock.getCostPrice()));

        this.view.totalHoldingView.setText(""+quote.getLevelCount());
        // Daily increase shows the level count minus the deal count; for example, 30 levels and 12
        // deals give 18.
        this.view.dailyIncreaseView.setText(String.valueOf(quote.getLevelCount() - quote.getDealCount()));

        this.view.dailyIncreaseView.setTextColor(0xFFFFFF00);
    }
}
