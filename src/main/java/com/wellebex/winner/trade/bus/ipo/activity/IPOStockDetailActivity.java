/*
 * Shows one new issue's subscription details and, when allowed, sends the query that prepares a
 * purchase. onWellebexCreate takes its data from one of two intent extras. The first is a JSON
 * object under "detail", formatted field by field into the views and copied into a new
 * PurchaseItem. The second is a ready PurchaseItem under "datas", used when the JSON is absent or
 * empty. With "is_purcahse" equal to "true", the JSON path also sends an amount query answered
 * through enableAmountHandler. Finally the activity passes itself to an IPOStockDetailBuyListener
 * on the purchase button.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.wellebex.protocol.trade.PositionReply;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.json.JSONException2;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.trade.bus.ipo.model.PurchaseItem;
import com.wellebex.winner.trade.bus.ipo.views.PurchaseAmountNumber;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IPOStockDetailActivity extends AbstractActivity{
	private TextView issuePriceView;
	PurchaseAmountNumber purchaseAmountView;
	private TextView napsView;
	private TextView worthValueView;
	private TextView dilutedPeRatioView;
	private TextView allotMaxView;
	private TextView issueVolView;
	private TextView prospectusDateView;
	private TextView industryView;
	private TextView briefIntroView;
	private TextView prodCodeView;
	private TextView prodNameView;
	private TextView purchaseButton;
	
	/**
	 * Only the exact string "true" enables purchase. On the JSON path a missing extra makes this
	 * null, and each check treats null like false.
	 */
	private String purchaseFlag="false";//是否显示申购相关功能的标志
	/**
	 * Holds at most one item here, added at the end of whichever intent path applies.
	 */
	List<PurchaseItem> stockList=new ArrayList<PurchaseItem>();//申购股票列表
	/**
	 * Set from the "datas" extra. The JSON path builds its own local item instead and never reads
	 * this field.
	 */
	private PurchaseItem stockItem=null;
	/**
	 * Two decimals with at least one integer digit: 3.456 becomes "3.46" and 0.5 becomes "0.50".
	 */
	private DecimalFormat df = new DecimalFormat("#0.00");
	/**
	 * Created with the instance, so it exists before onWellebexCreate sends the amount query.
	 */
	protected Handler enableAmountHandler = new IPOStockDetailResponseHandler(this);
	
	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		searchButton.setVisibility(View.GONE);
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return "申购详情";
	}
	
	
	/**
	 * Returns the first name TradeConfigHelper lists for a market code, or null when it lists
	 * none.
	 */
	private static String getFirstAccount(String m){
    	ArrayList<String> names =TradeConfigHelper.getNamesForCode(m);
    	if(names.size()==0){
    		return null;
    	}
    	return names.get(0);
    }
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ipo_stock_detail_activity);
		issuePriceView=(TextView)findViewById(R.id.issue_price);// 发行价格
		purchaseAmountView=(PurchaseAmountNumber)findViewById(R.id.purchase_amoount);//申购数量
		napsView=(TextView)findViewById(R.id.naps);//每股净资产
		worthValueView=(TextView)findViewById(R.id.worth_value);//每股定价参考值
		dilutedPeRatioView=(TextView)findViewById(R.id.diluted_pe_ratio);//市盈率
		allotMaxView=(TextView)findViewById(R.id.allot_max);//申购上限
		issueVolView=(TextView)findViewById(R.id.issue_vol);//发行总量
		prospectusDateView=(TextView)findViewById(R.id.prospectus_date);//招股日期
		industryView=(TextView)findViewById(R.id.indurstry);//所属行业
		briefIntroView=(TextView)findViewById(R.id.brief_introduction);//简介
		prodCodeView=(TextView)findViewById(R.id.prod_code);//申购代码
		prodNameView=(TextView)findViewById(R.id.prod_name);//申购名称
		purchaseButton=(TextView)findViewById(R.id.purchase_btn);//申购按钮
		
		
		// Either extra may be absent. The JSON branch wins whenever the object has at least one
		// key.
		JSONObject infoJSON = (JSONObject)getIntent().getParcelableExtra("detail");
		stockItem=(PurchaseItem)getIntent().getSerializableExtra("datas");
		
		
		if(infoJSON!=null&&infoJSON.length()>0){
			purchaseFlag=getIntent().getStringExtra("is_purcahse");
			// The empty then-branch leaves the button visible for "true". Any other value,
			// including a missing extra, hides it.
			if(purchaseFlag!=null&&purchaseFlag.equals("true")){
			}else{
				//隐藏相关view
				purchaseButton.setVisibility(View.GONE);
			}
			// This local item shadows the stockItem field, so the "datas" extra plays no part on
			// this path.
			PurchaseItem stockItem=new PurchaseItem();

			// The flag is read again. When it is not "true", the amount view is hidden along with
			// the button.
			purchaseFlag=getIntent().getStringExtra("is_purcahse");
			if(purchaseFlag!=null&&purchaseFlag.equals("true")){
			}else{
				//隐藏相关view
				purchaseButton.setVisibility(View.GONE);
				purchaseAmountView.setVisibility(View.GONE);
			}
			try {
				prodNameView.setText(infoJSON.getString("prod_name")+"("+infoJSON.getString("prod_code")+")");
				stockItem.setCode(infoJSON.getString("prod_code"));
				stockItem.setName(infoJSON.getString("prod_name"));
				stockItem.setMarket(StringUtils.safeString(infoJSON.getString("secu_market")));
				
				prodCodeView.setText("申购代码:  "+infoJSON.getString("prod_code"));
				String issue_price=infoJSON.getString("issue_price");
				// An empty issue price shows "--" in both the view and the item. Otherwise it is
				// formatted, so "12.3" becomes "12.30".
				if(issue_price!=null&&!issue_price.equals("")){
					issue_price=df.format(Double.valueOf(issue_price));
					stockItem.setIssuePrice(issue_price);
				}else{
					issue_price="--";
					stockItem.setIssuePrice("--");
				}
				issuePriceView.setText(issue_price);
				String naps=infoJSON.getString("naps");
				// A parse failure is swallowed and the raw text is shown. The same pattern handles
				// worth_value, diluted_pe_ratio and issue_vol.
				try{
					naps=df.format(Double.valueOf(naps));
				}catch(Exception e){
				}
				napsView.setText(naps);
				String worth_value=infoJSON.getString("worth_value");
				try{
					worth_value=StringUtils.formatDecimal(worth_value,2);
				}catch(Exception e){
				}
				worthValueView.setText(worth_value);
				String diluted_pe_ratio=infoJSON.getString("diluted_pe_ratio");
				try{
					diluted_pe_ratio=df.format(Double.valueOf(diluted_pe_ratio));
				
				}catch(Exception e){
				}
				dilutedPeRatioView.setText(diluted_pe_ratio);
				String allot_max=infoJSON.getString("allot_max");
				stockItem.setAllotMax(allot_max);
				allotMaxView.setText(allot_max);
				String issue_vol=infoJSON.getString("issue_vol");
				

				try{
					issue_vol=StringUtils.formatDecimal(issue_vol,2);
				
				}catch(Exception e){
					
				}
				issueVolView.setText(issue_vol);
				
				
				// Market "1" steps the amount by 1000 and "2" by 500. Any other market keeps the
				// view's own step.
				if(StringUtils.safeString(infoJSON.getString("secu_market")).equals("1")){
					purchaseAmountView.setStep(1000);//最小申购量1000
				}else if(StringUtils.safeString(infoJSON.getString("secu_market")).equals("2")){
					purchaseAmountView.setStep(500);//最小申购量500
				}
				
				// The hint carries the raw allot_max text, so "10000" shows as "最大10000".
				purchaseAmountView.setHint("最大"+allot_max);
				// An empty prospectus_date shows "--". Otherwise it is reparsed from yyyy-MM-dd
				// HH:mm:ss to yyyy-MM-dd, keeping only the day.
				if(infoJSON.getString("prospectus_date").equals("")){
					prospectusDateView.setText("--");
				}else{
					prospectusDateView.setText(StringUtils.formatDate(infoJSON.getString("prospectus_date"),"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
				}
				industryView.setText(infoJSON.getString("indurstry"));
				briefIntroView.setText(infoJSON.getString("brief_introduction"));
				// Reached only if every field above is read without a JSONException2. Otherwise
				// stockList stays empty.
				stockList.add(stockItem);
				// The amount query is only sent when purchase is enabled and an account exists for
				// the market. The reply goes to enableAmountHandler.
				if(purchaseFlag!=null&&purchaseFlag.equals("true")){
					// The account is looked up here only to check that it exists. Each request
					// below looks it up again from exchType.
					String firstAccount=getFirstAccount(StringUtils.safeString(infoJSON.getString("secu_market")));
					if(StringUtils.isEmpty(firstAccount)){
						StringUtils.showMessage("股东账号不存在");
					}else{
							String price=infoJSON.getString("issue_price");//申购单价
							String exchType=StringUtils.safeString(infoJSON.getString("secu_market"));
							String stockCode=infoJSON.getString("prod_code");
							// The request type depends on the configured counter kind. Both carry
							// entrust prop "0" and side "1". When neither isTypeOne nor
							// isTypeThree holds, no query is sent.
							if(TradeConfigHelper.isTypeOne()){
								EnableAmountQueryRequest eqr=new EnableAmountQueryRequest();
								eqr.setStockAccount(getFirstAccount(exchType));
								eqr.setStockMarket(exchType);
								eqr.setStockCode(stockCode);
								eqr.setEntrustPrice(price);
								eqr.setEntrustProp("0");//申购填0
								eqr.setEntrustBs("1");
								TradeRequests.sendTyRequest(eqr,enableAmountHandler);
							}else if(TradeConfigHelper.isTypeThree()){
								PositionReply positionQuery=new PositionReply();		
								positionQuery.setStockAccount(getFirstAccount(exchType));
								positionQuery.setStockMarket(exchType);
								positionQuery.setStockCode(stockCode);
								positionQuery.setEntrustPrice(price);
								positionQuery.setEntrustProp("0");//申购填0
								positionQuery.setEntrustBs("1");
								TradeRequests.sendRequest(positionQuery, enableAmountHandler, true);
							}
					}
						
				}
			

			} catch (JSONException2 e) {
				// A JSON error skips everything after the failing read in the try block, including
				// the amount query and adding the item to stockList.
				e.printStackTrace();
			}
		
			
		}
		else if(stockItem!=null){
			// This path sets only name, code and price. The other detail views are not set here.
			prodNameView.setText(stockItem.getName());
			prodCodeView.setText("申购代码:  "+stockItem.getCode());
			issuePriceView.setText(stockItem.getIssuePrice());
			// Step and hint are applied only when allot max is non-empty. getAllotMax and
			// getMarket must return non-null values here, or equals throws.
			if(!stockItem.getAllotMax().equals("")){
				if(stockItem.getMarket().equals("1")){
					purchaseAmountView.setStep(1000);//最小申购量1000
				}else if(stockItem.getMarket().equals("2")){
					purchaseAmountView.setStep(500);//最小申购量500
				}
				purchaseAmountView.setHint("最大"+stockItem.getAllotMax());
				
			}
			stockList.add(stockItem);
		}
		// The listener is attached on every path, even when neither extra was usable and stockList
		// is empty.
		purchaseButton.setOnClickListener(new IPOStockDetailBuyListener(this));
		
	}
}
