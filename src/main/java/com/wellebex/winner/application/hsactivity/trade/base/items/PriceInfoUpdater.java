/*
 * Fills a five-level quote panel for one holding. When the StockSnapshot can load the product, it
 * picks a price format from the product's decimal places and writes five buy and five sell prices,
 * using "--" for zero levels. It colors them against a reference price, may post limit text, then
 * writes order amounts multiplied by the quote's volume scale. The first buy and sell amounts are
 * always written; the other eight only for a product that is not an index. If loading fails,
 * nothing in the view changes.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.winner.application.hsactivity.quote.colligate.NumberFormatter;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;

final class PriceInfoUpdater implements Runnable {

    /**
     * Target widgets; run sets their text and color directly, so it has to execute on the view's
     * UI thread.
     */
    final FivePriceInfoView view;
    /**
     * Quote source for the prices and volumes of data's product.
     */
    final StockSnapshot quote;
    /**
     * Holding that supplies the product code, product type, cost text and previous close text.
     */
    final StockPosition data;

    @Override
    public final void run() {

            // When the snapshot has no data for the product, the whole update is skipped and every
            // label keeps its previous text and color.
            if(this.quote.loadStockInfo(this.data.getProduct())){
                DecimalFormat format;
                // Decimal places 0 to 4 select "0", "0.0", "0.00", "0.000" or "0.0000"; any other
                // value keeps the "0.00" default. Example: with 3 places, 12.5f is shown as
                // "12.500".
                int decimal_place = PriceTableMessage.getDecimalPlaces(this.data.getProduct());

                format = new DecimalFormat("0.00");
                if (decimal_place == 2)
                {
                    format = new DecimalFormat("0.00");
                }
                else if (decimal_place == 3)
                {
                    format = new DecimalFormat("0.000");
                }
                else if (decimal_place == 0)
                {
                    format = new DecimalFormat("0");
                }
                else if (decimal_place == 1)
                {
                    format = new DecimalFormat("0.0");
                }
                else if (decimal_place == 4)
                {
                    format = new DecimalFormat("0.0000");
                }
                this.view.buyPrice1.setText("--");
                this.view.buyPrice2.setText("--");
                this.view.buyPrice3.setText("--");
                this.view.buyPrice4.setText("--");
                this.view.buyPrice5.setText("--");

                this.view.sellPrice1.setText("--");
                this.view.sellPrice2.setText("--");
                this.view.sellPrice3.setText("--");
                this.view.sellPrice4.setText("--");
                this.view.sellPrice5.setText("--");

                // Index 0 is the first level on each side. Buy levels come from getBuyVolume and
                // getLevel1Amount to getLevel4Amount, and sell levels from getSellVolume and
                // getLevel5Amount to getLevel8Amount; all are treated as prices below.
                float[] buyPrices = new float[5];
                this.quote.loadStockInfo(this.data.getProduct());
                buyPrices[0] = this.quote.getBuyVolume();
                buyPrices[1] = this.quote.getLevel1Amount();
                buyPrices[2] = this.quote.getLevel2Amount();
                buyPrices[3] = this.quote.getLevel3Amount();
                buyPrices[4] = this.quote.getLevel4Amount();

                float[] sellPrices = {this.quote.getSellVolume(),this.quote.getLevel5Amount(),
                        this.quote.getLevel6Amount(),this.quote.getLevel7Amount(),this.quote.getLevel8Amount()};
                // Reference price for coloring: the cost text by default, or the previous close
                // when usesPrevClosePrice accepts the product type.
                String prevClosePrice = this.data.getCostText();
                if(StringUtils.usesPrevClosePrice(this.data.getProductType()))
                {
                    prevClosePrice = this.data.getPrevCloseText();
                }

                // A price of zero marks an empty level and shows "--"; otherwise the chosen format
                // applies, so 10.5f with 2 places shows "10.50". The five sell levels below follow
                // the same rule.
                if(buyPrices[0]!=0){
                    this.view.buyPrice1.setText(format.format(buyPrices[0]));
                }
                else{
                    this.view.buyPrice1.setText("--");

                }
                if(buyPrices[1]!=0){
                    this.view.buyPrice2.setText(format.format(buyPrices[1]));
                }else {
                    this.view.buyPrice2.setText("--");

                }
                if(buyPrices[2]!=0){
                    this.view.buyPrice3.setText(format.format(buyPrices[2]));
                }else {
                    this.view.buyPrice3.setText("--");

                }
                if(buyPrices[3]!=0){
                    this.view.buyPrice4.setText(format.format(buyPrices[3]));
                }else {
                    this.view.buyPrice4.setText("--");

                }
                if(buyPrices[4]!=0){
                    this.view.buyPrice5.setText(format.format(buyPrices[4]));
                }else {
                    this.view.buyPrice5.setText("--");

                }

                if(sellPrices[0]!=0){
                    this.view.sellPrice1.setText(format.format(sellPrices[0]));
                }
                else{

                    this.view.sellPrice1.setText("--");
                }

                if(sellPrices[1]!=0){
                    this.view.sellPrice2.setText(format.format(sellPrices[1]));
                }
                else{
                    this.view.sellPrice2.setText("--");
                }
                if(sellPrices[2]!=0){
                    this.view.sellPrice3.setText(format.format(sellPrices[2]));
                }
                else{
                    this.view.sellPrice3.setText("--");
                }
                if(sellPrices[3]!=0){
                    this.view.sellPrice4.setText(format.format(sellPrices[3]));
                }
                else{
                    this.view.sellPrice4.setText("--");
                }
                if(sellPrices[4]!=0){
                    this.view.sellPrice5.setText(format.format(sellPrices[4]));
                }
                else{
                    this.view.sellPrice5.setText("--");
                }

                // Colors are applied only when a reference price exists, and it must parse as a
                // float because Float.valueOf throws NumberFormatException otherwise. When it is
                // null, every label keeps the color it already had.
                if (prevClosePrice != null){
                    float prevClosePriceNum = Float.valueOf(prevClosePrice);
                    if(buyPrices[0]!=0){

                        // priceColor compares each level with the reference price; an empty level
                        // gets the fixed color -12237499 instead.
                        this.view.buyPrice1.setTextColor(FivePriceInfoView.priceColor(buyPrices[0],prevClosePriceNum));
                    }
                    else{
                        this.view.buyPrice1.setTextColor(-12237499);

                    }
                    if(buyPrices[1]!=0){
                        this.view.buyPrice2.setTextColor(FivePriceInfoView.priceColor(buyPrices[1],prevClosePriceNum));
                    }else {
                        this.view.buyPrice2.setTextColor(-12237499);

                    }
                    if(buyPrices[2]!=0){
                        this.view.buyPrice3.setTextColor(FivePriceInfoView.priceColor(buyPrices[2],prevClosePriceNum));
                    }else {
                        this.view.buyPrice3.setTextColor(-12237499);

                    }
                    if(buyPrices[3]!=0){
                        this.view.buyPrice4.setTextColor(FivePriceInfoView.priceColor(buyPrices[3],prevClosePriceNum));
                    }else {
                        this.view.buyPrice4.setTextColor(-12237499);

                    }
                    if(buyPrices[4]!=0){
                        this.view.buyPrice5.setTextColor(FivePriceInfoView.priceColor(buyPrices[4],prevClosePriceNum));
                    }else {
                        this.view.buyPrice5.setTextColor(-12237499);

                    }

                    // Sell levels are compared against the same reference price as the buy levels.
                    if(sellPrices[0]!=0){
                        this.view.sellPrice1.setTextColor(FivePriceInfoView.priceColor(sellPrices[0], prevClosePriceNum));
                    }
                    else{
                        this.view.sellPrice1.setTextColor(-12237499);
                    }

                    if(sellPrices[1]!=0){
                        this.view.sellPrice2.setTextColor(FivePriceInfoView.priceColor(sellPrices[1], prevClosePriceNum));
                    }
                    else{
                        this.view.sellPrice2.setTextColor(-12237499);
                    }
                    if(sellPrices[2]!=0){
                        this.view.sellPrice3.setTextColor(FivePriceInfoView.priceColor(sellPrices[2], prevClosePriceNum));
                    }
                    else{
                        this.view.sellPrice3.setTextColor(-12237499);
                    }
                    if(sellPrices[3]!=0){
                        this.view.sellPrice4.setTextColor(FivePriceInfoView.priceColor(sellPrices[3], prevClosePriceNum));
                    }
                    else{
                        this.view.sellPrice4.setTextColor(-12237499);
                    }
                    if(sellPrices[4]!=0){
                        this.view.sellPrice5.setTextColor(FivePriceInfoView.priceColor(sellPrices[4],prevClosePriceNum));
                    }
                    else{
                        this.view.sellPrice5.setTextColor(-12237499);
                    }
                }
                // Only product type 9729 gets the limit text, built from the quote's formatted
                // price change and the holding's previous close text.
                if (this.data.getProductType() == 9729) {

                    this.view.postLimitText(this.quote.formatPriceChange(), this.data.getPrevCloseText());
                }

                long[] count = new long[5];
                this.quote.loadStockInfo(this.data.getProduct());
                // Amounts are multiplied by getVolumeScale only when needsScale accepts the
                // product type; otherwise the factor stays 1. Example: a level volume of 35 with
                // scale 100 reaches formatAmount as 3500.
                int scale = 1;
                if (StringUtils.needsScale(this.data.getProductType())) {
                    scale = this.quote.getVolumeScale();
                }
                // Buy amounts pair getBuyCount and getLevel1Volume to getLevel4Volume, and sell
                // amounts pair getSellCount and getLevel5Volume to getLevel8Volume, in the same
                // level order as the prices above.
                count[0] = this.quote.getBuyCount() * scale;
                count[1] = this.quote.getLevel1Volume() * scale;
                count[2] = this.quote.getLevel2Volume() * scale;
                count[3] = this.quote.getLevel3Volume() * scale;
                count[4] = this.quote.getLevel4Volume() * scale;

                long[] Scount = {this.quote.getSellCount() * scale,this.quote.getLevel5Volume() * scale,
                        this.quote.getLevel6Volume() * scale,this.quote.getLevel7Volume() * scale,this.quote.getLevel8Volume() * scale};

                // The test uses the unscaled count: 0 or less shows "--", and anything above shows
                // the scaled, formatted amount.
                if(this.quote.getBuyCount() >0){
                    this.view.buyAmount1.setText(NumberFormatter.formatAmount(count[0]));
                }else {
                    this.view.buyAmount1.setText("--");
                }
                if(this.quote.getSellCount() >0){
                    this.view.sellAmount1.setText(NumberFormatter.formatAmount(Scount[0]));

                }
                else{
                    this.view.sellAmount1.setText("--");

                }
                // Levels 2 to 5 on both sides get amounts only for a non-empty product that
                // isIndex rejects. For an index or an empty product those eight labels keep their
                // earlier text, while the matching prices above are still updated.
                if(!StringUtils.isEmpty(this.data.getProduct()) && !StringUtils.isIndex(this.data.getProduct())){
                    if(this.quote.getLevel1Volume()>0){
                        this.view.buyAmount2.setText(NumberFormatter.formatAmount(count[1]));
                    }else {
                        this.view.buyAmount2.setText("--");
                    }
                    if(this.quote.getLevel2Volume()>0){
                        this.view.buyAmount3.setText(NumberFormatter.formatAmount(count[2]));
                    }else {
                        this.view.buyAmount3.setText("--");
                    }
                    if(this.quote.getLevel3Volume()>0){
                        this.view.buyAmount4.setText(NumberFormatter.formatAmount(count[3]));
                    }else {
                        this.view.buyAmount4.setText("--");
                    }
                    if(this.quote.getLevel4Volume()>0){
                        this.view.buyAmount5.setText(NumberFormatter.formatAmount(count[4]));
                    }else {
                        this.view.buyAmount5.setText("--");
                    }
                    if(this.quote.getLevel5Volume()>0){
                        this.view.sellAmount2.setText(NumberFormatter.formatAmount(Scount[1]));
                    }
                    else{
                        this.view.sellAmount2.setText("--");
                    }
                    if(this.quote.getLevel6Volume()>0){
                        this.view.sellAmount3.setText(NumberFormatter.formatAmount(Scount[2]));
                    }
                    else{
                        this.view.sellAmount3.setText("--");
                    }
                    if(this.quote.getLevel7Volume()>0){
                        this.view.sellAmount4.setText(NumberFormatter.formatAmount(Scount[3]));
                    }
                    else{
                        this.view.sellAmount4.setText("--");
                    }
                    if(this.quote.getLevel8Volume()>0){
                        this.view.sellAmount5.setText(NumberFormatter.formatAmount(Scount[4]));
                    }
                    else{
                        this.view.sellAmount5.setText("--");
                    }
                }
            }	//end of if(quote.loadStockInfo(data.getProduct()))

    }

    // initializer
    PriceInfoUpdater(FivePriceInfoView fivePriceInfoView,
                     StockSnapshot theQuote, StockPosition thePosition){

        // Only references are kept; the snapshot and the holding are read when run executes, so
        // their state at that moment is what the panel shows.
        this.view = fivePriceInfoView;
        this.quote = theQuote;
        this.data = thePosition;
    }
}
