/*
 * A list row view for finance products. It inflates its layout and keeps name, code, risk,
 * expected rate, two column labels and starting amount. The value setters ignore a null or empty
 * string, so the old text stays. The two label setters always write their text, so the adapters
 * can relabel a row on every bind.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.crash.StringUtils;

public class FinanceListItemView extends BaseListItemView {
	//名称、风险
	private TextView nameText;
	private TextView codeText;
	private TextView riskText;
	private TextView expectRateText;
	private TextView showName1Text;
	private TextView showName2Text;
	private TextView beginMoneyText;
	
	public  FinanceListItemView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.product_finance_list_child_view, this, true);

		nameText = (TextView) this.findViewById(R.id.name);
		codeText = (TextView) this.findViewById(R.id.code);

		riskText = (TextView) this.findViewById(R.id.risk);
		expectRateText = (TextView) this.findViewById(R.id.expect_rate);

		showName1Text = (TextView) this.findViewById(R.id.show_name1);
		showName2Text = (TextView) this.findViewById(R.id.show_name2);

		
		beginMoneyText = (TextView) this.findViewById(R.id.begin_money);
		
	}

	public final void setCode(String code) {
		if (!StringUtils.isEmpty(code)) {
			this.codeText.setText(code);
		}
	}

	/**
	 * Empty text is skipped, so a row with no value keeps what was shown before.
	 */
	public final void setExpectRate(String expectRate) {
		if (!StringUtils.isEmpty(expectRate)) {
			this.expectRateText.setText(expectRate);
		}
	}

	public final void setBeginMoney(String beginMoney) {
		if (!StringUtils.isEmpty(beginMoney)) {
			this.beginMoneyText.setText(beginMoney);
		}
	}


	public final void setName(String name) {
		if (!StringUtils.isEmpty(name)) {
			this.nameText.setText(name);
		}
	}

	public final void setRisk(String risk) {
		if (!StringUtils.isEmpty(risk)) {
			this.riskText.setText(risk);
		}
	}

	/**
	 * Unlike the value setters, this has no empty check: an empty or null label clears the text.
	 */
	public final void setShowName1(String showName1) {
		this.showName1Text.setText(showName1);
	}

	public final void setShowName2(String showName2) {
		this.showName2Text.setText(showName2);
	}



}
