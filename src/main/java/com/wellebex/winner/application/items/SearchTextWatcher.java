/*
 * Reacts to edits in the code field. Text starting with a dot goes to handleSiteCommand. Any other
 * non-empty text in code-edit mode restyles the field and posts a delayed search. Empty text
 * resets the field's font and color and shows the search history.
 */
package com.wellebex.winner.application.items;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class SearchTextWatcher implements TextWatcher {
    final MySoftKeyBoard keyBoard;

    SearchTextWatcher(MySoftKeyBoard mysoftkeyboard) {
        keyBoard = mysoftkeyboard;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The text is trimmed only for the checks below; the search itself receives the untrimmed
        // text. Whitespace-only input counts as empty.
        String s = keyBoard.codeEdit.getText().toString().trim();
        if (s.startsWith(".")) {
            if (MySoftKeyBoard.handleSiteCommand(keyBoard, s)) {
                // Clearing the field re-enters this watcher with empty text, which then runs the
                // reset branch below.
                keyBoard.codeEdit.setText("");
            }
        } else {
            Drawable drawable = keyBoard.activity.getResources().getDrawable(R.drawable.list_div);
            keyBoard.stockList.setDivider(drawable);
            // Non-empty text outside code-edit mode also takes the reset branch.
            if (!(s.equals("")) && keyBoard.useCodeEdit) {
                keyBoard.clearInputView.setVisibility(View.VISIBLE);
                keyBoard.noDataLayout.setVisibility(View.GONE);
                keyBoard.queryPending = true;
                keyBoard.codeEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyBoard.activity.getResources().getDimensionPixelSize(R.dimen.font_small));
                keyBoard.codeEdit.setTextColor(keyBoard.activity.getResources().getColor(R.color.stock_name_color));
                // The clear-history footer belongs to the history list and is removed before a
                // search is posted.
                keyBoard.stockList.removeFooterView(keyBoard.clearHistoryView);
                MySoftKeyBoard.postSearchDelayed(keyBoard, keyBoard.codeEdit.getText().toString());
            } else {
                keyBoard.codeEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyBoard.activity.getResources().getDimensionPixelSize(R.dimen.font_smaller));
                keyBoard.codeEdit.setTextColor(keyBoard.activity.getResources().getColor(R.color.stock_code_color));
                keyBoard.quoteRequest = null;
                keyBoard.clearInputView.setVisibility(View.GONE);
                keyBoard.stockList.removeFooterView(keyBoard.clearHistoryView);
                keyBoard.stockList.setAdapter(null);
                keyBoard.refreshSearchHistory();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
