/*
 * Base activity for the entrust screens. initViews looks up the views and wires the listeners,
 * then sets the labels, entrustProp and entrustBs from tradeType. Every request sent here passes
 * the shared handler, and onResponse branches on the function id to fill the stock name, available
 * funds, the can-buy amount and the seat and account. checkAndSubmit needs an account from
 * selectAccount; without one it sends a seat query, whose response stores selectedAccount for the
 * next attempt. confirmOrder validates the inputs through checkOrderInput and hands the built
 * request to a confirm dialog listener instead of sending it directly.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.trade.request4.EntrustRequest;
import com.wellebex.trade.request4.TransferRequest;
import com.wellebex.a.c.a.a.k.trade.DeprecatedSeatRequest;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.a.c.a.a.k.trade.StockEntrustRequest;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.fund.request.StockInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class NewthridmarketEntrustBaseActivity extends TradeAbstractActivity {
	/**
	 * Read once by the switch in initViews, so a subclass must set it before initViews runs;
	 * checkAndSubmit reads it again on each call.
	 */
	protected TradeType tradeType = TradeType.HB;


	/**
	 * Whitespace counts as blank: null, "" and "  " give false, while " 1 " gives true.
	 */
	private static boolean isNotBlank(String s) {
		return s != null && s.trim().length() > 0;
	}

	/**
	 * resetInputs detaches this watcher while it blanks the code box and then reattaches it, so
	 * clearing the box does not fire it.
	 */
	InputLimitWatcher inputWatcher;

	/**
	 * Set by selectAccount on a match or by the seat response; checkAndSubmit takes null as a sign
	 * that a seat query is still needed.
	 */
	protected String selectedAccount;

	/**
	 * Sent as the exchange type by both submit methods and the seat query; confirmOrder uses its
	 * own literal instead of this field.
	 */
	protected String marketType = "9";

	protected Spinner accountSpinner;

	protected TextView stockNameView;
    protected TextView usableMoneyView;
    protected EditText priceEdit;
    /** 最大可买 */
    protected TextView canBuyView;
  
    protected EditText amountEdit;
    
    protected EditText codeEdit;

	/**
	 * Both stay null until the switch in initViews assigns them for the current tradeType.
	 */
	protected String entrustProp;
	protected String entrustBs;

	protected TextView priceNameView;
	protected TextView canBuyNameView;
	protected TextView amountNameView;

	protected ImageButton priceReduceButton;
	protected ImageButton priceAddButton;
	protected ImageButton amountReduceButton;
	protected ImageButton amountAddButton;
	protected Button submitButton;

	/**
	 * The submit button shares this listener with the amount step buttons.
	 */
	private View.OnClickListener numberClickListener = new PriceNumberClickListener(this);
	private View.OnClickListener priceClickListener = new PriceStepClickListener(this);

	/**
	 * Every TradeRequests call in this class passes this handler.
	 */
	public Handler handler = new EntrustResultHandler(this);

	/**
	 * Overwritten with the first record's seat number by each seat response.
	 */
	protected String seatNo;

	// 是否用查询结果填充价格和数量
	boolean fillFromQuery = true;

	// 为false时代码框由程序填入，代码监听不处理
	boolean enabledFlag = true;

	// 同一代码的查询已发出，代码长度回落前不再重复查询
	boolean isSubmitting;

	/**
	 * Only a null field or empty text gives null; whitespace-only text trims to "" and is not
	 * null.
	 */
	private static String getTrimmedText(EditText field) {
		if (field == null) {
			return null;
		}
		String txt = field.getText().toString();
		return TextUtils.isEmpty(txt) ? null : txt.trim();
	}

	protected boolean checkPriceEnabled = true;

	/**
	 * Written into the amount box by the 393 branch in place of the amount the response carries.
	 */
	private String defaultAmount = "1000";

	protected int tradeTypeIndex = 0;

	boolean statusFlag;

	/**
	 * Created lazily by the stock query branch and reused afterwards, so each lookup overwrites
	 * its name and market; getPriceStep reads it.
	 */
	protected NamedSecurityKey stockInfo;

	/**
	 * Scans the first row of the sorted entries, up to the spinner's item count, for the given
	 * type, then selects that spinner row and stores the matching second-row entry. For example,
	 * rows {"1","9"} and {"A1","B9"} with type "9" select row 1 and store "B9". With no match, or
	 * with no adapter, it returns the previously stored account, which may be null. Index i lines
	 * up with spinner rows because loadAccountSpinner builds the adapter from the same array.
	 */
	private String selectAccount(String type) {
		if (accountSpinner.getAdapter() == null) {
			return selectedAccount;
		}
		int count = accountSpinner.getAdapter().getCount();
		CharSequence[][] market = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getSortedEntries();
		for (int i = 0; i < count; i++) {
			if (market[0][i].equals(type)) {
				accountSpinner.setSelection(i);
				selectedAccount = market[1][i].toString();
				break;
			}
		}

		return selectedAccount;
	}

	private void showCanBuy(String canBuy) {
		String s = StringUtils.format(0, canBuy);
		canBuyView.setText(s);
	}

	/**
	 * Unlike resetInputs, this leaves the code box and its watcher untouched.
	 */
	protected void clearInputs() {
		stockNameView.setText("");
		priceEdit.setText("");
		canBuyView.setText("");

		amountEdit.setText("");
	}

	/**
	 * A null packet or an unknown function id changes nothing; each branch reads only the first
	 * record.
	 */
	protected void onResponse(int aFuncId, byte[] packet) {
		if (packet == null) {
			return;
		}
		// Both fills happen only when fillFromQuery is set; otherwise the amount box is cleared
		// and the price box is left as it was.
		if (aFuncId == 393) {
			TransferRequest trq = new TransferRequest(packet);
			if (trq.getRecordCount() > 0) {
				trq.reset();
				trq.moveNext();

				if (isNotBlank(trq.getEntrustAmount()) && fillFromQuery) {
					amountEdit.setText(defaultAmount);
				} else {
					amountEdit.setText("");
				}

				String price = trq.getEntrustPrice();
				if (fillFromQuery) {
					if (price != null && price.trim().length() > 0) {
						priceEdit.setText(price);
					} else {
						priceEdit.setText("");
					}
					// Reads the price back from the box, so checkAndSubmit runs only when a
					// non-blank price was written, and that chains into account selection and the
					// next query.
					if (isNotBlank(priceEdit.getText().toString())) {
						checkAndSubmit();
					}
				}
			}
		} else if (aFuncId == 405) {
			// 资金查询
			TablePacket trq = new TablePacket(packet);
			// An empty result shows a toast and "--"; otherwise the first row's enable_balance is
			// shown.
			if (trq.getRawRecords() == null || trq.getRecordCount() == 0) {
				showToast("无资金信息");
				usableMoneyView.setText("--");

			} else if (trq.getRecordCount() > 0) {
				trq.setPosition(0);
				usableMoneyView.setText(trq.getField("enable_balance"));
			} else {
				usableMoneyView.setText("--");
			}
		} else if (aFuncId == 300) {
			// The 300 and 301 branches both show the enable amount from their own request type, or
			// "--" when there are no records.
			StockEntrustRequest stockRs = new StockEntrustRequest(packet);
			if (stockRs.getRecordCount() > 0) {
				showCanBuy(stockRs.getEnableAmount());
			} else {
				canBuyView.setText("--");
			}
		} else if (aFuncId == 301) {
			EnableAmountQueryRequest trq = new EnableAmountQueryRequest(packet);
			if (trq.getRecordCount() > 0) {
				showCanBuy(trq.getEnableAmount());
			} else {
				canBuyView.setText("--");
			}
		} else if (aFuncId == 200) {
			// 股票查询,get stock name.
			StockInfo trq = new StockInfo(packet);
			// Only the first record is read; if there is none, the previous name and stockInfo
			// stay as they were.
			trq.reset();
			if (trq.moveNext()) {
				if (stockInfo == null) {
					stockInfo = new NamedSecurityKey();
				}
				stockInfo.setName(trq.getStockName());
				stockInfo.assignMarket((short) trq.getStockType());

				stockNameView.setText(trq.getStockName());// 显示股票名称
			}
		} else if (aFuncId == 407) {
			// 获取席位号和股东账号
			DeprecatedSeatRequest seat = new DeprecatedSeatRequest(packet);
			// Without records, selectedAccount keeps its old value, so the next checkAndSubmit
			// call may send the seat query again.
			if (seat.getRecordCount() > 0) {
				seatNo = seat.getSeatNo();
				seat.reset();
				seat.moveNext();

				seatNo = seat.getSeatNo();
				selectedAccount = seat.getStockAccount();
			} else {
				showToast("无对应股东账号!");
			}
		} else if (aFuncId == 332) {
			// 委托成功,刷新界面
			EntrustRequest erq = new EntrustRequest(packet);
			// The success dialog appears only when a record came back, but the reset and the funds
			// refresh below run either way.
			if (erq.getRecordCount() > 0) {
				// 提示
				String msg = "委托成功.\n委托编号：" + erq.getEntrustNo();
				new AlertDialog.Builder(this)
						.setTitle(R.string.trade_dialog_title)
						.setNegativeButton("确定", null)
						.setIcon(android.R.drawable.ic_menu_agenda).setMessage(msg).show();
			}
			// 清空所有的输入项
			resetInputs();
			// resetInputs has already blanked these views, and it also cleared the code box.
			clearInputs();

			// 查询资金
			TradeRequests.queryFundAsset(handler);
		}
	}

	protected void showError(ResponseMessage responseMessage) {
		showToast(responseMessage.getMessage());
	}

	/**
	 * Checks code, then price, then quantity; the first failure shows a toast and returns false.
	 * The price zero test compares strings, so only exactly "0" is caught there. The quantity is
	 * parsed first, so "0" and "0.0" both give 0 and are rejected.
	 */
	protected final boolean checkOrderInput(String aCode, String aPrice,
			String aQty) {
		// Check stock code
		if (TextUtils.isEmpty(aCode)) {
			showToast(R.string.codeisnull);
			return false;
		}

		// Check stock price
		if (TextUtils.isEmpty(aPrice)) {
			showToast(R.string.priceisnull);
			return false;
		} else if (aPrice.equals("0")) {
			showToast("委托价格不能为0");
			return false;
		}
		try {
			// The parsed value is discarded; the call only rejects malformed text, so "1.2.3"
			// shows priceiserror.
			Double.parseDouble(aPrice);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			showToast(R.string.priceiserror);
			return false;
		}
		if (StringUtils.isInvalidNumber(aPrice)) {
			showToast(R.string.priceiserror);
			return false;
		}

		// Check stock qty.
		if (TextUtils.isEmpty(aQty)) {
			showToast(R.string.amountisnull);
			return false;
		} else {
            try {
                // The boxed Double is unboxed and compared numerically with 0.
                if (Double.valueOf(Double.parseDouble(aQty)) == 0) {
                    showToast("委托数量不能为0");
                    return false;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                showToast(R.string.amountiserror);
                return false;
            }
        }
		if (StringUtils.isInvalidNumber(aQty)) {
			showToast(R.string.amountiserror);
			return false;
		}

		return true;
	}

	/**
	 * A blank code does nothing. With an account, HB and OB go to submitBuyOrder and HS and OS go
	 * to submitSellOrder, while IB, IS, EB and ES send nothing. Without an account, the seat query
	 * is sent and the method returns; its response stores the account but does not call this
	 * method again.
	 */
	protected void checkAndSubmit() {
		String coe = codeEdit.getText().toString();

		if (isNotBlank(coe)) {
			String type = marketType;
			String acc = selectAccount(type);

			if (acc != null) {
				if (tradeType == TradeType.HB) {
					submitBuyOrder(acc);
				} else if (tradeType == TradeType.HS) {
					submitSellOrder(acc);
				} else if (tradeType == TradeType.OB) {
					submitBuyOrder(acc);
				} else if (tradeType == TradeType.OS) {
					submitSellOrder(acc);
				}
			} else {
				// 查询股东
				DeprecatedSeatRequest srq = new DeprecatedSeatRequest();
				srq.setStockCode(coe);
				srq.setExchangeType(type);
				TradeRequests.sendDeprecatedSeatRequest(srq, handler);
			}
		}
	}


	/**
	 * Sends only the account, market, code, prop and direction "2"; no price or amount is set.
	 */
	protected final void submitSellOrder(String acc) {
		StockEntrustRequest srq = new StockEntrustRequest();
		srq.setStockAccount(acc);
		srq.setExchangeType(marketType);
		srq.setStockCode(codeEdit.getText().toString());
		srq.setEntrustProp(entrustProp);
		srq.setEntrustBs("2");
		TradeRequests.sendStockEntrustRequest(srq, handler);

	}

	/**
	 * Sends direction "1" whatever the entrustBs field holds; an empty price box stops it before
	 * any request is built.
	 */
	protected final void submitBuyOrder(String acc) {
		String price = priceEdit.getText().toString();

			if (price == null || price.length() == 0) {
				return;
			}
		EnableAmountQueryRequest data = new EnableAmountQueryRequest();
		data.setStockAccount(acc);
		data.setExchangeType(marketType);
		data.setStockCode(codeEdit.getText().toString());
		data.setEntrustPrice(priceEdit.getText().toString());
		data.setEntrustProp(entrustProp);

			data.setEntrustBs("1");

		TradeRequests.sendTyRequest(data, handler);
	}

	/**
	 * Needs a content view that holds all of these ids; the labels and entrust values come from
	 * tradeType as it is at this point.
	 */
	protected void initViews() {
		accountSpinner = (Spinner) findViewById(R.id.stockaccount_sp);
		codeEdit = (EditText) findViewById(R.id.stockcode_et);
		stockNameView = (TextView) findViewById(R.id.stockname_tv);
		usableMoneyView = (TextView) findViewById(R.id.usablemoney_tv);
		priceEdit = (EditText) findViewById(R.id.price_et);
		canBuyView = (TextView) findViewById(R.id.kemaishuliang_tv);
		amountEdit = (EditText) findViewById(R.id.number_et);

		priceNameView = (TextView) findViewById(R.id.pricename_tv);
		canBuyNameView = (TextView) findViewById(R.id.kemainame_tv);
		amountNameView = (TextView) findViewById(R.id.numbername_tv);

		priceReduceButton = (ImageButton) findViewById(R.id.price_reduce_bt);
		priceReduceButton.setOnClickListener(priceClickListener);
		priceAddButton = (ImageButton) findViewById(R.id.price_add_bt);
		priceAddButton.setOnClickListener(priceClickListener);
		amountReduceButton = (ImageButton) findViewById(R.id.numberreduce_bt);
		amountReduceButton.setOnClickListener(numberClickListener);
		amountAddButton = (ImageButton) findViewById(R.id.numberadd_bt);
		amountAddButton.setOnClickListener(numberClickListener);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(numberClickListener);
		
		// Each pair of types shares one prop ("a" for HB and HS, "b" for OB and OS, "c" for IB and
		// IS, "e" for EB and ES); the buy label goes with "1" and the sell label with "2".
		switch (tradeType) {
		case HB:
			priceNameView.setText(R.string.xsb_yixiangjiage);
			canBuyNameView.setText(R.string.xsb_buy);
			amountNameView.setText(R.string.xsb_yixiangshuliang);
			entrustProp = "a";
			entrustBs = "1";
			break;
		case HS:
			priceNameView.setText(R.string.xsb_yixiangjiage);
			canBuyNameView.setText(R.string.xsb_sell);
			amountNameView.setText(R.string.xsb_yixiangshuliang);
			entrustProp = "a";
			entrustBs = "2";
			break;
		case OB:
			priceNameView.setText(R.string.xsb_weituojiage);
			canBuyNameView.setText(R.string.xsb_buy);
			amountNameView.setText(R.string.xsb_weituoshuliang);
			entrustProp = "b";
			entrustBs = "1";

			break;
		case OS:
			priceNameView.setText(R.string.xsb_weituojiage);
			canBuyNameView.setText(R.string.xsb_sell);
			amountNameView.setText(R.string.xsb_weituoshuliang);
			entrustProp = "b";
			entrustBs = "2";
			break;
		case IB:

			priceNameView.setText(R.string.xsb_weituojiage);
			canBuyNameView.setText(R.string.xsb_buy);
			amountNameView.setText(R.string.xsb_weituoshuliang);
			entrustProp = "c";
			entrustBs = "1";

			break;
		case IS:
			priceNameView.setText(R.string.xsb_weituojiage);
			canBuyNameView.setText(R.string.xsb_sell);
			amountNameView.setText(R.string.xsb_weituoshuliang);
			entrustProp = "c";
			entrustBs = "2";
			break;
		case EB:

			priceNameView.setText(R.string.xsb_weituojiage);
			canBuyNameView.setText(R.string.xsb_buy);
			amountNameView.setText(R.string.xsb_weituoshuliang);
			entrustProp = "e";
			entrustBs = "1";

			break;
		case ES:
			priceNameView.setText(R.string.xsb_weituojiage);
			canBuyNameView.setText(R.string.xsb_sell);
			amountNameView.setText(R.string.xsb_weituoshuliang);
			entrustProp = "e";
			entrustBs = "2";
			break;
		}
		priceEdit.addTextChangedListener(new NumericInputWatcher(this));
		amountEdit.addTextChangedListener(new NumberInputWatcher(this));
		// The custom keyboard drives the code, price and amount boxes and is given the scroll view
		// R.id.sv.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		softKeyBoard.setScrollView(sv);

		softKeyBoard.bindEditText(codeEdit);
		softKeyBoard.bindEditText(priceEdit);
		softKeyBoard.bindEditText(amountEdit);
		// The code box watcher reports through EntrustSubmitCallback; it is attached last, after
		// the other watchers.
		inputWatcher = new InputLimitWatcher(1, 6);
		inputWatcher
				.setValidationListener(new EntrustSubmitCallback(
						this));
		codeEdit.addTextChangedListener(inputWatcher);
		
		codeEdit.requestFocus();
	}

	/**
	 * Uses the trimmed code but the raw quantity and price text. Exchange "9" is fixed here rather
	 * than read from marketType. Nothing is sent here: the request is built and held by the
	 * confirm listener until the user accepts the dialog.
	 */
	protected void confirmOrder() {

		String code = getTrimmedText(codeEdit);

		String qty = amountEdit.getText().toString();

		String price = priceEdit.getText().toString();

		if (!checkOrderInput(code, price, qty)) {
			return;
		}
		EntrustRequest entrustData = new EntrustRequest();
		entrustData.setMarketFlag("1");

		String exchangeType = "9";
		// 当前市场中的股东代码
		String stockAccount = selectAccount(exchangeType);
		entrustData.setExchangeType(exchangeType);
		entrustData.setStockCode(code);
		entrustData.setEntrustAmount(qty);
		entrustData.setEntrustPrice(price);
		entrustData.setEntrustProp(entrustProp);
		entrustData.setEntrustBs(entrustBs);
		entrustData.setStockAccount(stockAccount);
		ProgressDialogDismissListener ccl = new ProgressDialogDismissListener(this);
		EntrustConfirmListener ocl = new EntrustConfirmListener(this, entrustData);
		String message = "股东代码：" + stockAccount;
		message += "\n证券代码：" + code;
		message += "\n委托价格：" + price;
		message += "\n委托数量：" + qty;
		message += "\n买卖方向：" + getCustomeTitle();
		message += "\n";
		message += "\n确定要发出该委托吗?";
		AlertDialog.Builder b=new AlertDialog.Builder(this);
		b.setTitle(R.string.tradeconfirm_dialog_title);
		b.setIcon(android.R.drawable.ic_menu_agenda);
		b.setMessage(message);
		b.setPositiveButton(R.string.dialog_ok_btn_text, ocl);
		b.setNegativeButton(R.string.dialog_cancel_btn_text, ccl);
		b.show();
	}

	/**
	 * 重置所有的输入项
	 */
	protected void resetInputs() {
		// Detaching first keeps the code watcher from reacting to the blanked code box; it is
		// reattached once every field is cleared.
		codeEdit.removeTextChangedListener(inputWatcher);

		codeEdit.setText("");
		stockNameView.setText("");
		priceEdit.setText("");
		canBuyView.setText("");
		amountEdit.setText("");

		codeEdit.addTextChangedListener(inputWatcher);
	}

	/**
	 * Gives 0.1 raised to the stock's decimal places. For 2 places the step is Math.pow(0.1, 2),
	 * about 0.01, with the usual floating-point error.
	 */
	public final double getPriceStep() {
		return Math.pow(0.1,
				PriceTableMessage.getDecimalPlaces(stockInfo));
	}


	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
	}

	/**
	 * 填充股东账户下拉框
	 */
	protected final void loadAccountSpinner() {
		// Each label is "first-second" with a null first part turned into "", for example "9-B9".
		// If the array is null, no adapter is set and selectAccount falls back to the stored
		// account.
		CharSequence market[][] = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getSortedEntries();
		if (market != null) {
			int count = market[0].length;
			CharSequence name[] = new CharSequence[count];
			for (int i = 0; i < count; i++) {
				name[i] = StringUtils.nullToEmpty(market[0][i]) + "-"
						+ market[1][i];
			}
			ArrayAdapter<CharSequence> spinner = new ArrayAdapter<CharSequence>(
					this, R.layout.spinner_item_mktbuy, name);
			spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			accountSpinner.setAdapter(spinner);
		}
	}

	/**
	 * The trimmed code must be exactly six characters: " 123456 " passes and "12345" fails.
	 */
	protected final boolean isCodeValid() {
		String code = getTrimmedText(codeEdit);
		return code != null && code.length() == 6;
	}

	protected final String getCode() {
		return getTrimmedText(codeEdit);
	}

	protected final String getAmount() {
		return getTrimmedText(amountEdit);
	}

	protected final String getPrice() {
		return getTrimmedText(priceEdit);
	}
}
