/*
 * Form for an after-hours conversion of fund shares from one fund code to another. The submit
 * button calls submitTransfer, which checks both codes and the amount. When the feature check is
 * on, it starts a risk evaluation through riskChecker, which reports on riskHandler; when it is
 * off, it sends the transfer straight away with an empty risk flag. sendTransfer is the static
 * entry point for sending with a given risk flag, and replies to the transfer come back on
 * tradeHandler. The dialog's positive button gets ConfirmTransferListener only while confirmStep
 * is 5.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.comm.biz.data.business.fund.FundTransferPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 
 * 基金-盘后转换
 * 
 */
public class FundPanHouZhuanHuanActivity extends TradeAbstractActivity {

    /**
     * 转入代码
     */
    EditText inCodeEt;
    /**
     * 转换份额
     */
    EditText amountEt;
    /**
     * 转出代码
     */
    EditText outCodeEt;
    /**
     * 提交按钮
     */
    private Button submitButton;

    /**
     * 分红方式
     */
    String dividendMethod;

    /**
     * 可转份额
     */
    TextView availableAmountTv;

    /**
     * Holds the amount last typed; it stays empty until the text watcher fills it.
     */
    String lastAmount = "";

    /**
     * 转出基金公司编号
     */
    String outCompanyNo;

    /**
     * 转入基金公司编号
     */
    String inCompanyNo;

    /**
     * Sent only when the risk check is enabled, together with the client's cached risk level.
     */
    String fundRiskLevel;

    protected Handler tradeHandler = new QueryListener(this);

    protected FundRiskManager riskChecker;

    /**
     * Created at the start of onWellebexCreate so that it exists before riskChecker is built with
     * it.
     */
    protected Handler riskHandler;

    private View.OnClickListener submitListener = new SubmitClickListener(this);

    /**
     * Starts at -1; only the value 5 yields a positive-button listener, and any other value is
     * reset to -1.
     */
    private int confirmStep = -1;

    /**
     * The codes and amount are read again at send time, so edits made after validation are the
     * ones sent.
     */
    private void sendTransferRequest(String risk_flag) {
	showProgressDialog();
	FundTransferPacket transferPacket = new FundTransferPacket();
	transferPacket.setOutCode(outCodeEt.getText().toString());
	transferPacket.setInCode(inCodeEt.getText().toString());
	transferPacket.setAmount(amountEt.getText().toString());
	transferPacket.setOutCompanyNo(outCompanyNo);
	transferPacket.setInCompanyNo(inCompanyNo);
	transferPacket.setField("dividendmethod", dividendMethod);
	transferPacket.setField("risk_flag", risk_flag);
	if (isRiskCheckEnabled()) {
	    transferPacket.setField("client_risklevel", FundRiskManager.getUserCache().getClientRiskLevel());
	    transferPacket.setField("fund_risklevel", fundRiskLevel);
	}
	TradeRequests.sendFundTransfer(transferPacket, tradeHandler);

    }

    /**
     * 显示交易结果框
     */
    public static void showResultDialog(String msg, Context context) {
	AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info).setCancelable(true).setTitle("交易结果").setMessage(msg);

