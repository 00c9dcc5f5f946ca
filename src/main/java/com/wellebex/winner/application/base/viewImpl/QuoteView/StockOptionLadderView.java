/*
 * Page showing the option T-quote ladder for one underlying. initViews reads the underlying and
 * market type from the arguments and wires the ladder list's month, row and contract callbacks
 * back to this view. onResume sends a record request for the underlying, binds the fixed object
 * view at the bottom and registers both this page and that view for pushes; onPause unregisters
 * them. Month changes go through requestOptionQuotes, and all replies reach LadderMessageHandler
 * through the one handler field. Pushes update matching contracts in ladderData in place and then
 * post LadderRefreshRunnable to the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.message.quote.DdxQueryExtended;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.hsactivity.quote.option.view.QuoteOptionDataStore;
import com.wellebex.winner.application.hsactivity.quote.option.view.QuoteOptionObjectView;
import com.wellebex.winner.application.hsactivity.quote.option.view.StockOptionDetailListView;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;
import com.wellebex.winner.application.menu.bar.TitleBarManager;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

/***
 * 股票期权的梯型图视图
 */
public class StockOptionLadderView extends BasePage implements
		PushListener {

	/**
	 * The underlying, read from the "option_object_stock" argument; requestOptionQuotes and
	 * onResume both read its product name.
	 */
	StockPosition optionObject;
	/**
	 * Market type attached to every quote key; it defaults to 28928 when the argument is missing.
	 */
	protected int marketType;
	/**
	 * Field list sent as the payload of each month request; it is set in initViews.
	 */
	protected byte[] requestFields;

	List<SecurityKey> quoteList;
	StockOptionDetailListView detailListView;
	/**
	 * Contract rows that onPush updates in place; while the item list is null or empty, pushes do
	 * nothing.
	 */
	QuoteOptionDataStore ladderData = new QuoteOptionDataStore();
	/**
	 * One handler serves both the record request from onResume and every month request, so
	 * LadderMessageHandler receives both kinds of reply.
	 */
	Handler handler = new LadderMessageHandler(this);

	static int defaultLimit = 1000;

	public StockOptionLadderView(Context context, String tag, Bundle args) {
		super(context, tag, args);
		initViews();
	}

	/**
	 * 按月份请求期权T型报价数据
	 */
	static void requestOptionQuotes(StockOptionLadderView view, String month) {
		// An empty or null month skips the request, but the title is still set.
		if (!TextUtils.isEmpty(month)) {
			DdxQueryExtended packet = new DdxQueryExtended();
			packet.setPageIndex(view.marketType);
			packet.setCode((short) 0);
			packet.setOffset((short) 999);
			packet.setPageSize(-1);
			packet.setField((byte) 1);
			packet.setPayload(view.requestFields);
			// The request carries two keys, the underlying first and the month second, both tagged
			// with the view's market type.
			ArrayList<SecurityKey> codes = new ArrayList<SecurityKey>();
			codes.add(new SecurityKey(view.optionObject.getProductName(),
					view.marketType));
			codes.add(new SecurityKey(month, view.marketType));
			packet.setRecords(codes);
			// The query is wrapped in a Packet because TradeConnection.send takes a
			// ResponseMessage.
			ResponseMessage message = new Packet();
			message.setPeer(packet);
			TradeConnection.send(message, view.handler);
		}
		TitleBarManager.getInstance().setTitle("期权T型报价行情");
	}

	static void updatePush(StockOptionLadderView view) {
		PushManager.updateListener(view);
	}

	@Override
	protected final void initViews() {
		contentView = (LinearLayout) inflater.inflate(
				R.layout.stock_option_detail_list_activity, null);
		detailListView = (StockOptionDetailListView) findView(R.id.quote_treport);

		// Callers must supply this argument; without it optionObject is null, and the later
		// getProductName calls fail.
		optionObject = (StockPosition) arguments
				.getSerializable("option_object_stock");
		// 28928 equals 0x7100, the same value StockOptionView decodes from "0X7100".
		marketType = arguments.getInt("option_market_type", 28928);
		detailListView.setListener(new StockOptionLadderListener(this));
		detailListView.setFirstCallback(new StockOptionLadderTradeListener(this));
		detailListView.setSecondCallback(new StockOptionLadderOptionListener(this));
		optionObjectView = (QuoteOptionObjectView) findView(R.id.quote_object_view);
		// The payload is fixed here, and requestOptionQuotes sends it unchanged with each month.
		requestFields = new byte[] { 52, 62, 53, 63, 117, 1, 2, 77 };
	}

	/**
	 * Assigned in initViews, which the constructor calls, so it is set before onResume binds and
	 * registers it.
	 */
	private QuoteOptionObjectView optionObjectView;

	@Override
	public final void onPush(PushDataMessage pushDataMessage) {
		// Pushes that arrive before the ladder is loaded are dropped, and no refresh is posted for
		// them.
		if (ladderData.getItems() == null || ladderData.getItems().size() <= 0) {
			return;
		}
		// Each push is tested against both the call and the put key of every contract, so one push
		// can update several rows. The setters follow QuoteOptionDataStore's mapping: putLast and
		// putIv hold the call's and the put's bid volume, callLast the call's ask.
		for (int i = 0; i < ladderData.getItems().size(); i++) {
			OptionContract option = ladderData.getItems().get(i);
			if (pushDataMessage.loadStockInfo(option.getCallQuote())) {
				option.setCallBid(pushDataMessage.getBuyPriceStr1());
				option.setPutLast(String.valueOf(pushDataMessage.getBuyAmount1()));
				option.setCallLast(pushDataMessage.getSellPriceStr1());
			}
			if (pushDataMessage.loadStockInfo(option.getPutQuote())) {
				option.setPutBid(pushDataMessage.getBuyPriceStr1());
				option.setPutIv(String.valueOf(pushDataMessage.getBuyAmount1()));
				option.setPutAsk(pushDataMessage.getSellPriceStr1());
			}
		}
		((Activity) context).runOnUiThread(new LadderRefreshRunnable(this));
	}

	@Override
	public final void onResume() {
		super.onResume();
		String code = optionObject.getProductName();
		// The record request for the underlying is sent again on every resume, so returning to the
		// page reloads it.
		RecordPacket request = new RecordPacket(109, 5017);
		request.setField("vc_code", code);
		ResponseMessage packet = new Packet();
		packet.setPeer(request);
		TradeConnection.send(packet, handler);

		// 请求底部固定的数据
		optionObjectView.bindStock(optionObject);
		// Registration here is undone in onPause, so this page and the object view receive pushes
		// only between resume and pause.
		PushManager.register(this);
		PushManager.register(optionObjectView);
	}

	@Override
	public final void onPause() {
		super.onPause();
		PushManager.unregister(this);
		PushManager.unregister(optionObjectView);
	}

	@Override
	public final List<SecurityKey> getKeys() {
		// Returns the field itself, not a copy.
		return quoteList;
	}
}
