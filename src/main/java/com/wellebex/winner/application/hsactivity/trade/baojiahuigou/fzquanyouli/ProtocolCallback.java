package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

/**
 * Told by AgencyProtocolManager how the client's agency right turned out. The two skip-confirm
 * calls come when the manager was told not to show its own dialogs.
 */
public interface ProtocolCallback {
	/** The right is open and the manager shows its dialogs. */
	void onOpened();

	/** The right is open; no dialog was shown. */
	void onOpenedSkipConfirm();

	/** The right is not open; no dialog was shown. */
	void onUnopenedSkipConfirm();
}
