/*
 * Confirmation dialog for new-issue purchases. show() lists each item with a non-empty remark as a
 * name/code column beside an amount/price column, and the confirm button, through
 * IpoPurchaseClickListener, calls submitPurchase. submitPurchase builds either one batch packet
 * for function 1731 or a single entrust chosen by account type, and sends it to
 * IpoPurchaseHandler. setPurchaseList must run before show() or submitPurchase(), since both read
 * purchases. Accounts are loaded in the constructor and retried once through
 * IpoPurchaseReloadListener and the loaded flag.
 */
package com.wellebex.winner.trade.bus.ipo.purchase;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request4.EntrustRequest;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.trade.bus.ipo.model.PurchaseItem;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public final class IpoPurchaseDialog extends Dialog {

	/**
	 * Written by findAccount and read right after it; a market with no accounts leaves the
	 * previous value in place.
	 */
	private String shareholderAccount;

	/**
	 * Own copy of the list given to setPurchaseList, so later changes to the caller's list do not
	 * reach it; null until that call.
	 */
	private List<PurchaseItem> purchases;

	/**
	 * true sends every item in one batch packet; false sends only the first item.
	 */
	private boolean batchMode = false;

	private Button confirmButton;
	private Button cancelButton;

	private LinearLayout contentLayout;

	/**
	 * Package-visible so the click listener and response handler can cast it to AbstractActivity
	 * for the progress dialog.
	 */
	Context context;

	public IpoPurchaseDialog(Context context) {
		super(context, R.style.centerDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.context = context;
		loadAccounts();
	}

	/**
	 * Takes the first name TradeConfigHelper returns for the market; an empty list only shows a
	 * toast.
	 */
	private void findAccount(String market) {
		ArrayList<String> accounts = TradeConfigHelper.getNamesForCode(market);
		if (accounts.size() == 0) {
			StringUtils.showToast("股东账号不存在");
		} else {
			shareholderAccount = accounts.get(0);
		}
	}

	/**
	 * A null spinner adapter is taken to mean accounts are not loaded yet, so a load starts with a
	 * callback that retries this method once.
	 */
	final void loadAccounts(){
		if(TradeConfigHelper.createSpinnerAdapter(getContext()) == null){
			TradeConfigHelper.loadWithCallback(new IpoPurchaseReloadListener(this));
		}
	}

	public void submitPurchase() {
		// Branch 103 by default and 112 when a current account of type 3 exists; only the batch
		// packet uses it.
		int branch_no = 103;
		RecordPacket packet = null;

		if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null
				&& WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
						.getAccountInfo().getType() == 3) {
			branch_no = 112;
		}
		if (batchMode) {
			packet = new RecordPacket(branch_no, 1731);
			String infos = "";

			// findAccount runs before each item is appended, so each entry carries the account for
			// its own market. Two items give "M1,A1,C1,1,P1,R1,0;M2,A2,C2,1,P2,R2,0" once the
			// trailing ";" is cut below.
			for (int i = 0; i < purchases.size(); i++) {
				PurchaseItem item = purchases.get(i);
				findAccount(item.getMarket());
				infos += item.getMarket() + "," + shareholderAccount + ","
						+ item.getCode() + ",1," + item.getIssuePrice() + ","
						+ item.getRemark() + ",0;";
			}
			// An empty list leaves infos as "", which is sent as is.
			if (infos.endsWith(";")) {
				infos = infos.substring(0, infos.length() - 1);
			}
			packet.setField("batch_entrust_info", infos);
		} else {
			// Single mode needs at least one item and a current account, since both are read
			// without checks.
			PurchaseItem item = purchases.get(0);
			// The remark is sent as the entrust amount and the issue price as the price, with
			// entrust_bs "1" and entrust_prop "0"; findAccount runs before setStockAccount.
			if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountInfo().getType() == 1) {
				packet = new ConfirmEntrustRequest();
				packet.setExchangeType(item.getMarket());
				findAccount(item.getMarket());
				((ConfirmEntrustRequest) packet).setStockCode(item.getCode());
				((ConfirmEntrustRequest) packet).setEntrustAmount(item
						.getRemark());
				((ConfirmEntrustRequest) packet).setEntrustPrice(item
						.getIssuePrice());
				((ConfirmEntrustRequest) packet).setEntrustBs("1");
				((ConfirmEntrustRequest) packet).setEntrustProp("0");
				((ConfirmEntrustRequest) packet)
						.setStockAccount(shareholderAccount);
			} else if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountInfo().getType() == 3) {
				// Account type 3 sets the same fields on EntrustRequest instead.
				packet = new EntrustRequest();
				packet.setExchangeType(item.getMarket());
				findAccount(item.getMarket());
				((EntrustRequest) packet).setStockCode(item.getCode());
				((EntrustRequest) packet).setEntrustAmount(item
						.getRemark());
				((EntrustRequest) packet).setEntrustPrice(item
						.getIssuePrice());
				((EntrustRequest) packet).setEntrustBs("1");
				((EntrustRequest) packet).setStockAccount(shareholderAccount);
				((EntrustRequest) packet).setEntrustProp("0");
			}
		}
		TradeRequests.send(packet,this.handler);
	}


	/**
	 * Called by IpoPurchaseHandler for function 302; error_msg holds the error number and error_no
	 * the text. A non-empty number other than "0" gives a failure toast; otherwise an alert shows,
	 * with the entrust number appended when present.
	 */
	protected void onEntrustResult(ResponseMessage message) {
		ConfirmEntrustRequest response = new ConfirmEntrustRequest(
				message.getData());
		String error_msg = response.getErrorNo();
		String error_no = response.getErrorInfo();

		if (!(StringUtils.isEmpty((CharSequence) error_msg)) && !"0".equals(error_msg)) {
			if (!(StringUtils.isEmpty((CharSequence) error_no))) {
				StringUtils.showToast("委托失败. " + error_no);
			} else {
				StringUtils.showToast("委托失败. " + "委托失败！");
			}
		} else {
			String result = "委托提交成功！";
			String entrustNo = response.getEntrustNo();
			if (!(StringUtils.isEmpty((CharSequence) entrustNo))) {
				result += " 委托号：" + entrustNo;
			}
			StringUtils.showAlert(context, result, new IpoEntrustResultListener(this));
		}
	}

	/**
	 * Shared by both buttons; the listener tells them apart by view id.
	 */
	View.OnClickListener clickListener = new IpoPurchaseClickListener(this);


	/**
	 * Set by IpoPurchaseReloadListener so the account reload is retried only once.
	 */
	boolean loaded = false;

	public void setPurchaseList(List<PurchaseItem> purchaseList) {
		purchases = new ArrayList<PurchaseItem>();
		purchases.addAll(purchaseList);

	}

	public void setBatchMode(boolean mode) {
		batchMode = mode;
	}

	/**
	 * Field initializers run before the constructor body, so handler and clickListener already
	 * exist when loadAccounts is called.
	 */
	Handler handler = new IpoPurchaseHandler(this);

	@Override
	public void show() {

		// A fresh layout is inflated on every call, so rows from an earlier show() do not pile up.
		LayoutInflater inflater = LayoutInflater.from(context);
		View main = inflater.inflate(R.layout.ipo_confirm_purchase, null);
		confirmButton = (Button) main.findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(clickListener);
		cancelButton = (Button) main.findViewById(R.id.cancle_btn);
		cancelButton.setOnClickListener(clickListener);

		contentLayout = (LinearLayout) main.findViewById(R.id.purchase_content);

		for (int i = 0; i < purchases.size(); i++) {
			PurchaseItem item = purchases.get(i);

			// Items with a null or empty remark get no row, yet submitPurchase still sends them.
			if (item.getRemark() == null || item.getRemark().equals("")
					|| item.getRemark().equals("")) {
				continue;
			}

			LinearLayout layout = new LinearLayout(context);
			layout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layout.setOrientation(LinearLayout.HORIZONTAL);

			// The tag is the item's index in purchases, so skipped items leave gaps, e.g. tags 0
			// and 2.
			layout.setTag(i);
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT , LinearLayout.LayoutParams.WRAP_CONTENT);

			LinearLayout stockColumn = new LinearLayout(context);
			stockColumn.setGravity(Gravity.CENTER);
			stockColumn.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
					0 , LinearLayout.LayoutParams.WRAP_CONTENT);
			containerParams.weight = 1.0f;
			stockColumn.setLayoutParams(containerParams);


			TextView name = new TextView(context);
			name.setText(item.getName());
			name.setLayoutParams(params);
			name.setTextColor(ColorTheme.getColor2(R.color._454545));
			stockColumn.addView(name);

			TextView code = new TextView(context);
			code.setText(item.getCode());
			code.setLayoutParams(params);
			stockColumn.addView(code);

			LinearLayout issueColumn = new LinearLayout(context);
			issueColumn.setGravity(Gravity.CENTER);
			issueColumn.setOrientation(LinearLayout.VERTICAL);
			// Changes the shared params object, so stockColumn ends up with weight 2 as well.
			containerParams.weight = 2.0f;
			issueColumn.setLayoutParams(containerParams);

			TextView amount = new TextView(context);
			amount.setText(item.getRemark());
			amount.setTextColor(ColorTheme.getColor2(R.color._454545));
			amount.setLayoutParams(params);
			issueColumn.addView(amount);

			TextView price = new TextView(context);
			price.setText(item.getIssuePrice());
			price.setLayoutParams(params);
			price.setTextColor(ColorTheme.getColor2(R.color._454545));
			issueColumn.addView(price);

			layout.addView(stockColumn);
			layout.addView(issueColumn);

			contentLayout.addView(layout);

			View line = new View(context);
			line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) context.getResources().getDimension(
							R.dimen.list_div_height)));
			line.setBackgroundResource(R.drawable.list_div);

			contentLayout.addView(line);
		}

		// A square of three quarters of the screen width, e.g. 810 by 810 when the width is 1080.
		setContentView(
				main,
				new ViewGroup.LayoutParams(SplashActivity.screenWidth * 3 / 4,
						SplashActivity.screenWidth * 3 / 4));
		super.show();
	}
}
