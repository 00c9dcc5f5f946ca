/*
 * Follows the same flow as FundRengouActivity but for the 7402 order, with operationType 2.
 * handleClick validates the form and shows the confirmation, and queryFundInfo checks permission
 * and then either signs a contract, runs a risk evaluation or calls submitOrder. handleMessage
 * handles the replies by function id. The screen uses the same layout as FundRengouActivity,
 * relabelling the amount label and hint, and has the same setup order before
 * super.onWellebexCreate.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.business.packet.trade.entrust.TradeResponse;
import com.wellebex.trade.fund.BalanceQueryRequest;
import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 基金申购页面
 */
@SuppressLint("HandlerLeak")
public class FundShengouActivity extends AbstractFundActivity {
	/** 申购的余额输入框 */
	private EditText balanceInput;

	/** 可用余额显示框 */
	private TextView availableBalanceView;

	@Override
	protected final void handleMessage(Message message) {
		// Unlike FundRengouActivity, the amount is not cleared here when the code changes;
		// clearFundInfo does that. Only ResponseMessage objects are processed, and the progress
		// dialog is dismissed for each one.
		if (message.obj instanceof ResponseMessage) {
			dismissProgressDialog();
			ResponseMessage response = (ResponseMessage) message.obj;
			byte[] rawData = response.getData();
			if (TradeConnection.isSuccess(response)) {
				switch (response.getFunctionId()) {
				case 405: {
					// 可用资金查询结果
					TableRow2 balance = new TableRow2(rawData);
					if (balance.getDataSet() != null) {
						// enable_balance is read from row 0 here; with no data set, the view keeps
						// its old text.
						balance.setRow(0);
						String availableBanance = balance
								.getString("enable_balance");
						availableBalanceView.setText(availableBanance);
					}

					break;
				}
				// Reply to the 7402 transfer, parsed as a BalanceQueryRequest. An error number of
				// "0", or an empty one, counts as success, and the form is emptied with focus back
				// on the code field; any other value shows the error info in the same dialog.
				case 7402: {
					BalanceQueryRequest balanceRequest = new BalanceQueryRequest(
							rawData);

					String errorInfo = balanceRequest.getErrorNo();

					String warningNotification = null;

					if ("0".equals(errorInfo)
							|| StringUtils.isEmpty(errorInfo)) {
						warningNotification = "基金申购已提交,合同号:"
								+ balanceRequest.getSerialNo();

						balanceInput.setText("");
						fundCodeEdit.setText("");
						fundNameView.setText("");
						fundNavView.setText("");
						fundCodeEdit.requestFocus();

						// 基金申购成功之后调用查询资金接口
						TradeRequests.queryFundAsset(infoHandler);
					} else {
						warningNotification = balanceRequest.getErrorInfo();
					}

					AlertDialog.Builder builder = new AlertDialog.Builder(this)
							.setTitle(R.string.ft_shengou)
							.setNegativeButton("确定", null)
							.setIcon(android.R.drawable.ic_menu_agenda)
							.setMessage(warningNotification);

					builder.show();

					break;
				}
				case 7413: {
					if (rawData == null) {
						showToast(R.string.nullsuchfund);
						return;
					}

					FundInfoRequest fundInfoRequest = new FundInfoRequest(
							rawData);

					showFundInfo(fundInfoRequest);
					break;
				}
				case 7475: {
					TradeResponse tradeResponse = new TradeResponse(rawData);
					String errorNumber = tradeResponse.getErrorNo();
					// Only an exact "0" counts as success, so an empty error number gives the
					// failure alert; nothing is logged in either case.
					if (!"0".equals(errorNumber)) {
						StringUtils.showAlert(this, "委托失败,错误信息："
								+ tradeResponse.getErrorInfo());
					} else {
						StringUtils.showAlert(this,
								"委托成功,流水序号:" + tradeResponse.getSerialNo());
					}

					break;
				}

				}
			} else {
				// A failed response only gets a toast, whatever the function id.
				showToast(response.getErrorMessage());
			}
		}
	}

