package com.wellebex.winner.application.hsactivity.register.views;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;

/**
 * Passes each change of the phone number to the view.
 */
final class PhoneLengthListener implements ValidationListener {
    final RegisterView owner;

    PhoneLengthListener(RegisterView owner) {
        this.owner = owner;
    }

    @Override
    public final void onTextChanged(String text) {
        owner.onPhoneChanged(text);
    }
}
