/*
 * Click listener that forwards clicks from the register_get_verify view to requestVerifyCode on
 * the owning FzzqRegisterView. Clicks from views with any other id do nothing.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class FzzqVerifyClickListener implements View.OnClickListener {
    final FzzqRegisterView owner;

    FzzqVerifyClickListener(final FzzqRegisterView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_get_verify:
                owner.requestVerifyCode();
                break;
        }
    }
}
