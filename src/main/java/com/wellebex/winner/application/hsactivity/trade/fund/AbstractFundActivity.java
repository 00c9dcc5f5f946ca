/*
 * Base screen for fund trades: it wires the fund code box, the name and net value views, an
 * optional dividend choice and the OK button, and leaves queries, message handling and clicks to
 * subclasses through three abstract methods. Code edits pass through an input watcher to
 * FundCodeWatcherCallback. A fund lookup result goes to showFundInfo, which shows the first record
 * and copies its fields into the protected fields that subclasses read. Creation also starts a
 * fund asset query on infoHandler. It may start a risk check when a subclass makes
 * isChoiceRequired return true, and it may query the electronic agreement status.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 基金存放基本的
 */
public abstract class AbstractFundActivity extends TradeAbstractActivity {

	/**
	 * Only the config value "1" turns the dividend choice on; "0" and any other value turn it off.
	 */
	protected static boolean isFundDividendEnabled() {
		String flag = WinnerApplication.getInstance().getConfigStore().getConfig("fund_dividend_flag");
		if(flag.equals("0")) return false;
		if(flag.equals("1")) return true;
		return false;
	}
	protected Button okButton;
	protected TextView fundNameView;
	protected TextView fundNavView;
	protected EditText fundCodeEdit;
	private Spinner bonusSpinner;
	protected Handler handler;
	/**
	 * Set to the code in the input box whenever a lookup returns at least one record.
	 */
	protected String lastFundCode = "";
	/**
	 * When set, the next successful showFundInfo calls queryFundInfo once and then clears the
	 * flag.
	 */
	protected boolean needsRefresh = false;
	/**
	 * Values 1 and 2 make showFundInfo read the investor-type fields of the result.
	 */
	protected int operationType = 0;
	private ResponseHandler rightsCallback = new ConventionStatusHandler(this);

	/**
	 * The result is stored even when it has no rows, so fundInfo can hold an empty record set. The
	 * cursor is moved to row 0 before any getField call, so every field read below comes from the
	 * first record.
	 */
	protected final void showFundInfo(FundInfoRequest result) {
		fundInfo = result;
		if (result.getRecordCount() <= 0) {
			showToast(R.string.nullsuchfund);
		} else {
			result.setPosition(0);
			lastFundCode = fundCodeEdit.getText().toString();
			fundNameView.setText(result.getField("fund_name"));
			fundNavView.setText(result.getField("nav"));
			String userType = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientType();
			if (operationType == 1 || operationType == 2){
				if( userType == null){
				}else if (!"0".equals(userType) && userType.trim().length() > 0){
					String machine_or_not = result.getField("mach_invest");
				} else {
					String  person_or_not = result.getField("person_invest");
				}
			}
			companyName = result.getField("fund_company");
			riskLevelName = result.getField("fund_risklevel_name");
			chargeType = result.getField("charge_type");
			endDate = result.getField("end_date");
			riskLevel = result.getField("fund_risklevel");
			contractType = result.getField("contract_type");
			fundType = result.getField("ofund_type");
			if (needsRefresh) {
				queryFundInfo();
				needsRefresh = false;
			}
		}
	}

	protected void onFundCodeChanged(String code) {
	}

	protected boolean isChoiceRequired() {
		return false;
	}

	protected FundContractSigner fundData;
	protected Handler infoHandler = new FundActivityHandler(this);
	protected FundInfoRequest fundInfo;
	private View.OnClickListener okClickListener = new FundOkClickListener(this);


	protected void clearFundInfo() {
		fundNameView.setText("");
		fundNavView.setText("");
	}
	

	protected String companyName;
	protected String contractType;

	protected abstract void handleMessage(Message msg);

	protected abstract void queryFundInfo();

	protected abstract void handleClick(View view);

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new FundCancelClickListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new OnceClickListener(this);
	}

	/**
	 * Index 1 is the second spinner entry, the cash dividend item built in onWellebexCreate, and
	 * gives "1". Index 0, a layout without the spinner, or a spinner with no adapter (position -1)
	 * gives "0".
	 */
	public final String getBonusType() {
		if (bonusSpinner == null)
			return "0";
		return bonusSpinner.getSelectedItemPosition() == 1 ? "1" : "0";
	}
	protected String endDate;
	protected String riskLevel;
	protected String chargeType;
	protected String riskLevelName;
	protected FundRiskManager choicePresenter;
	protected String fundType;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		fundCodeEdit = (EditText) findViewById(R.id.fund_code);
		fundNameView = (EditText) findViewById(R.id.fund_name);
		fundNavView = (EditText) findViewById(R.id.fund_nav);
		okButton = (Button) findViewById(R.id.fund_ok_button);
		bonusSpinner = (Spinner) findViewById(R.id.fund_bonus);
		if (bonusSpinner != null) {
			if(isFundDividendEnabled()){
			String [] bonusList = new String[]{this.getString(R.string.zaitouzi),
					"现金分红"};
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, bonusList);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			bonusSpinner.setAdapter(adapter);
			}else{
				findViewById(R.id.fund_bonus_table).setVisibility(View.GONE);
			}
		}

		InputLimitWatcher inputWatch = new InputLimitWatcher(10, 6);
		inputWatch.setValidationListener(new FundCodeWatcherCallback(this));
		// The watcher is attached before the intent code is filled in, so a code passed in the
		// "fund_code" extra goes through the same validation callback as a typed one.
		fundCodeEdit.addTextChangedListener(inputWatch);
		Intent intent = getIntent();
		String defaultCode = intent.getStringExtra("fund_code");
		if (defaultCode != null)
			fundCodeEdit.setText(defaultCode);

		okButton.setOnClickListener(okClickListener);
		if (isChoiceRequired()) {
			String isChoice = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount().getClientInfo().get("is_choice");
			choicePresenter = new FundRiskManager(this, handler);
			// The risk check starts unless the client info "is_choice" is exactly "true"; a
			// missing value also starts it.
			if (isChoice == null || !isChoice.equals("true"))
				choicePresenter.startRiskCheck();
		}
		// A missing extra leaves companyName null until a successful lookup fills it.
		companyName = intent.getStringExtra("fund_company");
		TradeRequests.queryFundAsset(infoHandler);
		

		// The agreement status packet is sent only when the config sign type is "1" and the
		// account's "etcconvention_rights" value is empty; the answer goes to rightsCallback.
		if(WinnerApplication.getInstance().getConfigStore().getConfig("trade_etc_contract_sign_type").equals("1")){
			
			String etcRights = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientInfo().get("etcconvention_rights");
			if (StringUtils.isEmpty(etcRights)){
				BizPacket packet = new BizPacket(28594);
				Logger2.log("电子合同流程1需求通过28594查是否签约电子约定书fid:" + packet.getFunctionId(), "etcRights:"+etcRights);
				TradeRequests.sendPacketD(packet, rightsCallback);
			}
		
		}
	}


}
