/*
 * Base screen for LOF fund orders, extended by each fund screen here. A subclass sets businessType
 * and its layout, then calls initViews, initSoftKeyboard and loadStockAccounts in that order,
 * because the later two read views that initViews looks up. When the code field reaches six
 * characters, a lookup is sent through sendStringQuery. onFundInfoLoaded then selects the matching
 * holder account, shows the fund name, requests a quote and, when refreshAfterQuery is set, calls
 * sendEntrust for a holding query. Each request is given the one shared handler, and the lookup
 * state lives in lastStockCode, shareholderAccount, shareholderId and selectedStock.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.a.c.a.a.k.entrust.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.entrust.StockHoldingQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

/**
 * 基金基类
 */
public class LofFundBaseActivity extends TradeAbstractActivity implements OnClickListener  {
	public TextView stockNameView,maxCountView;
	public EditText stockCodeEdit, entrustPriceEdit;
	public Spinner stockAccountSpinner;
	public Button entrustButton;
	public TableRow entrustMoneyRow,maxCountRow;
	public TextView enableMoneyView;
	public String businessType;
	public String failureMessage;
	public String lastStockCode;
	/**
	 * Starts as "" but is set to null by clearInputs(false) and by resetForm, so the confirm
	 * checks test for both null and blank. sendEntrust and the subclass confirm methods refill it
	 * from row 1 of the account table at the spinner position.
	 */
	protected String shareholderId = "";
	public String shareholderAccount;
	public SecurityKey selectedStock;
	/**
	 * When true, a successful fund lookup also calls sendEntrust; the purchase, subscribe and
	 * redeem screens set it.
	 */
	public boolean refreshAfterQuery = false;
	protected Handler handler = new LofFundBaseHandler(this);
	NamedSecurityKey fundInfo;
	private ValidationListener dataListener = new AccountDataListener(this) ;

	/**
	 * Not cancelable, so the back key cannot close it; the OK button has no listener and only
	 * dismisses.
	 */
	public static void showMessageDialog(Activity context, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("温馨提示");
		builder.setPositiveButton(R.string.dialog_ok_btn_text,null);
		builder.setCancelable(false);
		builder.setMessage(msg);
		builder.show();
	}
	
	@Override
	public void onClick(View v) {
		// Only the entrust button is handled, and because subclasses override confirmEntrust, the
		// same click runs each screen's own confirmation.
		switch(v.getId()) {
		case R.id.ot_loffund_purchase_entrust_Btn:
			confirmEntrust();
			break;
		}
	}

	/**
	 * The order of the split and merge screens (their business type): the count typed of the
	 * fund at the price shown, for the holder account picked. The other screens override it.
	 */
	public void confirmEntrust() {
		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setStockCode(stockCodeEdit.getText().toString());
		request.setExchangeType(shareholderAccount);
		// Row 1 of the account table at the spinner's position gives the holder account, so the
		// accounts must already be loaded and the spinner built from them in the same order.
		request.setStockAccount(getWinnerApplication().getAccountStore().getCurrentAccount()
				.getStockAccounts()[1][stockAccountSpinner.getSelectedItemPosition()].toString());
		request.setEntrustProp(businessType);
		request.setEntrustAmount(((EditText) findViewById(R.id.loffund_entrustCount_ET)).getText().toString());
		request.setEntrustPrice(entrustPriceEdit.getText().toString());
		showProgressDialog();
		TradeRequests.sendJaRequest(request, handler);
	}
	
	/**
	 * With onlyName true, only the shown name, price and max count are blanked and the lookup
	 * state is kept; false also drops shareholderAccount, lastStockCode and shareholderId.
	 * maxCountView stays null on the split and merge screens, which never assign it.
	 */
	private void clearInputs(boolean onlyName) {
		stockNameView.setText("");
		entrustPriceEdit.setText("");
		if(maxCountView!=null)
			maxCountView.setText("");
		if(!onlyName) {
			shareholderAccount = null;
			lastStockCode = null;
			shareholderId = null;
		}
	}

	// 查到基金信息后选中对应股东账户，显示基金名称并请求行情
	void onFundInfoLoaded(NamedSecurityKey info) {
		// Row 0 of the table holds the values compared with shareholderAccount, so the spinner
		// moves to the first matching entry; with no match or no table it keeps its current
		// selection.
		CharSequence[][] accounts = WinnerApplication
				.getInstance().getAccountStore().getCurrentAccount().getStockAccounts();
		if(accounts != null) {
			for(int i = 0; i < accounts[0].length; i++) {
				if(accounts[0][i].equals(shareholderAccount)) {
					stockAccountSpinner.setSelection(i);
					break;
				}
			}
		}
		if(info == null) {
			showToast("基金代码错误,请重新输入!");
		}else {
			stockNameView.setText(info.getName());
			ArrayList<SecurityKey> keys = new ArrayList<SecurityKey>();
			// selectedStock is set before the quote request and is kept until resetForm or the
			// next successful lookup.
			selectedStock = new SecurityKey(info.getCode(), info.getCodeType());
			keys.add(selectedStock);
			TradeRequests.sendQuoteFieldRequest(keys, new byte[]{49}, handler);
			if(refreshAfterQuery) {
				sendEntrust();
			}
		}
	}
	
