/*
 * Runs on the UI thread after a quote reply, setting the activity's new adapter on its list view
 * and asking for a redraw.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

final class ReloadAdapterTask implements Runnable {
		final ResponseHandler handler;

		ReloadAdapterTask(ResponseHandler handler) {
			this.handler = handler;
		}

		@Override
		public final void run() {
			handler.activity.stockListView
					.setAdapter(handler.activity.stockAdapter);
			handler.activity.stockListView.postInvalidate();
		}
	}
