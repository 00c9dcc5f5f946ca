/*
 * Shows a panel of Hong Kong asset figures. requestAssets sends a fund balance query whose reply
 * goes to assetHandler, an AssetCallback bound to this view, and helper runnables refresh the text
 * views through that handler. updateAssetView posts the refresh only when assetData holds records,
 * and refreshAssets posts a CloseDialogListener to the same handler. Tapping the total row goes to
 * a TotalClickListener built on this view.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.request2.FundBalanceResponse;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

public class TradeHKZiChanView extends LinearLayout{

	TextView totalView;
	TextView balanceView;
	TextView availableAView;
	TextView availableHkView;
	View totalLayout;
	TextView totalLabel;
	LinearLayout frozenLayout;
	TextView frozenHkView;
	TextView marketValueView;
	TextView canGetView;
	View moneyUnitView;
	String[] unitTexts;
	int unitIndex = 0;
	/**
	 * Must be stored before initViews runs, since initViews inflates with this field rather than
	 * the constructor parameter.
	 */
	private Context context;
	FundBalanceResponse assetData;
	/**
	 * Field initializers run before the constructor bodies, so assetHandler and clickListener
	 * already exist when initViews attaches the listener, even though clickListener is declared
	 * further down.
	 */
	ResponseHandler assetHandler = new AssetCallback(this);
	
	public TradeHKZiChanView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public TradeHKZiChanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	// 有资产记录时，在handler中更新显示
	static void updateAssetView(TradeHKZiChanView view, String s) {
		// Null or empty asset data posts nothing, so the views keep their last text.
		if (view.assetData != null && view.assetData.getRecordCount() != 0) {
			view.assetHandler.post(new AssetTextRunnable(view, s));
		}
	}

	private void initViews() {
		inflate(context, R.layout.trade_hk_zichan_view, this);
		totalLayout = findViewById(R.id.total_layout);
		totalLayout.setOnClickListener(clickListener);
		
		totalLabel = (TextView) findViewById(R.id.money_total_label);
		totalView = (TextView) findViewById(R.id.money_total);
		balanceView = (TextView) findViewById(R.id.money_yue);
		availableAView = (TextView) findViewById(R.id.money_a_keyong);
		availableHkView = (TextView) findViewById(R.id.money_hk_keyong);
		frozenHkView = (TextView) findViewById(R.id.money_hk_dongjie);
		canGetView = (TextView) findViewById(R.id.can_get);
		
		// The yinzheng_btn in this layout is always hidden in this view.
		findViewById(R.id.yinzheng_btn).setVisibility(View.GONE);
		
		moneyUnitView = findViewById(R.id.money_unit);
		frozenLayout = (LinearLayout) findViewById(R.id.money_hk_dongjie_layout);
		marketValueView = (TextView) findViewById(R.id.money_hk_shizhi);
	}
	
	private OnClickListener clickListener = new TotalClickListener(this);

	public final void requestAssets(){
		TradeRequests.sendRequest(new FundBalanceResponse(),assetHandler, false);
	}

	public final void refreshAssets(){
		assetHandler.post(new CloseDialogListener(this));
	}

}
