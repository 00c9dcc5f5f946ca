/*
 * Screen for signing the electronic contract agreement: it shows the agreement text from config
 * and a signed or unsigned status. On submit it sends a client rights request carrying the
 * configured agreement tag. Signed state is kept in the static agreementPending and signedAccount,
 * so it survives new instances for the same account and resets when a different account object is
 * current. The account's own client rights override that state when they already contain the tag.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.trade.ClientRightsResponse;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

public class FundEtcContractAgreementSignActivity extends TradeAbstractActivity implements View.OnClickListener {

	Button submitButton;
	TextView statusText;
	/**
	 * This flag is static, so it stays set across instances of the activity until
	 * clearAgreementPending resets it; it is set again when another account opens the activity.
	 */
	static boolean agreementPending = true;
	/**
	 * The account object recorded when the agreement was last marked signed; onWellebexCreate
	 * compares it by reference.
	 */
	private static Object signedAccount;
	private TextView agreementText;
	private CheckBox agreeCheckBox;
	private boolean isChecked = true;
	private ResponseHandler callback = new AgreementSignHandler(this);

	/**
	 * 标记约定书已签署
	 */
	static boolean clearAgreementPending() {
		agreementPending = false;
		signedAccount = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
		return false;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fund_etc_agreement_sign_activity);
		statusText = (TextView) findViewById(R.id.agreement_status);

		agreementText = (TextView)findViewById(R.id.agreement_text);
		submitButton = (Button) findViewById(R.id.agreement_submit);
		agreeCheckBox = (CheckBox)findViewById(R.id.agreement_check);
		agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener2(this));
		submitButton.setOnClickListener(this);
		submitButton.setEnabled(false);
		agreementText.setText(WinnerApplication.getInstance().getConfigStore().getConfig("etc_agreement_doc_details"));
		// This is a reference comparison: a different account object makes the agreement pending
		// again, even if the static flag was cleared under another login.
		if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != signedAccount)
			agreementPending = true;
		String etcRights = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientInfo().get("client_rights");
		// Substring match: any client rights text that contains the configured tag counts as
		// signed, and the static state is updated to match it.
		if ( !StringUtils.isEmpty(etcRights) && etcRights.contains(WinnerApplication.getInstance().getConfigStore().getConfig("etc_agreement_right_tag"))){
			statusText.setText("已签署");
			agreementPending = false;
			signedAccount = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
			
			new AlertDialog.Builder(this)
			.setTitle("已签署")
			.setMessage("约定书已签署")
			.setPositiveButton("确定", new AgreementEmptyListener(this))
			.create().show();
			
		}
		else if (agreementPending)
			statusText.setText("未签署");
		else
			statusText.setText("已签署");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.agreement_submit:
			// Once the agreement counts as signed, pressing submit does nothing.
			if (agreementPending) {
				showProgressDialog();
				ClientRightsResponse request = new ClientRightsResponse();
				request.setClientRights(WinnerApplication.getInstance().getConfigStore().getConfig("etc_agreement_right_tag"));
				
				TradeRequests.sendPacketD(request, callback);
			}
			break;
		}
	}

}
