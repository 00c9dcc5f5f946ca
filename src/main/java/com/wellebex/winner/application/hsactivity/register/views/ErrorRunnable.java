package com.wellebex.winner.application.hsactivity.register.views;

import com.wellebex.core.net.packet.biz.register.RegisterRequest;

/**
 * Shows the server's reason for a failed registration on the UI thread.
 */
final class ErrorRunnable implements Runnable {
    final RegisterView owner;
    final RegisterRequest response;

    ErrorRunnable(RegisterView owner, RegisterRequest response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        RegisterView.showToast(response.getErrorInfo());
        owner.notifyFailed();
    }
}