	@Override
	protected final void handleClick(View v) {
		// Checks the code, then the amount, then that the amount is numeric, stopping at the first
		// failure; there is no fund-name check here.
		switch (v.getId()) {
		case R.id.fund_ok_button:

			String fundCode = fundCodeEdit.getText().toString();

			// 没有输入基金代码时
			if (fundCode.length() == 0) {
				showToast(R.string.codeisnull);
				return;
			}

			String balance = balanceInput.getText().toString();

			// 没有输入金额时
			if (balance.length() == 0) {
				showToast(R.string.balanceisnull);
				return;
			}
			// 金额非法
			String[] strings = balance.split("\\.");
			for (int i = 0; i < strings.length; i++) {
				if (!StringUtils.isDigits(strings[i])) {
					showToast("申购金额错误");
					return;
				}
			}

			StringBuilder builder = new StringBuilder();
			builder.append("基金名称：");
			builder.append(fundNameView.getText());
			builder.append("\n");
			builder.append("基金代码：");
			builder.append(fundCode);
			builder.append("\n");
			builder.append("申购金额：");
			builder.append(balance);
			builder.append("\n");
			builder.append("基金净值：");
			builder.append(fundNavView.getText());
			builder.append("\n");
			// The risk lines appear only under function 1-21-5-13, the switch that
			// isChoiceRequired also reads.
			if (WinnerApplication.getInstance().getFunctionConfig()
					.isEnabled("1-21-5-13")) {
				builder.append("基金风险等级：");
				builder.append(riskLevelName);
				builder.append("\n");

				builder.append("客户风险等级：");
				builder.append(FundRiskManager.getClientRiskLevelName());
				builder.append("\n");
			}

			// Stored for the warning dialog that showDialog(3) opens.
			WaringDialogMessage = builder.toString();
			showDialog(3);
			break;
		}
	}

	@Override
	protected final boolean isChoiceRequired() {
		return WinnerApplication.getInstance().getFunctionConfig()
				.isEnabled("1-21-5-13");
	}

	@Override
	protected final void clearFundInfo() {
		// Also empties the amount, which this screen does not clear anywhere else when the code
		// changes.
		super.clearFundInfo();
		balanceInput.setText("");
	}

	/**
	 * bonusHint is null unless dividends are enabled. The record request goes out only when
	 * trade_cash_product_type is "0" and fundType is "m" in either case; otherwise a 7402 transfer
	 * is sent with charge type, price type, bonus and risk level. Replies reach handleMessage
	 * through infoHandler.
	 */
	protected final void submitOrder(String priceType) {
		showProgressDialog();

		String bonusHint = null;
		// 红利
		if (isFundDividendEnabled()) {
			bonusHint = getBonusType();
		}

		// 申购
		if (WinnerApplication.getInstance().getParamConfig()
				.getString("trade_cash_product_type").equals("0")
				&& !TextUtils.isEmpty(fundType) && fundType.equalsIgnoreCase("m")) {
			TradeRequests.sendRecordRequest(fundCodeEdit.getText().toString(),
					companyName, balanceInput.getText().toString(), infoHandler);
		} else {
			TradeRequests.sendFundTransfer(7402, fundCodeEdit.getText().toString(),
					companyName, balanceInput.getText().toString(), chargeType,
					priceType, bonusHint, riskLevel, infoHandler);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {

		return getResources().getText(R.string.ft_shengou);
	}

	@Override
	public int getWarningDialogTitle() {
		return R.string.ft_shengou;
	}

	@Override
	protected final void queryFundInfo() {
		// 判断该基金是否允许交易
		boolean isCanTransaction = FundContractSigner.checkSignPermission(this,
				fundInfo);

		if (!isCanTransaction) {
			return;
		}
		// 签约类型不为 "2" 时走合同签署流程
		if (!WinnerApplication
				.getInstance()
				.getParamConfig()
				.getString("trade_etc_contract_sign_type")
				.equals("2")) {
			if (fundData == null) {
				fundData = new FundContractSigner(this,
						new ShengouContractListener(this), fundInfo);
			} else {
				fundData.loadContractInfo(fundInfo);
			}
		} else {
			if (isChoiceRequired()) {
				choicePresenter.submitRiskEvaluation(fundCodeEdit
						.getText().toString(), companyName,
						"20");
			} else {
				submitOrder("");
			}
		}

	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
        // Uses FundRengouActivity's layout, then changes the price label and the amount hint to
        // fit this screen.
        setContentView(R.layout.trade_fund_rengou_activity);
		TextView availableBalanceLabel = (TextView) findViewById(R.id.fund_price_label);
		availableBalanceLabel.setText(R.string.shengoubalance_label);

		balanceInput = (EditText) findViewById(R.id.balance);
		balanceInput.setHint("请输入申购金额");
		availableBalanceView = (TextView) findViewById(R.id.keyongzijin);

		// 设置申购标志
		operationType = 2;

		// The views, operationType and handler are set before super.onWellebexCreate, as in
		// FundRengouActivity; the keyboard is created after it because it binds fundCodeEdit.
		handler = new ShengouHandler(this);

		super.onWellebexCreate(savedInstanceState);

		ScrollView scrollView = (ScrollView) findViewById(R.id.sv);

		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(scrollView);
		softKeyBoard.bindEditText(balanceInput);
		softKeyBoard.bindEditText(fundCodeEdit);
	}
}
