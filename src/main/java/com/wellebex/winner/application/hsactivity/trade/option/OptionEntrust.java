/*
 * Drives an option order page. Entering a code queries its option contracts, and the 9100 reply
 * stores them, posts a spinner task and sends a string query whose 217 reply fixes the market
 * type. Choosing a contract at property positions 0 or 1 requests realtime data, and the 527 or
 * 395 replies prefill the price. Pushed 1039 reports refresh the call and put prices in the
 * T-report. Four buttons replace the normal submit button, and submit builds a condition order
 * from the selected contract, the form and the session account; contractQuote, priceFormat and
 * exchangeType are shared across these steps.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.net.connection2.Request;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.message.quote.IndexReport;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.RealtimeMessage;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.trade.option.OptionContractInfo;
import com.wellebex.trade.option.OptionCoveredOrderResponse;
import com.wellebex.trade.option.OptionQuoteResponse;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;
import com.wellebex.winner.application.hsactivity.trade.items.GroupCallback;
import com.wellebex.winner.application.hsactivity.trade.items.OptionEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class OptionEntrust extends EntrustBusiness implements
		EntrustBusinessCallback {
	/**
	 * Kept so the 217 case can pass the chosen option code to the view; null until
	 * onCreateEntrustMain runs.
	 */
	private OptionEntrustView entrustView;
	private AdapterView.OnItemSelectedListener propSelectedListener = new OptionEntrustItemListener(
			this);
	private CompoundButton.OnCheckedChangeListener coveredCheckedListener = new OptionEntrustCoveredListener(
			this);
	private View.OnClickListener buttonClickListener = new OptionEntrustClickListener(
			this);
	/**
	 * Set in the 527 case from the current contract's key and reused by the 395 case for its zero
	 * price.
	 */
	private DecimalFormat priceFormat;
	private GroupCallback contractListener = new OptionEntrustDataCallback(this);
	/** 期权代码 */
	private String optionCode;
	/** 交易市场 */
	int exchangeType = 0;
	/** 证券代码信息 */
	OptionContractInfo contractQuote;
	/** 报价明细 */
	List<OptionContract> priceItems;
	/** 操作按钮 */
	Button[] buttons;
	/** 委托价格类型 */
	final String[] orderTypes = { "限价",
			"限价即时全部成交否则撤单",
			"市价即时成交剩余撤单",
			"市价即时全部成交否则撤单",
			"市价剩余转限价"},
			priceTypes = new String[]{
			"限价",
			"限价即时全部成交否则撤单",
			"对方最优价格",
			"本方最优价格",
			"即时成交剩余撤销",
			"五档即成剩余撤销",
			"全额成交或撤销"};

	/**
	 * Messages sent here, such as what=1 from the 217 case, go to an OptionEntrustHandler built on
	 * this business, on the looper of the thread that created this object.
	 */
	private Handler handler = new Handler(new OptionEntrustHandler(this));

	public OptionEntrust(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public void handleEvent(ResponseMessage event) {
		switch (event.getFunctionId()) {
		case 217:
			ResponseReader reader = new ResponseReader(event.getMessageBody());
			exchangeType = reader.getCodeType();
			// A zero code type in the reply is replaced by 28930, so later SecurityKey lookups do
			// not use zero.
			if (exchangeType == 0) {
				exchangeType = 28930;
			}
			handler.sendEmptyMessage(1);
			if (entrustView != null) {
				entrustView.setContract(optionCode);
			}
			break;
		case 527:
			RealtimeMessage realtime = new RealtimeMessage(event.getMessageBody());
			priceFormat = PriceTableMessage.getFormat(new SecurityKey(
					contractQuote.getOptionCode(), exchangeType));
			realtime.loadStockInfo(new SecurityKey(contractQuote
					.getOptionCode(), exchangeType));
			// Price choice: a non-zero price change is shown as formatted; otherwise a non-zero
			// last price; otherwise a bid amount that is non-zero and not "--". If none of these
			// applies, an option code query is sent instead of setting a price.
			if (StringUtils.isZero(realtime.getPriceChange())) {
				if (StringUtils.isZero(realtime.getLastPrice())) {
					if (!StringUtils.isZero(realtime.getBidAmount())
							&& !realtime.formatBidAmount().equals("--")) {
						setPrice(realtime.formatBidAmount());
					} else {
						TradeRequests.sendOptionCodeQuery(contractQuote.getExchangeType(),
								contractQuote.getOptionCode(), getHandler());
					}
				} else {
					setPrice(priceFormat.format(realtime.getLastPrice()));
				}
			} else {
				setPrice(realtime.formatPriceChange());
			}
			break;
		case 9100:
			contractQuote = new OptionContractInfo(event.getMessageBody());
			// The spinner is updated and the market type requested only when the list is
			// non-empty, though an empty reply still replaces contractQuote.
			if (contractQuote.getRowCount() > 0) {
				getHandler().post(new OptionEntrustSpinnerTask(this));
				TradeRequests.sendStringQuery(getHandler(), 4,
						contractQuote.getOptionCode());
			}
			break;
		case 9111:
			OptionCoveredOrderResponse response = new OptionCoveredOrderResponse(
					event.getMessageBody());
			String entrustNo = response.getEntrustNo();
			StringUtils.showToast(
					getContext(),
					"委托成功. " + (TextUtils.isEmpty(entrustNo) ? "" : "委托编号:"
							+ entrustNo));
			getEntrustPage().clearEntrustInput();
			break;
		case 395:
			OptionQuoteResponse quote = new OptionQuoteResponse(
					event.getMessageBody());
			String zeroPrice = "";
			// The price is prefilled only at property positions 0 and 1, trying last, then open,
			// then close price. If all three are zero or unparseable, the field gets zero in the
			// current price format.
			if (getEntrustPage()
					.getSpinner(FieldName.prop).getSelectedItemPosition() < 2) {
				if (!setPrice(quote.getLastPrice())) {
					if (!setPrice(quote.getOpenPrice())) {
						if (!setPrice(quote.getClosePrice())) {
							zeroPrice = priceFormat.format(0);
							getEntrustPage()
									.setFieldText(FieldName.price, zeroPrice);
						}
					}
				}
			}
			break;
		case 1039:
			final IndexReport report = new IndexReport(event.getMessageBody());
			// Each contract row holds a call key and a put key, and each side whose key matches
			// the pushed report gets a reformatted price. The T-report view is then redrawn once.
			for (OptionContract item : priceItems) {
				if (report.matchRecord(item.getCallQuote())) {
					item.setCallPrice(getNewPrice(report, item.getCallQuote()));
				}
				if (report.matchRecord(item.getPutQuote())) {
					item.setPutPrice(getNewPrice(report, item.getPutQuote()));
				}
			}
			((TradeTReportView) getEntrustPage().getLayout(FieldName.treport)).refresh();
			break;
		}
	}

	Request quoteListener = new OptionEntrustReceiver(this);

	/**
	 * Reads the raw value under field key 49, divides it by the key's price unit and formats it
	 * with that key's price format. For example, a raw 1250 with a unit of 1000 gives 1.25 before
	 * formatting. A missing or non-numeric value throws here.
	 */
	private String getNewPrice(final IndexReport response, SecurityKey key) {
		float lastPrice = Float.parseFloat(response.lookupValue((byte) 49)
				.toString());
		final float priceUnit = StringUtils.getPriceUnit(key);
		final String newPrice = PriceTableMessage.getFormat(key).format(
				lastPrice / priceUnit);
		return newPrice;
	}

	/**
	 * Maps the property spinner index to the price property code sent with the order. Exchange
	 * type "2" knows indices 1 to 6, and any other type knows 1 to 4. Index 0, unknown indices and
	 * an empty type give "0". For example, type "2" with index 3 gives "S", while type "1" with
	 * index 3 gives "OPC".
	 */
	private String getPropStr(String exchangeType, int propIndex) {
		String ret = "0";
		if (!TextUtils.isEmpty(exchangeType)) {
			if (exchangeType.equals("2")) {
				switch (propIndex) {
				case 1:
					ret = "OPA";
					break;
				case 2:
					ret = "Q";
					break;
				case 3:
					ret = "S";
					break;
				case 4:
					ret = "T";
					break;
				case 5:
					ret = "U";
					break;
				case 6:
					ret = "V";
					break;
				}
			} else {
				switch (propIndex) {
				case 1:
					ret = "OPA";
					break;
				case 2:
					ret = "OPB";
					break;
				case 3:
					ret = "OPC";
					break;
				case 4:
					ret = "OPD";
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * Returns false without posting when the text is null, unparseable or zero, which lets callers
	 * fall back to the next candidate price. Otherwise it posts the original text through a price
	 * task on the page handler and returns true.
	 */
	private boolean setPrice(String priceText) {
		float price = 0.0F;
		try {
			price = Float.parseFloat(priceText);
		} catch (Exception e) {
		}
		if (StringUtils.isZero(price)) {
			return false;
		}
		getHandler().post(new OptionEntrustPriceTask(this, priceText));
		return true;
	}

	/**
	 * Stored for the 217 case, which hands it to the entrust view.
	 */
	public void setOptionCode(String optionCode) {
		this.optionCode = optionCode;
	}

	/**
	 * Each button's tag joins a direction digit and an open/close letter, such as "1-O" for buy to
	 * open, and all buttons share one click listener.
	 */
	private Button createButton(LinearLayout.LayoutParams params, String text, String tag) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setTextSize(12);
		button.setTag(tag);
		button.setLayoutParams(params);
		button.setOnClickListener(buttonClickListener);
		return button;
	}

	@Override
	public void onEntrustViewAction(int action) {
		if (action == EntrustAction.VIEW_INIT) {
			getEntrustPage().getCheckBox(
					FieldName.covered).setOnCheckedChangeListener(
					coveredCheckedListener);
			getEntrustPage()
					.getSpinner(FieldName.prop).setOnItemSelectedListener(
							propSelectedListener);
			// The standard submit button is hidden and the button row is shown, so orders start
			// from the four direction buttons.
			getEntrustPage().findViewById(R.id.trade_submit)
					.setVisibility(View.GONE);
			getEntrustPage().findViewById(R.id.trade_buttons)
					.setVisibility(View.VISIBLE);
			// Zero width with weight 1 makes the four buttons share the row equally.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			LinearLayout view = (LinearLayout) getEntrustPage().findViewById(R.id.trade_buttons);
			buttons = new Button[4];
			buttons[0] = createButton(params,
					"买入开仓", "1-O");
			buttons[1] = createButton(params,
					"卖出平仓", "2-C");
			buttons[2] = createButton(params,
					"卖出开仓", "2-O");
			buttons[3] = createButton(params,
					"买入平仓", "1-C");
			final int length = buttons.length;
			for (int i = 0; i < length; i++) {
				view.addView(buttons[i]);
			}

		} else if (action == EntrustAction.CODE_CHANGED) {
			// Queries option contracts for the typed code, passing an empty second argument.
			TradeRequests.sendOptionQuery(getEntrustPage().getValueView(
					FieldName.code).getText().toString(), "", getHandler());
		} else if (action == EntrustAction.CONTRACT_CHANGED) {
			// A contract change only fetches new quotes at property positions 0 and 1.
			if (getEntrustPage()
					.getSpinner(FieldName.prop).getSelectedItemPosition() < 2) {
				String contractCode = getEntrustPage().getFieldValue(FieldName.contract);
				if (contractQuote != null) {
					contractQuote.beforeFirst();
					// 定位到所选合约所在的记录
					do {
						// If the rows run out without a match, the method returns and leaves the
						// name field and quotes as they were.
						if (!contractQuote.nextRow()) {
							return;
						}
					} while (!contractCode.equals(contractQuote
							.getOptionCode()));
					getEntrustPage().setFieldText(
							FieldName.name,
							contractQuote.getOptionName());
					// Pairs the selected contract code with the exchangeType set by the 217 case.
					TradeRequests.sendRealtimeRequest(new SecurityKey(contractQuote.getOptionCode(), exchangeType), getHandler());
				}
			}
		}
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		// At positions 0 and 1 the confirmation shows the price, and at other positions it shows
		// the property text in its place.
		FieldName propField = FieldName.prop;
		if (getEntrustPage()
				.getSpinner(propField).getSelectedItemPosition() < 2) {
			propField = FieldName.price;
		}
		return getEntrustPage().getFieldsText(
				new FieldName[] { FieldName.code, FieldName.contract,
						FieldName.name, propField, FieldName.amount });
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		entrustView = new OptionEntrustView(getContext());
		// Hands the view the callback built on this business for its T-report data.
		entrustView.setTReportData(contractListener);
		return entrustView;
	}

	/**
	 * Does nothing here; the order request of this class is built in submit.
	 */
	@Override
	public void onSubmit() {
		return;
	}


	@Override
	public RecordPacket onListQuery() {
		return null;
	}

	@Override
	public String getListParam() {
		return null;
	}

	/**
	 * priceType and notUsed are passed unchanged to the condition order request. Without a loaded
	 * contractQuote, only a message is shown.
	 */
	public void submit(String priceType, String notUsed) {
		String contractCode = getEntrustPage().getFieldValue(FieldName.contract);
		if (contractQuote == null) {
			StringUtils.showMessage("请输入正确的标的证券！");
		} else {
			// Moves the cursor to the selected contract; if no row matches, no order is sent.
			if (!contractQuote.getOptionCode().equals(contractCode)) {
				contractQuote.beforeFirst();
				boolean found = false;
				while (!found && contractQuote.nextRow()) {
					found = contractQuote.getOptionCode().equals(contractCode);
				}
				if (!found) {
					StringUtils.showMessage("请选择正确的合约！");
					return;
				}
			}
			// The market type and account come from the matched contract row, not from the form.
			String exchangeType = contractQuote.getExchangeType();
			ClientSession session = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount();
			String optionAccount = session.getFirstAccount(exchangeType);
			String optionCode = contractCode;
			String entrustPrice = getEntrustPage()
					.getFieldValue(FieldName.price);
			String entrustAmount = getEntrustPage().getFieldValue(FieldName.amount);
			// A checked box sends "1" and an unchecked box sends "0".
			String coveredFlag = getEntrustPage().getCheckBox(FieldName.covered)
					.isChecked() ? "1" : "0";
			// 柜台类型为2时，非备兑委托不传备兑标志
			if (coveredFlag.equals("0")) {
				if (WinnerApplication.getInstance().getConfigStore()
						.getValue("counter_type").equals("2")) {
					coveredFlag = "";
				}
			}
			// For example, market "1" with the spinner at position 2 sends "OPB".
			String priceProp = getPropStr(
					exchangeType,
					getEntrustPage()
							.getSpinner(FieldName.prop).getSelectedItemPosition());
			TradeRequests
					.sendConditionOrder(exchangeType, optionAccount,
							optionCode, entrustAmount, entrustPrice,
							priceType, notUsed, coveredFlag, priceProp,
							getHandler());
		}
	}
}
