/*
 * Builds the entrust form for Hong Kong trading. Exchange and market are fixed to G, codes have
 * five digits, and a spinner picks the order kind, which getLabel reports as HGZX or HGXJ.
 * updatePriceStep derives the price tick from a SpreadRequest, and getPriceStep returns that tick
 * to the parent form. checkOvernight is the submit path: it may first ask for confirmation, then
 * submits through the tab page set by setTabPage or, without one, through the hosting
 * EntrustActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request2.SpreadRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;
import com.wellebex.winner.views.tab.TabPage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TradeHKEntrustView extends HsTradeNormalEntrustView{

	private Spinner aisleSpinner;
	private TextView enableLabel;
	private TextView meishouView;
	/**
	 * Tick used until updatePriceStep reads the spread table; upperLimit -1 means the table has
	 * not been read yet.
	 */
	private double minPriceStep = 0.01;
	private boolean needCheck = true;
	private double upperLimit = -1;
	TabPage tabPage;

	@Override
	public final String getExchangeType() {
		return "G";
	}

	public TradeHKEntrustView(Context context) {
		super(context);
	}
	
	public TradeHKEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	public TradeHKEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
	@Override
	protected final void init(Context context) {
		inflate(context, R.layout.trade_hk_entrust_view, this);

		super.initWidgets();
		aisleSpinner = (Spinner) findViewById(R.id.luopanfangshi);
		enableLabel = (TextView) findViewById(R.id.enable_label);
		
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, 
				R.layout.spinner_item_mktbuy, new String[]{"增强限价","竞价限价"});
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		aisleSpinner.setAdapter(spinnerAdapter);
		
		meishouView = (TextView) findViewById(R.id.meishougushu);
		
	}
	
	public final void updatePriceStep(SpreadRequest r, double price){
		if(r == null){
			return;
		}
		String marketCode = r.getMarketCode();
		if(!marketCode.trim().equals("")){
			return;
		}
		// Only while upperLimit is -1: scans positions from count down to 1, skipping blank max
		// prices, and keeps the largest max price and the largest step, with 0.01 as the floor. If
		// no max price is found, upperLimit stays -1 and the scan repeats on the next call.
		if(upperLimit == -1){
			int count = r.getRecordCount();
			double u = -1;
			double step = 0.01;
			for(int i = count; i > 0; i--){
				r.setPosition(i);
				String maxPrice = r.getMaxPrice();
				if("".equals(maxPrice)){
					continue;
				}
				if(u < Double.parseDouble(maxPrice)){
					u = Double.parseDouble(maxPrice);
				}
				
				if(step < Double.parseDouble(r.getPriceStep())){
					step = Double.parseDouble(r.getPriceStep());
				}
			}
			upperLimit = u;
			minPriceStep = step;
		}
		// With no table, or a price at or above the top band, the current tick is kept.
		if(upperLimit == -1 || price >= upperLimit){
			return;
		}
		
		// Example: two type-2 rows [0, 0.25) with step 0.001 and [0.25, 0.5) with step 0.005 give
		// upperLimit 0.5 and tick 0.005 from the scan; price 0.1 then picks 0.001, 0.3 picks
		// 0.005, and 0.6 returns early with 0.005. If no row matches, the tick is left as it is.
		r.reset();
		do{
			String min = r.getMinPrice();
			String max = r.getMaxPrice();
			if("2".equals(r.getPriceType())){
				if(price >= Double.parseDouble(min) && price < Double.parseDouble(max)){
					minPriceStep = Double.parseDouble(r.getPriceStep());
					break;
				}
			}
		}while(r.moveNext());
	}
	
	public final void setTabPage(TabPage tabPage){
		this.tabPage = tabPage;
	}

	@Override
	protected final void sendMessage(CharSequence msg) {
		TradeRequests.sendStringQuery(resultHandler , 2 , msg.toString());
	}
	
	/**
	 * After the parent's reset, clears the per-lot text and the available label and puts the order
	 * kind back on the first option.
	 */
	@Override
	public final void setEditable(boolean useToken) {
		super.setEditable(useToken);
		meishouView.setText("");
		aisleSpinner.setSelection(0);
		availableLabel.setText("");
	}
	
	/**
	 * Builds the confirmation text with account, name (left blank when empty), code, entrust price
	 * and amount, one per line.
	 */
	@Override
	public final String getPrice() {
		StringBuilder msg = new StringBuilder("");
		msg.append("股东代码：").append(getStockAccount());
		msg.append("\n证券名称：");
		if(!StringUtils.isEmpty((CharSequence) getStockName())){
			msg.append(getStockName());
		}
		msg.append("\n产品代码：").append(getStockCode());
		msg.append("\n委托价格：").append(getEntrustPrice());
		msg.append("\n委托数量：").append(getEntrustAmount());
		return msg.toString();
	}

	public final void setEnableText(String text){
		enableLabel.setText(text);
	}

	/**
	 * Position 0 gives HGZX, 1 gives HGXJ, and no selection gives an empty label, which also makes
	 * checkOvernight skip its time check.
	 */
	@Override
	public final String getLabel() {
		int pos = aisleSpinner.getSelectedItemPosition();
		if(pos == 0){
			return "HGZX";
		}else if(pos == 1){
			return  "HGXJ";
		}
		return "";
	}

	public final void setMeishouText(String text){
		meishouView.setText(text);
	}

	@Override
	protected final int getCodeDigits() {
		return 5;
	}

	@Override
	protected final void loadStockInfo(){
		market = "G";
		super.loadStockInfo();
	}
	
	@Override
	protected final double getPriceStep() {
		return this.minPriceStep;
	}

	/**
	 * 提交委托：在Tab页中由页面提交，在委托界面中由界面的onEntrustConfirm提交
	 */
	private void submitEntrust() {
		if (tabPage != null) {
			tabPage.submit();
		} else {
			((EntrustActivity) getContext()).onEntrustConfirm();
		}
	}

	public final void disableCheck() {
		needCheck = false;
	}
	
	@SuppressLint("SimpleDateFormat")
	public final void checkOvernight(){
		if("HGZX".equals(getLabel()) && WinnerApplication.getInstance().getParamConfig().getBoolean("hk_aisle_trade_overnight_increase_enable")){
			Date date = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
	        String time =sdf.format(date);
	        String[] timeParts = time.split(":");
	        if(("9".equals(timeParts[0])|| "09".equals(timeParts[0]))&& 15>Integer.parseInt(timeParts[1])){
	        	//委托时间在9:00-9:15时提示
	        	new AlertDialog.Builder(getContext())
		        .setTitle(R.string.tradeconfirm_dialog_title)
		        .setMessage("上午9点至9点15分投资者仅允许限价竞价盘委托,您的增强限价盘委托可能会导致废单")
		        .setPositiveButton("继续委托", new DialogInterface.OnClickListener() {
		        	@Override
		        	public void onClick(DialogInterface dialog,int which) {
		        		// Continuing submits the order despite the warning.
		        		submitEntrust();
		        	}})
		        	.setNegativeButton("重新选择", new DialogInterface.OnClickListener() {

		        		// Choosing again only closes the dialog; nothing is submitted.
		        		@Override
		        		public void onClick(DialogInterface dialog,int which) {
		        		}

		        	}).setIcon(android.R.drawable.ic_menu_agenda).show();

	        }else{
	        	submitEntrust();
	        }
		}else{
			submitEntrust();
		}
	}

}
