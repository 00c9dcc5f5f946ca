/*
 * Runs the purchase form for securities-company products: user actions start queries, server
 * replies fill the form's fields, and submit sends a purchase order built from those fields.
 * Entering a code of six or more characters requests product info. Its reply (10070) fills name,
 * end date, yield, prodta_no, contract and risk fields. For a code of exactly six characters it
 * then chains a status lookup (10400), whose reply sets hope_date. Another action fetches
 * available funds (405), and the order reply (10072) shows the entrust number and clears the
 * input. All shared state lives in the entrust page's fields.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.fundquery.FundEntrustBalanceRequest;
import com.wellebex.a.c.a.a.k.fundquery.IpoProdInfoRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeQueryHandler;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCSubEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.NumberFormatUtils;
import com.wellebex.winner.crash.StringUtils;

/**
 * 证券公司申购 - 申购
 * 
 */
public class SecuritiesSubscribePurchase extends EntrustBusiness implements
                TradeQueryHandler {

	public SecuritiesSubscribePurchase(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public void onEntrustViewAction(int menuId) {
		// The menu id indexes PurchaseActionCases.caseNumbers at menuId - 1, so ids start at 1. A
		// mapped value other than 1 or 2 does nothing.
		switch (PurchaseActionCases.caseNumbers[menuId - 1]) {
		case 1:
			TradeRequests.queryFundAsset(getHandler());
			break;
		case 2:
			String code = getEntrustPage().getFieldValue(FieldName.code);
			// Only a code of six or more characters starts a lookup. prodta_no is cleared here and
			// refilled by the 10070 reply, so a number left from an earlier code does not stay in
			// the field.
			if (code != null && code.length() >= 6) {
				TradeRequests.queryProdInfo(code, getHandler());
				getEntrustPage().setFieldValue(FieldName.prodta_no, (String) null);
			}
			break;
		}

	}

	@Override
	public void onSubmit() {
		// Sends the field values as they are at submit time. prodta_no and hope_date hold values
		// only after the 10070 and 10400 replies have filled them.
		TradeRequests.submitPurchase(getEntrustPage().getFieldValue(FieldName.code),
				getEntrustPage().getFieldValue(FieldName.prodta_no),
				getEntrustPage().getFieldValue(FieldName.amount),
				getEntrustPage().getFieldValue(FieldName.hope_date), getHandler());
	}

	@Override
	public void handleEvent(ResponseMessage msg) {
		// Replies are told apart by function id. For 10070 the body is parsed as product info, and
		// only a result of exactly one row is applied.
		if (msg.getFunctionId() == 10070) {
			IpoProdInfoRequest pkt = new IpoProdInfoRequest(msg.getBody());
			if (pkt.getRowCount() == 1) {
				getEntrustPage().setFieldValue(FieldName.name, pkt.getProdName());
				getEntrustPage().setFieldValue(FieldName.date, pkt.getProdEndDate());

				// A blank ratio shows as 0.00%. Otherwise the ratio is scaled by 100 before
				// formatting, so 0.035 reaches formatMoney as 3.5 and then gets a % suffix.
				String strYield = pkt.getProdpreRatio().trim();
				strYield = StringUtils.isEmpty(strYield) ? "0.00%" : NumberFormatUtils
						.formatMoney((Object) Double.valueOf(Double.parseDouble(strYield) * 100))
						+ "%";
				getEntrustPage().setFieldValue(FieldName.yield, strYield);
				getEntrustPage().setFieldValue(FieldName.prodta_no, pkt.getProdtaNo());

				// 电子合同
				getEntrustPage().setFieldValue(FieldName.econtract_flag,
						pkt.getString("econtract_flag"));					
				getEntrustPage().setFieldValue(FieldName.econtract_content,
						pkt.getString("econtract_content"));

				// 产品风险等级
				getEntrustPage().setFieldValue(FieldName.prodrisk_level, pkt.getProdriskLevel());

				// 查询产品状态
				String code = getEntrustPage().getFieldValue(FieldName.code);
				// The status lookup needs exactly six characters. A seven-character code still
				// gets product info, but hope_date is left unchanged.
				if (code != null && code.length() == 6)
					TradeRequests.sendOtcLookup(code, getHandler());
			}
		} else if (msg.getFunctionId() == 10400) {
			// 产品状态
			ProdStatusRequest pkt = new ProdStatusRequest(msg.getBody());
			if (pkt.getRowCount() == 1) {
				String openDate = pkt.getString("prod_open_date");
				// An open date of null or "0" counts as unset. The user is told, hope_date shows
				// "--", and in both branches the field is disabled so it cannot be typed in.
				if (openDate != null && !openDate.equals("0")) {
					getEntrustPage().setFieldValue(FieldName.hope_date, openDate);
					getEntrustPage().getValueView(FieldName.hope_date).setEnabled(false);
				} else {
					StringUtils.showToast(getEntrustPage(), "此产品没有设置开放日");
					getEntrustPage().setFieldValue(FieldName.hope_date, "--");
					getEntrustPage().getValueView(FieldName.hope_date).setEnabled(false);
				}
			} else {
				// When the status reply does not hold exactly one row, the same notice and "--"
				// are shown, and the field's enabled state is left as it was.
				StringUtils.showToast(getEntrustPage(), "此产品没有设置开放日");
				getEntrustPage().setFieldValue(FieldName.hope_date, "--");
			}

		} else if (msg.getFunctionId() == 405) {
			// 可用资金
			AssetBalanceRequest pp = new AssetBalanceRequest(msg.getBody());
			// Available funds are written only when the reply has at least one row; otherwise the
			// field keeps its previous value.
			if (pp.getRowCount() > 0) {
				getEntrustPage().setFieldValue(FieldName.available_funds, pp.getEnableBalance());
			}

		} else if (10072 == msg.getFunctionId()) {
			// 委托确认
			FundEntrustBalanceRequest req = new FundEntrustBalanceRequest(
					msg.getBody());
			String entrustno = req.getEntrustNo();
			StringUtils.showToast(getContext(), "委托成功，委托号：" + entrustno);
			getEntrustPage().clearEntrustInput();
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// hope_date starts as a disabled "--" because it is filled from the status reply, not
		// typed by the user.
		FundOTCSubEntrustView mainView = new FundOTCSubEntrustView(getContext());
		mainView.setTextById(FieldName.amount, R.string.purchase_amount);
		mainView.setTextValue(FieldName.hope_date, "--");
		mainView.getTextView(FieldName.hope_date).setEnabled(false);
		return mainView;
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public RecordPacket onListQuery() {
		IpoProdInfoRequest req = new IpoProdInfoRequest();
		req.setRequestType("5");
		return req;
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirmation text lists code, name, end date, yield, amount and hope date, in that
		// order.
		return getEntrustPage().getFieldsText(new FieldName[] { FieldName.code, FieldName.name,
				FieldName.date, FieldName.yield, FieldName.amount, FieldName.hope_date });
	}

	@Override
	public boolean checkEtcContract() {

		return false;
	}

	@Override
	public TableRow2 handleTradeQuery(TableRow2 row2) {
		// Keeps rows whose en_allow_busin is empty or contains "49021" and removes the rest in
		// place. After each removal, rowcount and i both drop by one, so the row that slid into
		// index i is checked next. For example, with rows A (kept), B (removed) and C, removing B
		// at i = 1 moves C to index 1, which the next pass visits.
		row2.reset();
		int rowcount = row2.getRowCount();
		for (int i = 0; i < rowcount; i++) {
			row2.moveTo(i);
			if (row2.getString("en_allow_busin").length() == 0 || row2.getString("en_allow_busin").contains("49021"))
				continue;
			row2.removeRow(i);
			rowcount--;
			i--;
		}
		return row2;
	}

	
}
