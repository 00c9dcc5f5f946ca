/*
 * Callbacks through which the signing flow reports a finished signature and an accepted risk
 * level.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

public interface SignCallback {

	public abstract void onSignComplete();

	public abstract void onRiskConfirmed();

}
