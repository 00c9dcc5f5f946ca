/*
 * Runnable that copies one StockSnapshot into a ColligateHeadView's text fields and into the
 * static ColligateHeadView.sharedHelper, then redraws the view. The constructor captures the view,
 * the snapshot, the number format and the position, and run reads all four. For each price it
 * stores the raw value in sharedHelper first. It replaces that value with a ColorTheme.changeColor
 * result when the price and a cost price are both positive. Futures compare against the stock's
 * previous close, and other products compare against its cost price.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;

final class ColligateHeadUpdater
  implements Runnable
{
  final ColligateHeadView headView;
  final StockSnapshot quoteData;
  final DecimalFormat decimalFormat;
  final StockPosition stockInfo;

  ColligateHeadUpdater(ColligateHeadView headView, StockSnapshot quoteData, DecimalFormat decimalFormat, StockPosition stockInfo)
  {
    this.headView = headView;
    this.quoteData = quoteData;
    this.decimalFormat = decimalFormat;
    this.stockInfo = stockInfo;
  }

  @Override
  public final void run()
  {
    // Price views are refreshed from headView.currentStock before any snapshot value is written,
    // so the snapshot texts set below take precedence over them.
    ColligateHeadView.updatePriceViews(this.headView, this.headView.currentStock);
    float f = this.quoteData.getLastPrice();
    // A last price of zero or less shows the no_data resource string instead of a formatted number
    // such as 0.00.
    if (f > 0.0F)
      this.headView.openPriceValue.setText(this.decimalFormat.format(f));
    else
      this.headView.openPriceValue.setText(this.headView.getContext().getResources().getString(R.string.no_data));
    this.headView.openPriceValue.setTextColor(-12237499);
    // The raw last price is stored here and is overwritten below only when both prices are
    // positive. The guard reads the cost price from stockInfo, while the comparison reads it from
    // headView.currentStock.
    ColligateHeadView.sharedHelper.setMinValue(this.quoteData.getLastPrice());
    if ((this.quoteData.getLastPrice() > 0.0F) && (this.stockInfo.getCostPrice() > 0.0F))
    {
      if (StringUtils.isFuturesType(this.headView.currentStock.getProductType()))
        ColligateHeadView.sharedHelper.setMinValue(ColorTheme.changeColor(this.quoteData.getLastPrice(), this.headView.currentStock.getPrevClose()));
      else
        ColligateHeadView.sharedHelper.setMinValue(ColorTheme.changeColor(this.quoteData.getLastPrice(), this.headView.currentStock.getCostPrice()));
    }
    // Futures show the snapshot's formatted bid amount in this field; all other products show the
    // position's cost text.
    if (StringUtils.isFuturesType(this.stockInfo.getProductType()))
      this.headView.lastCloseValue.setText(this.quoteData.formatBidAmount());
    else
      this.headView.lastCloseValue.setText(this.stockInfo.getCostText());
    this.headView.lastCloseValue.setTextColor(-12237499);
    // The average and low rows are filled only when currentStock has no product value according to
    // StringUtils.hasValue; otherwise they keep their previous text.
    if (!StringUtils.hasValue(this.headView.currentStock.getProduct()))
    {
      this.headView.highestAssetsValue.setText(this.quoteData.formatAvgPrice());
      ColligateHeadView.sharedHelper.setMaxValue(this.quoteData.getAvgPrice());
      if ((this.quoteData.getAvgPrice() > 0.0F) && (this.headView.currentStock.getCostPrice() > 0.0F))
      {
        if (StringUtils.isFuturesType(this.headView.currentStock.getProductType()))
          ColligateHeadView.sharedHelper.setMaxValue(ColorTheme.changeColor(this.quoteData.getAvgPrice(), this.headView.currentStock.getPrevClose()));
        else
          ColligateHeadView.sharedHelper.setMaxValue(ColorTheme.changeColor(this.quoteData.getAvgPrice(), this.headView.currentStock.getCostPrice()));
      }
      else
      {
        // When the average price or the cost price is not positive, the value still passes through
        // changeColor against the cost price, so the raw average set above is always replaced.
        ColligateHeadView.sharedHelper.setMaxValue(ColorTheme.changeColor(this.quoteData.getAvgPrice(), this.headView.currentStock.getCostPrice()));
      }
      this.headView.lowestAssetsValue.setText(this.quoteData.formatLowPrice());
      // The low price goes to setSpacing and follows the same positive-price check, but it has no
      // fallback, so a non-positive low price keeps its raw value.
      ColligateHeadView.sharedHelper.setSpacing(this.quoteData.getLowPrice());
      if ((this.quoteData.getLowPrice() > 0.0F) && (this.headView.currentStock.getCostPrice() > 0.0F))
      {
        if (StringUtils.isFuturesType(this.headView.currentStock.getProductType()))
          ColligateHeadView.sharedHelper.setSpacing(ColorTheme.changeColor(this.quoteData.getLowPrice(), this.headView.currentStock.getPrevClose()));
        else
          ColligateHeadView.sharedHelper.setSpacing(ColorTheme.changeColor(this.quoteData.getLowPrice(), this.headView.currentStock.getCostPrice()));
      }
    }
    // The remaining quote texts are written last, and invalidate then forces a redraw with every
    // value set by this run.
    this.headView.updateQuoteTexts(this.quoteData);
    this.headView.invalidate();
  }
}
