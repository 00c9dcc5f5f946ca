/*
 * Shows the detail page of one product. onWellebexCreate reads the product code, name, id and
 * detail type from the launching intent. It then builds the detail view that matches the type,
 * sizes it to fill its parent and adds it to the layout's main container. initTitleBar uses the
 * same fields to put the name in the title and, for types other than "1", the code in the
 * subtitle.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.BankFinanDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinancingDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.FundDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.ServiceDetailView;
import com.wellebex.winner.crash.StringUtils;

/**
 * 产品详情页Activity，根据产品详情类型显示不同的详情view
 */
public class DetailActivity extends AbstractActivity {
	private String productCode = "";
	private String productName = "";
	private String productId = "";
	/**
	 * Detail type code from the intent. It picks both the detail view and whether the product code
	 * appears as subtitle.
	 */
	String productDetailType = "";

	/**
	 * Reads productName and productDetailType, which onWellebexCreate fills from the intent. For
	 * type "1" the subtitle is left as the base class set it.
	 */
	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		this.titleText.setText(productName);
		if (!productDetailType.equals("1")) {
			this.childTitleText.setVisibility(View.VISIBLE);
			this.childTitleText.setText(productCode);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.product_main_activity);
		productCode = getIntent().getStringExtra("product_code");
		productName = getIntent().getStringExtra("product_name");
		// The name extra may be absent, so only a present name is passed through
		// StringUtils.formatText.
		if (productName != null) {
			productName = StringUtils.formatText(productName);
		}
		productId = getIntent().getStringExtra("product_id");
		LinearLayout financeMainLinear = (LinearLayout) findViewById(R.id.finance_main_linear);
		// The intent must carry product_detail_type, because a null here makes detailType.equals
		// throw below.
		this.productDetailType = getIntent().getStringExtra(
				"product_detail_type");
		LinearLayout realView = null;
		String detailType = productDetailType;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// "3" is the only type whose view also receives the product id. "2", "4" and "5" load by
		// code alone, and any other value, "1" included, falls through to FinancingDetailView.
		if (detailType.equals("3")) {
			FundDetailView fundDetailView = new FundDetailView(
					DetailActivity.this);
			realView = fundDetailView;
			fundDetailView.setLayoutParams(params);
			fundDetailView.loadDetail(productCode, productId);
		} else if (detailType.equals("2")) {
			FinanceDetailView finDetailView = new FinanceDetailView(
					DetailActivity.this);
			realView = finDetailView;
			finDetailView.setLayoutParams(params);
			finDetailView.loadDetail(productCode);
		} else if (detailType.equals("4")) {
			BankFinanDetailView bankFinnanceDetailView = new BankFinanDetailView(
					DetailActivity.this);
			realView = bankFinnanceDetailView;
			bankFinnanceDetailView.setLayoutParams(params);
			bankFinnanceDetailView.loadProduct(productCode);
		} else if (detailType.equals("5")) {
			ServiceDetailView serviceDetailView = new ServiceDetailView(
					DetailActivity.this);
			realView = serviceDetailView;
			serviceDetailView.setLayoutParams(params);
			serviceDetailView.loadDetail(productCode);
		} else {
			FinancingDetailView financingDetailView = new FinancingDetailView(
					DetailActivity.this);
			realView = financingDetailView;
			financingDetailView.setLayoutParams(params);
			financingDetailView.loadDetail(productCode);
		}

		// Every branch assigns realView, so exactly one full-size detail view is added.
		financeMainLinear.addView(realView);
	}

	@Override
	public boolean showSearch() {
		return false;
	}

}
