package com.wellebex.winner.application.hsactivity.quote.tick;

/**
 * Told by ChengjiaomingxiView how many rows a forward page added or a backward page removed.
 */
interface ScrollCallback {
	void onStepUp(short page);

	void onStepDown(short offset);
}
