package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

/**
 * Sends the registration SMS of the tapped carrier button: each configured pair is the number to
 * send to and the text to send. The send buttons then count down the protection time.
 */
final class SmsClickListener implements View.OnClickListener {
    final SMSRegisterView owner;

    SmsClickListener(SMSRegisterView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        String[] numbers = null;
        switch (view.getId()) {
            case R.id.yd_send_btn:
                numbers = owner.ydNumbers;
                break;
            case R.id.lt_send_btn:
                numbers = owner.ltNumbers;
                break;
            case R.id.dx_send_btn:
                numbers = owner.dxNumbers;
                break;
            case R.id.all_send_btn:
                numbers = owner.allNumbers;
                break;
        }
        if (numbers != null && numbers.length == 2) {
            owner.sendSms(numbers[0], numbers[1]);
            SMSRegisterView.startCountdown(owner);
        }
    }
}
