/*
 * Hides the soft keyboard through MySoftKeyBoard.hideKeyboard whenever its popup window is
 * dismissed, however the dismissal happens.
 */
package com.wellebex.winner.application.items;

import android.widget.PopupWindow;

final class KeyboardDismissListener implements PopupWindow.OnDismissListener{
	final MySoftKeyBoard keyboard ;
	
	KeyboardDismissListener(MySoftKeyBoard softKeyBoard)
	{
		keyboard = softKeyBoard ;
	}
	
	@Override
	public final void onDismiss() {
		keyboard.hideKeyboard() ;
	}
}
