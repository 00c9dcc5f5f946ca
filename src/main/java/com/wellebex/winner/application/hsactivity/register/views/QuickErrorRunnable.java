package com.wellebex.winner.application.hsactivity.register.views;

import android.text.TextUtils;

import com.wellebex.core.net.packet.biz.register.RegisterRequest;

/**
 * One-key registration gave up after its last attempt; shows why on the UI thread.
 */
final class QuickErrorRunnable implements Runnable {
    final QuickRegisterView owner;
    final RegisterRequest response;

    QuickErrorRunnable(QuickRegisterView owner, RegisterRequest response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        String info = response.getErrorInfo();
        RegisterView.showToast(TextUtils.isEmpty(info) ? "一键注册失败！" : info);
        owner.notifyFailed();
    }
}
