/*
 * Routes clicks by view id to the owning IfsRegisterView: register_get_verify calls
 * requestVerifyCode, btn_register calls verifyAuthCode, and other ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class IfsClickListener implements View.OnClickListener {
    final IfsRegisterView owner;

    IfsClickListener(IfsRegisterView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Dispatch depends only on getId, so one instance can serve both buttons.
        switch (view.getId()) {
            case R.id.register_get_verify:
                owner.requestVerifyCode();
                break;
            case R.id.btn_register:
                owner.verifyAuthCode();
                break;
        }
    }
}
