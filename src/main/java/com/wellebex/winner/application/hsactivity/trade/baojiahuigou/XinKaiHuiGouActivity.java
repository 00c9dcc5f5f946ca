/*
 * Builds the new-repurchase entry screen. onWellebexCreate binds the views, fills the shareholder
 * spinner from the current account's stock-account table, and loads the product table from the
 * navigator callback, the account's extra info, or a fresh AccountSession request.
 * fillPinzhongSpinner turns product records into PinZhongSpinnerItemView entries whose array index
 * matches the spinner position kept in selectedIndex. The listener and runnable objects created
 * here call back into the package-visible fields and static helpers. submitEntrust validates the
 * amount against the selected product, builds a NewRepurchaseEntrustPacket and shows a
 * confirmation dialog whose positive button carries that packet.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.common.packet.biz.trade.session.AccountSession;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.packet.core.trade.repurchase.NewRepurchaseEntrustPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.PinZhongSpinnerItemView;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util.BjhgUtil;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 新开回购
 */
public class XinKaiHuiGouActivity extends TradeAbstractActivity {
    /**
     * Entry j matches spinner position j and kept record j after filtering. The array stays null
     * until fillPinzhongSpinner finds at least one usable row, which submitEntrust checks before
     * indexing it.
     */
    PinZhongSpinnerItemView[] pinzhongItems;
    EditText amountEditText;
    /**
     * Shared position in pinzhongSpinner and pinzhongItems. It is set from the dataset_index extra
     * in onWellebexCreate, and it must be a valid index into pinzhongItems when submitEntrust or
     * requestPinzhongDetail runs.
     */
    protected int selectedIndex;
    Spinner shareholderSpinner;
    private Spinner pinzhongSpinner;
    TextView pinzhongNameView;
    TextView tradeUnitView;
    TextView deadlineView;
    TextView deadlineRateView;
    TextView aheadRateView;
    TextView enableQuotaView;
    TextView usableMoneyView;
    CheckBox continueCheckBox;
    private Button submitButton;
    TableRow deadlineRow;
    /**
     * Loaded once in onWellebexCreate from trade_bjhg_entrust_mode. It decides both the amount
     * label and which packet field submitEntrust fills.
     */
    int entrustMode;
    private TextView amountLabel;
    private TableRow zhanqiRow;
    TableRow endDateRow;
    TextView continueView;
    EditText endDateEdit;
    /**
     * Receives one expire_year_rate per kept product row, appended in spinner order by
     * fillPinzhongSpinner.
     */
    List<String> rateList = new ArrayList<String>();
    /**
     * End date sent when continuation applies and the product's end_date_flag is "0". The field is
     * public, static and mutable, so a change reaches every instance.
     */
    public static String defaultEndDate = "22001231";
    /**
     * Label echoed in the confirmation message. onWellebexCreate switches it to 回购数量 when
     * entrustMode is 1.
     */
    String amountLabelText = "回购金额";// 按金额委托

