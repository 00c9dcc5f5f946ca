/*
 * Runs the standard-product repurchase entrust screen. The page reads its product index and
 * business type, builds a RepurchaseNormalView that loads products, and rebuilds the table and
 * early-return tip when a product is loaded or selected. Per-row amounts sit in the static
 * applyAmounts map, keyed by row index into the static tableRow. A request-code 300 result sends
 * one fee request per positive amount and sums the replies; submit sends one entrust request per
 * positive amount and labels each reply by request id. The counters pendingRequestCount and
 * pendingCount track outstanding replies, so totals and the summary appear once the matching count
 * reaches zero.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.model.packet.biz.trade.repurchase.RepurchaseEntrustRequest;
import com.wellebex.protocol.model.packet.biz.trade.repurchase.RepurchaseFeeRequest;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseNormalView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * 标准产品基类
 */
public class RepurchaseNormalEntrustPage extends WinnerTradeEntrustPage{
	/**
	 * Static row cursor shared by every loop below: each loop moves it with setIndex before
	 * reading exchange_type, stock_code or stock_name, so a read is only meaningful right after
	 * that call.
	 */
	public static TablePacket tableRow;
	/**
	 * Static map from table row index to the entered amount string, also read by
	 * RepurchaseReturnAddActivity. Values may be blank or non-positive, and every consumer here
	 * skips those.
	 */
	public static HashMap<Integer, String> applyAmounts;
	protected int selectedIndex;
	protected String businessType; //区别标准产品业务（个人订制产品）
	/**
	 * Running sums for one fee calculation: totalPrincipal collects each reply's registration fee
	 * and totalInterest its trade fee. They are floats, so the double values are narrowed as they
	 * are added.
	 */
	protected float totalPrincipal,totalInterest;
	/**
	 * Maps the request id returned by sendBusinessDefaultD to the stock name, so each reply can be
	 * labelled. It is null when no entrust batch is open, and handleErrorEvent relies on that to
	 * tell entrust errors from other errors.
	 */
	protected HashMap<Integer, String> pendingOrders;
	protected int pendingCount;
	protected int pendingRequestCount;
	protected String resultMessage;
	public RepurchaseNormalView mainView;

	/**
	 * The constructor resets the static shared state, so a new page never sees amounts or a row
	 * cursor left by an earlier instance.
	 */
	public RepurchaseNormalEntrustPage() {
		applyAmounts = new HashMap<Integer, String>();
		tableRow = null;
	}
	
