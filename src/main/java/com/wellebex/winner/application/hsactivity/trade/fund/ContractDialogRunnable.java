/*
 * Wraps the signer's showContracts so the response handler can post it to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class ContractDialogRunnable implements Runnable {
    final SignResponseHandler owner;

    ContractDialogRunnable(SignResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.host.showContracts();
    }
}
