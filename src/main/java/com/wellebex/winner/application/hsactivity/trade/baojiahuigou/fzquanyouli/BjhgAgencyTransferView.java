/*
 * Entrust form for registering, modifying or cancelling a reserved amount, built on
 * TradeEntrustMainView. onInit binds the widgets, adds three equally weighted tabs tagged 0, 1 and
 * 2 with a TabCheckedListener, and fills defaults through initLayout. The selected tab, kept in
 * currentTab and tabButton, decides which rows are visible, which fields are pre-filled and what
 * isValid requires. getTextView and getSpinner expose the widgets by FieldName.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

/**
 * 报价回购预留金额登记
 */
public class BjhgAgencyTransferView extends TradeEntrustMainView {

	TextView transferTypeView; //转账类型，银转证
	Spinner bankAccountSpinner; //银行账户
	TextView moneyTypeView; //币种
	EditText bankPasswordEdit; //银行密码
	TextView fundAccountView; //资金账号
	TextView beginDateView; //开始日期
	TextView endDateView; //结束日期
	private TextView enableBalanceView;
	TextView stateView; //状态
	EditText amountEdit; //预留金额
	
	RadioGroup tabGroup; // 功能切换标签
	RadioButton tabButton; // 当前选中的标签按钮
	private CompoundButton.OnCheckedChangeListener tabListener; // 标签点击事件
	/**
	 * Created on the first createTab call and shared by every tab. Width 0 with weight 1 splits
	 * the group's width equally, so three tabs each get a third.
	 */
	private RadioGroup.LayoutParams tabLayoutParams; // 标签布局
	
	int currentTab = 0; // 当前标签
	
	public BjhgAgencyTransferView(Context context) {
		super(context);
	}

