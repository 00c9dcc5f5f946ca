/*
 * Applies a drag-and-drop move to the cached stock code order and saves that order back as a
 * comma-joined string, then persists the activity's stock list. The adapter's highlighted row is
 * cleared first.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.ShowListRunnable;

import java.util.List;

final class DragSortListener implements ShowListRunnable {
		final EditMyStockActivity activity;

		DragSortListener(EditMyStockActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onItemDragged(int position, int location) {
			if (activity.stockAdapter != null) {
				activity.stockAdapter.setSelectedPosition(-1);
				activity.stockAdapter.notifyDataSetChanged();
				String[] pos = activity.getWinnerApplication().getCacheStore().getMyStockCodes();
				// Both indexes must lie inside the code array. Moving up shifts the entries in
				// between down one slot, so moving index 3 to 1 turns a,b,c,d into a,d,b,c; moving
				// down shifts them up instead.
				if (position > location) {
					String oldValue = pos[position];
					for (int i = position; i > location; i--) {
						pos[i] = pos[i - 1];
					}
					pos[location] = oldValue;
				} else {
					String oldValue = pos[position];
					for (int i = position; i < location; i++) {
						pos[i] = pos[i + 1];
					}
					pos[location] = oldValue;
				}

				String myStockString = "";
				for (String code : pos) {
					myStockString = myStockString + code + ",";
				}
				// Drops the trailing comma that the loop adds; an empty array gives an empty
				// string.
				if (myStockString.endsWith(",")) {
					myStockString = myStockString.substring(0, myStockString.length() - 1);
				}
				activity.getWinnerApplication().getCacheStore().setMyStockString(myStockString);
				WinnerApplication.getInstance().getCacheStore().saveMyStocks((List) activity.stocks);
			}
		}
	}
