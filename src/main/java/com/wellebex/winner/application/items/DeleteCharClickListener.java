/*
 * Implements the soft keyboard's backspace key against the target EditText, which is the code
 * field when useCodeEdit is set and otherwise the activity's focused view. It removes the
 * character before the caret, or the selected range, and puts the caret back where the cut began.
 * It clears the stock list when the field ends up empty in keyboardMode 1 or 2.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.EditText;

/**
 * 删除按钮的处理器
 * 
 */
final class DeleteCharClickListener implements android.view.View.OnClickListener {
	final MySoftKeyBoard keyBoard;

	DeleteCharClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onClick(View view) {
        View currentFocus = keyBoard.activity.getCurrentFocus();
        if (keyBoard.useCodeEdit) {
            currentFocus = keyBoard.codeEdit;
        }

        if (currentFocus != null && (currentFocus instanceof EditText)) {
            EditText editText = (EditText) currentFocus;
            String inputText = editText.getText().toString();
            int startIndex = editText.getSelectionStart();
            int endIndex = editText.getSelectionEnd();
            // A plain caret after at least one character deletes one char. For example, "600519"
            // with the caret at 3 becomes "60519" with the caret at 2.
            if (startIndex == endIndex && startIndex != 0) {

                inputText = inputText.substring(0, startIndex - 1) + inputText.substring(endIndex);
                editText.setText(inputText);
                editText.setSelection(--startIndex);
                if (inputText.equals("") && (keyBoard.keyboardMode == 2 || keyBoard.keyboardMode == 1)) {
                    keyBoard.stockList.setAdapter(null);
                }

            } else {

                // A backwards selection can report start after end, so the ends are ordered before
                // cutting. A caret at 0 with no selection also lands here, removes an empty range
                // and leaves the text unchanged.
                if (startIndex > endIndex) {
                    int t = 0;
                    t = endIndex;
                    endIndex = startIndex;
                    startIndex = t;
                }
                inputText = inputText.substring(0, startIndex) + inputText.substring(endIndex);
                editText.setText(inputText);
                editText.setSelection(startIndex);
                if (inputText.equals("") && (keyBoard.keyboardMode == 2 || keyBoard.keyboardMode == 1)) {
                    keyBoard.stockList.setAdapter(null);
                }
            }

        }
	}

}
