/*
 * On each text change, copies the text into the row's titleView and writes the integer sum of
 * every row input in the owning group to its votedView.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.crash.StringUtils;

import java.util.Iterator;

final class SumTextWatcher implements ValidationListener {
	final EditTextRow row;

	SumTextWatcher(final EditTextRow row) {
    	this.row = row;
    }

	@Override
    public void onTextChanged(final CharSequence text) {
        // Empty text returns early, so the title and total keep their previous values after a
        // field is cleared.
        if (!StringUtils.isEmpty(text)) {
            this.row.titleView.setText(text);
        } else {
            return;
        }
        int sum = 0;
        for (Iterator iterator = row.owner.itemViews.iterator(); iterator.hasNext();) {
            EditTextRow item = (EditTextRow) iterator.next();
            if (!StringUtils.isEmpty((CharSequence) item.input.getText().toString())) {
                // Text that fails to parse is skipped: inputs "3", "", "12a", "5" give 8.
                try {
                    sum += Integer.parseInt(item.input.getText().toString());
                } catch (Exception e) {
                }
            }
        }
        this.row.owner.votedView.setText(String.valueOf(sum));
    }

}
