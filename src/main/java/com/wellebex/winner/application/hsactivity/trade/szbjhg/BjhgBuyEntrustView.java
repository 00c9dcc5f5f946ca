/*
 * An entrust form for buying a repurchase product. The product spinner's listener fills the code,
 * unit, term, limit and rate views. The base view reads and writes these views through the
 * FieldName lookups below. The amount field is cleared when the view detaches or the trade code
 * changes, so an old amount never carries over.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.crash.StringUtils;

import java.util.List;

public class BjhgBuyEntrustView extends TradeEntrustMainView {

	private Spinner shareholderSpinner; // 股东代码
	
	private Spinner varietySpinner; // 产品名称
	
	private TextView varietyCodeView; // 产品代码
	
	private TextView tradeUnitView; // 交易单位
	
	private TextView deadlineView; // 产品期限
	
	private TextView limitView; // 每份限额
	
	private TextView deadlineRateView; // 期限收益率
	
	private TextView aheadRateView; // 提前赎回收益率
	
	private TextView usableMoneyView; // 可用资金
	
	private EditText amountEdit; // 回购金额

	public BjhgBuyEntrustView(Context context) {
		super(context);
	}

	public BjhgBuyEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.bjhg_buy_entrust_view;
	}

	/**
	 * Maps field names to views. rate_row maps to the early-redemption rate, and limitunit and
	 * entrustunit map to the per-share limit and the trade unit.
	 */
	@Override
	public final TextView getTextView(FieldName name) {
		if (FieldName.amount == name) {
			return amountEdit;
		}
		if (FieldName.code == name) {
			return varietyCodeView;
		}
		if (FieldName.available_funds == name) {
			return usableMoneyView;
		}
		if (FieldName.rate == name) {
			return deadlineRateView;
		}
		if (FieldName.rate_row == name) {
			return aheadRateView;
		}
		if (FieldName.date == name) {
			return deadlineView;
		}
		if (FieldName.limitunit == name) {
			return limitView;
		}
		if (FieldName.entrustunit == name) {
			return tradeUnitView;
		}

		return super.getTextView(name);
	}

	/**
	 * The product name spinner is the name field and the shareholder spinner is stockaccount.
	 * Other names fall back to the base view.
	 */
	@Override
	public final Spinner getSpinner(FieldName name) {
		if (FieldName.name == name) {
			return varietySpinner;
		}
		if (FieldName.stockaccount == name) {
			return shareholderSpinner;
		}

		return super.getSpinner(name);
	}

	@Override
	protected final void onInit() {
		super.onInit();

		shareholderSpinner = (Spinner) findViewById(R.id.bjhg_shareholder_sp);
		varietySpinner = (Spinner) findViewById(R.id.bjhg_pinzhong_name_sp);

		varietyCodeView = (TextView) findViewById(R.id.bjhg_pinzhong_code_tv);
		tradeUnitView = (TextView) findViewById(R.id.bjhg_trade_unit_tv);
		deadlineView = (TextView) findViewById(R.id.bjhg_deadline_tv);
		limitView = (TextView) findViewById(R.id.bjhg_limit_tv);
		deadlineRateView = (TextView) findViewById(R.id.bjhg_deadline_rate_tv);
		aheadRateView = (TextView) findViewById(R.id.bjhg_ahead_rate_tv);
		usableMoneyView = (TextView) findViewById(R.id.bjhg_usable_money_tv);

		amountEdit = (EditText) findViewById(R.id.bjhg_amouunt_money_tv);

		// set accounts to spinner

		List<String> accounts = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount().getAccountsByCode()
				.get("2");

		// A missing account list yields an empty spinner instead of a null access.
		String[] spnTxt = new String[accounts == null ? 0 : accounts.size()];
		for (int i = 0; i < spnTxt.length; i++) {
			spnTxt[i] = accounts.get(i);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
				R.layout.spinner_item_mktbuy, spnTxt);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		shareholderSpinner.setAdapter(adapter);

		// The amount field is registered with the base view.
		registerEditText(amountEdit);

		// Picking a product is handled by BjhgVarietySelectedListener.
		varietySpinner
				.setOnItemSelectedListener(new BjhgVarietySelectedListener(this));
	}

	@Override
	public final boolean isValid() {
		// An empty product code, meaning no product has been loaded, blocks submission before the
		// amount is checked.
		if (StringUtils.isEmpty(this.varietyCodeView.getText()
				.toString())) {
			StringUtils.showToast("产品代码不能为空");
			return false;
		}

		// The amount is checked with the base view's isValidNumber.
		if (!isValidNumber(amountEdit)) {
			StringUtils.showToast("回购金额错误，请检查");
			return false;
		}

		return super.isValid();
	}

	@Override
	public final void onDetach() {
		super.onDetach();

		// Clears the amount so a later visit starts empty.
		amountEdit.setText("");
	}

	@Override
	protected final void onTradeCodeChanged() {
		super.onTradeCodeChanged();
		
		// A new product makes the entered amount stale, so it is cleared.
		amountEdit.setText("");
	}

	@Override
	protected final void setDefaultMode() {
		// The page starts by reading what it was opened with (the product chosen in the list).
		setPanelMode(EntrustAction.VIEW_INIT);
	}
}
