/*
 * Opens the page's soft keyboard on tap, building the keyboard on first use.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;
import android.view.View;

import com.wellebex.winner.application.items.MySoftKeyBoard;

final class KeyboardClickListener implements android.view.View.OnClickListener
{
    final MyStockView stockView;

    KeyboardClickListener(MyStockView stockView)
    {
        this.stockView = stockView;
    }

    @Override
    public final void onClick(View view)
    {
        // The keyboard is created once and stored on the view, so later taps and onHostFinish use
        // the same instance.
        if (stockView.keyBoard == null)
        {
            stockView.keyBoard = new MySoftKeyBoard((Activity) stockView.activity, 1);
        }
        stockView.keyBoard.showKeyboard();
    }
}
