/*
 * Sets the activity's current stockAdapter on its list view; refreshList posts it through
 * runOnUiThread.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

final class SetAdapterTask implements Runnable {
		final EditMyStockActivity activity;

		SetAdapterTask(EditMyStockActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void run() {
			activity.stockListView.setAdapter(activity.stockAdapter);
		}
	}