	/**
	 * The page parameters are read before the entrust view is built from them.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		initParams();
		super.onWellebexCreate(savedInstanceState);
	}

	protected void initParams() {
		// The "index" extra picks which product entry to request; a missing extra gives 0.
		selectedIndex = getIntent().getIntExtra("index", 0);
		// "0" marks the standard product business; RepurchasePersonEntrustPage replaces it with
		// "34".
		businessType = "0";//业务查询参数
	}
	@Override
	protected final int getLayoutId() {
		return R.layout.winner_trade_repurchase_activity;
	}

	@Override
	protected TradeEntrustMainView createEntrustMain() {
		mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
		mainView = new RepurchaseNormalView(this);
		mainView.requestProducts(selectedIndex);
		mainView.setOnClickListener(new NormalViewClickListener(this));

		return mainView;
	}

	@Override
	public RecordPacket getListPacket() {
		return null;
	}
	
	@Override
	protected final void onEntrustViewAction(int type) {
		if (EntrustAction.PRODUCT_SELECTED == type || EntrustAction.PRODUCT_LOADED == type) {
			initTable();
			//..如提前归还，须支付补偿金。
			if(mainView.getSelectedProduct() != null && mainView.getSelectedProduct().getEarlyReturnFlag().equals("1")){
				// The tip is shown only when the selected product's early return flag is "1". For
				// example, a compensation rate of 5 and a maximum of 30 days read "...*(5%/365)*
				// 提前天数，提前天数多于30天的按30天算".
				String promot = "如提前归还，须支付补偿金。" +
						"提前归还补偿金=提前归还金额*("+mainView.getSelectedProduct().getCompensationRate()+"%/365)* 提前天数" +
						"，提前天数多于"+mainView.getSelectedProduct().getMaxCompensationDays()+"天的按"+mainView.getSelectedProduct().getMaxCompensationDays()+"天算";
				((TextView)findViewById(R.id.tips_tv)).setText(promot);
				((TextView)findViewById(R.id.tips_tv)).setVisibility(View.VISIBLE);
			}else{
				((TextView)findViewById(R.id.tips_tv)).setVisibility(View.GONE);
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 300 with result code 0 is handled. The old fee and arrival figures are
		// cleared first, so stale values never show while new ones load.
		if (300 == requestCode && resultCode == 0) {
			mainView.setRegistrationFeeText("");
			mainView.setTradeFeeText("");
			mainView.expectedArrivalView.setText("");
			if (data != null) {
				DecimalFormat   df   = new   DecimalFormat("0.00");
				// The "total" extra is reformatted to two decimals, so "1500.5" becomes "1500.50".
				// parseDouble throws if the extra is missing or not numeric.
				mainView.setApplyText(df.format(Double.parseDouble(data.getStringExtra("total"))));
			}
			// Fees are requested only for a positive applied total; otherwise the apply text is
			// cleared in the else branch.
			if (data != null && !(mainView.getApplyValue() <= 0)) {
				pendingRequestCount = 0;
				totalInterest = 0.0F;
				totalPrincipal = 0.0F;
				for (Entry<Integer, String> entry : applyAmounts.entrySet()) {
					int index = entry.getKey();
					String amount = entry.getValue();
					// Blank, zero or negative amounts are skipped; the same filter is used in
					// submit and getConfirmMessage so all three cover the same rows.
					if (StringUtils.isEmpty(amount) || !(Double.parseDouble(amount) > 0)) {
						continue;
					}
					showProgressDialog();
					tableRow.setIndex(index);
					RepurchaseFeeRequest request = new RepurchaseFeeRequest();
					request.setExchangeType(tableRow.getString("exchange_type"));
					// The account is looked up by the selected product's exchange type, whereas
					// submit uses the row's exchange_type.
					request.setStockAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFirstAccount(mainView.getSelectedProduct().getExchangeType()));
					request.setStockCode(tableRow.getString("stock_code"));
					request.setTermKind(mainView.getSelectedProduct().getTermKind());
					request.setEntrustBalance(amount);
					request.setRepurchaseDays(mainView.getSelectedProduct().getRepurchaseDays());
					request.setProductId(getProductCode());
					request.setRemark("");
					request.setProductCode(mainView.getSelectedProduct().getProductCode());
					request.setBusinessType(businessType);
					// The returned request id is not kept; 7790 replies are matched by count
					// alone.
					TradeRequests.sendBusinessDefaultD(request, getHandler());
					// Counts one request per positive amount. For example, amounts {0:"100", 1:"",
					// 2:"50"} send two requests, and both 7790 replies must arrive before the
					// totals are shown.
					pendingRequestCount++;
				}
			} else {
				mainView.setApplyText("");
			}
		}
	}
	@Override
	protected void submit() {
		// Nothing is sent unless the map exists and the applied total is positive.
		if(applyAmounts == null || mainView.getApplyValue() <= 0){
			showToast("请输入金额");
			return;
		}
		// Resets the batch state that onPacketResult and handleErrorEvent update for each reply.
		pendingCount = 0;
		pendingOrders = new HashMap<Integer, String>();
		resultMessage = "";
		Iterator<Entry<Integer, String>> it = applyAmounts.entrySet().iterator();
		// The dialog is shown before the loop; if every amount is skipped, it is dismissed at the
		// pendingCount == 0 check.
		showProgressDialog();
		while(it.hasNext()){
			Entry<Integer, String> entry = it.next();
			int index = entry.getKey();
			String amount = entry.getValue();
			if (StringUtils.isEmpty(amount) || !(Double.parseDouble(amount) > 0)) {
				continue;
			}
			tableRow.setIndex(index);
			RepurchaseEntrustRequest request = new RepurchaseEntrustRequest();
			request.setExchangeType(tableRow.getString("exchange_type"));
			request.setStockAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFirstAccount(tableRow.getString("exchange_type")));
			request.setStockCode(tableRow.getString("stock_code"));
			request.setTermKind(mainView.getSelectedProduct().getTermKind());
			request.setEntrustBalance(amount);
			request.setRepurchaseDays(mainView.getSelectedProduct().getRepurchaseDays());
			request.setProductId(getProductCode());
			request.setBusinessType(businessType);//0：标准产品；34：个人定制产品
			request.setReferenceRate(mainView.getSelectedProduct().getReferenceRate());
			request.setProductCode(mainView.getSelectedProduct().getProductCode());
			request.setRemark(mainView.getRemark());
			request.setExtraInfo("");
			int requestId = TradeRequests.sendBusinessDefaultD(request, getHandler());
			// Keys the stock name by request id so the reply can be reported per stock.
			pendingOrders.put(requestId, tableRow.getString("stock_name"));
			pendingCount++;
		}
		if (pendingCount == 0) {
			dismissProgressDialog();
		}
	}
	@Override
	protected void onPacketResult(ResponseMessage msg) {
		switch (msg.getFunctionId()) {
		// Each 7789 entrust reply decrements the count and adds "name:委托成功"; the combined message
		// appears at zero. Every reply also resets applyAmounts, rebuilds the table and reloads
		// products, even while other replies are still pending.
		case 7789:
			pendingCount--;
			resultMessage += pendingOrders.get(msg.getRequestId()) + ":委托成功\n";
			if(pendingCount <= 0){
				dismissProgressDialog();
				StringUtils.showMessage(this, resultMessage);
				pendingOrders = null;
			}
			applyAmounts = new HashMap<Integer, String>();
			initTable();
			if(mainView instanceof RepurchaseNormalView){
				mainView.requestProducts(selectedIndex);
			}
			break;
		// Each 7790 fee reply parses its body and adds the registration and trade fees to the
		// running sums.
		case 7790:
			pendingRequestCount--;
			RepurchaseFeeRequest result = new RepurchaseFeeRequest(msg.getBody());
			totalPrincipal += Double.parseDouble(result.getRegistrationFee());
			totalInterest += Double.parseDouble(result.getTradeFee());
				
			if(pendingRequestCount <= 0){
				dismissProgressDialog();
				mainView.setRegistrationFeeText(String.valueOf(totalPrincipal));
				mainView.setTradeFeeText(String.valueOf(totalInterest));
				if(mainView.expectedArrivalView!=null){
				// Arrival is the applied value minus the two fees read back from the view. For
				// example, 10000 applied with fees 5.0 and 3.0 shows 9992.00.
				double arrivalAmount = mainView.getApplyValue()-mainView.getRegistrationFee()-mainView.getTradeFee();
				DecimalFormat   df   = new   DecimalFormat("0.00");
				String result_m=df.format(arrivalAmount);
				mainView.expectedArrivalView.setText(result_m);
				}
			}
			break;
		default:
			
			break;
		}
	}
	@Override
	protected boolean handleErrorEvent(ResponseMessage msg) {
		// During an entrust batch, an error counts as one reply and is labelled with its stock
		// name. Otherwise the raw error text is shown. Returning true marks the error as handled
		// here.
		if (pendingOrders != null) {
			dismissProgressDialog();
			pendingCount--;
			resultMessage += pendingOrders.get(msg.getRequestId()) + ":委托失败。" + msg.getErrorInfo() + "\n";
			if(pendingCount <= 0){
				StringUtils.showMessage(this, resultMessage);
				pendingOrders = null;
			}
		}else{
			dismissProgressDialog();
			StringUtils.showMessage(this, msg.getErrorInfo());
		}			
		return true;
	}
	@Override
	protected String getConfirmMessage() {
		// Lists product name, code, rate text and total, then one line for each positive row. An
		// empty string is returned when there is nothing to confirm.
		if(applyAmounts!=null&&!(mainView.getApplyValue() <= 0)){
			DecimalFormat   df   = new   DecimalFormat("0.00");
			String message = "产品名称:" + mainView.getSelectedProduct().getProductName() + "\n" +
					"产品代码:" + mainView.getSelectedProduct().getProductCode() + "\n" +
					"对应利率:" + mainView.rateView.getText().toString() + "\n" +
					"申请金额合计:" + df.format(mainView.getApplyValue()) + "\n";
			Iterator<Entry<Integer, String>> it = applyAmounts.entrySet().iterator();
			while(it.hasNext()){
				Entry<Integer, String> entry = it.next();
				int index = entry.getKey();
				String amount = entry.getValue();
				tableRow.setIndex(index);
				if (StringUtils.isEmpty(amount) || !(Double.parseDouble(amount) > 0)) {
					continue;
				}
				message += "股票名称：" + tableRow.getString("stock_name") + "\n" +
						"申请金额:" + amount + "\n";
			}
			message += "质押交易一旦成交，不可撤销\n" +
					"股票在质押期间不可卖出"+
					"确认委托？";
			return message;
		}
		return "";
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return "标准产品";
	}
	
	/*个人定制与标准产品都有用*/
	protected String getProductCode(){
		// The product id returned here goes into setProductId of both fee and entrust requests;
		// subclasses override it.
		return mainView.getSelectedProduct().getProductId();
	}

}
