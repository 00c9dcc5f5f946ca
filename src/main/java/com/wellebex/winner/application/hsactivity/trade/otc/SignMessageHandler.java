/*
 * Receives every response of an OtcContractSigner flow and acts by function id. 10300 stores the
 * contract status and text and may query the contract. 28385 chooses between the contract dialog,
 * the agreement dialog and completion. 207 reports the result of the agreement signing, and 28384
 * marks a successful contract signature. It works directly on the flow's fields, and the status
 * stored under 10300 is read by every later branch.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.client.common.business.trade.product.fundtrade.ProdInfoRequest;
import com.wellebex.a.c.a.a.k.trade.ClientRightsResponse;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.CustomDialog;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class SignMessageHandler extends ResponseHandler {
	final OtcContractSigner flow;

	SignMessageHandler(OtcContractSigner flow) {
		this.flow = flow;
	}

	@Override
	public final void onSuccess(Message msg) {

		ResponseMessage responseMessage = (ResponseMessage) msg.obj;
		if (responseMessage.getFunctionId() == 10300) {

			ProdInfoRequest request = new ProdInfoRequest(
					responseMessage.getData());
			// An empty result leaves the status and text unchanged and sends nothing further.
			if (request.getRowCount() > 0) {
				// getEcontractFlag must not return null, because equals is called on it right away.
				this.flow.signStatus = request.getEcontractFlag();
				if (this.flow.signStatus.equals("1")
						|| this.flow.signStatus.equals("2")) {
					TradeRequests.queryElecContract("", this.flow.contractId,
							this.flow.signType, this.flow.callback);
				}
				// The text is stored even when no contract query is sent; showContractDialog reads
				// it later.
				this.flow.contractText = request.getEcontractContent();
			}

		} else if (responseMessage.getFunctionId() == 28385) {

			// Any row in the contract query result counts as an existing signature.
			BizPacket packet = new BizPacket(responseMessage.getData());

			if (packet.getRowCount() > 0) {
				this.flow.signed = true;
				// With status "2" the dialog is shown anyway, and its agree button then finishes
				// without signing again.
				if (this.flow.signStatus.equals("2")) {
					this.flow.showContractDialog();
				} else {
					this.flow.listener.onSignComplete();
				}
			} else {
				// No rows and a status other than "1" or "2" means no contract step applies, so
				// the flow completes.
				if (!this.flow.signStatus.equals("1")
						&& !this.flow.signStatus.equals("2")) {
					if (null != this.flow.listener) {
						this.flow.listener.onSignComplete();
					}
					return;
				}

				String enableOtc = WinnerApplication.getInstance()
						.getAccountStore().getCurrentAccount().getClientInfo()
						.get("sign_otc_agreement");
				String clientRights = WinnerApplication.getInstance()
						.getAccountStore().getCurrentAccount().getClientInfo()
						.get("client_rights");
				// The same agreement test as AgreementRetryListener: sign_otc_agreement is "true",
				// or client_rights contains the configured tag.
				if ((!TextUtils.isEmpty(enableOtc) && enableOtc
						.equalsIgnoreCase("true"))
						|| (!StringUtils.isBlank(clientRights) && clientRights
						.contains(WinnerApplication.getInstance().getConfigStore()
								.getConfig("etc_agreement_right_tag")))) {
					if (this.flow.signStatus.equals("1")
							|| this.flow.signStatus.equals("2")) {
						this.flow.showContractDialog();
					} else {
						this.flow.listener.onSignComplete();
					}
				} else {

					// Without the agreement, the user must first sign it in a new dialog, whose
					// sign button sends the client-rights change through AgreementSignListener.
					this.flow.agreementDialog = new CustomDialog(
							this.flow.activity);
					this.flow.agreementDialog.setTitle("电子签名约定书");
					OtcContractSigner.agreementCheckEnabled = true;
					LinearLayout itemsLayout = new LinearLayout(
							this.flow.activity);
					itemsLayout.setOrientation(LinearLayout.VERTICAL);
					String fileLoc = WinnerApplication.getInstance()
							.getConfigStore()
							.getConfig("etc_agreement_doc_details");

					View view = this.flow.activity.getLayoutInflater()
							.inflate(R.layout.fund_etc_agreement_sign_activity,
									null);
					TextView textView = (TextView) view
							.findViewById(R.id.agreement_text);
					textView.setText(fileLoc);

					this.flow.submitButton = (Button) view
							.findViewById(R.id.agreement_submit);
					this.flow.submitButton.setVisibility(View.GONE);

					CheckBox checkBox = (CheckBox) view
							.findViewById(R.id.agreement_check);
					checkBox.setOnCheckedChangeListener(new AgreementCheckListener(
							this.flow));

					this.flow.agreementDialog.getPositiveButton().setEnabled(false);
					((TextView) view.findViewById(R.id.agreement_status))
							.setVisibility(View.GONE);
					((TextView) view.findViewById(R.id.textView1))
							.setVisibility(View.GONE);

					itemsLayout.addView(view);
					this.flow.agreementDialog.setContentView(itemsLayout);
					this.flow.agreementDialog.addDialogButton(DialogInterface.BUTTON_POSITIVE,
							"签署协议", this.flow.signListener);
					this.flow.agreementDialog.addDialogButton(DialogInterface.BUTTON_NEGATIVE,
							"取消", null);

					// The sign button is disabled both before and after show(); only
					// AgreementCheckListener turns it on, when the box is ticked.
					if (!this.flow.agreementDialog.isShowing()) {
						this.flow.agreementDialog.show();
						this.flow.agreementDialog.getPositiveButton()
								.setEnabled(false);
					}

				}

			}
		} else if (responseMessage.getFunctionId() == 207) {
			ClientRightsResponse clientRightsResponse = new ClientRightsResponse(
					responseMessage.getData());
			// Any error number other than "0" shows the server's error text and leaves the flow
			// where it is.
			if (!"0".equals(clientRightsResponse.getErrorNo())) {
				StringUtils.showMessage(this.flow.activity, "签署失败,错误信息："
						+ clientRightsResponse.getErrorInfo());
			} else {
				// AgreementRetryListener checks this sign_otc_agreement value when the success
				// message is acknowledged.
				WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
						.putClientInfo("sign_otc_agreement", "true");
				StringUtils.showMessage(this.flow.activity, "协议签署成功",
						new AgreementRetryListener(this));
			}
		} else if (responseMessage.getFunctionId() == 28384) {
			// Expects contractDialog to exist, as it does when signing starts from that dialog's
			// agree button; a success closes it and ends the flow.
			this.flow.signed = true;
			this.flow.contractDialog.dismiss();
			this.flow.activity.showToast("签署成功！");
			this.flow.listener.onSignComplete();
		}
	}

	@Override
	public final void onFinished() {
	}
}
