/*
 * Sets how a fund pays its dividends, in cash or by reinvesting. On create, the screen asks for
 * the client's fund accounts. handleMessage stores those accounts (7414), shows details for a
 * typed code (7413) and reports the outcome of the dividend request (7406). queryFundInfo builds
 * that request, choosing the account that matches the fund's company, and handleClick checks the
 * code and opens the confirmation dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.trade.fund.FundDividendRequest;
import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.StringUtils;

public class FundFenhongActivity extends AbstractFundActivity {

	private RadioButton cashRadio, reinvestRadio;

	private TableRow2 accountPacket;

	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.trade_fund_fenhong_activity);
		cashRadio = (RadioButton) findViewById(R.id.fenhong_xianjin_rb);
		reinvestRadio = (RadioButton) findViewById(R.id.fenhong_touzi_rb);
		super.onWellebexCreate(icicle);

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
		auxSoftKeyBoard.setScrollView(sv);
		auxSoftKeyBoard.bindEditText(fundCodeEdit);

		// The account reply is handled in handleMessage as 7414. Until it arrives, accountPacket
		// is null and queryFundInfo sends the request without an account.
		TradeRequests.queryFundTradeList(infoHandler);

	}

	@Override
	protected final void handleMessage(Message msg) {

		if (msg.obj instanceof ResponseMessage) {
			// The progress dialog is closed for every response, successful or not.
			dismissProgressDialog();

			ResponseMessage responseContent = (ResponseMessage) msg.obj;
			byte[] body = responseContent.getBody();
			if (TradeConnection.isSuccess(responseContent)) {
				int fid = responseContent.getFunctionId();
				switch (fid) {
				case 7413:// 根据基金代码查询基金信息
					FundInfoRequest infoPacket = new FundInfoRequest(body);
					if (body != null && infoPacket.getRecordCount() > 0) {
						showFundInfo(infoPacket);
					} else {
						this.showToast(R.string.nullsuchfund);
					}
					break;
				case 7406:
					FundDividendRequest packet = new FundDividendRequest(body);
					String result = packet.getResultCode();
					String msgStr;
					// Failure means a non-empty result code other than "0"; an empty or "0" code
					// counts as success. On failure the server's error text is shown, or a default
					// message when that text is blank.
					if (!"0".equals(result) && !StringUtils.isEmpty(result)) {
						msgStr = packet.getErrorInfo();
						if (StringUtils.isBlank(msgStr))
							msgStr = "基金分红设置失败！";
					} else {
						msgStr = "基金分红设置成功！";
						// The inputs are cleared only on success, so a failed request can be
						// retried without retyping.
						fundCodeEdit.setText("");
						fundNameView.setText("");
						fundNavView.setText("");
					}
					Logger2.log("fid:" + responseContent.getFunctionId(),
							msgStr);

					new AlertDialog.Builder(this)
							.setTitle(R.string.trade_dialog_title)
							.setNegativeButton("确定", null)
							.setIcon(android.R.drawable.ic_menu_agenda)
							.setMessage(msgStr).show();
					break;
				case 7414:
					accountPacket = new TableRow2(body);
					break;
				}

			} else {
				showToast(responseContent.getErrorInfo());
				Logger2.log("fid:" + responseContent.getFunctionId(),
						responseContent.getErrorInfo());
			}
		}

	}

	/**
	 * Sends the dividend-method request, whose reply comes back as 7406, for the typed code, using
	 * companyName and chargeType set elsewhere.
	 */
	@Override
	protected final void queryFundInfo() {
		showProgressDialog();
		FundDividendRequest req = new FundDividendRequest();
		req.setFundCode(fundCodeEdit.getText().toString());
		req.setFundCompany(companyName);
		req.setChargeType(this.chargeType);
		// The first account row whose fund_company equals companyName and that has a stock_account
		// supplies the accounts; trans_account is added only when non-empty. If rows exist but
		// none matches, the request is dropped with a toast. With no rows at all, it goes out
		// without accounts.
		if (accountPacket != null && accountPacket.getRecordCount() > 0) {
			boolean flag = false;

			String stockAccount = null;
			accountPacket.reset();
			while (accountPacket.moveNext()) {
				String fundCompany = accountPacket.getField("fund_company");
				stockAccount = accountPacket.getField("stock_account");
				if (fundCompany != null && stockAccount != null	&& fundCompany.equals(companyName)) {
					String transAccount = accountPacket.getField("trans_account");
					if (!StringUtils.isEmpty(transAccount)) {
						req.setTransAccount(transAccount);
					}
					req.setStockAccount(stockAccount);
					flag = true;
					break;
				}
			}

			if (!flag) {
				showToast("您没有该基金代码所对应的基金账号");
				dismissProgressDialog();
				return;
			}
		}

		// Reinvest sends "0" and cash sends "1", written both as the bonus type and as the
		// dividendmethod field.
		if (reinvestRadio.isChecked()) {
			req.setBonusType("0");
			req.setField("dividendmethod","0");
		} else {
			req.setBonusType("1");
			req.setField("dividendmethod","1");
		}

		TradeRequests.sendFhRequest(req, infoHandler);
	}

	@Override
	protected final void handleClick(View v) {
		switch (v.getId()) {
		case R.id.fund_ok_button:
			String code = fundCodeEdit.getText().toString();
			if (code.length() == 0) {
				this.showToast(R.string.codeisnull);
				return;
			}

			// The confirmation text shows the code and the chosen method, for example 基金代码：000001
			// followed by the cash label.
			int type = cashRadio.isChecked() ? R.string.xianjin
					: R.string.zaitouzi;
			WaringDialogMessage = "基金代码：" + code + "\n分红方式："
					+ getResources().getString(type);
			showDialog(3);
			break;

		}

	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ft_fenhong);
	}

	@Override
	public int getWarningDialogTitle() {
		return R.string.ft_fenhong;
	}
}
