/*
 * Lets the user subscribe to several new issues at once. onWellebexCreate reads the list from the
 * "purchase_all" extra and builds one row per item: a checkbox and an amount field, both tagged
 * with the row index. It then sends one amount query per item and records each request id by stock
 * code. The package-private fields are shared with the response handler and listeners, which
 * receive the activity. fillAmounts copies queried amounts into the rows. submitPurchase checks
 * the selected rows and stores each amount as the item's remark. showPurchaseConfirm then hands
 * the usable items to an IpoPurchaseDialog in batch mode.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.protocol.trade.PositionReply;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.trade.bus.ipo.model.PurchaseItem;
import com.wellebex.winner.trade.bus.ipo.purchase.IpoPurchaseDialog;
import com.wellebex.winner.trade.bus.ipo.views.PurchaseAmountNumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseAllActivity   extends TradeAbstractActivity{
	List<PurchaseItem> stockList;
	private Context context;
	private LinearLayout purchaseContainer;
	private TextView purchaseButton;
	/**
	 * Holds indexes that point into stockList, amountViews and checkBoxes, which share one
	 * position per item. submitPurchase and showPurchaseConfirm read it, and nothing in this class
	 * adds to it.
	 */
	List<Integer> selectedIndexes=new ArrayList<Integer>();//存储选中的状态
	private List<PurchaseAmountNumber> amountViews=new ArrayList<PurchaseAmountNumber>();
	List<CheckBox> checkBoxes=new ArrayList<CheckBox>();
	/**
	 * Keyed by stock code, so two items with the same code keep only the later request id.
	 */
	Map<String, Integer> requestIds=new HashMap<String, Integer>();//存储查询请求的id
	/**
	 * Keyed by stock code. A value may have a decimal part, which fillAmounts strips for display.
	 */
	Map<String, String> amountValues=new HashMap<String, String>();//存储可申购数量
	CheckBox checkAll;
	/**
	 * Overwritten for each item in the query loop. When a market has no account, the previous
	 * item's account is sent, or null for the first item.
	 */
	private String firstAccount=null;
	
	@Override
	public CharSequence getCustomeTitle() {
		return "批量申购";
	}

	/**
	 * One check listener serves both the select-all box and every row checkbox.
	 */
	CompoundButton.OnCheckedChangeListener checkedListener=new PurchaseAllCheckListener(this);
	View.OnClickListener clickListener=new PurchaseAllSubmitListener(this);
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ipo_purchase_all);
		auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
		
		context=this;
		// getExtras() must be non-null. The list itself may be absent, and then no rows are built
		// and no queries are sent.
		stockList=(List<PurchaseItem>)getIntent().getExtras().get("purchase_all");
		purchaseContainer=(LinearLayout)findViewById(R.id.purchase_more);
		purchaseButton=(TextView)findViewById(R.id.purchase_btn);
		purchaseButton.setOnClickListener(clickListener);
		checkAll=(CheckBox)findViewById(R.id.check_all);
		checkAll.setOnCheckedChangeListener(checkedListener);
		auxSoftKeyBoard.setScrollView((ScrollView)findViewById(R.id.sv));
		
		if(stockList!=null){
			for(int i=0;i<stockList.size();i++){
				final PurchaseItem stock=stockList.get(i);
				LayoutInflater inflater=LayoutInflater.from(context);
				LinearLayout ll=(LinearLayout)inflater.inflate(
				R.layout.purcahse_item_layout, null);
				CheckBox cb=(CheckBox)ll.findViewById(R.id.ipo_check);
				cb.setOnCheckedChangeListener(checkedListener);
				// The tag is the row index as text and matches the item's position in stockList
				// and amountViews.
				cb.setTag(String.valueOf(i));
				checkBoxes.add(cb);
				TextView tv=(TextView)ll.findViewById(R.id.stock_name);
				tv.setText(stock.getName());
			
				TextView tv2=(TextView)ll.findViewById(R.id.stock_code);
				tv2.setText(stock.getCode());
				TextView tv3=(TextView)ll.findViewById(R.id.stock_price);
				tv3.setText(stock.getIssuePrice());
				
				PurchaseAmountNumber amount=(PurchaseAmountNumber)ll.findViewById(R.id.purchase_amount);
				auxSoftKeyBoard.bindEditText(amount.getAmountEdit());
				amountViews.add(amount);
				amount.setTag(String.valueOf(i));
				//最小申购量
				if(stock.getMarket().equals("1")){
					amount.setStep(1000);
				}else if(stock.getMarket().equals("2")){
					amount.setStep(500);
				}
				amount.setSmallTextSize();
				purchaseContainer.addView(ll);
				View div=new View(context);
				div.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						(int) context.getResources().getDimension(R.dimen.list_div_height)));
				div.setBackgroundResource(R.drawable.list_div);
				purchaseContainer.addView(div);
				
			}
			// A second pass sends one query per item after all rows are built.
			for(int i=0;i<stockList.size();i++){
				PurchaseItem stock=stockList.get(i);
				ArrayList<String> firstAccounts=TradeConfigHelper.getNamesForCode(stock.getMarket());
		    	if(firstAccounts.size()==0){
		    		StringUtils.showMessage("股东账号错误");
		    	}else{
		    		firstAccount=firstAccounts.get(0);
		    	}
				// requestId stays 0 when neither counter kind applies, and that 0 is still stored
				// for the code.
				int requestId=0;
				if(TradeConfigHelper.isTypeOne()){
					EnableAmountQueryRequest eqr=new EnableAmountQueryRequest();
					eqr.setStockAccount(firstAccount);
					eqr.setStockMarket(stock.getMarket());
					eqr.setStockCode(stock.getCode());
					eqr.setEntrustPrice(stock.getIssuePrice());//申购单价
					eqr.setEntrustProp("0");//申购填0
					eqr.setEntrustBs("1");//申购买1
					requestId=TradeRequests.sendTyQuery(eqr,handler);
				}else if(TradeConfigHelper.isTypeThree()){
					PositionReply positionQuery=new PositionReply();
					positionQuery.setStockAccount(firstAccount);
					positionQuery.setStockMarket(stock.getMarket());
					positionQuery.setStockCode(stock.getCode());
					positionQuery.setEntrustPrice(stock.getIssuePrice());
					positionQuery.setEntrustProp("0");
					positionQuery.setEntrustBs("1");
					requestId=TradeRequests.sendRequest(positionQuery, handler, true);
				}
				requestIds.put(stock.getCode(), requestId);
			}
		}
	}
	
	/**
	 * Declared after onWellebexCreate but initialised with the instance, so it is ready before any
	 * request is sent.
	 */
	Handler handler=new PurchaseAllResponseHandler(this);
	
	/**
	 * For each queried code, it finds the first stockList item with that code. The row shows the
	 * amount cut at its last dot, so "1500.00" shows "1500". The item keeps the full text as its
	 * allot max. Codes with no matching item are ignored.
	 */
	public final void fillAmounts(){
		for (Map.Entry<String, String> entry : amountValues.entrySet()) {  
			String code=entry.getKey();
			String amount=entry.getValue();
			for(int i=0;i<stockList.size();i++){
				if(stockList.get(i).getCode().equals(code)){
					String tempAmount=amount.substring(0, amount.lastIndexOf(".")==-1?amount.length():amount.lastIndexOf("."));
					
					amountViews.get(i).setAmountText(tempAmount);
					stockList.get(i).setAllotMax(amount);
					break;
				}
			}
		}
	}
	
	/**
	 * Stops at the first selected row whose amount is empty or "0". Rows checked before it already
	 * have their remark set.
	 */
	public final void submitPurchase(){
		if(selectedIndexes.size()==0){
			StringUtils.showMessage("请选择要申购的代码");
		}else{
			for(int i=0;i<selectedIndexes.size();i++){
				if(amountViews.get(selectedIndexes.get(i))
						.getAmountText().equals("")||amountViews.get(selectedIndexes.get(i))
						.getAmountText().equals("0")){
					StringUtils.showMessage("请输入申购数量");
				
					return;
				}
				stockList.get(selectedIndexes.get(i)).setRemark(amountViews.get(selectedIndexes.get(i))
						.getAmountText());
			}
			
			// When the configured reminder text is null or empty, the confirm dialog opens at
			// once. Otherwise the reminder is shown first, with a PurchaseAllDialogListener passed
			// to the message call.
			String tips=WinnerApplication.getInstance().getConfigStore().getValue("newstock_subscribe_remind_content");
			
			if(tips==null||tips.equals("")){
				showPurchaseConfirm();
			}else{
				StringUtils.showMessage(context, tips, new PurchaseAllDialogListener(this));
			}
	    }
	}
	
	
	public final void showPurchaseConfirm(){
		IpoPurchaseDialog dialog=new IpoPurchaseDialog(this);
    	dialog.setBatchMode(true);
    	
    	List<PurchaseItem> purchaseList=new ArrayList<PurchaseItem>();
    	
    	for(int i=0;i<selectedIndexes.size();i++){
    		// Rows whose remark is empty or "0" are left out of the dialog's list.
    		if(stockList.get(selectedIndexes.get(i)).getRemark().equals("")||stockList.get(selectedIndexes.get(i)).getRemark().equals("0")){
    			continue;
    		}
    		purchaseList.add(stockList.get(selectedIndexes.get(i)));
    	}
    	dialog.setPurchaseList(purchaseList);
    	dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
