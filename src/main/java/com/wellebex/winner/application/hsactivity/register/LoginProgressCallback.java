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
    public final void onNavigate() {
        activity.goToNextPage();
    }

    @Override
    public final void hideProgress() {
        activity.dismissProgressDialog();
    }
}
