/*
 * Runnable that copies one IndexItem's name, price, change and percent text into its TextViews and
 * applies changeColor to them; the chg view may be null.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.home.components.IndexItem;

final class ZhiShuQuoteUpdater implements Runnable
{
    final ZhiShuQutoView view;
    final TextView chg;
    final IndexItem item;
    final TextView price;
    final TextView percent;
    final TextView name;

    ZhiShuQuoteUpdater(ZhiShuQutoView quoteView, TextView nameView, IndexItem indexItem, TextView priceView, TextView chgView,
            TextView percentView)
    {
        this.view = quoteView;
        this.name = nameView;
        this.item = indexItem;
        this.price = priceView;
        this.chg = chgView;
        this.percent = percentView;
    }

    public final void run()
    {
        this.name.setText(this.item.name);
        this.price.setText(this.item.priceText);
        // When chg is null, the colour block below leaves it out.
        if(this.chg != null)
        {
            this.chg.setTextColor(this.item.changeColor);
            this.chg.setText(this.item.changeText);
            // Percent text is also set only inside this branch. With chg null, the percent view
            // keeps its old text but can still be coloured below.
            this.percent.setText(this.item.percentText);
        }
        // When changeColor equals -232756, price and percent keep their current colour, and only
        // chg, if present, was coloured above.
        if(this.item.changeColor != -232756)
        {
            this.percent.setTextColor(this.item.changeColor);
            this.price.setTextColor(this.item.changeColor);
            if(this.chg != null)
                this.chg.setTextColor(this.item.changeColor);
        }
    }
}
