/*
 * Handles a tap on one of the entrust page's submit buttons. The button is protected first. An
 * empty amount shows a toast, and an invalid form does nothing. A valid form is either submitted
 * at once or first confirmed in a dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

/**
 * 提交委托的监听
 */
final class OptionEntrustClickListener implements View.OnClickListener {
	final OptionEntrust entrust;

	OptionEntrustClickListener(OptionEntrust e) {
		entrust = e;
	}

	@Override
	public final void onClick(View v) {
		entrust.getEntrustPage().protectedView(v);
		if (!StringUtils.isValidInput(entrust.getEntrustPage().getEntrustMainView().getText(FieldName.amount))) {
			StringUtils.showToastRes(R.string.stockcannotempty);
		} else if (entrust.getEntrustPage().getEntrustMainView().isValid()) {
			String msg = entrust.getEntrustConfirmMsg();
			// The button's tag must be text with at least two parts joined by '-', and the first
			// two parts go to submit. For example, the tag "a-b" gives submit("a", "b").
			final String[] content = v.getTag().toString().split("-");
			// An empty confirmation message means the order goes straight to submit without a
			// dialog.
			if (TextUtils.isEmpty(msg))
				entrust.submit(content[0], content[1]);
			else {
				// The tapped view must be a TextView, because its label is appended as the entrust
				// method.
				msg += "委托方式:" + ((TextView) v).getText();
				// OK hands this listener and the split tag to SubmitConfirmListener, while Cancel
				// only closes the dialog.
				DialogInterface.OnClickListener listener = new SubmitConfirmListener(this, content);
				new AlertDialog.Builder(entrust.getContext()).setTitle(
						entrust.getEntrustPage().getCustomeTitle()).setMessage(msg).setPositiveButton(
						android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, null)
						.show();
			}
		}
	}
}
