/*
 * Runnable that fills a ColligateIndexDetailRightView from a StockSnapshot for the position's
 * product. It writes the rise, flat and fall counts, then a scaled deal value, a total amount
 * divided by the product's precision scale, an amplitude percentage against the cost price, and
 * the net flow rate and value. It does nothing if the snapshot lacks the product. The net flow
 * views take their color from ColorTheme.getProfitColor on the snapshot.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.helper.PrecisionHelper;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

import java.math.BigDecimal;

final class ColligateIndexRightUpdater implements Runnable {

    ColligateIndexRightUpdater(ColligateIndexDetailRightView view,
            StockSnapshot data, StockPosition stock) {
        this.view = view;
        this.data = data;
        this.stock = stock;
    }

    @Override
    public final void run() {
        // loadStockInfo must succeed before any getter is read, because the getters below refer to
        // the loaded product.
        if ((this.data.loadStockInfo(this.stock.getProduct()))) {
            ColorTheme.changeColor(this.stock.getCurrentPrice(),
                    this.stock.getCostPrice());
            this.view.riseCountView.setText(String
                    .valueOf(this.data.getBuy1Price()));
            this.view.riseCountView.setTextColor(-898729);
            // The flat count is sell1Price minus buy1Price minus buy1Volume; for example, 50, 20
            // and 10 give 20. If the result is zero or less, buy1Count takes sell1Price's place,
            // so 35 gives 5. If that is still not positive, "0" is shown, so the text is never
            // negative.
            int volume = this.data.getSell1Price() - this.data.getBuy1Price()
                    - this.data.getBuy1Volume();
            if (volume > 0)
                this.view.flatCountView.setText(String.valueOf(volume));
            else {
                volume = this.data.getBuy1Count() - this.data.getBuy1Price()
                        - this.data.getBuy1Volume();
                if (volume > 0)
                    this.view.flatCountView.setText(String.valueOf(volume));
                else
                    this.view.flatCountView.setText("0");
            }
            this.view.flatCountView.setTextColor(-1);
            this.view.fallCountView.setText(String.valueOf(this.data
                    .getBuy1Volume()));
            this.view.fallCountView.setTextColor(-16733900);
            SecurityKey sk = this.stock.getProduct();
            // market type 0x1000 with index 0 is shown with a factor of 100
            int wsFlag = 1;
            // With the factor of 100, a peak price of 123 is formatted from the string "12300";
            // every other market uses factor 1.
            if ((sk.getMarketIndex() == 0)
                    && (sk.getMarketType() == 4096))
                wsFlag = 100;
            this.view.dealView.setText(StringUtils.formatNumber(wsFlag
                    * this.data.getPeakPrice() + "", 2));
            this.view.dealView.setTextColor(-859136);
            // A precision scale of zero becomes 1 to avoid dividing by zero. For example, a total
            // volume of 250000 with a scale of 100 gives 2500.0.
            int totalvolume = PrecisionHelper.computeScale(this.data.getCurrentStockInfo());
            if (totalvolume == 0)
                totalvolume = 1;
            float temp = (float) this.data.getTotalVolume() / totalvolume;
            // new BigDecimal on a float gives the float's exact binary value, so 0.1f becomes
            // 0.100000001490116119384765625 before formatNumber trims it to two decimals.
            this.view.totalAmountView.setText(StringUtils
                    .formatNumber(String.valueOf(new BigDecimal(temp)), 2));
            this.view.totalAmountView.setTextColor(-859136);
            // The amplitude is measured against the position's cost price, and "%" is appended to
            // the formatted text.
            this.view.amplitudeView.setText(this.data.formatAmplitude(this.stock
                    .getCostPrice())
                    + "%");
            this.view.amplitudeView.setTextColor(-898729);
            this.view.orderRateView.setText(this.data.getNetFlowRate());
            this.view.orderRateView.setTextColor(ColorTheme.getProfitColor(this.data));
            this.view.volumeRateView.setText(PriceTableMessage.FORMAT_INT.format(this.data
                    .getNetFlow()));
            this.view.volumeRateView.setTextColor(ColorTheme.getProfitColor(this.data));
        }
    }

    final ColligateIndexDetailRightView view;
    final StockSnapshot data;
    final StockPosition stock;
}
