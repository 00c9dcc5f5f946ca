/*
 * Switches the futures keyboard between its four exchange tabs. Each tab owns two rows of keys. A
 * click shows the clicked tab's pair, hides the other six rows, marks the tab selected and looks
 * up its class list in futuresGroups under a key from "0" to "3". When that list holds exactly one
 * class, the target field is emptied and that class is typed in directly through inputText.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.EditText;

import com.wellebex.stockwinner.hazq.R;

import java.util.List;

/**
 * 期货键盘切换tab的处理器
 *
 */
final class FuturesTabClickListener implements android.view.View.OnClickListener {
	final MySoftKeyBoard keyBoard;

	FuturesTabClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onClick(View view) {
		// The rows are looked up again on every click, so they follow whatever keyboardView
		// currently holds.
		View linearLayout_dl_first = keyBoard.keyboardView.findViewById(R.id.linearLayout_futures_dl_first);
		View linearLayout_dl_second = keyBoard.keyboardView.findViewById(R.id.linearLayout_futures_dl_second);
		View linearLayout_zz_first = keyBoard.keyboardView.findViewById(R.id.linearLayout_futures_zz_first);
		View linearLayout_zz_second = keyBoard.keyboardView.findViewById(R.id.linearLayout_futures_zz_second);
		View linearLayout_sh_first = keyBoard.keyboardView.findViewById(R.id.linearLayout_futures_sh_first);
		View linearLayout_sh_second = keyBoard.keyboardView.findViewById(R.id.linearLayout_futures_sh_second);
		View linearLayout_zj_first = keyBoard.keyboardView.findViewById(R.id.linearLayout_futures_zj_first);
		View linearLayout_zj_second = keyBoard.keyboardView.findViewById(R.id.linearLayout_futures_zj_second);

		// This stays null if the click came from any other view, which leaves all row visibility
		// unchanged and skips the auto-fill below.
		List<String> futuresClasses = null;
		if (view.getId() == R.id.futures_name_dl) {
			linearLayout_dl_first.setVisibility(View.VISIBLE);
			linearLayout_dl_second.setVisibility(View.VISIBLE);
			linearLayout_zz_first.setVisibility(View.GONE);
			linearLayout_zz_second.setVisibility(View.GONE);
			linearLayout_sh_first.setVisibility(View.GONE);
			linearLayout_sh_second.setVisibility(View.GONE);
			linearLayout_zj_first.setVisibility(View.GONE);
			linearLayout_zj_second.setVisibility(View.GONE);
			// The group key and the tab index match: the first tab uses key "0" and index 0, and
			// so on up to key "3" and index 3.
			futuresClasses = keyBoard.futuresGroups.get("0");
			keyBoard.setFuturesTabSelected(0);
		} else if (view.getId() == R.id.futures_name_zz) {
			linearLayout_dl_first.setVisibility(View.GONE);
			linearLayout_dl_second.setVisibility(View.GONE);
			linearLayout_zz_first.setVisibility(View.VISIBLE);
			linearLayout_zz_second.setVisibility(View.VISIBLE);
			linearLayout_sh_first.setVisibility(View.GONE);
			linearLayout_sh_second.setVisibility(View.GONE);
			linearLayout_zj_first.setVisibility(View.GONE);
			linearLayout_zj_second.setVisibility(View.GONE);
			futuresClasses = keyBoard.futuresGroups.get("1");
			keyBoard.setFuturesTabSelected(1);
		} else if (view.getId() == R.id.futures_name_sh) {
			linearLayout_dl_first.setVisibility(View.GONE);
			linearLayout_dl_second.setVisibility(View.GONE);
			linearLayout_zz_first.setVisibility(View.GONE);
			linearLayout_zz_second.setVisibility(View.GONE);
			linearLayout_sh_first.setVisibility(View.VISIBLE);
			linearLayout_sh_second.setVisibility(View.VISIBLE);
			linearLayout_zj_first.setVisibility(View.GONE);
			linearLayout_zj_second.setVisibility(View.GONE);
			futuresClasses = keyBoard.futuresGroups.get("2");
			keyBoard.setFuturesTabSelected(2);
		} else if (view.getId() == R.id.futures_name_zj) {
			linearLayout_dl_first.setVisibility(View.GONE);
			linearLayout_dl_second.setVisibility(View.GONE);
			linearLayout_zz_first.setVisibility(View.GONE);
			linearLayout_zz_second.setVisibility(View.GONE);
			linearLayout_sh_first.setVisibility(View.GONE);
			linearLayout_sh_second.setVisibility(View.GONE);
			linearLayout_zj_first.setVisibility(View.VISIBLE);
			linearLayout_zj_second.setVisibility(View.VISIBLE);
			futuresClasses = keyBoard.futuresGroups.get("3");
			keyBoard.setFuturesTabSelected(3);
		}
		// A tab with zero or several classes only switches rows and the selected tab.
		if (futuresClasses != null && futuresClasses.size() == 1) {
			// The target is chosen the same way as for the delete key: codeEdit when useCodeEdit
			// is set, else the focused view. A target that is not an EditText is not cleared.
			View currentFocus = keyBoard.activity.getCurrentFocus();
			if (keyBoard.useCodeEdit) {
				currentFocus = keyBoard.codeEdit;
			}
			if (currentFocus instanceof EditText) {
				((EditText) currentFocus).setText("");
			}
			// With the code field in use, the old result list is dropped before the new text is
			// typed.
			if (keyBoard.useCodeEdit) {
				keyBoard.stockList.setAdapter(null);
			}
			MySoftKeyBoard.inputText(keyBoard, futuresClasses.get(0));
		}
	}
}