	public BjhgAgencyTransferView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private RadioButton createTab(String text, Object tag, RadioGroup parent,
			CompoundButton.OnCheckedChangeListener listener) {
		RadioButton btn = new RadioButton(getContext());

		// A transparent button drawable hides the radio circle, so a tab shows only its background
		// and text.
		btn.setButtonDrawable(android.R.color.transparent);
		btn.setBackgroundResource(R.drawable.tabs_item_bg);
		btn.setTextColor(getResources().getColorStateList(
				R.color.color_list_trade_main_tab));
		btn.setGravity(Gravity.CENTER);

		btn.setText(text);
		// The tag must be an Integer, because onTabSelected unboxes it as the tab index.
		btn.setTag(tag);
		btn.setOnCheckedChangeListener(listener);

		if (tabLayoutParams == null) {
			tabLayoutParams = new RadioGroup.LayoutParams(0,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			tabLayoutParams.weight = 1;
		}

		parent.addView(btn, tabLayoutParams);

		return btn;
	}

	/**
	 * 切换标签：0登记、1修改、2取消
	 */
	static void onTabSelected(BjhgAgencyTransferView view, CompoundButton button) {
		view.tabButton = (RadioButton) button;
		int tabIndex = (Integer) button.getTag();
		// Re-selecting the current tab does nothing. Because currentTab starts at 0, selecting the
		// register tab first changes no field.
		if (view.currentTab != tabIndex) {
			switch (tabIndex) {
			// Case 0 has no break. It runs initLayout and then falls into case 2, so all three
			// tabs end in DEFAULT_MODE.
			case 0:
				view.initLayout();
			case 2:
				view.setPanelMode(EntrustAction.DEFAULT_MODE);
				break;
			case 1:
				view.setPanelMode(EntrustAction.DEFAULT_MODE);
				break;
			default:
				break;
			}
			view.currentTab = tabIndex;
			// These inputs are cleared on every real switch, so a typed amount, password or fund
			// account never carries over between tabs. Only tab 0 refills the fund account below.
			view.amountEdit.setText("");
			view.bankPasswordEdit.setText("");
			view.fundAccountView.setText("");
			// The cancel tab hides the password, money and remainder rows, blanks the labels and
			// dates, and locks the bank spinner. The date and state rows stay visible but empty.
			if (view.currentTab == 2) {
				view.findViewById(R.id.agency_bank_pas_tr).setVisibility(View.GONE);
				view.findViewById(R.id.agency_money_tr).setVisibility(View.GONE);
				view.findViewById(R.id.agency_remainder_tr).setVisibility(View.GONE);
				view.transferTypeView.setText("");
				view.moneyTypeView.setText("");
				view.stateView.setText("");
				view.beginDateView.setText("");
				view.endDateView.setText("");
				view.stateView.setText("");
				view.bankAccountSpinner.setEnabled(false);
			} else {
				// The register tab restores the fixed labels and re-reads the fund account. Its
				// dates were already reset by initLayout in case 0 above.
				if (view.currentTab == 0) {
					view.transferTypeView.setText("银转证");
					view.moneyTypeView.setText("人民币");
					view.stateView.setText("正常");
					view.bankAccountSpinner.setEnabled(true);
					view.fillFundAccount();
				} else {
					// The modify tab starts with every pre-filled value empty and the bank spinner
					// locked.
					view.transferTypeView.setText("");
					view.moneyTypeView.setText("");
					view.stateView.setText("");
					view.beginDateView.setText("");
					view.endDateView.setText("");
					view.stateView.setText("");
					view.bankAccountSpinner.setEnabled(false);
				}
				view.findViewById(R.id.agency_bank_pas_tr).setVisibility(View.VISIBLE);
				view.findViewById(R.id.agency_begin_date_tr).setVisibility(View.VISIBLE);
				view.findViewById(R.id.agency_end_date_tr).setVisibility(View.VISIBLE);
				view.findViewById(R.id.agency_money_tr).setVisibility(View.VISIBLE);
				view.findViewById(R.id.agency_remainder_tr).setVisibility(View.VISIBLE);
				view.findViewById(R.id.agency_state_tr).setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * 初始化布局
	 */
	final void initLayout() {
		//填充资金账号
		fillFundAccount();
		// The begin date is today. The end date is the bjhg_entrust_date config entry, or 29991231
		// when that entry is empty.
		beginDateView.setText(StringUtils.formatDate(Calendar.getInstance()));
		if (StringUtils.isEmpty(WinnerApplication.getInstance().getConfigStore().getValue("bjhg_entrust_date"))) {
			endDateView.setText("29991231");
		} else {
			endDateView.setText(WinnerApplication.getInstance().getConfigStore().getValue("bjhg_entrust_date"));
		}
		transferTypeView.setText("银转证");
		moneyTypeView.setText("人民币");
		stateView.setText("正常");
	}
	
	/**
	 * 填充资金账号
	 */
	final void fillFundAccount() {
		// The current account is read on each call, so a change of current account shows up the
		// next time this runs.
		String tempFundAccount = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getFundAccount();
		fundAccountView.setText(tempFundAccount);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.bjhg_agency_transfer_view;
	}

	@Override
	public final TextView getTextView(FieldName fieldName) {
		// Any FieldName not listed, as well as any widget not yet bound by onInit, yields null.
		TextView ret = null;
		switch (fieldName) {
		case begindate:
			ret = beginDateView;
			break;
		case enddate:
			ret = endDateView;
			break;
		case bankpas:
			ret = bankPasswordEdit;
			break;
		case enable_balance:
			ret = enableBalanceView;
			break;
		case amount:
			ret = amountEdit;
			break;
		case viewtab:
			// viewtab returns the selected tab's button, whose text is the label such as 登记, not
			// the index.
			ret = tabButton;
			break;
		case fundaccount:
			ret = fundAccountView;
			break;
		case state:
			ret = stateView;
			break;
		case tranfer:
			ret = transferTypeView;
			break;
		case moneytype:
			ret = moneyTypeView;
			break;
		default:
			break;
		}
		return ret;
	}
	
	@Override
	public final Spinner getSpinner(FieldName fieldName) {
		// Only bankno maps to a widget; every other field gets null.
		Spinner ret = null;
		switch (fieldName) {
		case bankno:
			ret = bankAccountSpinner;
			break;
		default:
			break;
		}
		return ret;
	}

	@Override
	protected final void onInit() {
		
		transferTypeView = (TextView) findViewById(R.id.bjhg_agency_transfer_type_sp);
		bankAccountSpinner = (Spinner) findViewById(R.id.bjhg_agency_bank_account_sp);
		moneyTypeView = (TextView) findViewById(R.id.bjhg_agency_money_type_sp);
		bankPasswordEdit = (EditText) findViewById(R.id.bjhg_agency_bank_pas_ed);
		fundAccountView = (TextView) findViewById(R.id.bjhg_agency_fund_account_tv);
		beginDateView = (TextView) findViewById(R.id.bjhg_agency_begin_date_tv);
		endDateView = (TextView) findViewById(R.id.bjhg_agency_end_date_tv);
		enableBalanceView = (TextView) findViewById(R.id.bjhg_agency_enable_balance_tv);
		stateView = (TextView) findViewById(R.id.bjhg_agency_state_sp);
		amountEdit = (EditText) findViewById(R.id.bjhg_agency_remainder_money_ed);
		
		// 标签切换面板
		tabGroup = (RadioGroup) findViewById(R.id.trade_tabs);

		tabListener = new TabCheckedListener(this);

		// 标签切换组件
		createTab("登记", Integer.valueOf(0), tabGroup, tabListener)
				.performClick();
		createTab("修改", Integer.valueOf(1), tabGroup, tabListener);
		createTab("取消", Integer.valueOf(2), tabGroup, tabListener);
		
		super.registerEditText(amountEdit);
		super.registerEditText(bankPasswordEdit);

		// Runs after the tabs are built, so the register tab's defaults are in place at start:
		// fund account, dates and fixed labels.
		this.initLayout();
	}

	@Override
	public final boolean isValid() {
		// On the cancel tab, amount and password are not required. Every tab still needs a fund
		// account, and the base class check runs last.
		if (currentTab == 2) {
			//取消
		} else {
			if (StringUtils.isEmpty(amountEdit.getText().toString())) {
				StringUtils.showMessage("预留金额不能为空!");
				return false;
			} else if (!StringUtils.isEmpty(amountEdit.getText().toString()) && !this.isValidNumber(amountEdit)) {
				StringUtils.showMessage("预留金额不合法，请重新输入");
				return false;
			} else if (StringUtils.isEmpty(bankPasswordEdit.getText().toString())) {
				StringUtils.showMessage("银行密码不能为空!");
				return false;
			}
		}
		// Tabs 1 and 2 clear this field and do not refill it, so on those tabs the check fails
		// until the field is set again.
		if (StringUtils.isEmpty(fundAccountView.getText().toString())) {
			StringUtils.showMessage("资金账号不能为空!");
			return false;
		}
		
		return super.isValid();
	}

	@Override
	public final void onDetach() {
		// The password and amount are wiped on detach whatever tab is selected.
		bankPasswordEdit.setText("");
		amountEdit.setText("");
		// On the register tab the fund account, dates and fixed labels are kept, because only
		// initLayout or a tab switch would refill them.
		if (currentTab != 0) {
			beginDateView.setText("");
			endDateView.setText("");
			fundAccountView.setText("");
			transferTypeView.setText("");
			moneyTypeView.setText("");
			stateView.setText("");
		}
	}
	
	@Override
	final protected void onTradeCodeChanged() {
		// A trade code change wipes the password, amount and both dates but keeps the fund account
		// and labels. The dates return only when initLayout runs again.
		bankPasswordEdit.setText("");
		beginDateView.setText("");
		endDateView.setText("");
		amountEdit.setText("");
	}
	
}
