/*
 * Toggles the account drop-down on the owner's code input as text changes. Exactly 6 characters
 * detaches the adapter and zeroes the drop-down height. Any other length re-attaches
 * accountAdapter with a height of a quarter of SplashActivity.screenHeight.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

final class CodeInputWatcher implements ValidationListener {
	final BjhgAgencyEntrustView owner;
	
	CodeInputWatcher(BjhgAgencyEntrustView owner) {
		this.owner = owner;
	}

	@Override
	public final void onTextChanged(CharSequence s) {
		if (s.length() == 6) {
			// 输入满6位时取消账号下拉框
			owner.codeInput.setAdapter(null);// 取消下拉框
			owner.codeInput.setDropDownHeight(0);
		} else {
			// 否则显示账号下拉框
			owner.codeInput.setAdapter(owner.accountAdapter);
			owner.codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);
		}
	}
}
