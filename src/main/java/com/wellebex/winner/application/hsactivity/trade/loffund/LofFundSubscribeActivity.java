/*
 * Subscribe screen for LOF funds, using businessType "LFS" and a subscribe count field. Its setup
 * matches the purchase screen: shared views, soft keyboard, accounts, then a fund asset request,
 * and refreshAfterQuery makes each lookup send a holding query. confirmEntrust checks the code and
 * holder account and takes shareholderId from the spinner. It then shows a dialog listing account,
 * code, name and count, disabling the entrust button until the dialog is cancelled.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.entrust.EntrustOrderRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 认购操作 LOF基金
 */

public class LofFundSubscribeActivity extends LofFundBaseActivity {
	/**
	 * The subscribe count; sendSubscribeRequest sends it as the amount, and initSoftKeyboard binds
	 * it to the soft keyboard.
	 */
	private EditText subscribeCountEdit;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.loffund_subscribe_activity);
		businessType = "LFS";
		failureMessage = "认购操作失败!";
		refreshAfterQuery  = true;
		initViews();
		enableMoneyView = (TextView) findViewById(R.id.loffund_enableMoney_TV);
		// maxCountView and enableMoneyView are assigned after initViews; clearInputs null-checks
		// maxCountView, so a code change before this line cannot fail on it.
		maxCountView = (TextView) findViewById(R.id.loffund_entrustMaxCount_TV);
		subscribeCountEdit = (EditText) findViewById(R.id.loffund_rgCount_ET);
	
		initSoftKeyboard();
		loadStockAccounts();
		requestAccountInfo();
		
	}

	@Override
	public final void resetForm() {
		stockCodeEdit.setText("");
		stockNameView.setText("");
		entrustPriceEdit.setText("");
		lastStockCode = null;
		shareholderAccount = null;
		selectedStock = null;
		maxCountView.setText("");
		shareholderId = null;
		subscribeCountEdit.setText("");
	}

	@Override
	public final void initSoftKeyboard() {
		super.initSoftKeyboard();
		softKeyBoard.bindEditText(subscribeCountEdit);
	}

	@Override
	public final void confirmEntrust() {

		String scode = this.stockCodeEdit.getText().toString();
		String sharehold = this.shareholderId;
		String subscribecount = this.subscribeCountEdit.getText().toString();
		boolean isdate = true;

		// Only the first failing check shows a toast, so an empty code hides a missing account; a
		// code made only of spaces counts as empty.
		if ((scode == null ||scode.trim().length() <= 0)){
			isdate = false;
			showToast("代码不能为空!");
		}
		else if ((sharehold == null ||sharehold.trim().length() <= 0)) {
			isdate = false;
			showToast("股东账号不能为空!");
		}

		if(isdate) {
			String stockAccount = this.shareholderAccount;
			CharSequence[][] info = getWinnerApplication()
			.getAccountStore().getCurrentAccount().getStockAccounts();
			// Without an account table it requests one and shows the error toast, keeping the
			// shareholderId that passed the check for the dialog. With a table, shareholderId
			// becomes row 1 at the spinner position.
			if(info == null){
				this.showProgressDialog();
				TradeRequests.sendTypedRequest(handler, 1);
			}
			if(info == null || info[0].length ==0){
				showToast("股东账号获取错误！");
			}else {
				int pos = stockAccountSpinner.getSelectedItemPosition();
				shareholderId = info[1][pos].toString();
			}
			String acc = getResources().getString(R.string.loffund_stockaccount)
			+ "  :  " + shareholderId;
			String name = getResources().getString(
					R.string.lof_fund_name)
					+ "  :  " + this.stockNameView.getText().toString();
			String code = getResources().getString(
					R.string.lof_fund_code)
					+ "  :  " + scode;
			String count = getResources().getString(
					R.string.lof_rg_count)
					+ "  :  "
					+ this.subscribeCountEdit.getText().toString();
			
			LinearLayout bodyLayout = new LinearLayout(this);
			ScrollView sv = new ScrollView(this);
			LinearLayout ll = new LinearLayout(this);
			// 参数
			TextView accountView = new TextView(getApplicationContext());
			accountView.setText(acc);
			accountView.setTextColor(Color.WHITE);
			accountView.setTextSize(16);
			TextView codeView = new TextView(getApplicationContext());
			codeView.setText(code);
			codeView.setTextColor(Color.WHITE);
			codeView.setTextSize(16);
			TextView nameView = new TextView(getApplicationContext());
			nameView.setText(name);
			nameView.setTextColor(Color.WHITE);
			nameView.setTextSize(16);
			TextView countView = new TextView(getApplicationContext());
			countView.setText(count);
			countView.setTextColor(Color.WHITE);
			countView.setTextSize(16);
			TextView confirm = new TextView(getApplicationContext());
			confirm.setText("确定要发出委托吗?");
			confirm.setTextColor(Color.WHITE);
			confirm.setTextSize(16);

			ll.setPadding(10, 10, 10, 10);
			ll.addView(accountView);
			ll.addView(codeView);
			ll.addView(nameView);
			ll.addView(countView);
			ll.addView(confirm);
			ll.setOrientation(LinearLayout.VERTICAL);
			sv.addView(ll);
			bodyLayout.addView(sv);

			// Disabled while the dialog is open; the cancel listener turns it back on after a
			// cancel, and the negative button goes to LofFundSubscribeCancelListener.
			this.entrustButton.setEnabled(false);

			// The confirm listener receives the code, the shareholderAccount value captured before
			// the spinner refresh, and the fixed string "1".
			DialogInterface.OnClickListener okClickListener = new LofFundSubscribeConfirmListener(
					this, scode,stockAccount,"1");

			DialogInterface.OnClickListener cancelClickListener = new LofFundSubscribeCancelListener(
					this);

			AlertDialog dialog = new AlertDialog.Builder(this)
					.setPositiveButton(android.R.string.ok, okClickListener)
					.setNegativeButton(android.R.string.cancel,cancelClickListener).setIcon(
							android.R.drawable.ic_dialog_alert).setView(
							bodyLayout).create();

			dialog.setTitle(this
							.getResources()
							.getString(R.string.ot_lof_subscribe_title));
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface d) {
					entrustButton.setEnabled(true);
				}
			});
			dialog.show();
			dialog.show();
		}
	}

	/**
	 * Reads shareholderId, businessType, the subscribe count and the price field at call time; the
	 * market argument becomes the exchange type, and the request goes out on the shared handler.
	 */
	protected final void sendSubscribeRequest(String code, String market){
		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setStockCode(code);
		request.setExchangeType(market);
		request.setStockAccount(shareholderId);
		request.setEntrustProp(businessType);
		request.setEntrustAmount(subscribeCountEdit.getText().toString());
		request.setEntrustPrice(entrustPriceEdit.getText().toString());
		TradeRequests.sendJaRequest(request,handler);
	}
}
