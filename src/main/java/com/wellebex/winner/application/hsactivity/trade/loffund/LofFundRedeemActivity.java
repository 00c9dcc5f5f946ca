/*
 * Redeem screen for LOF funds, using businessType "LFR". Besides the shared setup it shows a
 * holdings list: a TitleListView with a TitleListAdapter whose item actions go to listListener.
 * The list is filled by a position query that is given listHandler instead of the base handler.
 * confirmEntrust follows the purchase flow but captures the typed price for the confirm listener,
 * while sendRedeemRequest always sends "1" as the price.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.entrust.EntrustOrderRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.ItemActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;

public class LofFundRedeemActivity extends LofFundBaseActivity {

	/**
	 * The redeem count; sendRedeemRequest sends it as the amount, and initSoftKeyboard binds it to
	 * the soft keyboard.
	 */
	private EditText redeemCountEdit;
	TitleListView titleList;
	TitleListAdapter listAdapter;
	TradeQueryDataSource tradeQuery;
	TableRow2 tableRow;

	/**
	 * Built with this activity and set as the list callback in onWellebexCreate, so item actions
	 * on the holdings list reach it.
	 */
	ItemActionListener listListener = new LofFundRedeemItemListener(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.loffund_redeem_activity);
		businessType = "LFR";
		failureMessage = "赎回操作失败!";
		refreshAfterQuery  = true;
		initViews();
		// On this screen maxCountView is the redeemable count view, so clearInputs and resetForm
		// blank that field.
		maxCountView = (TextView) findViewById(R.id.loffund_enableRedeem_TV);
		redeemCountEdit = (EditText)findViewById(R.id.loffund_redeemCount_ET);

		titleList = (TitleListView) findViewById(R.id.trade_titlelist);
		listAdapter = new TitleListAdapter(this);
		titleList.setAdapter(listAdapter);
		titleList.setCallback(listListener);
		
		tradeQuery = TradeFactory.createQueryHandler("");
		
		initSoftKeyboard();
		loadStockAccounts();
		
		// The position query is given listHandler rather than handler, so the holdings list is
		// kept apart from the lookup and order traffic.
		TradeRequests.sendPositionQuery(listHandler, null, false);
	}

	@Override
	public final void resetForm() {
		// Clears the inputs, the redeem count and all lookup state, including selectedStock, so
		// the next six-character code starts a fresh lookup.
		stockCodeEdit.setText("");
		stockNameView.setText("");
		entrustPriceEdit.setText("");
		lastStockCode = null;
		shareholderAccount = null;
		selectedStock = null;
		maxCountView.setText("");
		shareholderId = null;
		redeemCountEdit.setText("");
	}

	@Override
	public final void initSoftKeyboard() {
		super.initSoftKeyboard();
		softKeyBoard.bindEditText(redeemCountEdit);
	}

	@Override
	public final void confirmEntrust() {

		String scode = this.stockCodeEdit.getText().toString();
		String price = this.entrustPriceEdit.getText().toString();
		String sharehold = this.shareholderId;
		String redeemcount = this.redeemCountEdit.getText().toString();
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
			// Without an account table it requests one and shows the error toast, and the dialog
			// still uses the shareholderId that passed the check. With a table, shareholderId is
			// replaced by row 1 at the spinner position.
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
			String enableredeem = getResources().getString(
					R.string.lof_redeem_count)
					+ "  :  "
					+ this.redeemCountEdit.getText().toString();
			
			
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
			countView.setText(enableredeem);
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

			// Disabled while the dialog is open; the cancel listener below turns it back on when
			// the dialog is cancelled, and the negative button goes to
			// LofFundRedeemCancelListener.
			this.entrustButton.setEnabled(false);

			// The confirm listener receives the code, the shareholderAccount value read before the
			// refresh, and the price typed at confirm time, whereas the purchase and subscribe
			// screens pass "1".
			DialogInterface.OnClickListener okClickListener = new LofFundRedeemConfirmListener(
					this, scode,stockAccount,price);

			DialogInterface.OnClickListener cancelClickListener = new LofFundRedeemCancelListener(
					this);

			AlertDialog dialog = new AlertDialog.Builder(this)
					.setPositiveButton(android.R.string.ok, okClickListener)
					.setNegativeButton(android.R.string.cancel,cancelClickListener).setIcon(
							android.R.drawable.ic_dialog_alert).setView(
							bodyLayout).create();

			dialog.setTitle(this
							.getResources()
							.getString(R.string.ot_lof_redemption_title));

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
	 * The price is always "1", whatever the price field holds; the amount is the redeem count at
	 * call time, the account is shareholderId and the market argument becomes the exchange type.
	 */
	protected final void sendRedeemRequest(String code, String market){
		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setStockCode(code);
		request.setExchangeType(market);
		request.setStockAccount(shareholderId);
		request.setEntrustProp(businessType);
		request.setEntrustAmount(redeemCountEdit.getText().toString());
		request.setEntrustPrice("1");
		TradeRequests.sendJaRequest(request,handler);
	}

	/**
	 * Declared after the other fields, but it is initialized before onWellebexCreate runs, so line
	 * 475 receives a handler that is already set.
	 */
	Handler listHandler = new LofFundRedeemCallback(this);
}
