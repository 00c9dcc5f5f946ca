/*
 * Runs the subscription form: actions query available funds or, for a code of six or more
 * characters, product info; replies fill the form; and submit sends a subscription order from the
 * page's fields. The product-info reply (10070) sets name, end date, yield, prod_type, prodta_no,
 * contract and risk fields, and writes hope_date directly as the subscription window, so no status
 * lookup follows. Funds come from reply 405, and reply 10071 confirms the order with its entrust
 * number and clears the input. handleTradeQuery keeps only rows whose en_allow_busin is empty or
 * contains "49020".
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.fundquery.FundEntrustBalanceQuery;
import com.wellebex.a.c.a.a.k.fundquery.IpoProdInfoRequest;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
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
 * 证券公司申购 - 认购
 * 
 */
public class SecuritiesSubscribeSubscription extends EntrustBusiness implements
                TradeQueryHandler {

	public SecuritiesSubscribeSubscription(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public void onEntrustViewAction(int menuId) {
		// Uses the same PurchaseActionCases mapping at menuId - 1: case 1 fetches funds and case 2
		// looks up product info.
		switch (PurchaseActionCases.caseNumbers[menuId - 1]) {
		case 1:
			TradeRequests.queryFundAsset(getHandler());
			break;
		case 2:
			String code = getEntrustPage().getFieldValue(FieldName.code);
			// prodta_no is cleared so a value from an earlier code is not left behind. The 10070
			// reply fills it again.
			if (code != null && code.length() >= 6) {
				TradeRequests.queryProdInfo(code, getHandler());
				getEntrustPage().setFieldValue(FieldName.prodta_no, (String) null);
			}
			break;
		}

	}

	@Override
	public void onSubmit() {
		// hope_date is sent as the field holds it, which the 10070 reply sets to the window text.
		TradeRequests.submitSubscription(getEntrustPage().getFieldValue(FieldName.code),
				getEntrustPage().getFieldValue(FieldName.prodta_no),
				getEntrustPage().getFieldValue(FieldName.amount),
				getEntrustPage().getFieldValue(FieldName.hope_date), getHandler());
	}

	@Override
	public void handleEvent(ResponseMessage msg) {
		if (msg.getFunctionId() == 10070) {
			IpoProdInfoRequest pkt = new IpoProdInfoRequest(msg.getBody());
			// Any non-empty result is applied, not only a result of exactly one row.
			if (pkt.getRowCount() > 0) {
				getEntrustPage().setFieldValue(FieldName.name, pkt.getProdName());
				getEntrustPage().setFieldValue(FieldName.date, pkt.getProdEndDate());

				// A blank ratio gives 0.00%. Otherwise the ratio times 100 goes to formatMoney, so
				// 0.04 becomes 4 plus a % suffix.
				String strYield = pkt.getProdpreRatio().trim();
				strYield = StringUtils.isEmpty(strYield) ? "0.00%" : NumberFormatUtils
						.formatMoney((Object) Double.valueOf(Double.parseDouble(strYield)  * 100 ))
						+ "%";
				getEntrustPage().setFieldValue(FieldName.yield, strYield);
				getEntrustPage().setFieldValue(FieldName.prod_type, pkt.getProdType());
				getEntrustPage().setFieldValue(FieldName.prodta_no, pkt.getProdtaNo());

				// 电子合同
				getEntrustPage().setFieldValue(FieldName.econtract_flag,
						pkt.getString("econtract_flag"));
				getEntrustPage().setFieldValue(FieldName.econtract_content,
						pkt.getString("econtract_content"));

				// 产品风险等级
				getEntrustPage().setFieldValue(FieldName.prodrisk_level, pkt.getProdriskLevel());

				// hope_date
				getEntrustPage().setFieldValue(
						FieldName.hope_date,
						pkt.getIpoBeginDate() + "--" + pkt.getIpoEndDate() + "之间");

			}
		} else if (msg.getFunctionId() == 405) {
			// 可用资金
			AssetBalanceRequest pp = new AssetBalanceRequest(msg.getBody());
			// Funds are written only when the reply has at least one row.
			if (pp.getRowCount() > 0) {
				getEntrustPage().setFieldValue(FieldName.available_funds, pp.getEnableBalance());
			}

		} else if (10071 == msg.getFunctionId()) {
			// 委托确认
			FundEntrustBalanceQuery req = new FundEntrustBalanceQuery(
					msg.getBody());
			String entrustno = req.getEntrustNo();
			StringUtils.showToast(getContext(), "委托成功，委托号：" + entrustno);
			getEntrustPage().clearEntrustInput();
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {

		// The default view is returned as is; hope_date is neither preset nor disabled here.
		return new FundOTCSubEntrustView(getContext());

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
		return getEntrustPage().getFieldsText(new FieldName[] { FieldName.code, FieldName.name,
				FieldName.date, FieldName.yield, FieldName.amount, FieldName.hope_date });
	}

	@Override
	public boolean checkEtcContract() {

		return false;
	}

	@Override
	public TableRow2 handleTradeQuery(TableRow2 row2) {
		// Same in-place filter as in purchase, keyed on "49020": removed rows step rowcount and i
		// back by one so the shifted row is still checked.
		row2.reset();
		int rowcount = row2.getRowCount();
		for (int i = 0; i < rowcount; i++) {
			row2.moveTo(i);
			if (row2.getString("en_allow_busin").length() == 0 || row2.getString("en_allow_busin").contains("49020"))
				continue;
			row2.removeRow(i);
			rowcount--;
			i--;
		}
		return row2;
	}

}
