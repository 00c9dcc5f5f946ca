/*
 * Lists the funds the client can still sign an electronic contract for, and runs the signing flow.
 * requestData asks for the already-signed list (7439). It also asks for the fund list if none is
 * held yet. The two replies can arrive in either order, so handleResponse and onResponseData each
 * drop already-signed funds once both lists are present, and only then show the table. A row is
 * picked through getPopupClickListener, and showContractDialog builds the contract dialog whose
 * boxes must be ticked before confirming.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.data.api.dataset.model.Dataset;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.CustomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

import java.util.ArrayList;
import java.util.List;

public class FundEtcContractSignActivity extends TradeListActivity<SixTradeButtonView> {
	/**
	 * Created only when the 1-21-5-13 switch is enabled; otherwise it stays null.
	 */
	protected FundRiskManager contractLoader;
	CustomDialog dialog;
	/**
	 * One box per contract row built by showContractDialog, in the same order as the rows.
	 */
	List<CheckBox> agreeBoxes;
	/**
	 * Row of responseData that is waiting for a signing reply.
	 */
	int pendingPosition;
	private View.OnClickListener actionClickListener;
	/**
	 * The already-signed list from the 7439 reply. It is null until that reply arrives, which is
	 * how handleResponse knows whether it can filter yet.
	 */
	private RecordPacket fundPacket;
	/**
	 * Registered as the agree (positive) button of the contract dialog.
	 */
	DialogInterface.OnClickListener confirmListener = new SignConfirmListener2(
			this);
	CompoundButton.OnCheckedChangeListener agreeChangeListener = new SignAllCheckedListener(
			this);// 同意//
	DialogInterface.OnClickListener cancelListener = new SignSubmitListener(
			this);
	/**
	 * Shared by each row's title and read button; the contract URL travels in the view's tag.
	 */
	View.OnClickListener readButtonListener = new SignReadClickListener(this);// 阅读

	// 弹出电子合同列表，全部勾选同意后才能确认签署
	static void showContractDialog(FundEtcContractSignActivity activity) {
		activity.dialog = new CustomDialog(activity);
		activity.dialog.setTitle("电子合同相关介绍");
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Reads the current row of responseData, so the caller must have positioned it on the
		// chosen fund. Cash products (ofund_type "m") use a separate contract list.
		String contracts = activity.getWinnerApplication().getParamConfig()
				.getConfig("trade_electronic_contract");
		if (activity.responseData.getField("ofund_type").equals("m")) {
			contracts = activity.getWinnerApplication().getParamConfig()
					.getConfig("trade_cash_financial_contract");
		}
		if (!TextUtils.isEmpty(contracts)) {
			// Empty entries, and entries without a part after the bar, get no row and no box.
			String[] items = contracts.split(";");
			activity.agreeBoxes = new ArrayList<>(items.length);
			for (String item : items) {
				if (!TextUtils.isEmpty(item)) {
					// 每项格式：标题|地址，地址中的 xxxx 替换为基金代码
					String[] parts = item.split("\\|");
					if (parts != null && parts.length >= 2) {
						String fundCode = activity.responseData.getField("fund_code");
						String url = parts[1].replace("xxxx", fundCode);
						View view = activity.getLayoutInflater()
								.inflate(R.layout.fund_etc_contract_item, null);
						TextView titleView = (TextView) view.findViewById(R.id.tract_title);
						titleView.setText(parts[0]);
						titleView.setTag(url);
						titleView.setOnClickListener(activity.readButtonListener);
						Button readButton = (Button) view.findViewById(R.id.tract_read);
						readButton.setTag(url);
						readButton.setOnClickListener(activity.readButtonListener);
						CheckBox agreeBox = (CheckBox) view.findViewById(R.id.tract_agree);
						agreeBox.setOnCheckedChangeListener(activity.agreeChangeListener);
						layout.addView(view);
						activity.agreeBoxes.add(agreeBox);
					}
				}
			}
		}
		activity.dialog.setContentView(layout);
		// -1 and -2 are the platform's positive and negative button ids; the cancel button has no
		// listener and only closes the dialog.
		activity.dialog.setButton(-1, "同意", activity.confirmListener);
		activity.dialog.setButton(-2, "取消", null);
		// Boxes are cleared before showing, and the confirm button is disabled only after show(),
		// so the dialog opens with nothing agreed and confirm unavailable.
		if (!activity.dialog.isShowing()) {
			// agreeBoxes is not created when the config is empty, hence the null check.
			if (activity.agreeBoxes != null) {
				for (CheckBox box : activity.agreeBoxes) {
					box.setChecked(false);
				}
			}
			activity.dialog.show();
			activity.dialog.getConfirmButton().setEnabled(false);
		}
	}

	// 基金代码 基金名称 公司代码 公司名称 基金类型
	@Override
	protected final void handleResponse(byte[] reponseBytes, int fid) {
		// responseData holds the raw reply only long enough to be appended below; packeTemp, a
		// second parse of the same bytes, becomes the table that is shown.
		responseData = new TableRow2(reponseBytes);
		responseData.setFunctionId(fid);
		TableRow2 packeTemp = new TableRow2(reponseBytes);
		Dataset ds = packeTemp.getDataset();
		// Clearing the dataset and adding two rows puts two label rows at the top. Columns are
		// 1-based, hence i + 1. With 5 columns, columns 1 to 4 get 基金代码, 基金名称, 公司代码 and 公司名称.
		// Column 5 first gets "" and is then overwritten with 基金类型.
		ds.clear();
		for (int z = 0; z < 2; z++) {
			ds.addRow();
			for (int i = 0; i < responseData.getCount(); i++) {
				String value = "";
				switch (i) {
				case 0:
					value = "基金代码";
					break;
				case 1:
					value = "基金名称";
					break;
				case 2:
					value = "公司代码";
					break;
				case 3:
					value = "公司名称";
					break;
				}
				ds.setString(i + 1, value);
			}
			ds.setString(responseData.getCount(), "基金类型");
		}

		// The real records follow the two label rows.
		packeTemp.appendRecordsFrom(responseData);
		responseData = packeTemp;
		String title;
		// Each record's ofund_type code is mapped to a readable label in the last column. The
		// dataset row is addressed as j + 2, two ahead of the record index. A code not in the
		// chain, such as "x", leaves the column unchanged.
		for (int j = 0; j < responseData.getRecordCount(); j++) {
			ds.moveTo(j + 2);
			responseData.setPosition(j);
			title = responseData.getField("ofund_type");
			if (title.equals("m")) {
				title = "现金产品";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("0")) {
				title = "普通基金";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("1")) {
				title = "股票型";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("2")) {
				title = "货币型";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("3")) {
				title = "偏股型";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("4")) {
				title = "股债平衡型";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("5")) {
				title = "偏债型";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("6")) {
				title = "债券型";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("7")) {
				title = "保本型";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("8")) {
				title = "指数型";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("9")) {
				title = "短债型";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("a")) {
				title = "QDII";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("b")) {
				title = "混合基金";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("c")) {
				title = "券商理财";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("n")) {
				title = "一对多产品";
				ds.setString(responseData.getCount(), title);
			} else if (title.equals("s")) {
				title = "短期理财产品";
				ds.setString(responseData.getCount(), title);
			}
		}

		// Filtering needs both lists. When the signed list has not arrived, nothing is shown here,
		// and the 7439 branch of onResponseData filters and shows instead.
		if (fundPacket != null) {
			for (int y = 0; y < fundPacket.getRecordCount(); y++) {
				fundPacket.setPosition(y);
				String fundCode = fundPacket.getField("fund_code");
				String ofcash_status = fundPacket.getField("ofcash_status");
				String fundType = fundPacket.getField("ofund_type");
				// Only the first row with a matching fund_code is handled before the inner loop
				// breaks. A signed cash product (type "m") is removed only when its ofcash_status
				// is "0"; any other signed fund is removed regardless of status.
				for (int l = 0; l < responseData.getRecordCount(); l++) {
					responseData.setPosition(l);
					if (fundCode.equals(responseData.getField("fund_code"))) {
						if (fundType.equals("m")) {
							if (ofcash_status.equals("0")) {
								responseData.removeRow(l);
							}
						} else {
							responseData.removeRow(l);
						}
						break;
					}
				}
			}
			showResultView(responseData);
		}
	}

	@Override
	protected final void onResponseData(byte[] body, int fid) {
		// 7439 is the list of already-signed funds. It is kept so that handleResponse can filter
		// when the fund list arrives later.
		if (fid == 7439) {
			fundPacket = new RecordPacket(body);
			// Same filter as in handleResponse, run here when the fund list arrived first.
			if (responseData != null) {
				for (int y = 0; y < fundPacket.getRecordCount(); y++) {
					fundPacket.setPosition(y);
					String fundCode = fundPacket.getField("fund_code");
					String ofcash_status = fundPacket.getField("ofcash_status");
					String fundType = fundPacket.getField("ofund_type");
					for (int l = 0; l < responseData.getRecordCount(); l++) {
						responseData.setPosition(l);
						if (fundCode.equals(responseData.getField("fund_code"))) {
							if (fundType.equals("m")) {
								if (ofcash_status.equals("0")) {
									responseData.removeRow(l);
								}
							} else {
								responseData.removeRow(l);
							}
							break;
						}
					}
				}
				showResultView(responseData);
			}
		} else if (fid == 7437) {
			showToast("签署成功！");
			// The signed row is dropped locally instead of reloading the list, so pendingPosition
			// must still index that row; it is reset to -1 afterwards.
			this.responseData.removeRow(this.pendingPosition);
			this.showResultView(this.responseData);
			this.pendingPosition = -1;
		}
	}

	@Override
	protected final void showResultView(TableRow2 responseData) {
		super.showResultView(responseData);
		// Applies column visibility with 5 after every redraw, including the local refreshes after
		// filtering and signing.
		updateColumnVisibility(5);
	}

	@Override
	public final String getExtraInfo() {
		return "签署";
	}

	@Override
	protected final boolean requestData() {
		showProgressDialog();
		// The fund list is requested only once. Later refreshes fetch just the signed list, and
		// onResponseData refilters the table already held.
		TradeRequests.sendFundStatusQuery(false, responseListener);
		if (this.responseData == null) {
			TradeRequests.queryFundList(responseListener);
		}
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		// listPosition is the fund list's reply (7413, queryFundList), while the 7439 and 7437
		// responses are handled in onResponseData.
		listPosition = 7413;
		emptyMessage = "当前您没有可签署基金！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(icicle);

		activityTitle = "1-21-15-1";// 签署 （交易）
		useTradeButtons = true;
		// When 1-21-5-13 is disabled, this method sends no request itself.
		if (WinnerApplication.getInstance().getDataStore()
				.isEnabled("1-21-5-13")) {
			String isChoice = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount().getClientInfo().get("is_choice");

			contractLoader = new FundRiskManager(this, null);
			// An is_choice of "true" skips the risk check and loads the lists straight away, with
			// the same two requests as requestData. Any other value, including a missing one,
			// starts contractLoader's risk check instead.
			if (isChoice != null && isChoice.equals("true")) {
				showProgressDialog();
				TradeRequests.sendFundStatusQuery(false, responseListener);
				if (this.responseData == null) {
					TradeRequests.queryFundList(responseListener);
				}
			} else {
				contractLoader.startRiskCheck();
			}
		}
	}

	@Override
	public final View.OnClickListener getPopupClickListener() {
		// Created once and reused for every popup.
		if (actionClickListener == null) {
			actionClickListener = new SignItemSelectListener(this);
		}
		return actionClickListener;
	}

}
