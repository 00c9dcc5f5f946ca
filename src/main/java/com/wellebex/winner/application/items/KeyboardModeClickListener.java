/*
 * Cycles the custom keyboard to its next layout when a mode key is pressed. The key's id gives a
 * layout key of "0", "1" or "2". Every layout in typeViews is hidden, and the one after the
 * matching layout is shown, wrapping to the first. When the wrap enables input and the
 * need_system_keyboard config is true, the custom keyboard is hidden and the system input method
 * is shown, with a second request after 300 ms.
 */
package com.wellebex.winner.application.items;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;

import java.util.Iterator;
import java.util.Timer;

/**
 * 切换页面按钮的处理器
 * 
 */
final class KeyboardModeClickListener implements android.view.View.OnClickListener {
	final MySoftKeyBoard keyBoard;

	KeyboardModeClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onClick(View view) {
		int n = 0;
		if (view.getId() == R.id.eng_123) {
			n = 1;
		} else if (view.getId() == R.id.num_abc) {
			n = 0;
		} else if (view.getId() == R.id.digital_num_abc) {
			n = 2;
		}

		int count = 0;
		View needShowView = null;
		for (Iterator it = keyBoard.typeViews.keySet().iterator(); it.hasNext();) {
			Object key = it.next();
			View value = keyBoard.typeViews.get(key);
			// The next layout is keyboardTypes.get(count + 1), which only follows the matched one
			// if keyboardTypes lists keys in the order typeViews iterates them. For example, with
			// keys 0, 1, 2 and n=1, the layout at index 2 is shown; with n=2 the loop wraps to
			// index 0.
			if (String.valueOf(n).equals(key)) {
				if (it.hasNext()) {
					keyBoard.inputEnabled = false;
					needShowView = keyBoard.typeViews.get(keyBoard.keyboardTypes.get(count + 1));
				} else {
					if (keyBoard.keyboardMode != 1 &&
							keyBoard.keyboardMode != 2) {
						keyBoard.inputEnabled = true;
					}
					needShowView = keyBoard.typeViews.get(keyBoard.keyboardTypes.get(0));
				}
			}
			value.setVisibility(View.GONE);
			count++;
		}

		if (needShowView != null) {
			needShowView.setVisibility(View.VISIBLE);
			String needSystem = WinnerApplication.getInstance().getParamConfig().getConfig("need_system_keyboard");
			if (keyBoard.inputEnabled && Boolean.valueOf(needSystem)) {
				keyBoard.hideKeyboard();
				InputMethodManager imm = (InputMethodManager) keyBoard.inputEdit.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
					Timer timer = new Timer();
					timer.schedule(new ShowInputTimerTask(this), 300);
				}
				imm.showSoftInputFromInputMethod(view.getWindowToken(), 0);
				keyBoard.inputEdit.requestFocus();
			}
		}
	}
}
