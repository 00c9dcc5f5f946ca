/*
 * Master/auxiliary fund transfer screen. The user picks a source and a target from one account
 * list, sees each side's current and collectable balance and the currency, and enters an amount.
 * onWellebexCreate wires the spinners, the submit button and a custom soft keyboard, and then
 * sends the balance query to queryListener, a MasterSlaveCallback. outAccountIndex and
 * inAccountIndex hold the two selections. refreshBalances uses them to show both sides from one
 * BankBalanceQuery. confirmTransfer asks for confirmation and gives the amount to
 * TransferConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.fund.BankBalanceQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * 主辅资金划转
 */
public class MultiBankMasterSlaveActivity extends TradeAbstractActivity {

	/**
	 * 出金可用金额
	 */
	TextView outEnableBalanceView;
	/**
	 * 出金当前余额
	 */
	TextView outCurrentBalanceView;
	/**
	 * 入金当前余额
	 */
	TextView inCurrentBalanceView;
	/**
	 * 入金可用金额
	 */
	TextView inEnableBalanceView;
	/**
	 * 划转金额
	 */
	EditText balanceEdit;
	/**
	 * Holds at most one currency name, rebuilt from the money type of the source account.
	 */
	ArrayAdapter<String> currencyAdapter;
	String transferAmountText;
	/**
	 * Shared by both account spinners, so the source and target offer the same entries.
	 */
	ArrayAdapter<String> outAccountAdapter;
	BankBalanceQuery transferData;
	/**
	 * 选择币种spinner
	 */
	private Spinner currencySpinner;
	/**
	 * 选择从哪儿划出spinner
	 */
	private Spinner outAccountSpinner;
	/**
	 * 选择划入哪儿划入spinner
	 */
	private Spinner inAccountSpinner;

	/**
	 * Builds an account label as the fund account followed by the bank name and bank account in
	 * brackets. For example, fund account 123, bank A and account 456 give 123[A 456].
	 */
	static String formatAccount(BankBalanceQuery balanceQuery) {
		return new StringBuffer().append(balanceQuery.getFundAccount()).append("[")
				.append(balanceQuery.getBankName()).append(" ").append(balanceQuery.getBankAccount()).append("]")
				.toString();
	}

	/**
	 * Reads whichever record balanceQuery is currently positioned at. isOut chooses the pair of
	 * views to fill, and only the source side also refreshes the currency list.
	 */
	static void showAccountBalance(MultiBankMasterSlaveActivity activity, BankBalanceQuery balanceQuery,
			boolean isOut) {
		if (isOut) {
			activity.outCurrentBalanceView.setText(balanceQuery.getCurrentBalance());
			activity.outEnableBalanceView.setText(balanceQuery.getField("collect_balance"));
			activity.updateCurrencySpinner(balanceQuery);
		} else {
			activity.inCurrentBalanceView.setText(balanceQuery.getCurrentBalance());
			activity.inEnableBalanceView.setText(balanceQuery.getField("collect_balance"));
		}
	}

	final void updateCurrencySpinner(BankBalanceQuery balanceQuery) {
		// Money types 0, 1 and 2 add RMB, US dollar and HK dollar. Any other value leaves the list
		// empty.
		this.currencyAdapter.clear();
		if (balanceQuery.getMoneyType().equals("0"))
			this.currencyAdapter.add("人民币");
		else if (balanceQuery.getMoneyType().equals("1"))
			this.currencyAdapter.add("美圆");
		else if (balanceQuery.getMoneyType().equals("2"))
			this.currencyAdapter.add("港币");

		// The adapter is notified after clearing, so the spinner shows the new single entry or
		// nothing.
		this.currencyAdapter.notifyDataSetChanged();
	}

	/**
	 * 划转确认框
	 */
	static void confirmTransfer(MultiBankMasterSlaveActivity activity, String amount) {
		// The amount is only echoed in the message text; the same string is also passed to
		// TransferConfirmListener.
		activity.WaringDialogMessage = "确定要转金额数量为" + amount;
		new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton("确定", new TransferConfirmListener(activity, amount))
				.setNegativeButton("取消", null)
				.setTitle("主辅资金划转").setMessage(activity.WaringDialogMessage).show();
	}

