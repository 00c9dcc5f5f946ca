/*
 * Base for ETF order screens. It maps the activity id from the launching intent to an entrust
 * code. Once validateInput passes, it builds the order packet through createPacket and shows it
 * for confirmation. It also reads the entrust number from a reply and sends a position query after
 * a successful order.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.TradeConfigHelper;

import java.util.HashMap;

public abstract class ETFMainActivity extends EntrustActivity {
	/**
	 * Ten fixed activity ids, grouped under codes "1", "2" and "3"; filled once when the class
	 * loads and shared by all instances.
	 */
	private static HashMap<String, String> entrustTypeMap;
	protected String activityId;
	static {
		entrustTypeMap = new HashMap<String, String>();
		entrustTypeMap.put("1-21-13-1-2", "1");
		entrustTypeMap.put("1-21-13-1-3", "1");
		entrustTypeMap.put("1-21-13-1-4", "1");
		entrustTypeMap.put("1-21-13-3-2", "2");
		entrustTypeMap.put("1-21-13-3-1", "2");
		entrustTypeMap.put("1-21-13-2-5", "3");
		entrustTypeMap.put("1-21-13-2-6", "3");
		entrustTypeMap.put("1-21-13-2-3", "3");
		entrustTypeMap.put("1-21-13-2-1", "3");
		entrustTypeMap.put("1-21-13-2-2", "3");

	}

	protected final String getEntrustCode() {
		// Null for an id outside the map, or before onCreate has set activityId.
		return entrustTypeMap.get(activityId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Taken from the launching intent's activity_id extra, and used for every later
		// entrust-code lookup.
		activityId = getIntent().getStringExtra("activity_id");
	}

	public abstract RecordPacket createPacket();

	@Override
	protected String getEntrustNo(ResponseMessage responseMessage) {
		return new ConfirmEntrustRequest(responseMessage.getData()).getEntrustNo();
	}


	@Override
	protected final void onEntrustPrepare() {
		// When validation fails, no packet is built and no dialog is shown.
		if (validateInput()) {
			showConfirmDialog(createPacket());
		}
	}

	@Override
	protected final void onEntrustResume() {
		// Results go to responseHandler; the last argument comes from
		// TradeConfigHelper.isTypeThree.
		TradeRequests.sendPositionQuery(responseHandler, null,
				TradeConfigHelper.isTypeThree());
	}

}
