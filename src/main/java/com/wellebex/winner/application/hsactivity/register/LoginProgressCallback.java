/*
 * Passes RegisterCallback events from each register view to the activity: it shows the progress
 * dialog, dismisses it on failure, and on success continues to goToNextPage.
 */
package com.wellebex.winner.application.hsactivity.register;

import com.wellebex.winner.application.hsactivity.register.views.RegisterCallback;

final class LoginProgressCallback implements RegisterCallback {
    final PhoneNumLoginActivity activity;

    LoginProgressCallback(PhoneNumLoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void showProgress() {
        activity.showProgressDialog();
    }

    @Override
    public final void onRegisterSuccess() {
        activity.goToNextPage();
    }

    @Override
    public final void notifyFailed() {
        activity.dismissProgressDialog();
    }
}
