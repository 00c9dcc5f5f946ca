package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

/**
 * Asks for a verification code to be sent to the phone entered.
 */
final class CodeClickListener implements View.OnClickListener {
    final VerifyCodeRegisterView owner;

    CodeClickListener(VerifyCodeRegisterView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        VerifyCodeRegisterView.requestVerifyCode(owner);
    }
}
