/*
 * Handles OK on the quick-register success dialog. It saves the returned mobile number, the
 * certificate and an is_registed flag to the cache store, then calls onRegisterSuccess on the
 * QuickRegisterView, which forwards to the callback if one is set. When encrypt_for_tel is "1",
 * the number is decoded with StringCodec before saving, matching the encoding used on send.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.StringCodec;

final class RegisterSuccessConfirmListener implements DialogInterface.OnClickListener {
    final RegisterSuccessDialog dialog;

    RegisterSuccessConfirmListener(final RegisterSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if ("1".equals(WinnerApplication.getInstance().getConfigStore().getValue("encrypt_for_tel"))) {
            // this.dialog is the RegisterSuccessDialog holding the response, not the
            // DialogInterface parameter of the same name.
            String phone = StringCodec.decode(this.dialog.response.getVcMobileTel());
            WinnerApplication.getInstance().getCacheStore().setValue("user_telephone", phone);
        } else {
            WinnerApplication.getInstance().getCacheStore().setValue("user_telephone", this.dialog.response.getVcMobileTel());
        }

        WinnerApplication.getInstance().getCacheStore().setValue("user_cert", this.dialog.response.getVcCertificate());
        WinnerApplication.getInstance().getCacheStore().setValue("is_registed", "true");
        this.dialog.owner.onRegisterSuccess();
    }
}
