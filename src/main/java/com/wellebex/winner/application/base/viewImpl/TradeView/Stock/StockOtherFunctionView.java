/*
 * List page of trade functions that picks menu items from the menu config by the "type" argument
 * and the current account type, and fills a MenuAdapter. Taps go through FunctionItemClickListener
 * back into openFunction. openFunction builds an intent with title and flag extras, and for two
 * buy codes it may stop at a risk assessment dialog instead.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.AbstractTradeTabListView;
import com.wellebex.winner.application.hsactivity.trade.base.items.MenuAdapter;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import java.util.ArrayList;

public class StockOtherFunctionView extends AbstractTradeTabListView {
	private MenuAdapter adapter;

	public StockOtherFunctionView(Context ctx, String menuCode, Bundle arguments) {
		super(ctx, menuCode, arguments);
		initViews();
	}

	@Override
	protected final void initViews() {
		super.initViews();

		// Without a current account the adapter stays null, no list is loaded, and onResume later
		// skips reloading because of its adapter check.
		if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null) {
			adapter = new MenuAdapter(context);

			setListItemClickListener(itemClickListener);

			loadFunctionList();
		}
	}

	private void loadFunctionList() {
		hideTabs();
		ArrayList<TradeFunctionItem> items = null;

		// A "type" argument is required, because a missing one makes getString return null and
		// equals throws. "query", "query_hk", "hk_trade" and "other" each pick one list. Any other
		// value merges the trade and other lists for "1-21-4".
		String type = arguments.getString("type");
		if (type.equals("query")) {
			items = WinnerApplication
					.getInstance()
					.getMenuConfig()
					.getItems(getAccountType(), getMenuCode(),
							"general_stock_query");
		} else if (type.equals("query_hk")) {
			items = WinnerApplication
					.getInstance()
					.getMenuConfig()
					.getItems(getAccountType(), "1-21-39",
							"general_hugangtong_query");
		} else if (type.equals("hk_trade")) {
			items = (WinnerApplication
					.getInstance()
					.getMenuConfig()
					.getItems(getAccountType(), "1-21-39",
							"general_hugangtong_trade"));
		} else if (type.equals("other")) {
			items = WinnerApplication
					.getInstance()
					.getMenuConfig()
					.getItems(getAccountType(), getMenuCode(),
							"general_stock_other");
		} else {
			items = WinnerApplication
					.getInstance()
					.getMenuConfig()
					.getItems(getAccountType(), "1-21-4",
							"general_stock_trade");

			ArrayList<TradeFunctionItem> otherList = WinnerApplication
					.getInstance()
					.getMenuConfig()
					.getItems(getAccountType(), "1-21-4",
							"general_stock_other");
			// The other list is appended in place to the trade list, or used alone when the trade
			// list is null. If both are null, nothing is set on the adapter.
			if (otherList != null) {
				if (items == null)
					items = otherList;
				else
					items.addAll(otherList);
			}
		}

		if (items != null) {
			adapter.setItems(items);
			setListAdapter(adapter);
		}
	}

	// 期权和期货账户没有对应的菜单编号，返回 null
	private static String getMenuCode() {
		String menuCode = null;

		String accountType = getAccountType();
		if (accountType.equals("general"))
			menuCode = "1-21-4";
		else if (accountType.equals("margin"))
			menuCode = "1-21-9-1";

		return menuCode;
	}

	private static String getAccountType() {
		// A current account is required, since each call uses it directly. The checks run in
		// order, so an account that matches several types takes the first match: isBusinessType2
		// gives "futures" before margin and option are tried.
		boolean isFuturesAccount = WinnerApplication.getInstance().getAccountStore()
				.getCurrentAccount().isBusinessType2();
		boolean isMarginAccount = WinnerApplication.getInstance().getAccountStore()
				.getCurrentAccount().isMarginAccount();
		boolean isOptionAccount = WinnerApplication.getInstance().getAccountStore()
				.getCurrentAccount().isBusinessType4();

		String accountType = "general";
		if (isFuturesAccount)
			accountType = "futures";
		else if (isMarginAccount)
			accountType = "margin";
		else if (isOptionAccount)
			accountType = "option";

		return accountType;
	}

	/**
	 * The page opens even when menuCode is null; only the extras depend on the code. "1-21-4-1"
	 * and "-3" set trade_is_buy_key true, and "-2" and "-4" set it false. "-17" and "-18" set
	 * PurchaseRedeemFlag true and false, and "-17-1" sets RengouFlag.
	 */
	protected final void openFunction(String menuCode, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		if (menuCode != null) {
			if (menuCode.equals("1-21-4-1")) {
				// 风险测评无效时先弹出提示，不直接进入买入
				if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().isBusinessType1() && WinnerApplication.getInstance().getFeatureConfig().isEnabled("1-21-4-27") && !TradeConfigHelper.isCorpInvalid()) {
					String dialogTitle = "风险测评过期";
					String msg = "您的风险承受能力评测已经过期，请重新评测！";
					// corp_valid_flag "2" switches the text from the expired message to the
					// not-yet-assessed one.
					if ("2".equals(TradeConfigHelper.getAccountInfoMap().get("corp_valid_flag"))) {
						dialogTitle = "风险测评提示";
						msg = "您尚未进行风险承受能力评测，请先进行评测！";
					}
					new AlertDialog.Builder(context).setTitle(dialogTitle).setMessage(msg)
							.setNegativeButton("否", new RiskConfirmListener(this))
							.setPositiveButton("是", new RiskCancelListener(this)).show();
					return;
				} else {
					intent.putExtra("trade_is_buy_key", true);
				}
			} else if (menuCode.equals("1-21-4-2")) {
				intent.putExtra("trade_is_buy_key", false);
			} else if (menuCode.equals("1-21-4-3")) {
				// 风险测评无效时先弹出提示
				if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().isBusinessType1() && WinnerApplication.getInstance().getFeatureConfig().isEnabled("1-21-4-27") && !TradeConfigHelper.isCorpInvalid()) {
					String dialogTitle = "风险测评过期";
					String msg = "您的风险承受能力评测已经过期，请重新评测！";
					if (TradeConfigHelper.hasAccountInfo()) {
						if ("2".equals(TradeConfigHelper.getAccountInfoMap().get("corp_valid_flag"))) {
							dialogTitle = "风险测评提示";
							msg = "您尚未进行风险承受能力评测，请先进行评测！";
						}
					}
					new AlertDialog.Builder(context).setTitle(dialogTitle).setMessage(msg)
							.setNegativeButton("否", new OtherBuyRiskConfirmListener(this))
							.setPositiveButton("是", new RiskCancelListener(this)).show();
					return;
				} else {
					intent.putExtra("trade_is_buy_key", true);
				}
			} else if (menuCode.equals("1-21-4-4")) {
				intent.putExtra("trade_is_buy_key", false);
			} else if (menuCode.equals("1-21-4-17")) {
				intent.putExtra("PurchaseRedeemFlag", true);
			} else if (menuCode.equals("1-21-4-18")) {
				intent.putExtra("PurchaseRedeemFlag", false);
			} else if (menuCode.equals("1-21-4-17-1")) {
				intent.putExtra("RengouFlag", true);
			}
		}
		ActivityNavigator.openPageWithIntent(context, menuCode, intent);
	}

	/**
	 * Created during field initialisation, after the super constructor returns and before this
	 * constructor's body calls initViews, so the listener exists when initViews registers it.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new FunctionItemClickListener(this);

	@Override
	public final void onResume() {
		super.onResume();
		if (adapter != null && WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null) {
			loadFunctionList();
		}
	}
}
