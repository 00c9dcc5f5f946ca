/*
 * Shows how much can be bought and asks the server for it. queryEnableEntrust picks a function id
 * from the current account's type and sends two requests whose replies go to an EntrustHandler
 * built on this view. The text views inflated by initViews are where the amounts are displayed,
 * and stockCode, when set, tags the first request.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.panel.EnableEntrustQuery;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 查询当前可以买入的额度
 *
 */
public class TradeEnableEntrustView extends FrameLayout implements EnableEntrustQuery {
	
	protected 	TextView 		saEnableView;
	protected 	TextView 		haEnableView;
	protected	TextView 		enableMoneyView;
	
	/**
	 * Built with this view, and shared by both requests sent from queryEnableEntrust.
	 */
	protected Handler handler = new EntrustHandler(this);
	protected String stockCode = null;


	public TradeEnableEntrustView(Context context) {
		super(context);
		initViews(context);
	}

	public TradeEnableEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public TradeEnableEntrustView(Context context, AttributeSet attrs,
								  int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		inflate(context, R.layout.trade_enable_entrust_view_layout, this);

		enableMoneyView = (TextView) findViewById(R.id.enable_money);
		haEnableView = (TextView) findViewById(R.id.ha_enable);
		saEnableView = (TextView) findViewById(R.id.sa_enable);
	}

	@Override
	public final boolean queryEnableEntrust() {
		// Type 1 is assumed when there is no current account, which leads to the default id 103.
		int flag = 1;
		if(	WinnerApplication.getInstance().getTradeManager().getCurrentAccount()!=null)
			flag = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getAccountInfo().getType();
		// Example: account type 2 gives 111, so the requests are (111, 28525) and (111, 405); any
		// type other than 2, 3 or 4 keeps 103.
		int functionId = 103;
		if(flag ==3){
			functionId = 112;
		}else if(flag ==2){
			functionId = 111;
		}else if(flag ==4){
			functionId = 18;
		}

		TableRow2 request;
		request = new TableRow2(functionId, 28525);
		// A non-empty stockCode goes along as the request's tag; null or empty sends the request
		// without one.
		if(!StringUtils.isNullOrEmpty(stockCode)){
			TradeRequests.sendRequestWithTag(request, handler, false, stockCode);
		}else{
			TradeRequests.sendRequest(request ,handler, false);
		}

		TradeRequests.sendRequest(new TableRow2(functionId, 405), handler, false);
		// Returns true as soon as both requests are sent, whatever the replies turn out to be.
		return true;

	}

	@Override
	public final void showView(){
		setVisibility(View.VISIBLE);
	}
}
