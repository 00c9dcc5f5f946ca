/*
 * Runnable posted by QuickRegisterView.onResponse after a successful reply. It builds an info
 * dialog whose only button, OK, is wired to RegisterSuccessConfirmListener, which reads the
 * response and owner stored here.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.app.AlertDialog;

import com.wellebex.core.net.packet.biz.register.RegisterRequest;
import com.wellebex.stockwinner.hazq.R;

final class RegisterSuccessDialog implements Runnable {
    final QuickRegisterView owner;
    final RegisterRequest response;

    RegisterSuccessDialog(final QuickRegisterView view, RegisterRequest response) {
        this.owner = view;
        this.response = response;
    }

    @Override
    public final void run() {
        // setCancelable(false) keeps back presses from dismissing the dialog, so it closes through
        // OK, which also saves the registration.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext()).setIcon(android.R.drawable.ic_dialog_info).setCancelable(false).setTitle(R.string.dialog_title_waring_defalut)
                .setMessage("一键注册成功！");
        builder.setPositiveButton(android.R.string.ok, new RegisterSuccessConfirmListener(this));
        builder.create().show();

    }
}
