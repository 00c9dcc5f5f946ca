/*
 * Turns an OK click on the repayment screen into a confirmation dialog. Once checkRepayInput
 * accepts the amount, it copies the method, available, finance, payable and entered amounts from
 * the activity's views into labelled lines. It stacks these in a scrollable vertical layout and
 * shows them in an alert: OK runs RepaymentConfirmListener, and cancel only dismisses. Nothing is
 * sent until that OK is pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

final class RepaymentOkClickListener implements View.OnClickListener {

	final XianJinHaiKuanActivity activity;

	RepaymentOkClickListener(XianJinHaiKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_button:
			// A rejected amount has already shown its own toast, so no dialog is built.
			if (activity.checkRepayInput()) {
				String hkfs = "";
				// The method line stays empty when the repayment spinner has no selection. That
				// happens when its adapter was never set because the repayment row is hidden.
				if (activity.repaymentSpinner.getSelectedItem() != null) {
					hkfs = activity.getResources().getString(
							R.string.rr_huan_kuan_fang_shi)
							+ "  :  "
							+ activity.repaymentSpinner.getSelectedItem()
									.toString();
				}
				// Each line copies the view text exactly as displayed, so a -- placeholder appears
				// in the dialog as --.
				String khje = "可还资金  :  "
						+ activity.availableTv.getText().toString();
				String rzje = "融资金额  :  "
						+ activity.financeAmountTv.getText().toString();
				String yhje = "需还款  :  "
						+ activity.payableTv.getText().toString();
				String hkje = "还款金额  :  "
						+ activity.balanceEdit.getText().toString();
				LinearLayout mainView = new LinearLayout(activity);
				ScrollView parent = new ScrollView(activity);
				LinearLayout main = new LinearLayout(activity);
				// All five text views get the same fixed white colour and a text size of 16.
				TextView fsTextView = new TextView(activity
						.getApplicationContext());
				fsTextView.setText(hkfs);
				fsTextView.setTextColor(0xffffffff);
				fsTextView.setTextSize(16f);
				TextView khTextView = new TextView(activity
						.getApplicationContext());
				khTextView.setText(khje);
				khTextView.setTextColor(0xffffffff);
				khTextView.setTextSize(16f);
				TextView rzTextView = new TextView(activity
						.getApplicationContext());
				rzTextView.setText(rzje);
				rzTextView.setTextColor(0xffffffff);
				rzTextView.setTextSize(16f);
				TextView yhTextView = new TextView(activity
						.getApplicationContext());
				yhTextView.setText(yhje);
				yhTextView.setTextColor(0xffffffff);
				yhTextView.setTextSize(16f);
				TextView hkTextView = new TextView(activity
						.getApplicationContext());
				hkTextView.setText(hkje);
				hkTextView.setTextColor(0xffffffff);
				hkTextView.setTextSize(16f);
				main.setPadding(10, 10, 10, 10);
				// Only the method line is optional; the other four always appear, in this order.
				if (!hkfs.equals("")) {
					main.addView(fsTextView);
				}
				main.addView(khTextView);
				main.addView(rzTextView);
				main.addView(yhTextView);
				main.addView(hkTextView);
				main.setOrientation(LinearLayout.VERTICAL);
				parent.addView(main);
				mainView.addView(parent);
				DialogInterface.OnClickListener submitListener = new RepaymentConfirmListener(
						activity);
				DialogInterface.OnClickListener finalListener = new DialogDismissListener(
						activity);
				AlertDialog submitDialog = new AlertDialog.Builder(activity)
						.setPositiveButton(android.R.string.ok, submitListener)
						.setNegativeButton(android.R.string.cancel,
								finalListener).setIcon(
								android.R.drawable.ic_dialog_alert).setView(
								mainView).create();
				submitDialog.setTitle("现金还款");
				submitDialog.show();
			}
			break;

		}
	}
}
