/*
 * Carries out a swipe menu action on a row: index 0 deletes the stock, index 1 moves it to the
 * top, and any other index does nothing.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.base.WinnerApplication;

final class SwipeActionListener implements OnMenuItemClickListener
{
    final MyStockView view;

    SwipeActionListener(MyStockView view)
    {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(int position, int index)
    {
        switch (index)
		{
			default:
				break;
			case 0: // '\0'
				// The key is read before the row is removed, because removal shifts the later rows
				// down.
				SecurityKey key = view.positions.get(position).getProduct();
				WinnerApplication.getInstance().getCacheStore().removeMyStock(key);
				view.positions.remove(position);
				((Activity) view.activity).runOnUiThread(new RefreshAdapterRunnable(this));
				break;
            case 1: // '\001'
                WinnerApplication.getInstance().getCacheStore().moveStockToTop(position);
                // Each move to top gets a status one lower than the last, and the sort reset to
                // column 0 then redraws and saves the rows.
                view.countOffset = view.countOffset - 1;
                view.positions.get(position).setStatus(view.countOffset);
                view.sortBy(0, true);
                break;
        }
        // Always reports the click as handled.
        return true;
    }
}
