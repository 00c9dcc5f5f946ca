/*
 * Thread body that sends one quick-register request for its view through sendQuickRegister;
 * QuickRegisterView.sendSms passes instances to TaskDispatcher.schedule.
 */
package com.wellebex.winner.application.hsactivity.register.views;

final class QuickRegisterSendThread extends Thread {
    final QuickRegisterView owner;

    QuickRegisterSendThread(final QuickRegisterView view) {
        this.owner = view;
    }

    @Override
    public final void run() {
        QuickRegisterView.sendQuickRegister(owner);
    }
}