	static void refreshBalances(MultiBankMasterSlaveActivity activity, BankBalanceQuery balanceQuery) {
		// Moves to the source row and then to the target row. Both indexes start at 0, so before
		// any selection both sides show the first record. The currency follows the source, and the
		// query is left on the target row.
		balanceQuery.setPosition(activity.outAccountIndex);
		activity.outCurrentBalanceView.setText(balanceQuery.getCurrentBalance());
		activity.outEnableBalanceView.setText(balanceQuery.getField("collect_balance"));
		activity.updateCurrencySpinner(balanceQuery);
		balanceQuery.setPosition(activity.inAccountIndex);
		activity.inCurrentBalanceView.setText(balanceQuery.getCurrentBalance());
		activity.inEnableBalanceView.setText(balanceQuery.getField("collect_balance"));
	}

	static void requestBalance(MultiBankMasterSlaveActivity activity) {
		// Sends the default query again; the reply goes to the same MasterSlaveCallback used on
		// create.
		TradeRequests.sendWinnerDefault(activity.queryListener);
	}

	/**
	 * 警告弹出框
	 */
	public final void showWarningDialog() {
		(new AlertDialog.Builder(this))
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setNegativeButton("关闭",
						new DialogCancelListener(this)).setTitle("主辅资金划转")
				.setMessage(WaringDialogMessage).show();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "主辅资金划转";
	}

	/**
	 * 当前选择的划出选项
	 */
	int outAccountIndex = 0;
	/**
	 * 当前选择的划入选项
	 */
	int inAccountIndex = 0;
	/**
	 * Created with the field, so it exists before onWellebexCreate sends the first query.
	 */
	ResponseHandler queryListener = new MasterSlaveCallback(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.multi_bank_master_slave_transfer);
		// The closed spinner uses simple_spinner_item, and the open list uses the dropdown item
		// layout.
		this.outAccountAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item);
		this.outAccountAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		this.currencyAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item);
		this.currencyAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		this.outAccountSpinner = (Spinner) findViewById(R.id.outAccountSpinner);
		this.inAccountSpinner = (Spinner) findViewById(R.id.inAccountSpinner);
		this.currencySpinner = (Spinner) findViewById(R.id.moneytypespinner);

		this.outAccountSpinner.setAdapter(this.outAccountAdapter);
		// This is the same adapter as the source spinner, so an account added there also appears
		// here.
		this.inAccountSpinner.setAdapter(this.outAccountAdapter);
		this.currencySpinner.setAdapter(this.currencyAdapter);

		this.outCurrentBalanceView = (TextView) findViewById(R.id.out_current_balance);
		this.inCurrentBalanceView = (TextView) findViewById(R.id.in_current_balance);
		this.outEnableBalanceView = (TextView) findViewById(R.id.out_enable_balance);
		this.inEnableBalanceView = (TextView) findViewById(R.id.in_enable_balance);
		this.balanceEdit = (EditText) findViewById(R.id.balance);
		
		this.outAccountSpinner
				.setOnItemSelectedListener(new SourceAccountSelectListener(this));
		this.inAccountSpinner
				.setOnItemSelectedListener(new TargetAccountSelectListener(this));
		this.currencySpinner
				.setOnItemSelectedListener(new CurrencySelectListener(this));
		
		this.submitButton = (Button) findViewById(R.id.submit_ok_button);
		this.submitButton.setOnClickListener(new TransferClickListener(this));
		
		// All views that the balance methods write to have been assigned by this point.
		TradeRequests.sendWinnerDefault(this.queryListener);
		ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
		// The custom keyboard is bound to the amount field and scrolls the screen's ScrollView.
		auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
		auxSoftKeyBoard.setScrollView(scrollView);
		auxSoftKeyBoard.bindEditText(balanceEdit);
	}

	/**
	 * 提交Button
	 */
	private Button submitButton;

}
