/*
 * A confirmation screen for the 登记指定 entrustment, which has trade code 799999. onWellebexCreate
 * loads the layout and gives the OK button's clicks to AssignTradeOkClickListener.
 * showConfirmDialog disables that button and shows an alert whose OK and Cancel buttons go to
 * AssignTradeConfirmListener and AssignTradeDismissListener.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

public class AssignTradeActivity extends TradeAbstractActivity {

	Button okButton;

	Handler handler = new AssignTradeHandler(this);

	/** 弹出登记指定委托的确认对话框 */
	static void showConfirmDialog(AssignTradeActivity activity) {
		String message = new StringBuilder().append("交易代码：799999")
				.append("\n交易名称：登记指定").toString();
		// The OK button stays disabled while the dialog is open; the confirm and cancel listeners
		// receive the activity, and closing the dialog without a button re-enables it.
		activity.okButton.setEnabled(false);
		// The button is copied to a final local so that the anonymous cancel listener can capture
		// it.
		final Button button = activity.okButton;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("确认委托")
				.setMessage(message).setIcon(android.R.drawable.ic_dialog_alert);
		builder.setPositiveButton(android.R.string.ok, new AssignTradeConfirmListener(activity));
		builder.setNegativeButton(android.R.string.cancel, new AssignTradeDismissListener(activity));
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				button.setEnabled(true);
			}
		});
		builder.show();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.assign_trade_layout);
		// okButton must be assigned here before showConfirmDialog runs, because that method
		// dereferences it without a null check.
		okButton = (Button) findViewById(R.id.ok_button);
		okButton.setOnClickListener(new AssignTradeOkClickListener(this));
	}

}