    /**
     * 回购品种数据
     * 
     * @param table
     *            :数据内容
     */
    void fillPinzhongSpinner(RecordPacket table) {
        int count;
        PinZhongSpinnerItemView item;
        String enableQuota;
        String code;
        // Walks backwards so removeRow(i) only shifts rows already checked. For example, with
        // three rows where row 1 is dropped, the old row 2 moves to index 1 only after it has been
        // visited.
        int i = table.getRecordCount() - 1;
        for (; i >= 0; i--) {
            table.setPosition(i);
            if ("0".equals(BjhgUtil.getPrimaryValue(table.getField("stock_code")))) {// 所含品种单元数为零,不能回购
                table.removeRow(i);
            }
        }
        count = table.getRecordCount();
        // With no usable rows, the method returns before touching pinzhongItems or the spinner
        // adapter. If nothing was filled earlier, submitEntrust later reports 品种不能为空.
        if (count <= 0) {
            StringUtils.showToast("经查，无可做报价回购的品种.");
            return;
        }

        // Spinner titles are the stock codes. Each item stores record fields under setter names
        // that differ from the field names. submitEntrust reads them back this way: getName gives
        // stock_code, getCode gives stock_name, getRatio gives buy_unit, getOption gives
        // exchange_type, getStatus gives code_postpone_flag and getExtra gives end_date_flag.
        CharSequence[] spinnerTitles = new CharSequence[count];
        pinzhongItems = new PinZhongSpinnerItemView[count];
        for (int j = 0; j < count; j++) {
            table.setPosition(j);
            spinnerTitles[j] = table.getField("stock_code");
            item = new PinZhongSpinnerItemView(this);
            item.setName(table.getField("stock_code"));
            item.setCode(table.getField("stock_name"));
            item.setPrice(table.getField("bond_term"));
            item.setQuantity(table.getField("expire_year_rate"));
            rateList.add(table.getField("expire_year_rate"));
            item.setAmount(table.getField("preend_year_rate"));
            // An empty postpone flag becomes "0". updateContinueState then shows continuation as
            // fixed "否", and submitEntrust adds no end date.
            code = table.getField("code_postpone_flag");
            if (StringUtils.isEmpty(code)) {
                code = "0";
            }
            item.setStatus(code);
            item.setRemark(table.getField("buy_flag"));
            item.setDate(table.getField("low_balance"));
            item.setTime(table.getField("high_balance"));
            item.setRatio(table.getField("buy_unit"));
            item.setLimit(table.getField("postpone_name"));
            enableQuota = table.getField("enable_quota");
            item.setType(enableQuota);
            item.setOption(table.getField("exchange_type"));
            // An empty end-date flag becomes "0", which makes submitEntrust send defaultEndDate
            // whenever an end date applies.
            code = table.getField("end_date_flag");
            if (StringUtils.isEmpty(code)) {
                code = "0";
            }
            item.setExtra(code);
            pinzhongItems[j] = item;
        }

        // Create an ArrayAdapter using the string array and a default
        // spinner layout
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
                R.layout.spinner_item_mktbuy, spinnerTitles);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        pinzhongSpinner.setAdapter(adapter);
    }

    /**
     * 按市场类别选中对应的股东账号
     */
    static void selectShareholderByExchange(XinKaiHuiGouActivity activity, String exchangeType) {
        // Returns without changing the selection when the table is null or no exchange type
        // matches; otherwise the first matching index wins.
        CharSequence[][] shareholderInfo = WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
                .getStockAccounts();
        if (shareholderInfo != null) {
            // Row 0 of the stock-account table holds the exchange types and lines up by index with
            // the shareholder spinner entries built in onWellebexCreate.
            for (int i = 0; i < shareholderInfo[0].length; i++) {
                if (shareholderInfo[0][i].equals(exchangeType)) {
                    activity.shareholderSpinner.setSelection(i);
                    return;
                }
            }
        }
    }

    /**
     * 根据展期标志和期末日期标志设置续约控件的状态
     */
    static void updateContinueState(XinKaiHuiGouActivity activity, String postponeFlag, String endDateFlag) {
        // Flag "0" turns continuation off and shows it as fixed text 否. The checkbox is hidden and
        // disabled, so the user cannot change it.
        if ("0".equals(postponeFlag)) {
            activity.continueCheckBox.setChecked(false);
            activity.continueCheckBox.setEnabled(false);
            activity.continueCheckBox.setVisibility(View.GONE);
            activity.continueView.setVisibility(View.VISIBLE);
            activity.continueView.setText("否");
            activity.endDateRow.setVisibility(View.GONE);
        } else if ("2".equals(postponeFlag)) {
            activity.continueCheckBox.setChecked(true);
            activity.continueCheckBox.setEnabled(false);
            activity.continueCheckBox.setVisibility(View.GONE);
            activity.continueView.setVisibility(View.VISIBLE);
            activity.continueView.setText("是");
            activity.endDateRow.setVisibility(View.GONE);
        } else if ("1".equals(postponeFlag)) {
            activity.continueCheckBox.setChecked(false);
            activity.continueCheckBox.setEnabled(true);
            activity.continueCheckBox.setVisibility(View.VISIBLE);
            activity.continueView.setVisibility(View.GONE);
            activity.endDateRow.setVisibility(View.GONE);
        } else if ("3".equals(postponeFlag)) {
            activity.continueCheckBox.setChecked(true);
            activity.continueCheckBox.setEnabled(true);
            activity.continueCheckBox.setVisibility(View.VISIBLE);
            activity.continueView.setVisibility(View.GONE);
            if ("0".equals(endDateFlag)) {
                activity.endDateRow.setVisibility(View.GONE);
            } else if ("1".equals(endDateFlag)) {
                activity.endDateRow.setVisibility(View.VISIBLE);
            }
        } else {
            activity.continueCheckBox.setChecked(true);
            activity.continueCheckBox.setEnabled(true);
        }
    }

    /**
     * These listener fields are created during instance construction and keep a reference to this
     * activity, whose package-visible fields they read when fired.
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new XinKaiItemSelectedListener(this);

private DialogInterface.OnClickListener dialogClickListener = new XinKaiDialogClickListener(this);

private View.OnClickListener submitClickListener = new XinKaiButtonClickListener(this);

    /**
     * Attached in onWellebexCreate as the first of two text watchers on amountEditText.
     */
    TextWatcher amountWatcher = new XinKaiAmountTextWatcher(this);

    /**
     * Each call returns a new XinKaiDateSetListener bound to this activity.
     */
    @Override
    protected final DatePickerDialog.OnDateSetListener createEndDateListener() {
        return new XinKaiDateSetListener(this);
    }

    /**
     * 查询结果回调
     */
    ResponseHandler queryCallback = new XinKaiResultCallback(this);

    /**
     * An unset value and a configured "0" both put today's date from Calendar.getInstance()
     * through StringUtils.formatDate. Any other configured value is written to the field verbatim.
     */
    final void setDefaultEntrustDate() {
        String entdate;
        entdate = WinnerApplication.getInstance().getConfigStore().getString("bjhg_entrust_date");
        if (StringUtils.isEmpty(entdate)) {
            endDateEdit.setText(StringUtils.formatDate(Calendar.getInstance()));
        } else if ("0".equals(entdate)) {
            endDateEdit.setText(StringUtils.formatDate(Calendar.getInstance()));
        } else {
            endDateEdit.setText(entdate);
        }
    }

    /**
     * Can be called from any thread: runOnUiThread runs the XinKaiSaveRunnable on the UI thread,
     * immediately if already on it.
     */
    final void postPinzhongResult(RecordPacket table) {
        runOnUiThread(new XinKaiSaveRunnable(this, table));
    }

    /**
     * Same hand-off for a product-detail table, processed on the UI thread by
     * XinKaiFundUpdateRunnable.
     */
    static void postPinzhongDetail(XinKaiHuiGouActivity activity, RecordPacket table) {
        activity.runOnUiThread(new XinKaiFundUpdateRunnable(activity, table));
    }

    /**
     * Queues a view refresh through XinKaiRefreshRunnable on the UI thread.
     */
    final void refreshPinzhongView() {
        runOnUiThread(new XinKaiRefreshRunnable(this));
    }

    /**
     * 校验输入后弹出委托确认对话框
     */
    static void submitEntrust(XinKaiHuiGouActivity activity) {
        // The outer catch turns any exception not handled below into the 回购金额不正确 warning dialog.
        // Examples are a shareholder spinner with no selected item or a selectedIndex outside
        // pinzhongItems.
        try {
            String amount = activity.amountEditText.getText().toString();
            if (TextUtils.isEmpty(amount)) {
                activity.showToast("回购金额不能为空");
                return;
            }
            // Splitting on the dot lets a decimal such as "100.50" reach the digit check as "100"
            // and "50"; a letter in any part fails it.
            String[] parts = amount.split("\\.");
            for (int i = 0; i < parts.length; i++) {
                if (!StringUtils.isDigits(parts[i])) {
                    activity.showToast("申购金额错误");
                    return;
                }
            }
            if (activity.pinzhongItems == null) {
                activity.showToast("品种不能为空！");
                return;
            }
            PinZhongSpinnerItemView item = activity.pinzhongItems[activity.selectedIndex];
            // This check runs only when the product has a buy_unit, and then the whole amount must
            // parse as an int. "100.50", or any value above 2147483647, therefore ends with the
            // format message. For example, amount 1500 with unit 1000 leaves remainder 500 and is
            // rejected, while 2000 passes. A unit of 0 or less skips the multiple check.
            if (!StringUtils.isEmpty(item.getRatio())) {
                try {
                    int amountValue = Integer.parseInt(amount);
                    int buyUnit = Integer.parseInt(item.getRatio());
                    if (buyUnit > 0 && amountValue % buyUnit != 0) {
                        activity.showToast("回购金额应该是交易单位的整数倍！");
                        return;
                    }
                } catch (NumberFormatException e) {
                    activity.showToast("回购金额格式不正确或者数值太大！");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String exchangeType = item.getOption();
            String stockCode = item.getName();
            String postponeFlag = item.getStatus();
            String endDateFlag = item.getExtra();
            // Spinner titles are built as market name + "-" + account, so everything after the
            // first dash is the account. With no dash, indexOf gives -1 and the whole title is
            // used.
            String shareholder = activity.shareholderSpinner.getSelectedItem().toString();
            String stockAccount;
            if (!TextUtils.isEmpty(shareholder)) {
                stockAccount = shareholder.substring(shareholder.indexOf("-") + 1);
            } else {
                stockAccount = null;
            }
            // The packet's postpone flag is the checkbox state. The product's own flag only
            // decides below whether an end date is added.
            String continueFlag = activity.continueCheckBox.isChecked() ? "1" : "0";
            NewRepurchaseEntrustPacket packet = new NewRepurchaseEntrustPacket();
            packet.setExchangeType(exchangeType);
            packet.setStockAccount(stockAccount);
            packet.setStockCode(stockCode);
            packet.setPostponeFlag(continueFlag);
            // entrustMode 1 enters a quantity; any other mode enters a money balance. This matches
            // the label chosen in onWellebexCreate.
            if (1 == activity.entrustMode) {
                packet.setEntrustAmount(amount);
            } else {
                packet.setEntrustBalance(amount);
            }
            // Forced continuation ("2") always gets an end date, while user-choice flags "1" and
            // "3" get one only when checked. Flag "0" and unknown flags send none, and an end flag
            // other than "0" or "1" also leaves the date unset.
            if ("2".equals(postponeFlag)) {
                if ("0".equals(endDateFlag)) {
                    packet.setEndDate(defaultEndDate);
                } else if ("1".equals(endDateFlag)) {
                    packet.setEndDate(activity.endDateEdit.getText().toString());
                }
            } else if (("1".equals(postponeFlag) || "3".equals(postponeFlag)) && activity.continueCheckBox.isChecked()) {
                if ("0".equals(endDateFlag)) {
                    packet.setEndDate(defaultEndDate);
                } else if ("1".equals(endDateFlag)) {
                    packet.setEndDate(activity.endDateEdit.getText().toString());
                }
            }
            // Nothing is sent here; the packet travels with the positive-button listener and goes
            // out only if the user confirms. The negative button has no listener and only closes
            // the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(R.string.tradeconfirm_dialog_title)
                    .setPositiveButton("确定", new XinKaiConfirmDialogClickListener(activity, packet))
                    .setNegativeButton("取消", null)
                    .setIcon(android.R.drawable.ic_menu_agenda);
            String message = "买卖方向：买入\n品种代码：" + stockCode
                    + "\n品种名称：" + item.getCode()
                    + "\n股东账号：" + stockAccount + "\n" + activity.amountLabelText + "：" + amount
                    + "\n是否续约：" + (activity.continueCheckBox.isChecked() ? "是" : "否") + "\n"
                    + "\n确定要发出该委托吗?";
            // The custom dialog view stacks the order summary above a risk notice, with the layout
            // set to match its parent in both directions.
            LinearLayout layout = new LinearLayout(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1, 1.0F);
            params.setMargins(5, 5, 5, 5);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setPadding(20, 10, 10, 0);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            messageView.setTextColor(-460552);
            layout.addView(messageView);
            TextView riskView = new TextView(activity);
            riskView.setText("尊敬的投资者，报价回购业务的约定利率可能与其他市场利率存在偏差，请注意其中的风险。");
            riskView.setPadding(20, 0, 10, 0);
            riskView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
            riskView.setTextColor(-65536);
            layout.addView(riskView);
            builder.setView(layout);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
            // The message is stored before showDialog(13) so that dialog can display it.
            activity.WaringDialogMessage = "回购金额不正确！";
            activity.showDialog(13);
        }
    }

    /**
     * Sends a RecordPacket(103, 28427) carrying the selected item's stock code. The reply goes to
     * queryCallback, which also receives the AccountSession reply requested in onWellebexCreate.
     * pinzhongItems must already be filled.
     */
    public final void requestPinzhongDetail() {
        final RecordPacket packet = new RecordPacket(103, 28427);
        packet.setField("stock_code", pinzhongItems[selectedIndex].getName());
        TradeRequests.sendRequest(packet, queryCallback, true);
    }

    // 返回标题字符串
    @Override
    public CharSequence getCustomeTitle() {
        return "新开回购";
    }

    /**
     * Hands the superclass the shared XinKaiDialogClickListener for its dialogs' positive button.
     */
    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return dialogClickListener;
    }

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
        // The layout must be set first, because every findViewById below depends on it.
        setContentView(R.layout.trade_bjhg_xinkaihuigou_activity);
        entrustMode = WinnerApplication.getInstance().getConfigStore().getInt("trade_bjhg_entrust_mode");
        shareholderSpinner = (Spinner) findViewById(R.id.bjhg_shareholder_sp);
        pinzhongSpinner = (Spinner) findViewById(R.id.bjhg_pinzhong_code_sp);
        pinzhongNameView = (TextView) findViewById(R.id.bjhg_pinzhong_name_tv);
        tradeUnitView = (TextView) findViewById(R.id.bjhg_trade_unit_tv);
        deadlineView = (TextView) findViewById(R.id.bjhg_deadline_tv);
        deadlineRow = (TableRow) findViewById(R.id.bjhg_deadline_tr);
        continueCheckBox = (CheckBox) findViewById(R.id.bjhg_continue_btn);
        deadlineRateView = (TextView) findViewById(R.id.bjhg_deadline_rate_tv);
        aheadRateView = (TextView) findViewById(R.id.bjhg_ahead_rate_tv);
        enableQuotaView = (TextView) findViewById(R.id.bjhg_enable_quota_tv);
        usableMoneyView = (TextView) findViewById(R.id.bjhg_usable_money_tv);
        amountEditText = (EditText) findViewById(R.id.bjhg_amouunt_money_tv);
        // amountEditText gets two watchers: amountWatcher here, and an InputLimitWatcher(1, 10)
        // with its own callback further down.
        amountEditText.addTextChangedListener(amountWatcher);
        zhanqiRow = (TableRow) findViewById(R.id.is_zhanqi_tablerow);
        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(submitClickListener);
        continueView = (TextView) findViewById(R.id.bjhg_continue_tv);
        endDateRow = (TableRow) findViewById(R.id.is_endDate_tablerow);
        endDateEdit = (EditText) findViewById(R.id.end_date_et);
        amountLabel = (TextView) findViewById(R.id.bjhg_amouunt_money_label);
        // Mode 1 labels the field as a quantity; every other mode labels it as a money amount,
        // keeping the label in step with the packet field chosen in submitEntrust.
        if (1 == entrustMode) {
            amountLabel.setText(R.string.bjhg_entrust_amount);
            amountLabelText = "回购数量";
        } else {
            amountLabel.setText(R.string.bjhg_entrust_money);
        }
        // TYPE_NULL and no focus keep the soft keyboard away from the end date, so the field
        // changes only through the click listener set below.
        endDateEdit.setInputType(InputType.TYPE_NULL);
        endDateEdit.setFocusable(false);
        // 期末日期默认值：未配置时用当前系统日期，配置为"0"时用另一种日期格式，否则用配置值
        setDefaultEntrustDate();
        endDateEdit.setOnClickListener(new XinKaiDateClickListener(this));
        pinzhongSpinner.setPrompt("请选择品种");
        pinzhongSpinner.setOnItemSelectedListener(itemSelectedListener);
        continueCheckBox.setOnCheckedChangeListener(new XinKaiCheckedChangeListener(this));

        final ScrollView sv = (ScrollView) findViewById(R.id.sv);
        // The custom keyboard serves the amount field and scrolls the sv ScrollView to keep it
        // visible.
        auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
        auxSoftKeyBoard.setScrollView(sv);
        auxSoftKeyBoard.bindEditText(amountEditText);
        final InputLimitWatcher amountLister;
        amountLister = new InputLimitWatcher(1, 10);
        amountLister.setCallback(new XinKaiAmountCallback(this));
        amountEditText.addTextChangedListener(amountLister);

        final CharSequence[][] shareholderInfo = WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
                .getStockAccounts();
        // A null table or an empty row 0 only shows a toast and leaves the shareholder spinner
        // without an adapter. submitEntrust then ends in its generic warning dialog.
        if (shareholderInfo == null || shareholderInfo[0].length == 0) {
            showToast("股东代码不存在!");
        } else {
            CharSequence[] spinnerTitles;
            int j = shareholderInfo[0].length;
            spinnerTitles = new CharSequence[j];
            for (int i = 0; i < j; i++) {
                // Row 0 holds exchange types and row 1 account numbers at the same index, giving
                // titles of the form market name, dash, account.
                spinnerTitles[i] = StringUtils.getMarketName(shareholderInfo[0][i]).toString() + "-" + shareholderInfo[1][i];
            }
            // Create an ArrayAdapter using the string array and a default
            // spinner layout
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
                    R.layout.spinner_item_mktbuy, spinnerTitles);
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            shareholderSpinner.setAdapter(adapter);
        }

        final Intent i = getIntent();
        // dataset_index is used both as the key for a table stored through ActivityNavigator and
        // as the starting product position.
        int position = i.getIntExtra("dataset_index", -1);
        RecordPacket table = ActivityNavigator.getCallback(position);
        // Without a valid index or stored table, the screen falls back to the account's extra
        // info. If that is also missing, an AccountSession request is sent and its reply reaches
        // queryCallback.
        if (-1 == position || table == null) {
        	table = getWinnerApplication().getAccountStore().getCurrentAccount().getExtInfo();
        	if (table == null) {
        		TradeRequests.sendRequest(new AccountSession(), queryCallback, true);
        	} else {
        		postPinzhongResult(table);
        	}
        } else {
        	// The stored table must keep at least position + 1 usable rows after filtering, since
        	// position becomes selectedIndex for the spinner and pinzhongItems.
        	fillPinzhongSpinner(table);
        	selectedIndex = position;
        	pinzhongSpinner.setSelection(selectedIndex);
        }
	}

}
