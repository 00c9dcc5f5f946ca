package com.wellebex.winner.application.hsactivity.register.views;

/**
 * Tells the login screen how a registration view is doing.
 */
public interface RegisterCallback {
    void showProgress();

    /** The registration failed; the progress shown ends. */
    void notifyFailed();

    /** The phone is registered; the login screen moves on. */
    void onRegisterSuccess();
}
