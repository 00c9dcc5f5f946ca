/*
 * Base screen for these trade pages: it wires a stock-code AutoCompleteTextView, a name label, OK
 * and reset buttons, a position list and a custom soft keyboard, then receives server replies
 * through dataListener. Typed codes go from CodeInputListener to a query and back to
 * onCodeSearchResponse, which either fills selectedStock and calls onStockLoaded or shows a
 * suggestion dropdown. handleTradeResponse dispatches other replies by function ID, updating
 * unitValue, balance labels and queryRequest, and passes the rest to empty hook methods meant to
 * be overridden.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.comm.protocol.biz.packet.info.SecurityInfoPacket;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.api.trade.packet.margin.AccountInfoPacket;
import com.wellebex.sdk.comm.packet.biz.trade.fund.FundQueryPacket;
import com.wellebex.comm.protocol.biz.packet.trade.request.ClientRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RZDXTradeBaseActivity extends TradeAbstractActivity{

    /**
     * Set in onWellebexCreate from the current account's fund account, as a string.
     */
    protected String accountId;
    protected Spinner stockAccountSpinner;
    /** 股票代码 */
    protected AutoCompleteTextView codeEdit;
    /** 股票名称 */
    protected TextView nameText;
    protected Spinner priceTypeSpinner;
    protected Spinner directionSpinner;
    protected EditText quantityEdit;
    protected TextView priceText;
    protected ImageView upArrowImage;
    protected ImageView downArrowImage;
    protected TextView maxQuantityText;
    protected TextView availableText;
    protected TextView feeText;
    protected TextView limitText;
    protected TextView holdingText;
    protected TextView profitText;
    protected Button okButton;
    protected Button resetButton;
    protected TradeQueryListView positionListView;
    /**
     * Total minus used balance taken from the last function 7782 reply row.
     */
    protected double profitLoss;
    /**
     * Code from the last single-match lookup; emptied when a new full-length code is typed.
     */
    protected String stockCode;
    /**
     * Holds the last function 405 reply, positioned at row index 0.
     */
    protected TableRow2 queryRequest;
    protected String currentCode;
    protected StockPosition selectedStock;                   //选中股票的对象
    boolean clearing = false;           //是否正在清理当前选中的股票
    boolean pendingLookup = false;      //等待数据返回
    /**
     * Length that triggers a direct lookup and caps accepted input; initViews sets it to 6 again.
     */
    protected int maxCodeLength = 6;
    protected int queryFunctionId = 302;
    /**
     * Replies with this function ID are parsed as TableRow2 and applied on the UI thread.
     */
    protected int realtimeFunctionId = 403;
    protected List<String> accountOptions = new ArrayList<String>();
    protected List<String> priceTypeOptions = new ArrayList<String>();
    protected List<String> directionOptions = new ArrayList<String>();
    protected List<String> stockAccountOptions = new ArrayList<String>();
    protected List<String> entrustStatusOptions = new ArrayList<String>();
    protected List<String> marketOptions = new ArrayList<String>();
    protected List<String> exchangeOptions = new ArrayList<String>();
    /**
     * Divisor for the maximum quantity; replaced by the unit value of a function 513 reply.
     */
    protected double unitValue = 10;
    // Fields of the pledge forms (initial, supplementary, pledge loan): the amount typed, the
    // labels filled from the margin query and the contract spinner.
    protected EditText amountEdit;
    protected TextView amountText;
    protected TextView rateText;
    protected TextView dateBackText;
    protected TextView enablePledgeText;
    protected ImageView priceSubButton;
    protected ImageView priceAddButton;
    protected Spinner contractSpinner;
    // One entry per related contract, all in the same order, so one spinner position indexes each.
    protected List<String> joinContractIds = new ArrayList<String>();
    protected List<String> dateBacks = new ArrayList<String>();
    protected List<String> entrustAmounts = new ArrayList<String>();
    protected List<String> stockCodes = new ArrayList<String>();
    protected List<String> exchangeTypes = new ArrayList<String>();

    boolean skipNextTextChange = false;                 //下个消息是否跳过


    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        // Views are bound before accountId is read, so a missing current account fails after the
        // screen is set up.
        initViews();
        // The current account must already be logged in; this line throws if there is no current
        // account.
        accountId = "" + WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getFundAccount();
    }

    /**
     * Each resume calls onPageRefresh, which is empty here, so overriding pages reload their data
     * there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onPageRefresh();
    }

    /**
     * 页面数据刷新
     */
    protected void onPageRefresh() {

    }


    protected static void onSearchStart() {
    }

    protected static void onSearchEnd() {

    }

    /**
     * Looks views up by ID, so the current content layout must contain code_et, name_tv,
     * ok_button, reset_button, chicang_view and sv.
     */
    protected void initViews() {

        codeEdit = (AutoCompleteTextView) findViewById(R.id.code_et);
        nameText = (TextView) findViewById(R.id.name_tv);

        codeEdit.setOnItemClickListener(new StockCodeItemClickListener(this));
        okButton = (Button) findViewById(R.id.ok_button);
        resetButton = (Button) findViewById(R.id.reset_button);

        // Suggestions may appear from the first typed character.
        codeEdit.setThreshold(1);
        codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);


        positionListView = (TradeQueryListView) findViewById(R.id.chicang_view);
        positionListView.initView();
        positionListView.setRowClickListener(new ResultTextCallback(this));

        maxCodeLength = 6;
        // The watcher gets limits 3 and maxCodeLength; its validation listener runs the code
        // lookup on each change and its callback is DashTextListener.
        InputLimitWatcher watcher = new InputLimitWatcher(3, maxCodeLength);
        watcher.setValidationListener(new CodeInputListener(this));
        watcher.setCallback(new DashTextListener(this));
        codeEdit.addTextChangedListener(watcher);

        // Both buttons share one OkResetClickListener instance.
        okButton.setOnClickListener(buttonClickListener);
        resetButton.setOnClickListener(buttonClickListener);


        ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
        scrollView.setOnTouchListener(new OpenAccountClickListener(this));
        // The custom keyboard is bound only to the code field and scrolls the page's ScrollView.
        softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setScrollView(scrollView);
        softKeyBoard.bindEditText(codeEdit);
    }


    /**
     * Field initializers run when the instance is built, before onWellebexCreate, so initViews can
     * attach these listeners.
     */
    View.OnClickListener buttonClickListener = new OkResetClickListener(this);
    View.OnClickListener cancelClickListener = new PriceAdjustClickListener(this);

    /**
     * Last parsed code-query reply, replaced on every onCodeSearchResponse call.
     */
    ResponseReader reader = null;


    /**
     * Builds a code-to-key map and a list of "code-name" display strings from all rows, filters
     * the new adapter by the current text and shows the dropdown. Rows sharing a code keep only
     * the last key in the map, yet each still gets its own display string.
     */
    private void showSearchResults(ResponseReader response) {
        HashMap<String, NamedSecurityKey> table = new HashMap<String, NamedSecurityKey>(response.getRowCount());

        String[] strs = new String[response.getRowCount()];
        int i = 0;

        // beforeFirst and nextRow walk every row, so i ends at getRowCount and fills the array
        // exactly.
        for (response.beforeFirst(); response.nextRow(); ) {
            NamedSecurityKey cri = new NamedSecurityKey(response.getCode(), (short) response.getCodeType());
            cri.setName(response.getName());
            table.put(cri.getCode(), cri);
            strs[i] = response.getCode() + "-" + StringUtils.formatName(response.getName().trim());
            i++;
        }
        TradeCodeTipAdapter adapter = new TradeCodeTipAdapter(RZDXTradeBaseActivity.this,
                table, strs);
        adapter.getFilter().filter(codeEdit.getText());
        codeEdit.setAdapter(adapter);
        // If showing the dropdown throws, the exception is dropped and the adapter stays set.
        try {
            codeEdit.showDropDown();
        } catch (Exception e) {

        }
    }

    /**
     * 代码查询应答：唯一结果时直接选中，多个结果时显示下拉列表
     */
    void onCodeSearchResponse(ResponseMessage response) {
        // pendingLookup picks the branch: only a lookup started by a full-length code can select a
        // match; other replies only refresh the suggestions.
        reader = new ResponseReader(response.getData());
        if (reader != null && reader.getRawData() != null) {
            int count = reader.getRowCount();
            if (pendingLookup) {
                // One row: it becomes selectedStock, stockCode and currentCode take its code, the
                // name label is filled and onStockLoaded runs; a blank name or code still goes
                // through these steps and then shows a toast.
                if (count == 1) {
                    selectedStock = new StockPosition();
                    selectedStock.setProduct(new SecurityKey(reader.getCode(), reader.getCodeType()));
                    selectedStock.setName(reader.getName());
                    stockCode = reader.getStockCode();
                    nameText.setText(reader.getName());
                    currentCode = reader.getStockCode();
                    onStockLoaded();
                    if (reader.getName().trim().length() <= 0 || stockCode.trim().length() <= 0) {
                        showToast("无此证券代码");
                    }
                } else if (count > 1) {
                    codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);
                    showSearchResults(reader);
                } else {
                    if (reader.getRowCount() > 0) {
                        return;
                    }
                    showToast("输入的代码不存在！");
                }
                // Cleared after any lookup reply, so later replies only update suggestions until a
                // new full code is typed.
                pendingLookup = false;
            } else if (count > 0) {
                showSearchResults(reader);
            }
        }
    }

    /**
     * 按功能号分发应答
     */
    boolean handleTradeResponse(ResponseMessage response) {
        // Function IDs 36862, 105 and 7797 are left untouched; the method returns false whatever
        // the ID.
        if (response.getFunctionId() != 36862) {
            if (response.getFunctionId() == 513) {
                unitValue = new SecurityInfoPacket(response.getData()).getUnitValue();
            } else if (response.getFunctionId() == realtimeFunctionId) {
                TableRow2 packet = new TableRow2(response.getData());
                runOnUiThread(new DataRefreshRunnable(this, packet));
            } else if (response.getFunctionId() != 105) {
                if (response.getFunctionId() == 7785) {
                    onBalanceResponse(response);
                } else if (response.getFunctionId() == 7782) {
                    FundQueryPacket packet = new FundQueryPacket(response.getData());
                    packet.beforeFirst();
                    while (packet.nextRow()) {
                        String total = packet.getTotalBalance();
                        String used = packet.getUsedBalance();
                        // Each amount counts as 0 when empty or not above 1e-06; e.g. total
                        // 1000.00 and used 250.50 give 749.5, and with unitValue 10 the maximum
                        // quantity is (int)(749.5 / 10) = 74. With several rows the last row's
                        // values remain.
                        profitLoss = (total.length() > 0 && Double.parseDouble(total) > 1e-06 ? Double.parseDouble(total) : 0.0)
                                - (used.length() > 0 && Double.parseDouble(used) > 1e-06 ? Double.parseDouble(used) : 0.0);
                        if (profitText != null) {
                            DecimalFormat format = new DecimalFormat("0.00");
                            // The double goes through Float before "0.00" formatting, so 749.5
                            // shows as 749.50.
                            profitText.setText(format.format(Float.valueOf("" + profitLoss)));
                        }
                        if (maxQuantityText != null) {
                            // The cast truncates toward zero, so a negative profitLoss gives zero
                            // or a negative count, e.g. -25 / 10 gives -2.
                            int quantity = (int) (profitLoss / unitValue);
                            maxQuantityText.setText(String.valueOf(quantity));
                        }
                    }
                } else if (response.getFunctionId() == 7786) {
                    onDataReceived(response);
                } else if (response.getFunctionId() != 7797) {
                    if (response.getFunctionId() == 28762) {
                        onQueryResponse(response);
                    } else if (response.getFunctionId() == 405) {
                        queryRequest = new TableRow2(response.getData());
                        queryRequest.setIndex(0);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 保存账户信息
     */
    static void saveAccountInfo(ResponseMessage response) {
        // Needs a logged-in current account, which receives the parsed account info as its extra
        // info.
        AccountInfoPacket packet = new AccountInfoPacket(response.getData());
        WinnerApplication.getInstance().getAccountStore().getCurrentAccount().setExtInfo(packet);
        new ClientRequest().setClientId(packet.getClientId());
    }


    protected void onDataReceived(ResponseMessage response) {
    }

    protected void onStockLoaded() {
    }


    /**
     * 应答函数
     *
     * @param response
     */
    protected void onQueryResponse(ResponseMessage response) {
    }

    protected void onBalanceResponse(ResponseMessage response) {

    }

    /**
     * An empty or "0" error number counts as success: the dialog shows the entrust_no value and
     * resetForm clears code and name; otherwise the error info is shown and the form is kept.
     */
    protected void handleEntrustResult(ResponseMessage response) {
        BizPacket packet = new BizPacket(response.getData());
        if (StringUtils.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
            StringUtils.showDialog(RZDXTradeBaseActivity.this,
                    "委托成功，委托编号：" + packet.getValue("entrust_no") + "。");
            resetForm();

        } else {
            StringUtils.showDialog(RZDXTradeBaseActivity.this, "委托失败。" + packet.getErrorInfo());
        }
    }

    /**
     * Returns null unless overridden.
     */
    protected String getEntrustType() {
        return null;
    }

    /**
     * 清除股票代码和名称
     */
    protected void resetForm() {
        codeEdit.setText("");
        nameText.setText("");
    }

    protected void onBeforeSubmit() {

    }

    protected void onAfterSubmit() {

    }

    /**
     * Checks the code first, then the name, and shows a toast for only the first empty one;
     * returns true only when both hold text.
     */
    protected boolean checkInput() {
        boolean valid = false;
        if (codeEdit != null && codeEdit.getText().toString().length() > 0) {
            if (nameText != null && nameText.getText().toString().length() > 0) {
                valid = true;
            } else {
                StringUtils.showToast("股票名称不能为空");
            }
        } else {
            StringUtils.showToast("股票代码不能为空");
        }
        return valid;
    }


    /**
     * Does nothing if either argument is null; otherwise binds data with the platform spinner
     * layouts and selects the first entry.
     */
    protected final void fillSpinner(List<String> data,
                                     Spinner spinner) {
        if (data == null || spinner == null) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
    }

    /**
     * CodeInputListener passes this handler to sendStringQuery, so code-query replies arrive
     * through it.
     */
    protected ResponseHandler dataListener = new TradeResponseHandler(this);

    /**
     * Hides the custom keyboard only when it exists and is currently showing.
     */
    final void hideKeyboard() {
        if (softKeyBoard != null && softKeyBoard.isKeyboardShowing()) {
            softKeyBoard.hideKeyboard();
        }
    }

}
