/*
 * Runs when the user acknowledges the agreement-success message that SignMessageHandler shows. It
 * first disables the old sign button and clears the shared flag. It then checks the client info
 * again to decide between three paths: the contract dialog, finishing the flow, or building and
 * showing a new agreement dialog. Every piece of state it touches belongs to the handler's
 * OtcContractSigner, and its logic matches the agreement branch of SignMessageHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.CustomDialog;
import com.wellebex.winner.crash.StringUtils;

final class AgreementRetryListener implements DialogInterface.OnClickListener {
	final SignMessageHandler handler;

	AgreementRetryListener(SignMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.handler.flow.agreementDialog
				.getPositiveButton().setEnabled(false);
		// Clearing the static flag stops AgreementCheckListener and AgreementSignListener from
		// acting on the old dialog until a new one is built.
		OtcContractSigner.agreementCheckEnabled = false;
		String enableOtc = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount().getClientInfo()
				.get("sign_otc_agreement");
		String clientRights = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount().getClientInfo()
				.get("client_rights");
		// The agreement counts as signed when sign_otc_agreement equals "true" in any case, or
		// when client_rights contains the configured etc_agreement_right_tag. SignMessageHandler
		// stores "true" under sign_otc_agreement just before this listener is attached.
		if ((!TextUtils.isEmpty(enableOtc) && enableOtc
				.equalsIgnoreCase("true"))
				|| (!StringUtils.isBlank(clientRights) && clientRights
				.contains(WinnerApplication.getInstance().getConfigStore()
						.getConfig("etc_agreement_right_tag")))) {
			// Status "1" or "2" leads to the contract dialog; any other value reports completion
			// to the SignCallback.
			if (this.handler.flow.signStatus.equals("1")
					|| this.handler.flow.signStatus.equals("2")) {
				this.handler.flow.showContractDialog();
			} else {
				this.handler.flow.listener.onSignComplete();
			}
		} else {

			// Otherwise a fresh agreement dialog replaces the old one, and the flag is set again
			// so its check box and sign button respond.
			this.handler.flow.agreementDialog = new CustomDialog(
					this.handler.flow.activity);
			this.handler.flow.agreementDialog.setTitle("电子签名约定书");
			OtcContractSigner.agreementCheckEnabled = true;
			LinearLayout itemsLayout = new LinearLayout(
					this.handler.flow.activity);
			itemsLayout.setOrientation(LinearLayout.VERTICAL);
			// The agreement text shown to the user is the etc_agreement_doc_details config value.
			String fileLoc = WinnerApplication.getInstance()
					.getConfigStore()
					.getConfig("etc_agreement_doc_details");

			View view = this.handler.flow.activity.getLayoutInflater()
					.inflate(R.layout.fund_etc_agreement_sign_activity,
							null);
			TextView textView = (TextView) view
					.findViewById(R.id.agreement_text);
			textView.setText(fileLoc);

			this.handler.flow.submitButton = (Button) view
					.findViewById(R.id.agreement_submit);
			this.handler.flow.submitButton.setVisibility(View.GONE);

			CheckBox checkBox = (CheckBox) view
					.findViewById(R.id.agreement_check);
			checkBox.setOnCheckedChangeListener(new AgreementCheckListener(
					this.handler.flow));

			// Signing starts disabled; AgreementCheckListener enables the positive button once the
			// check box is ticked.
			this.handler.flow.agreementDialog
					.getPositiveButton().setEnabled(false);
			((TextView) view.findViewById(R.id.agreement_status))
					.setVisibility(View.GONE);
			((TextView) view.findViewById(R.id.textView1))
					.setVisibility(View.GONE);

			itemsLayout.addView(view);
			this.handler.flow.agreementDialog
					.setContentView(itemsLayout);
			this.handler.flow.agreementDialog.addDialogButton(DialogInterface.BUTTON_POSITIVE,
					"签署协议", this.handler.flow.signListener);
			this.handler.flow.agreementDialog.addDialogButton(DialogInterface.BUTTON_NEGATIVE,
					"取消", null);

			// The button is disabled again after show(), so the dialog opens with signing off.
			if (!this.handler.flow.agreementDialog.isShowing()) {
				this.handler.flow.agreementDialog.show();
				this.handler.flow.agreementDialog
						.getPositiveButton().setEnabled(false);
			}
		}
	}
}
