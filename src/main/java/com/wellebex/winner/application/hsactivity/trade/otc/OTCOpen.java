/*
 * Base entrust page for opening products. It fills a spinner with the product codes from
 * codesPacket that are not yet in openedCodes, and hands the selected code to the subclass on
 * submit. The opened list comes from a request with function id 7417, sent when the views are
 * created and again after each success. Subclasses supply the full list through setCodesPacket.
 * The spinner is rebuilt whenever either packet arrives, but only once both are present.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.packet.base.biz.query.OpenedCodesPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class OTCOpen extends EntrustBusiness implements
		EntrustBusinessCallback {

	
	protected final  String codeKey = "prodta_no";
	protected final  String nameKey = "prod_name";
	protected Spinner codeSpinner;
	/**
	 * Replaced by each 7417 response; hasOpen scans it to filter the spinner.
	 */
	protected OpenedCodesPacket openedCodes;
	protected RecordPacket codesPacket;
	/**
	 * One map per spinner row, holding codeKey and nameKey; the spinner position indexes this list
	 * directly.
	 */
	protected List<HashMap<String, String>> codeItems;
	
	
	public OTCOpen(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	protected abstract void onSubmitOpen(String code);
	
	protected abstract void queryCodes();

	/**
	 * Resets the cursor of openedCodes and scans it from the start on each call. Returns false
	 * when no opened list has arrived yet.
	 */
	private boolean hasOpen(String code) {
		// A missing code counts as already opened
		if (code == null) {
			return true;
		}
		if (null != openedCodes) {
			openedCodes.reset();
			while (openedCodes.moveNext()) {				
				if (code.equals(openedCodes.getProductCode())) {
					return true;
				}
			}
		}
		return false;
	}

	private void initSecuCodeSpinner() {
		// Both packets are needed; whichever arrives first does nothing, and the second one builds
		// the list.
		if (null != openedCodes && null != codesPacket) {
			String code;
			if (codeItems == null) {
				codeItems = new ArrayList<HashMap<String, String>>();
			} else {
				codeItems.clear();
			}
			
			// Rewinding the cursor makes every rebuild scan all rows, not only those after an
			// earlier pass.
			codesPacket.reset();
			while (codesPacket.moveNext()) {
				
				code = codesPacket.getField(codeKey);
				// Rows with no code, or with a code already opened, are skipped; for example,
				// codes A, B, C with B opened give rows A and C.
				if(null != code && !hasOpen(code)){
					HashMap<String, String> map = new HashMap<String, String>(2);
					map.put(codeKey, code);
					map.put(nameKey, codesPacket.getField(nameKey));
					codeItems.add(map);
				}
			}
			// Only the name is displayed; the code stays in the map for the confirmation message
			// and for submit.
			SimpleAdapter adapter = new SimpleAdapter(getContext(), codeItems,
					android.R.layout.simple_spinner_item,
					new String[] { nameKey },
					new int[] { android.R.id.text1 });
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.codeSpinner.setAdapter(adapter);

		}
	}

	
	protected final void setCodesPacket(RecordPacket packet) {
		this.codesPacket = packet;
		initSecuCodeSpinner();
	}

	@Override
	public String getEntrustConfirmMsg() {
		// A negative position means nothing is selected, so no confirmation message is built.
		int index = this.codeSpinner.getSelectedItemPosition();
		String msg = null;
		if (index < 0) {
			return msg;
		} else {
			HashMap<String, String> map = this.codeItems.get(index);
			if (null != map) {
				msg = getEntrustPage().getText(R.string.product_code) + ":"
						+ map.get(codeKey);
			}
		}
		return msg;
	}

	@Override
	public void handleEvent(ResponseMessage messsage) {
		switch (messsage.getFunctionId()) {
		// Each 7417 response replaces the opened list and rebuilds the spinner, so a code opened
		// after showSuccess drops out of the choices.
		case 7417:
			this.openedCodes = new OpenedCodesPacket(messsage.getData());
			initSecuCodeSpinner();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateEntrustViews() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.otc_securities_open_activity, null);
		this.codeSpinner = (Spinner) view.findViewById(R.id.trade_otc_codes);
		getEntrustPage().setSubmitText("开户");
		// Both requests are sent before the view is returned; the spinner is filled later, when
		// the responses arrive.
		TradeRequests.sendRequest(new TableRow2(103, 7417), getHandler(), true);
		queryCodes();
		return view;
	}

	@Override
	public void onSubmit() {
		int index = this.codeSpinner.getSelectedItemPosition();
		// With nothing selected, the subclass still receives an empty code and decides how to
		// handle it.
		if (index < 0) {
			onSubmitOpen("");
			return;
		}
		HashMap<String, String> map = this.codeItems.get(index);
		if (null != map) {
			onSubmitOpen(map.get(codeKey));
		}
	}
	
	protected void showSuccess(String entrustNo){
		StringUtils.showMessage(getContext(), "委托成功，委托号：" + entrustNo);
		TradeRequests.sendRequest(new TableRow2(103, 7417), getHandler(), true);
	}

}
