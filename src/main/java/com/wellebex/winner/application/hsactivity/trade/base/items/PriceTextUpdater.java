/*
 * Writes two price strings into the owning view's upperPrice and lowerPrice labels, each formatted
 * by StringUtils.formatDouble; a value rejected by StringUtils.isNumeric leaves its label
 * unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.winner.crash.StringUtils;

/**
 * 把两个价格格式化后填入上下两个价格控件
 */
final class PriceTextUpdater implements Runnable {

    final FivePriceInfoView view;
    final String price;
    final String priceAlt;

    @Override
    public final void run() {

        if(StringUtils.isNumeric(this.price)){
            this.view.upperPrice.setText(StringUtils.formatDouble(Double.parseDouble(this.price)));
        }
        if(StringUtils.isNumeric(this.priceAlt)){
            this.view.lowerPrice.setText(StringUtils.formatDouble(Double.parseDouble(this.priceAlt)));
        }
    }

    // initializer
    PriceTextUpdater(FivePriceInfoView fivePriceInfoView, String varUpper, String varLower){

        this.view = fivePriceInfoView;
        this.price = varUpper;
        this.priceAlt = varLower;
    }

}
