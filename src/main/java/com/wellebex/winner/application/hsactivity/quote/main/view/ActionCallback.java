/*
 * Single no-argument callback; callers invoke execute to run a deferred action.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

public abstract interface ActionCallback {
	public abstract void execute();
}