	public final void initViews() {
		stockAccountSpinner = (Spinner) findViewById(R.id.loffund_stockAccount_SP);
		stockCodeEdit = (EditText) findViewById(R.id.loffund_stockCode_ET);
		stockNameView = (TextView) findViewById(R.id.loffund_stockName_TV);
		entrustPriceEdit = (EditText) findViewById(R.id.loffund_entrustPrices_ET);
		entrustMoneyRow = (TableRow) findViewById(R.id.lfp_entrustMoney_row);
		InputLimitWatcher watcher = new InputLimitWatcher(1, 6);
		watcher.setValidationListener(dataListener);
		stockCodeEdit.addTextChangedListener(watcher);
		entrustButton = (Button)findViewById(R.id.ot_loffund_purchase_entrust_Btn);
		entrustButton.setOnClickListener(this);
		maxCountRow = (TableRow) findViewById(R.id.lfp_entrustMaxCount_row);
	
		// 柜台类型为7时隐藏委托金额行
		if(WinnerApplication.getInstance().getConfigStore()
				.getInt("counter_type") == 7
				&& entrustMoneyRow != null) {
			entrustMoneyRow.setVisibility(View.GONE);
		}
	}
	
	/**
	 * A lookup is sent only when the text has six characters and differs from lastStockCode, so
	 * firing again on the same code sends nothing. Any other length clears all lookup state, so
	 * deleting one character of "160105" and typing it back queries again.
	 */
	protected final void onStockCodeChanged(CharSequence seq) {
		if(seq.length() == 6 ) {
			if(lastStockCode == null) {
				String code = stockCodeEdit.getText().toString();
				if(code != null && code.length() == 6) {
					lastStockCode = stockCodeEdit.getText().toString();
					this.showProgressDialog();
					clearInputs(true);
					TradeRequests.sendStringQuery(handler, 0, lastStockCode);
				}
			}else if(!stockCodeEdit.getText().toString().equals(lastStockCode) ) {
				lastStockCode = stockCodeEdit.getText().toString();
				this.showProgressDialog();
				clearInputs(true);
				TradeRequests.sendStringQuery(handler, 0, lastStockCode);
			}
		}else {
			lastStockCode = null;
			clearInputs(false);
		}
	}

	/**
	 * softKeyBoard is inherited; the order screens call this through super and then bind their own
	 * count field.
	 */
	public void initSoftKeyboard(){
		ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(scrollView);
		softKeyBoard.bindEditText(stockCodeEdit);
		softKeyBoard.bindEditText(entrustPriceEdit);
		softKeyBoard.bindEditText(stockCodeEdit);
	}
	
	public final void loadStockAccounts() {
		CharSequence[][] info = WinnerApplication
				.getInstance().getAccountStore().getCurrentAccount().getStockAccounts();
		// With no account table yet, it only requests one via sendTypedRequest and leaves the
		// spinner without an adapter. Otherwise each label is the market name of row 0 plus "-"
		// plus row 1, so entries "x" and "A1" give getMarketName("x") + "-A1", in the index order
		// later used to read row 1.
		if(info == null){
			showProgressDialog();
			TradeRequests.sendTypedRequest(handler, 1);
		}else {
			CharSequence[] ss = new CharSequence[info[0].length];
			for(int i = 0; i < ss.length; ++i){
				ss[i] = StringUtils.getMarketName(info[0][i]).toString() + "-" + info[1][i];
			}
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,R.layout.spinner_item_mktbuy, ss);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			stockAccountSpinner.setAdapter(adapter);
		}
			
	}
	
	/**
	 * Empty here, so the split and merge screens reset nothing; the purchase, subscribe and redeem
	 * screens override it.
	 */
	public void resetForm() {
	}
	
	public final void requestAccountInfo() {
		TradeRequests.queryFundAsset(handler);
	}
	/**
	 * Needs a loaded account table: with none it requests one and returns, and with an empty row 0
	 * it returns without sending.
	 */
	public final void sendEntrust() {
		String scode = stockCodeEdit.getText().toString();
		CharSequence[][] info = WinnerApplication
				.getInstance().getAccountStore().getCurrentAccount().getStockAccounts();
				if(info == null){
					this.showProgressDialog();
					TradeRequests.sendTypedRequest(handler, 1);
				}
				if(info != null) {
			if(info[0].length ==0)
				return;
		}else {
			return;
		}
		int pos = stockAccountSpinner.getSelectedItemPosition();
		shareholderId = info[1][pos].toString();
		if(!"LFP".equals(businessType)
				|| !"LFM".equals(businessType)) {
			
			// The holding query carries shareholderAccount as exchange type, the shareholderId
			// just taken from the spinner, businessType and the typed code, and is sent by
			// sendJbRequest on the shared handler.
			StockHoldingQuery query = new StockHoldingQuery();
			query.setExchangeType(shareholderAccount);
			query.setStockAccount(shareholderId);
			query.setEntrustProp(businessType);
			query.setStockCode(scode);
			
			TradeRequests.sendJbRequest(query, handler);
		}
	}
}
