/*
 * Runnable that fills the right-hand future detail panel from a stock snapshot, once the snapshot
 * holds a record for the position's product. It divides the total volume by a unit derived from
 * the record's volume scale and market. It then writes rates, order counts and volumes, four
 * prices in the product's decimal format and two counts, each with a fixed or cost-relative color.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import java.text.DecimalFormat;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

 final class ColligateFutureRightQuoteTask implements Runnable {
        final ColligateFutureDetailRightView view;
        final StockPosition stock;
        final StockSnapshot quote;

        ColligateFutureRightQuoteTask(final ColligateFutureDetailRightView view, final StockSnapshot quote,  final StockPosition stock) {
            super();
            this.view = view;
            this.quote = quote;
            this.stock = stock;
        }

        @Override
        public final void run() {
            if (!(this.quote.loadStockInfo(this.stock.getProduct())))
                return;
            DecimalFormat df = PriceTableMessage.getFormat(this.stock.getProduct());

            int csunit = quote.getVolumeScale();

            // A zero scale becomes 1, so the total-volume division below never divides by zero.
            if (csunit == 0) {
                csunit = 1;
            }

            SecurityKey secKey = quote.getCurrentStockInfo();

            // Market index 0, except market type 8192, scales by a further 100. For example,
            // volume scale 0 gives unit 1, then 100, so a total of 250000 shows as 2500.
            if ((secKey.getMarketIndex() == 0) && (secKey.getMarketType() != 8192)) {
                csunit *= 100;
            }

            view.totalVolumeView.setText(String.valueOf(quote.getTotalVolume() / csunit));
            view.currentVolumeView.setText(quote.formatBuyOrderVolume());

            String netrate = this.quote.getNetFlowRate();
            view.orderRateView.setText(netrate);
            view.orderRateView.setTextColor(ColorTheme.getProfitColor( quote));

            // The sell-order count and volume arrive as formatted strings and are passed through
            // formatDecimal with 2 places before display.
            String formatsocv = StringUtils.formatDecimal(quote.formatSellOrderCount(), 2);
            view.outerPlateView.setText(formatsocv);

            view.outerPlateView.setTextColor(0xFFF24957);

            String socd = StringUtils.formatDecimal(quote.formatSellOrderVolume(), 2);
            view.trayView.setText(socd);

            view.trayView.setTextColor(0xFF00A934);
            view.settleView.setText(df.format(quote.getAskAmount()));
            view.settleView.setTextColor(ColorTheme.changeColor(quote.getAskAmount(), this.stock.getCostPrice()));

            view.dailyLimitView.setText(df.format(quote.getNetInflow()));
            view.dailyLimitView.setTextColor(0xFFF24957);

            view.limitDownView.setText(df.format(quote.getNetOutflow()));
            view.limitDownView.setTextColor(0xFF00A934);
            view.preSettleView.setText(df.format(quote.getBidAmount()));

            // The previous-settle field only takes a cost-relative color when both values are
            // positive; otherwise its color is left unchanged.
            if (quote.getBidAmount() > 0.0F && this.stock.getCostPrice() > 0.0F) {
                view.preSettleView.setTextColor(ColorTheme.changeColor(quote.getBidAmount(), this.stock.getCostPrice()));
            }
            view.totalHoldingView.setText(quote.formatTotalCount());
            view.dailyIncreaseView.setText(quote.getPendingCount());
            view.dailyIncreaseView.setTextColor(0xFFFFFF00);
        }
    }
