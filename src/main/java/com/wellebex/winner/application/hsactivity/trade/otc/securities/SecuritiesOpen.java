/*
 * Runs the OTC securities account-opening page as a chain of requests and replies.
 * onCreateEntrustViews binds codeSpinner and calls queryCodes. The reply handled as id 10450 fills
 * openedProdtaNos and asks for all TAs. The reply handled as id 10601 fills codeItems and the
 * spinner with only the unopened TAs. Submitting stores prodtaNo and requests client info; reply
 * 415 then sends the opening request. Reply 10420 toasts and calls queryCodes again, restarting
 * the chain. The order matters: the opened list must be built before the all-TA reply is filtered
 * against it.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.fundquery.FundClientInfoRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdholderKindRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdTypeRequest;
import com.wellebex.a.c.a.a.k.trade.ClientInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.otc.OTCOpen;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 场外证券 开户
 * 
 */
public class SecuritiesOpen extends OTCOpen {

	/**
	 * Set by onSubmitOpen and read when the 415 reply builds the opening request.
	 */
	protected String prodtaNo = "";

	public SecuritiesOpen(WinnerTradeEntrustPage tradePage) {
		super(tradePage);
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public RecordPacket onListQuery() {
		return null;
	}

	@Override
	protected void queryCodes() {
		TradeRequests.sendRequest(new FundClientInfoRequest(), getHandler(), false);
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public void handleEvent(ResponseMessage msg) {
		// The superclass handles every message first; the cases below add this page's own steps.
		super.handleEvent(msg);
		switch (msg.getFunctionId()) {
		case 10601:
			processEntrustResultAllTa(msg);
			break;
		case 10400:
			setCodesPacket(new ProdStatusRequest(msg.getBody()));
			break;
		case 10420:
			processEntrustOpen(msg);
			break;
		case 10450:
			processEntrustResultIsOpen(msg);
			break;
		case 415:
			String orgKindProp = new ClientInfoRequest(msg.getBody()).getOrganProp();
			// When StringUtils.isEmpty reports the organ property empty, "0" is sent as the holder
			// kind instead.
			String prodholder_kind = StringUtils.isEmpty(orgKindProp) ? "0" : orgKindProp;
			ProdholderKindRequest pkr = new ProdholderKindRequest();
			pkr.setProdholderKind(prodholder_kind);
			// Relies on onSubmitOpen having stored prodtaNo before it sent the ClientInfoRequest
			// whose reply lands here.
			pkr.setProdtaNo(prodtaNo);
			TradeRequests.sendRequest(pkr, getHandler(), false);
			break;
		default:
			break;
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		String msg = null;
		int index = codeSpinner.getSelectedItemPosition();
		// The spinner reports a negative position when nothing is selected, so no confirm text is
		// built in that case.
		if (index < 0) {
			return null;
		}
		// Entries were built in processEntrustResultAllTa with the same prodta_no and ta_shortname
		// keys read below.
		HashMap<String, String> map = codeItems.get(index);
		if (map == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		sb.append("产品TA编号：" + map.get("prodta_no"));
		sb.append("\r\n产品公司:  " + map.get("ta_shortname"));
		sb.append("\r\n委托方式:  开户");

		msg = sb.toString();
		return msg;
	}
	
	@Override
	protected void onSubmitOpen(String prodtaNo) {
		// An empty TA number ends the submit here, and the progress dialog is dismissed because
		// nothing is sent on this path.
		if (TextUtils.isEmpty(prodtaNo)) {
			StringUtils.showToast("请选择要开户的产品公司");
			getEntrustPage().dismissProgressDialog();
		} else {
			this.prodtaNo = prodtaNo;
			TradeRequests.sendRequest(new ClientInfoRequest(), getHandler(), false);
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return null;
	}

	@Override
	public View onCreateEntrustViews() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.otc_securities_open_activity,
				null);
		codeSpinner = (Spinner) view.findViewById(R.id.trade_otc_codes);
		getEntrustPage().setSubmitText("开户");

		TextView productTv = (TextView) view.findViewById(R.id.product_code_tv);
		productTv.setText("产品公司");

		// The spinner gets its adapter only when the 10601 reply arrives, not during this call.
		queryCodes();
		return view;
	}

	@Override
	public void onEntrustViewAction(int action) {
	}

	/**
	 * Trimmed TA numbers the client already has accounts with; each 10450 reply rebuilds it, and
	 * processEntrustResultAllTa reads it.
	 */
	protected List<String> openedProdtaNos;

	/**
	 * 获取产品开户信息处理
	 * 
	 * @param msg
	 */
	protected void processEntrustResultIsOpen(ResponseMessage msg) {
		if (openedProdtaNos == null) {
			openedProdtaNos = new ArrayList<String>();
		} else {
			// Clearing before refilling means each reply replaces the previous set instead of
			// adding to it.
			openedProdtaNos.clear();
		}

		FundClientInfoRequest packet = new FundClientInfoRequest(msg.getBody());
		packet.reset();
		while (packet.moveNext()) {
			String prodtaNo = packet.getField("prodta_no");
			if (prodtaNo != null && !prodtaNo.equals("")) {
				openedProdtaNos.add(prodtaNo.trim());
			}
		}

		// 查询所有TA
		ProdTypeRequest allTa = new ProdTypeRequest();
		// The all-TA reply is parsed as ProdTypeRequest in processEntrustResultAllTa under id
		// 10601.
		allTa.setProdType("5");
		TradeRequests.sendRequest(allTa, getHandler(), false);
	}

	/**
	 * 获取所有TA处理，过滤掉已开户的TA
	 * 
	 * @param msg
	 */
	protected void processEntrustResultAllTa(ResponseMessage msg) {

		if (codeItems == null) {
			codeItems = new ArrayList<HashMap<String, String>>();
		} else {
			// Cleared so the spinner lists only TAs from this reply.
			codeItems.clear();
		}

		ProdTypeRequest packet = new ProdTypeRequest(msg.getBody());// 初始化packet
		packet.reset();
		while (packet.moveNext()) {
			String prodtaNo = packet.getField("prodta_no").trim();
			// Both sides are trimmed, so "A1 " here matches an opened "A1".
			if (!openedProdtaNos.contains(prodtaNo)) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("prodta_no", prodtaNo);
				map.put("ta_shortname", packet.getField("ta_shortname").trim());
				codeItems.add(map);
			}
		}
		// The spinner shows each row's ta_shortname, and its position indexes codeItems, which
		// getEntrustConfirmMsg reads.
		SimpleAdapter sa = new SimpleAdapter(getContext(), codeItems,
				android.R.layout.simple_spinner_item, 
				new String[] { "ta_shortname" },
				new int[] { android.R.id.text1 });
		sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		codeSpinner.setAdapter(sa);
	}

	/**
	 * 处理开户结果
	 */
	protected void processEntrustOpen(ResponseMessage msg) {
		ProdholderKindRequest packet = new ProdholderKindRequest(msg.getBody());
		StringUtils.showToast(getContext(), "开户成功!");
		// Querying again rebuilds the opened list, so the TA just opened drops out of the spinner.
		queryCodes();
	}

}
