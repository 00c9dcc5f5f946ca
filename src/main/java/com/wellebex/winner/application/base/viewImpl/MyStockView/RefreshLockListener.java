/*
 * Ties refreshEnabled to the swipe gesture: it is off when a swipe starts or a menu opens, and on
 * again when the menu closes.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * 自选操作中各种侦听机制需要设置刷新锁,这里在各自的回调中来设置锁
 */
final class RefreshLockListener implements OnSwipeListener {
	final MyStockView stockView;

	RefreshLockListener(MyStockView msv) {
		stockView = msv;
	}

	@Override
	public final void onSwipeStart() {
		stockView.refreshEnabled = false;
	}

	@Override
	public final void onMenuOpened() {
		stockView.refreshEnabled = false;
	}

	@Override
	public final void onMenuClosed() {
		stockView.refreshEnabled = true;
	}
}
