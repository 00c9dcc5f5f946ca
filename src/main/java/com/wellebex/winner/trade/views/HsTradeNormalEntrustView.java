/*
 * A stock order-entry form with an account spinner, a code field with suggestions, price and
 * amount inputs, price-limit labels, an available-quantity label and quick quantity buttons. Code
 * lookup replies are read in showResult. That method either settles on one security and calls
 * loadStockInfo, which refills the accounts and notifies listener and tradeCallback, or it fills
 * the code drop-down. The updating flag mutes notifyChanged while the form edits itself. Several
 * getters hold other data than their names say: getText returns the market, getTip the code,
 * getHint the price, getCode the amount and getName the account. The interface methods at the end
 * route to these getters.
 */
package com.wellebex.winner.trade.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.AmountValidator;
import com.wellebex.winner.crash.ParseUtils;
import com.wellebex.winner.crash.QuantityPicker;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.trade.input.TradeInputView;

import java.util.ArrayList;
import java.util.HashMap;

public class HsTradeNormalEntrustView extends FrameLayout implements
        TradeInputView {
    protected Spinner accountSpinner;
    protected QuantityPicker quickButtons;
    AlertDialog dialog;
    /**
     * The maximum code length given to the code watcher; initWidgets replaces it with
     * getCodeDigits, which subclasses may override.
     */
    int codeDigits = 6;
    String[] codeNames;
    public EntrustCallback listener;
    TradeNormalEntrustCallback tradeCallback;
    /**
     * True while the view edits its own fields, as in setEditable and notifyChanged, so those
     * edits are not reported as user changes.
     */
    boolean updating;
    /**
     * The stock type that showResult looks for when a lookup returns more than one row; it is set
     * through setPrice or setCodeType.
     */
    protected String targetCode;
    ResponseReader stockData;
    /**
     * The exchange type of the selected security, taken from the lookup reply. loadStockInfo uses
     * it to choose accounts, and getText, getExchangeType and getAccountType return it.
     */
    protected String market;
    public EditText priceInput;
    protected TextView nameLabel;
    protected TextView accountLabel;
    /**
     * The security chosen by the last lookup. It is null before any lookup and after setEditable,
     * which keeps notifyChanged silent; getPriceStep requires it to be non-null.
     */
    protected StockPosition currentStock;
    protected TextView codeLabel;
    protected TextView amountLabel;
    protected EditText amountInput;
    protected TextView priceUp;
    protected TextView priceUpLabel;
    protected TextView priceLow;
    protected TextView priceLowLabel;
    protected TextView availableLabel;
    /**
     * An account code to preselect once loadStockInfo refills the spinner; it is set by setCode or
     * setStockAccount and cleared after one use.
     */
    private String pendingPrice;
    /**
     * Only one of these two watchers is attached to priceInput at a time; see bindPriceWatcher and
     * bindAmountWatcher.
     */
    private InputLimitWatcher priceWatcher = new InputLimitWatcher(4, 100);
    private InputLimitWatcher amountWatcher = new InputLimitWatcher(10, 100);
    public TradeAutoCompleteTextView codeInput;
    boolean codeQueried = false;
    /**
     * When true, showResult tries to settle on a single security rather than only offering
     * suggestions, and clears the flag once that reply is handled.
     */
    boolean pendingSearch = false;
    boolean autoFill = false;
    /**
     * The text that setEditable puts back into availableLabel; setUnit replaces it.
     */
    protected String availableText = "可买股数";
    /**
     * These listeners are field initialisers, which run before the constructor body calls init, so
     * they exist when initWidgets wires them.
     */
    private View.OnClickListener clickListener = new PriceAdjustListener(this);
    DialogInterface.OnClickListener dialogListener = new DialogClickListener(this);
    protected ResponseHandler resultHandler = new EntrustHandler(this);

    public HsTradeNormalEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HsTradeNormalEntrustView(Context context, AttributeSet attrs,
                                    int defaultStyle) {
        super(context, attrs, defaultStyle);
        init(context);
    }

    public HsTradeNormalEntrustView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Skips setText when the field is already empty, so its text watchers are not fired for a
     * field that is already clear.
     */
    private static void clearText(TextView view) {
        if (!TextUtils.isEmpty(view.getText()))
            view.setText("");
    }

    /**
     * Builds one "code-name" entry per reply row, in reply order, and a map keyed by code, where a
     * repeated code keeps its last row. The adapter is filtered with the current text before it is
     * attached, and a pre-draw listener is then added to the field. For example, code 000001 with
     * name " AB " becomes "000001-" followed by the formatted "AB".
     */
    private void fillCodeSuggestions(ResponseReader data) {
        HashMap<String, NamedSecurityKey> dataMap = new HashMap<String, NamedSecurityKey>(
                data.getRowCount());
        String[] nameList = new String[data.getRowCount()];
        int i = 0;
        data.beforeFirst();
        while (data.nextRow()) {
            NamedSecurityKey key = new NamedSecurityKey(data.getStockCode(),
                    (short) StringUtils.parseInt(data.getStockType(), 0));
            key.setName(data.getStockName());
            dataMap.put(key.getCode(), key);
            nameList[i] = data.getStockCode() + "-"
                    + StringUtils.formatName(data.getStockName().trim());
            i++;
        }
        TradeCodeTipAdapter adapter = new TradeCodeTipAdapter(getContext(),
                dataMap, nameList);
        adapter.getFilter().filter(codeInput.getText());
        codeInput.setAdapter(adapter);
        codeInput.getViewTreeObserver().addOnPreDrawListener(
                new DropDownPreDrawListener(this));
    }

    private void showMessage(int msgId) {
        StringUtils.showToast(getResources().getString(msgId));
    }

    /**
     * Only stock and commodity types produce a toast; any other type shows nothing.
     */
    private static void showStockError(int type) {
        String error = null;
        if (StringUtils.isStockType(type))
            error = "无此证券代码";
        else if (StringUtils.isCommodityType(type))
            error = "无此商品代码";
        if (error != null)
            StringUtils.showToast(error);
    }

    public final void refreshAccounts() {
        ArrayAdapter<CharSequence> adapter = TradeConfigHelper
                .createSpinnerAdapter(getContext());
        if (adapter == null) {
            // accounts are not loaded yet; the callback refreshes the spinner later
            TradeConfigHelper
                    .loadWithCallback(new RefreshCallback(this));
            accountSpinner.setEnabled(false);
        } else {
            accountSpinner.setEnabled(true);
        }
        // A null adapter empties the spinner, and together with the disable above, no account can
        // be picked until the load completes.
        accountSpinner.setAdapter(adapter);
    }

    public final void setTradeCallback(TradeNormalEntrustCallback callback) {
        tradeCallback = callback;
    }

    public final void setEntrustMode(int type) {
    }

    /**
     * AmountValidator returns 0 for a valid amount; any other value is used as a string resource
     * id and shown as a toast.
     */
    public final boolean checkAmount() {
        int result = AmountValidator.checkAmount(amountInput.getText()
                .toString());

        if (result != 0) {
            showMessage(result);
            return false;
        }
        return true;
    }

    public final void bindPriceWatcher() {
        // Both watchers are removed first, so repeated calls never stack duplicates and the two
        // watchers never run together on priceInput.
        priceInput.removeTextChangedListener(priceWatcher);
        priceInput.removeTextChangedListener(amountWatcher);
        priceWatcher.setValidationListener(new PriceInputListener(this));
        priceInput.addTextChangedListener(priceWatcher);
    }

    public final void bindAmountWatcher() {
        priceInput.removeTextChangedListener(priceWatcher);
        priceInput.removeTextChangedListener(amountWatcher);
        // No validation listener is set for this watcher here.
        priceInput.addTextChangedListener(amountWatcher);
    }

    public String getText() {
        return market;
    }

    protected void init(Context context) {
        // init runs from every constructor, so a subclass's overrides of initWidgets or
        // getCodeDigits run before that subclass's own field initialisers.
        inflate(context, R.layout.hs_trade_normal_entrust_view, this);
        initWidgets();
    }

    /**
     * A hook for replies other than the lookup; it does nothing here.
     */
    protected void onTradeResult(ResponseMessage message) {

    }

    @Override
    public final void setSoftKeyBoard(MySoftKeyBoard softKeyBoard) {
        softKeyBoard.bindEditText(this.codeInput);
        softKeyBoard.bindEditText(this.priceInput);
        softKeyBoard.bindEditText(this.amountInput);
    }

    @Override
    public final void setStockView(EntrustCallback callback) {
        listener = callback;
    }

    protected void sendMessage(CharSequence message) {
        // Replies to this query are delivered to EntrustHandler.
        TradeRequests.sendStringQuery(resultHandler, 4, message.toString());
    }

    public final void setText(String text) {
        codeInput.setText(text);
    }

    @Override
    public final void setTextWithLabel(final String label, final String text) {
        if (priceUp == null || priceLow == null)
            return;
        // The update is posted, so it runs on the UI thread after this call returns. It is skipped
        // when either limit label is missing from the layout.
        post(new PriceColorUpdater(this, label, text));
    }

    @Override
    public void setEditable(boolean enabled) {
        // With enabled true the code is cleared as well; with false the code stays, but the price,
        // amount and selected security are still reset. currentStock is nulled and updating is set
        // before the clears, so none of them reach listener or tradeCallback.
        quickButtons.clearSelection();
        updating = true;
        currentStock = null;
        if (enabled)
            clearText(codeInput);
        clearText(priceInput);
        clearText(amountInput);
        codeInput.setHintText("");
        if (availableLabel != null)
            availableLabel.setText(availableText);
        refreshAccounts();
        // Posts a PriceColorUpdater with nulls for the price labels.
        setTextWithLabel(null, null);
        updating = false;
    }

    protected final void showResult(ResponseMessage message) {
        if (message == null)
            return;
        // Only function id 217 is read as security rows; every other reply goes to onTradeResult.
        if (message.getFunctionId() != 217) {
            onTradeResult(message);
        } else {
            stockData = new ResponseReader(message.getData());
            // A reply without records is ignored, and pendingSearch stays set.
            if ((stockData == null) || (stockData.getRecords() == null))
                return;
            int size = stockData.getRowCount();
            // Without pendingSearch, the rows only feed suggestions, and only when there is at
            // least one row.
            if (pendingSearch) {
                // Exactly one row settles on that security: it becomes currentStock, its exchange
                // type becomes market, and its name is drawn at the code field's right.
                // loadStockInfo runs only when both the name and the market are non-blank;
                // otherwise a type-based error toast is shown.
                if (size == 1) {
                    currentStock = new StockPosition();
                    currentStock.setProduct(new SecurityKey(stockData
                            .getStockCode(), (short) StringUtils.parseInt(stockData.getStockType(), 0)));
                    currentStock.setName(stockData.getStockName());
                    market = stockData.getExchangeType();
                    codeInput.setHintText(stockData.getStockName());
                    if ((stockData.getStockName().trim().length() > 0)
                            && (market.trim().length() > 0)) {
                        loadStockInfo();
                    } else
                        showStockError((short) StringUtils.parseInt(stockData.getStockType(), 0));
                } else if (targetCode != null) {
                    // move to the row whose stock type matches the requested one
                    boolean found = false;
                    stockData.beforeFirst();
                    while (stockData.nextRow()) {
                        // The type is compared as text, so targetCode must match the reply's
                        // string exactly; for example "1" does not match "01".
                        String cs = stockData.getStockType() + "";
                        if (cs.equals(targetCode)) {
                            // Breaking here leaves the reader on the matching row, which the lines
                            // below read.
                            found = true;
                            break;
                        }
                    }
                    // With no row of that type, several rows are offered as when no type is set.
                    if (!found) {
                        // Cleared here because this branch returns before the reset at the end of
                        // the search block.
                        pendingSearch = false;
                        if (size > 1) {
                            codeInput.setDropDownHeight(WinnerApplication.screenHeight / 4);
                            fillCodeSuggestions(stockData);
                        } else
                            StringUtils.showToast("输入的代码不存在！");
                        return;
                    }
                    currentStock = new StockPosition();
                    currentStock.setProduct(new SecurityKey(stockData
                            .getStockCode(), (short) StringUtils.parseInt(stockData.getStockType(), 0)));
                    currentStock.setName(stockData.getStockName());
                    market = stockData.getExchangeType();
                    codeInput.setHintText(stockData.getStockName());
                    if ((stockData.getStockName().trim().length() > 0)
                            && (market.trim().length() > 0)) {
                        loadStockInfo();
                    } else
                        showStockError((short) StringUtils.parseInt(stockData.getStockType(), 0));
                } else {
                    // With no type to match, several rows become suggestions in a drop-down a
                    // quarter of the screen high.
                    if (size > 1) {
                        codeInput
                                .setDropDownHeight(WinnerApplication.screenHeight / 4);
                        fillCodeSuggestions(stockData);
                    } else {
                        if (stockData.getRowCount() > 0)
                            return;
                        // An empty reply tells the user that the code does not exist.
                        StringUtils.showToast("输入的代码不存在！");
                    }
                }
                // Reached after the single-row, matched-type and no-type cases alike, so one reply
                // ends the pending search.
                pendingSearch = false;
            } else if (size > 0)
                fillCodeSuggestions(stockData);
            return;
        }
    }

    protected void notifyChanged(CharSequence text) {
        // Forwards a code change only once a security is selected and only while the view is not
        // editing itself. Setting updating during the calls stops a listener that edits the field
        // from re-entering.
        if (updating || currentStock == null)
            return;
        updating = true;
        if (listener != null)
            listener.onCodeChanged(String
                    .valueOf(text));
        if (tradeCallback != null)
            tradeCallback.onTextChanged(String.valueOf(text));
        updating = false;
    }

    public void setHint(String hint) {
        String text = hint;
        // With a selected security, the price is formatted by that security's rules. A hint that
        // does not parse as a double, including null, drops the update. Without a security, the
        // raw text is posted unchanged.
        if ((currentStock != null) && (currentStock.getProduct() != null))
            try {
                text = StringUtils.formatPrice(currentStock.getProduct(), Double
                        .parseDouble(hint));
            } catch (Exception e) {
                return;
            }
        post(new PriceTextRunnable(this, text));
    }

    /**
     * Input complete and valid: the same checks as isLoaded, which subclasses extend.
     */
    @Override
    public final boolean isValid() {
        return isLoaded();
    }

    @Override
    public final void setMaxLength(int v) {
        // Passes the value to the quick quantity buttons as their ratio; this is the same setter
        // that initWidgets calls with 1.
        quickButtons.setRatio(v);
    }

    public final void setPrice(String code) {
        // Stores the stock type that showResult matches when several rows come back.
        this.targetCode = code;
    }

    public final boolean isPriceEnabled() {
        return this.priceInput.isEnabled();
    }

    public String getPrice() {
        // Builds the confirmation text. The account line appears only when a session is logged in;
        // then come the name taken from the code field's hint text, the code, the price and the
        // amount, each on its own line.
        StringBuilder builder = new StringBuilder();
        if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null) {
            builder.append("股东代码：");
            builder.append(getName());
        }
        builder.append("\n证券名称：");
        if (!StringUtils.isBlank((CharSequence) this.codeInput.getHintText())) {
            builder.append(this.codeInput.getHintText());
        }
        builder.append("\n证券代码：").append(getTip()).append("\n委托价格：")
                .append(getHint()).append("\n委托数量：").append(getCode());
        return builder.toString();
    }

    public final void setQuantity(String quantity) {
        // Blank or non-numeric input shows 0; otherwise the value is shown as parsed by
        // ParseUtils.parseLongSafe.
        if ((StringUtils.isBlank((CharSequence) quantity)) || (!StringUtils.isNumeric(quantity))) {
            this.availableLabel.setText("0");
            return;
        }
        this.availableLabel.setText(String.valueOf(ParseUtils.parseLongSafe(quantity)));
    }

    public final String getCode() {
        return String.valueOf(amountInput.getText());
    }

    public final void setCode(String code) {
        // Holds an account code, not a security code, for loadStockInfo to preselect.
        this.pendingPrice = code;
    }

    public final void setName(String name) {
        // Posted, so the name is applied on the UI thread later.
        post(new NameUpdateRunnable(this, name));
    }

    @Override
    public boolean isLoaded() {
        // The checks run in this order and stop at the first failure, so the user sees one message
        // at a time.
        return (checkAccount()) && (checkCode()) && (checkPrice())
                && (checkAmount());
    }

    public final String getName() {
        String selection;
        if (accountSpinner.getSelectedItem() != null) {
            // For example, "SH-A123" becomes "A123", while "-A123" and "A123-" stay whole, because
            // the dash must be past index 0 and followed by text.
            selection = accountSpinner.getSelectedItem().toString();
            // keep only the part after the first '-'
            if ((selection.indexOf("-") > 0)
                    && (selection.length() > 1 + selection.indexOf("-")))
                selection = selection.substring(1 + selection.indexOf("-"));
        } else {
            // Null when nothing is selected; checkAccount reports that case.
            selection = null;
        }
        return selection;
    }

    public final void setUnit(String unit) {
        // Also stored in availableText, so setEditable restores the same text.
        availableText = unit;
        if (availableLabel != null)
            availableLabel.setText(unit);
    }

    public final String getUnit() {
        // Returns the security name that showResult draws at the code field's right.
        return codeInput.getHintText();
    }

    public String getLabel() {
        return AccountConstants.ENTRUST_LABEL.toString();
    }

    public String getHint() {
        // Returns null, not an empty string, when the price field is blank.
        String tip = null;
        if (!StringUtils.isBlank(priceInput.getText())) {
            tip = priceInput.getText().toString();
        }
        return tip;
    }

    public final String getTip() {
        return String.valueOf(codeInput.getText());
    }

    protected void initWidgets() {
        accountLabel = ((TextView) findViewById(R.id.account_label));
        accountSpinner = ((Spinner) findViewById(R.id.account_sp));
        accountSpinner.setOnItemSelectedListener(new AccountItemSelectedListener(this));
        codeLabel = ((TextView) findViewById(R.id.code_label));
        codeInput = ((TradeAutoCompleteTextView) findViewById(R.id.code_et));
        codeInput.setOnItemClickListener(new ItemClickListener(this));
        nameLabel = ((TextView) findViewById(R.id.name_label));
        priceInput = ((EditText) findViewById(R.id.price_et));
        availableLabel = ((TextView) findViewById(R.id.enable_tv));
        // The price step buttons are optional in the layout; both share clickListener.
        View priceAdd = findViewById(R.id.price_add);
        if (priceAdd != null)
            priceAdd.setOnClickListener(clickListener);
        View priceSub = findViewById(R.id.price_sub);
        if (priceSub != null)
            priceSub.setOnClickListener(clickListener);
        amountLabel = ((TextView) findViewById(R.id.amount_label));
        amountInput = ((EditText) findViewById(R.id.amount_et));
        // Suggestions appear from the first typed character.
        codeInput.setThreshold(1);
        codeInput.setDropDownHeight(WinnerApplication.screenHeight / 4);
        // This watcher is local and separate from the amountWatcher field, which bindAmountWatcher
        // attaches to priceInput instead.
        InputLimitWatcher amountWatcher = new InputLimitWatcher(1, 20);
        amountWatcher.setCallback(new AmountInputListener(this));
        amountInput.addTextChangedListener(amountWatcher);
        priceUpLabel = ((TextView) findViewById(R.id.price_up_label));
        priceUp = ((TextView) findViewById(R.id.price_up));
        priceLowLabel = ((TextView) findViewById(R.id.price_low_label));
        priceLow = ((TextView) findViewById(R.id.price_low));
        quickButtons = new QuantityPicker();
        // The picker takes each quick button with its value, reads availableLabel and writes into
        // amountInput.
        quickButtons.bindButton(this, R.id.trade_one_four_btn, 4);
        quickButtons.bindButton(this, R.id.trade_one_third_btn, 3);
        quickButtons.bindButton(this, R.id.trade_half_btn, 2);
        quickButtons.bindButton(this, R.id.trade_all_btn, 1);
        quickButtons.bindPriceField(availableLabel);
        quickButtons.bindQuantityField(amountInput);
        quickButtons.setRatio(1);
        bindPriceWatcher();
        // Read before the code watcher is built, so a subclass's digit count limits the code
        // field.
        codeDigits = getCodeDigits();
        InputLimitWatcher codeWatcher = new InputLimitWatcher(3, codeDigits);
        codeWatcher.setValidationListener(new TextWatcherAdapter(this));
        codeInput.addTextChangedListener(codeWatcher);
        refreshAccounts();
        // Runs later on the UI thread, after construction has finished.
        post(new PostInitRunnable(this));
    }

    public final void selectAccount(String code) {
        // Selects the first entry whose text contains code; with no match the selection is left as
        // it is. The spinner must already have an adapter.
        SpinnerAdapter adapter = accountSpinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            String item = String.valueOf(adapter.getItem(i));
            if (item.contains(code)) {
                accountSpinner.setSelection(i, true);
                return;
            }
        }
    }

    public boolean checkPrice() {
        // A hidden price field skips validation, and the price check passes.
        if (priceInput.isShown()) {
            String text = priceInput.getText().toString();
            int result = AmountValidator.checkPrice(text);
            if (result != 0) {
                showMessage(result);
                return false;
            }
        }
        return true;
    }

    protected int getCodeDigits() {
        return 6;
    }

    protected void loadStockInfo() {
        // The spinner is refilled with the accounts for the current market. It preselects
        // pendingPrice if that is set, otherwise the first name returned for the market. Then
        // listener and tradeCallback receive currentStock.
        String code = getText();
        ArrayList<String> names = TradeConfigHelper.getNamesForCode(code);
        ArrayAdapter<CharSequence> adapter = TradeConfigHelper
                .createSpinnerAdapterSelecting(getContext(), code);
        accountSpinner.setAdapter(adapter);
        if (names.size() > 0) {
            if (!TextUtils.isEmpty(pendingPrice)) {
                selectAccount(pendingPrice);
                pendingPrice = null;
            } else {
                selectAccount(names.get(0));
            }
        }
        if (listener != null)
            listener.onStockSelected(currentStock);
        if (tradeCallback != null)
            tradeCallback.onStockSelected(currentStock);
    }

    protected double getPriceStep() {
        // One unit in the security's last decimal place; for example, 2 decimal places give 0.1^2
        // = 0.01. Requires currentStock.
        return Math.pow(0.1D,
                PriceTableMessage.getDecimalPlaces(currentStock.getProduct()));
    }

    public String getHintText() {
        return AccountConstants.ENTRUST_HINT.toString();
    }

    public final boolean checkAccount() {
        String account = getName();
        if (account == null) {
            StringUtils.showToast("股东帐号不允许为空！");
            return false;
        }
        return true;
    }

    public final boolean checkCode() {
        String code = getTip();
        if (TextUtils.isEmpty(code)) {
            showMessage(R.string.codeisnull);
            return false;
        }
        return true;
    }

    // ---- TradeEntrustCallback, under the names the trade pages call ----

    @Override
    public String getExchangeType() {
        return getText();
    }

    @Override
    public final void setStockCode(String code) {
        // Writes into the code field and fires its text watchers, just as typing would.
        setText(code);
    }

    @Override
    public final void setCodeType(String codeType) {
        // The code type goes into targetCode, which showResult uses to pick a row.
        setPrice(codeType);
    }

    @Override
    public final String getStockCode() {
        return getTip();
    }

    @Override
    public final String getStockName() {
        return getUnit();
    }

    @Override
    public final void setStockName(String name) {
        setName(name);
    }

    @Override
    public final String getStockAccount() {
        return getName();
    }

    @Override
    public final void setStockAccount(String account) {
        // The account waits in pendingPrice until loadStockInfo selects it.
        setCode(account);
    }

    @Override
    public final String getFundAccount() {
        ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
        return session == null ? null : session.getFundAccount();
    }

    @Override
    public final String getSeatNo() {
        return "";
    }

    @Override
    public final String getAccountType() {
        return getText();
    }

    @Override
    public final String getEntrustPrice() {
        return getHint();
    }

    @Override
    public final void setEntrustPrice(String price) {
        setHint(price);
    }

    @Override
    public final void setPriceScale(int scale) {
        setEntrustMode(scale);
    }

    @Override
    public final String getEntrustAmount() {
        return getCode();
    }

    @Override
    public final void setEntrustAmount(String amount) {
        // Sets the text directly, which fires the amount field's watchers.
        amountInput.setText(amount);
    }

    @Override
    public final void setInputLimit(int limit) {
        setMaxLength(limit);
    }

    @Override
    public final void setAmountLabel(String label) {
        amountLabel.setText(label);
    }

    @Override
    public final String getEnableAmount() {
        return String.valueOf(availableLabel.getText());
    }

    @Override
    public final void setEnableAmount(String amount) {
        setQuantity(amount);
    }

    @Override
    public final void setAvailableLabel(String label) {
        setUnit(label);
    }

    @Override
    public final String getEntrustProp() {
        return getLabel();
    }

    @Override
    public final void setEntrustProp(String prop) {
    }

    @Override
    public final boolean isEditable() {
        return codeInput.isEnabled();
    }

    @Override
    public final boolean isPriceEditable() {
        return isPriceEnabled();
    }

    @Override
    public final boolean isPriceAlertEnabled() {
        return priceInput.isShown();
    }

    @Override
    public final void setTipText(String text) {
        // An empty or null text clears the error marker on the price field.
        priceInput.setError(TextUtils.isEmpty(text) ? null : text);
    }

    @Override
    public final String getConfirmInfo() {
        return getPrice();
    }

    @Override
    public final void setEntrustCallback(TradeNormalEntrustCallback callback) {
        setTradeCallback(callback);
    }

    @Override
    public final void clearInput(boolean clearCode) {
        // true also clears the code field; see setEditable.
        setEditable(clearCode);
    }

    @Override
    public final void clearAmounts() {
        // Unlike setEditable, this leaves the code, the price and currentStock untouched, and sets
        // the available label to 0 instead of availableText.
        quickButtons.clearSelection();
        clearText(amountInput);
        availableLabel.setText("0");
    }
}
