package com.wellebex.winner.application.hsactivity.register.views;

/**
 * Ends the progress of a verification code request after its waiting time.
 */
final class FzzqVerifyTimeoutTask implements Runnable {
    final FzzqRegisterView owner;

    FzzqVerifyTimeoutTask(FzzqRegisterView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.notifyFailed();
    }
}
