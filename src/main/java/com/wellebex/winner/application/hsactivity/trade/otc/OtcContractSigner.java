/*
 * Drives the signing of an OTC product's electronic contract. The constructor stores the request
 * and, after a risk-assessment check, asks the server for the contract state. All responses go to
 * the shared SignMessageHandler, which may show the agreement dialog or the contract dialog built
 * here. The listener classes in this package read and write these fields directly. The flow ends
 * with onSignComplete on the SignCallback, while confirmRisk separately compares risk levels and
 * reports onRiskConfirmed.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.items.CustomDialog;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.client.ClientSession;

import java.util.ArrayList;

public final class OtcContractSigner {

	// Whether the agreement check box may enable the sign button
	static boolean agreementCheckEnabled = true;
	AbstractActivity activity;
	SignCallback listener;
	String contractId;
	String signType;
	/**
	 * With status "1" or "2", requestSign queries the contract directly. With "2", the contract
	 * dialog is still shown after an existing signature is found.
	 */
	String signStatus = "1";
	/**
	 * Set once a signature record is found or a signing succeeds; with status "2", it lets the
	 * agree button finish without signing again.
	 */
	boolean signed = false;
	/**
	 * Contract entries separated by ";". A 10300 response replaces this text.
	 */
	String contractText = "";
	CustomDialog agreementDialog, contractDialog;
	Button submitButton;

	private String riskLevel = "";
	private boolean checkRisk = true;

	/**
	 * The check boxes of the current contract dialog, rebuilt in showContractDialog and read by
	 * ContractCheckAllListener.
	 */
	ArrayList<CheckBox> contractChecks;
	/**
	 * This single handler receives the responses to every request this flow sends.
	 */
	ResponseHandler callback = new SignMessageHandler(this);

	DialogInterface.OnClickListener signListener = new AgreementSignListener(this);

	private CompoundButton.OnCheckedChangeListener agreeCheckListener = new ContractCheckAllListener(
			this);

	private DialogInterface.OnClickListener confirmListener = new SignConfirmListener(this);

	private View.OnClickListener itemClickListener = new ContractItemClickListener(this);

	public OtcContractSigner(AbstractActivity activity, SignCallback listener,
			String contractId, String signType, String signStatus,
			String contractText, String riskLevel) {
		super();
		this.activity = activity;
		this.listener = listener;

		init(contractId, signType, signStatus, contractText, riskLevel);

	}

	/**
	 * Builds and shows a new contract dialog from contractText, with one row per non-empty entry;
	 * each row has a title, a read button and a check box. The agree button starts disabled, and
	 * ContractCheckAllListener enables it once all boxes are ticked.
	 */
	void showContractDialog() {
		contractDialog = new CustomDialog(activity);
		contractDialog.setTitle("电子合同相关介绍");

		CompoundButton.OnCheckedChangeListener listener = agreeCheckListener;

		LinearLayout itemsLayout = new LinearLayout(activity);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		String text = this.contractText;
		if (!TextUtils.isEmpty(text)) {
			// For example, "a|b;;c" gives the entries "a|b" and "c"; the empty middle entry is
			// skipped below.
			String[] items = text.split(";");
			if (contractChecks == null) {
				contractChecks = new ArrayList<CheckBox>(items.length);
			} else {
				contractChecks.clear();
			}
			for (String item : items) {

				if (TextUtils.isEmpty(item)) {
					continue;
				}
				String[] itemTemp = item.split("\\|");
				View view = activity.getLayoutInflater().inflate(
						R.layout.fund_etc_contract_item, null);
				TextView titleView = (TextView) view
						.findViewById(R.id.tract_title);
				titleView.setText("电子合同文本");
				// The title and the read button both carry the whole entry as their tag and share
				// itemClickListener.
				titleView.setTag(item);
				titleView.setOnClickListener(itemClickListener);

				Button readButton = (Button) view.findViewById(R.id.tract_read);

				readButton.setTag(item);
				readButton.setOnClickListener(itemClickListener);

				CheckBox checkBox = (CheckBox) view
						.findViewById(R.id.tract_agree);
				checkBox.setOnCheckedChangeListener(listener);

				itemsLayout.addView(view);
				contractChecks.add(checkBox);
			}
		}
		contractDialog.setContentView(itemsLayout);
		contractDialog.addDialogButton(DialogInterface.BUTTON_POSITIVE,
				"同意", confirmListener);
		contractDialog
				.addDialogButton(DialogInterface.BUTTON_NEGATIVE,
						"取消", null);

		// Unticking each box fires ContractCheckAllListener; the button is then disabled after
		// show(), so the dialog always opens with agreeing off.
		if (!contractDialog.isShowing()) {
			if (null != contractChecks) {
				for (CheckBox box : contractChecks) {
					box.setChecked(false);
				}
			}
			contractDialog.show();
			contractDialog
					.getPositiveButton().setEnabled(
							false);
		}
	}

	/**
	 * An empty, null or unknown status leads to queryBankProducts; status "1" or "2" goes straight
	 * to queryElecContract. Both requests answer to callback.
	 */
	public final void requestSign() {
		if (TextUtils.isEmpty(this.signStatus)
				|| (!this.signStatus.equals("1") && !this.signStatus
						.equals("2"))) {
			TradeRequests.queryBankProducts(this.contractId, callback);
		} else {
			TradeRequests.queryElecContract("", this.contractId, this.signType, callback);
		}
	}

	/**
	 * Replaces the request values and restarts the flow. checkRisk is never changed from true, so
	 * the risk-assessment check always runs first.
	 */
	public final void init(String contractId, String signType,
			String signStatus, String contractText, String riskLevel) {
		this.contractId = contractId;
		this.signStatus = signStatus;
		this.contractText = contractText;
		this.signType = signType;
		this.riskLevel = riskLevel;

		if (checkRisk) {
			// If isCorpInvalid() is false, signing proceeds; otherwise a prompt asks the user to
			// reassess, and its positive button opens that page through OpenContractListener.
			if (!TradeConfigHelper.isCorpInvalid()) {
				requestSign();
			} else {
				String title = "风险测评过期";
				String tip = "您的风险承受能力评测已经过期，请重新评测！";
				// A corp_valid_flag of "2" swaps in a different title and tip.
				if ("2".equals(TradeConfigHelper.getAccountInfoMap().get(
						"corp_valid_flag"))) {
					title = "风险测评提示";
					tip = "您尚未进行风险承受能力评测，请先进行评测！";
				}
				new AlertDialog.Builder(activity)
						.setTitle(title)
						.setMessage(tip)
						.setNegativeButton("否", null)
						.setPositiveButton("是",
								new OpenContractListener(this)).show();
			}
		} else {
			requestSign();
		}
	}

	/**
	 * Compares the account and product risk levels as integers. For example, account 3 with
	 * product 4 prompts the user, while 4 with 4, or either value empty, confirms at once.
	 */
	public final void confirmRisk() {
		ClientSession session = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount();
		String pLevel = session.getCorpRiskLevel();
		// Non-empty levels must be numeric, since Integer.valueOf throws NumberFormatException
		// otherwise.
		if (TextUtils.isEmpty(pLevel) || TextUtils.isEmpty(this.riskLevel)
				|| Integer.valueOf(pLevel) >= Integer.valueOf(this.riskLevel)) {
			this.listener.onRiskConfirmed();
		} else {
			String name = session.getCorpRiskLevelName();
			// When the session has no level name, the name is derived from the numeric level.
			if (TextUtils.isEmpty(name)) {
				name = StringUtils.getRiskLevelName(pLevel);
			}
			String tip = "当前账户风险等级：" + name + ",产品风险等级大于账户风险等级，是否确定购买？";
			new AlertDialog.Builder(activity).setTitle("风险提示").setMessage(tip)
					.setPositiveButton(android.R.string.ok, new RiskConfirmListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
		}
	}

}
