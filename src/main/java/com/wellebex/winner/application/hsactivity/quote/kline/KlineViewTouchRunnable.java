package com.wellebex.winner.application.hsactivity.quote.kline;

/**
 * A tap clears any existing selection. Otherwise, if the point passes the isInChart check, the
 * bar under x is selected; a tap near the current selection only redraws.
 */
final class KlineViewTouchRunnable implements Runnable {
	final KlineView view;

	KlineViewTouchRunnable(KlineView view) {
		this.view = view;
	}

	public final void run() {
		if (this.view.selectedOffset != 0) { // 取消选中状态
			this.view.selectedOffset = 0;
			this.view.resetSelection();
			this.view.refresh();
		} else {
			final float x = this.view.downX;
			final float y = this.view.downY;
			if (KlineView.isInChart(this.view, x, y)) {
				if (!this.view.hasSelection()) {
					int offset = KlineView.offsetAt(this.view, x);
					this.view.selectedOffset = offset;
					this.view.refresh();
				} else if (this.view.isNearTouch(x, y)) {
					this.view.refresh();
				} else {
					int offset = KlineView.offsetAt(this.view, x);
					this.view.selectedOffset = offset;
					this.view.refresh();
				}
			}
		}
	}
}
