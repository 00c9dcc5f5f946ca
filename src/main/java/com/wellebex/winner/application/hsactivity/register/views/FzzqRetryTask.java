/*
 * Runnable that, when run, calls notifyFailed on the FzzqRegisterView given to its constructor.
 */
package com.wellebex.winner.application.hsactivity.register.views;

final class FzzqRetryTask implements Runnable {
    final FzzqRegisterView owner;

    FzzqRetryTask(FzzqRegisterView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.notifyFailed();
    }
}
