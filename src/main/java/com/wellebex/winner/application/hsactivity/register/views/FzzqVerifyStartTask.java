package com.wellebex.winner.application.hsactivity.register.views;

/**
 * Shows progress while the verification code is requested.
 */
final class FzzqVerifyStartTask implements Runnable {
    final FzzqRegisterView owner;

    FzzqVerifyStartTask(FzzqRegisterView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.showProgress();
    }
}