	builder.setPositiveButton(android.R.string.ok, null);
	builder.create().show();
    }

    /**
     * 校验输入后提交转换，开启风险评测时先做风险检查
     */
    static void submitTransfer(FundPanHouZhuanHuanActivity activity) {
	// isBlank rejects codes made only of whitespace; the amount goes through checkAmount instead.
	if (StringUtils.isBlank(activity.outCodeEt.getText().toString())) {
	    showAlertDialog("转出代码不能为空！", activity);
	} else if (StringUtils.isBlank(activity.inCodeEt.getText().toString())) {
	    showAlertDialog("转入代码不能为空！", activity);
	} else {
	    try {
		// checkAmount shows its own toast and returns false on bad input; any other exception it
		// throws produces the generic alert.
		if (!activity.checkAmount(activity.amountEt.getText().toString())) {
		    return;
		}
	    } catch (Exception e) {
		showAlertDialog("请输入转换数量！", activity);
		return;
	    }
	    // With risk checking on, nothing is sent here; the evaluation runs first on the in code
	    // and in company.
	    if (isRiskCheckEnabled()) {
		activity.riskChecker.submitRiskEvaluation(activity.inCodeEt.getText().toString(), activity.inCompanyNo, "");
	    } else {
		activity.sendTransferRequest("");
	    }
	}
    }

    /**
     * 显示警告框
     */
    public static void showAlertDialog(String msg, Context context) {
	AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle("提示").setMessage(msg);

	builder.setPositiveButton(android.R.string.ok, null);
	builder.create().show();
    }

    /**
     * 是否开启基金风险评测
     */
    static boolean isRiskCheckEnabled() {
	return WinnerApplication.getInstance().getFeatureConfig().isEnabled("1-21-5-13");
    }

    /**
     * 交易“数量”,“金额”合法性检测
     * 
     * @return true:合法; false:非法;
     */
    final boolean checkAmount(String info) {
	// Values within 0.0001 of zero count as zero. Examples: an empty string gives amountisnull,
	// "0.00005" gives amountiszero, "-1" gives amountisnegative, "abc" gives amountiserror, and
	// "10" passes.
	int messageId = 0;
	if (StringUtils.isEmpty(info))
	    messageId = R.string.amountisnull;
	else
	    try {
		Double amount = Double.parseDouble(info);
		if (amount > -0.0001 && amount < 0.0001)
		    messageId = R.string.amountiszero;
		else if (amount <= -0.0001)
		    messageId = R.string.amountisnegative;
	    } catch (NumberFormatException numberformatexception) {
		numberformatexception.printStackTrace();
		messageId = R.string.amountiserror;
	    }

	if (messageId != 0) {
	    showToast(messageId);
	    return false;
	} else
	    return true;
    }

    /**
     * Static entry point that sends the transfer with a risk flag supplied by the caller.
     */
    static void sendTransfer(FundPanHouZhuanHuanActivity activity, String riskFlag) {
	activity.sendTransferRequest(riskFlag);
    }

    /**
     * 清空界面数据
     */
    protected final void clearInputs() {
	outCodeEt.setText("");
	inCodeEt.setText("");
	// The available amount goes back to the "--" placeholder rather than to an empty string.
	availableAmountTv.setText("--");
	amountEt.setText("");
    }

    @Override
    public CharSequence getCustomeTitle() {
	return "基金转换";
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
	return null;
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
	// Asking for the listener at any other step also resets confirmStep, so a stale step cannot
	// pick the confirm action later.
	if (5 == confirmStep)
	    return new ConfirmTransferListener(this);
	else {
	    confirmStep = -1;
	    return null;
	}

    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
	riskHandler = new RiskQueryHandler(this);
	setContentView(R.layout.trade_fund_panhouzhuanhuan_activity);
	outCodeEt = (EditText) findViewById(R.id.outcode_et);
	inCodeEt = (EditText) findViewById(R.id.incode_et);
	availableAmountTv = (TextView) findViewById(R.id.availableamount_et);
	amountEt = (EditText) findViewById(R.id.amount_et);
	// The available-amount view only displays a value and cannot take focus or show a cursor.
	availableAmountTv.setCursorVisible(false);
	availableAmountTv.setFocusable(false);
	availableAmountTv.setFocusableInTouchMode(false);

	amountEt.addTextChangedListener(new AmountTextWatcher(this));
	submitButton = (Button) findViewById(R.id.submit_button);
	submitButton.setOnClickListener(submitListener);
	ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
	softKeyBoard = new MySoftKeyBoard(this, 0);
	softKeyBoard.setScrollView(scrollView);
	softKeyBoard.bindEditText(outCodeEt);
	softKeyBoard.bindEditText(inCodeEt);
	softKeyBoard.bindEditText(amountEt);

	// Both code fields get the same length limits and separate validation listeners.
	InputLimitWatcher outCodeWatcher = new InputLimitWatcher(1, 6);
	outCodeWatcher.setValidationListener(new OutCodeWatcher(this));

	InputLimitWatcher inCodeWatcher = new InputLimitWatcher(1, 6);
	inCodeWatcher.setValidationListener(new InCodeWatcher(this));
	inCodeEt.addTextChangedListener(inCodeWatcher);
	outCodeEt.addTextChangedListener(outCodeWatcher);
	// The views and listeners are set up before super.onWellebexCreate runs.
	super.onWellebexCreate(bundle);

	if (isRiskCheckEnabled()) {
	    // 风险评测
	    String isChoice = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientInfo().get("is_choice");
	    riskChecker = new FundRiskManager(this, riskHandler);
	    if (isChoice == null || isChoice != null && !isChoice.equals("true"))
		riskChecker.startRiskCheck();
	}

    }

}
