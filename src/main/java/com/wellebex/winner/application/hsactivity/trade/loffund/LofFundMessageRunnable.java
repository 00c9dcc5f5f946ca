/*
 * Decodes one trade response on the UI thread and updates the LOF fund screen according to the
 * response's function number. The progress dialog is always dismissed first. A nonzero status
 * shows the error text. Otherwise the body is parsed by a response type chosen per function id
 * (407, 217, 1039, 405, 28900, 28901, 7800, 7413), and its fields go into the activity's shared
 * state and views. Two branches send follow-up requests through the activity's handler, so those
 * replies come back through this runnable: a fund-code match with incomplete data requests fund
 * info, and a 1039 quote for LFP or LFM business queries the 7800 amount.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.entrust.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.entrust.StockHoldingQuery;
import com.wellebex.a.c.a.a.k.trade.ShareholderInfoResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.comm.packet.biz.query.FundCodeResponse;
import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 按功能号解析应答包并更新界面
*/
final class LofFundMessageRunnable implements Runnable {

	final LofFundBaseHandler handler; 
	final Message message;

	LofFundMessageRunnable(LofFundBaseHandler handler, Message message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void run() {
		// message.obj is cast without a check, so every message sent to this handler must carry a
		// ResponseMessage.
		ResponseMessage packet = (ResponseMessage) message.obj;

		// The dialog is dismissed before any branch, so it closes for errors, empty bodies and
		// unknown function ids alike.
		handler.activity.dismissProgressDialog();

		// Only status 0 is parsed; any other status just shows the server's error text.
		if (packet.getStatus() != 0) {
			Toast.makeText(handler.activity, packet.getErrorInfo(), Toast.LENGTH_SHORT)
					.show();
		} else {
			byte[] data = packet.getBody();
			// A successful reply without a body is ignored silently.
			if (data != null) {
				int idNO = packet.getFunctionId();
				if (idNO == 407) { // 股东账号查询
					ShareholderInfoResponse responseData = new ShareholderInfoResponse(
							data);
					// Agreements are loaded whenever raw data exists, even when the record count
					// is zero.
					if (responseData.getRawData() != null) {
						WinnerApplication.getInstance().getAccountStore()
								.getCurrentAccount()
								.loadAgreements(responseData);
					}

					// Only the zero-record case is acted on, with a failure toast.
					if (responseData.getRecordCount() > 0) {

					} else {
						handler.activity.showToast("查询股东账号失败!");
					}
				} else if (idNO == 217) {
					FundCodeResponse fundInfoResponse = new FundCodeResponse(data);
					if (fundInfoResponse.getRawData() != null) {
						int i;
						if (fundInfoResponse.getRecordCount() > 0) {
							// Scans the records for the code last entered. The first match decides
							// the outcome and ends the method.
							for (i = 0; i < fundInfoResponse.getRecordCount(); ++i) {
								fundInfoResponse.setPosition(i);
								if (handler.activity.lastStockCode
										.equals(fundInfoResponse
												.getStockCode())) {
									handler.activity.fundInfo = new NamedSecurityKey(
											fundInfoResponse.getStockCode(),
											(short) fundInfoResponse.getStockType());
									handler.activity.fundInfo.setName(fundInfoResponse
											.getStockName());
									handler.activity.shareholderAccount = fundInfoResponse
											.getExchangeType();
									// A match with a non-blank name and a non-blank exchange type
									// is complete. The fund is reported loaded and nothing is
									// sent. If either is blank, for example an exchange type of "
									// ", control falls through to the request below.
									if (fundInfoResponse.getStockName().trim().length() > 0
											&& handler.activity.shareholderAccount.trim()
													.length() > 0) {
										handler.activity.onFundInfoLoaded(
												handler.activity.fundInfo);
										return;
									}
									// For an incomplete match, a pending entrust is sent first
									// when refreshAfterQuery is set, and then fund info for
									// lastStockCode is requested.
									if (handler.activity.refreshAfterQuery) {
										handler.activity.sendEntrust();
									}

									FundInfoRequest trustPriceRequest = new FundInfoRequest();
									trustPriceRequest
											.setFundCode(handler.activity.lastStockCode);
									TradeRequests.sendFundInfoRequest(trustPriceRequest,
											handler.activity.handler);
									return;
								}
							}
							// Records exist but none matches lastStockCode, so the method returns
							// without a toast.
							return;
						}
						// Reached only when raw data is present and the record count is zero.
						handler.activity.showToast("查找基金代码失败");
					}
				} else if (idNO == 1039) {
					QuoteView quotaData = new QuoteView(packet.getBody());

					if (quotaData.getData() != null) {
						// Only a quote for the currently selected stock fills the price field,
						// using its average price as text.
						if (quotaData.selectKey(handler.activity.selectedStock)) {
							handler.activity.entrustPriceEdit
									.setText(quotaData.getAveragePrice() + "");
							if ("LFP".equals(handler.activity.businessType)
									|| "LFM"
											.equals(handler.activity.businessType)) {
								// For split and merge a follow-up 7800 query is sent for the
								// splittable or mergeable amount. That reply is handled below.
								TableRow2 mergeRequest = new TableRow2(
										103, 7800);
								mergeRequest.setField("exchange_type",
										handler.activity.shareholderAccount);
								mergeRequest.setField("stock_account",
										handler.activity.shareholderId);
								mergeRequest.setField("entrust_price", "1");
								mergeRequest.setField("stock_code",
										handler.activity.selectedStock
												.getCode());
								TradeRequests.sendBusinessRequest(mergeRequest,
										handler.activity.handler);
							}
						}
					}
				} else if (idNO == 405) {
					TableRow2 balanceData = new TableRow2(data);
					if (balanceData.getRawData() != null) {
						// Reads position 0 for the available balance.
						balanceData.setPosition(0);
						String balance = balanceData.getField("enable_balance");
						// The balance is written only when the activity has an enableMoneyView.
						if (handler.activity.enableMoneyView != null) {
							handler.activity.enableMoneyView.setText(balance);
						}
					}
				} else if (idNO == 28900) {
					StockHoldingQuery holdings = new StockHoldingQuery(
							packet.getBody());
					if (holdings.getRawData() != null
							&& holdings.getRecordCount() > 0) {
						// When counter_type is 7, the enable amount is shown as the maximum; any
						// other value shows the high amount.
						String maxCount = WinnerApplication.getInstance()
								.getConfigStore().getInt("counter_type") == 7 ? holdings
								.getEnableAmount() : holdings.getHighAmount();
						if (handler.activity.maxCountView != null) {
							handler.activity.maxCountView.setText(maxCount);
						}
					}
				} else if (idNO == 28901) {
					EntrustOrderRequest entrustRequest = new EntrustOrderRequest(
							packet.getBody());
					if (entrustRequest.getRawData() != null) {
						// If a record is present, its entrust number is shown, the form is reset
						// and account info is requested again. If there are no records, the
						// activity's failureMessage is shown.
						if (entrustRequest.getRecordCount() > 0) {
							String entrustNo = entrustRequest.getEntrustNo();
							LofFundBaseActivity.showMessageDialog(
									handler.activity, "委托成功,委托编号：" + entrustNo);
							handler.activity.resetForm();
							handler.activity.requestAccountInfo();
						} else {
							LofFundBaseActivity.showMessageDialog(
									handler.activity,
									handler.activity.failureMessage);
						}
					}
				} else if (idNO == 7800) {
					TableRow2 resultData = new TableRow2(packet.getBody());
					// Each row overwrites the same view, so the last row's amount is what remains.
					// Other business types leave both views untouched.
					while (resultData.moveNext()) {
						if ("LFP".equals(handler.activity.businessType)) {
							TextView textView = (TextView) handler.activity
									.findViewById(R.id.loffund_enableSplit_TV);
							textView.setText(resultData
									.getField("split_amount"));
						} else if ("LFM"
								.equals(handler.activity.businessType)) {
							TextView textView = (TextView) handler.activity
									.findViewById(R.id.loffund_enableMerge_TV);
							textView.setText(resultData
									.getField("merge_amount"));
						}
					}
				} else if (idNO == 7413) {
					// onFundInfoLoaded receives the fundInfo stored by the 217 branch. After that,
					// the name view is filled from this reply's fund name.
					handler.activity.onFundInfoLoaded(
							handler.activity.fundInfo);
					FundInfoRequest fundEntrustPrice = new FundInfoRequest(packet.getBody());
					handler.activity.stockNameView.setText(fundEntrustPrice
							.getFundName());
				}
			}
		}

	}
}
