/*
 * Order entry for agreement-based third-market transfers, adding an agreement number, a
 * counterparty seat and a counterparty account to the base entrust form. An entrust lookup runs in
 * two steps: a ConferQueryRequest reply (function 333) becomes SecurityKey entries for a quote
 * request, and the quote reply (1039) fills a static code-to-name map and opens a single-choice
 * dialog whose pick copies that record into the form. orderPending blocks new lookups until the
 * chain ends or a 333 error arrives. confirmOrder validates the fields, builds the EntrustRequest
 * and hands it to OrderConfirmListener behind a confirmation dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.trade.request4.ConferQueryRequest;
import com.wellebex.trade.request4.EntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.application.items.MySoftKeyBoard;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareTransferEachBuyActivity extends NewthridmarketEntrustBaseActivity {
    /**
     * Static, so shared by every instance and by ShareTransferDiaglogListView; it stays null until
     * the first 1039 reply, and each such reply replaces it.
     */
    static HashMap<String, String> stockNameMap;
    private EditText agreementNoEdit;//成交约定号
    private EditText counterpartySeatEdit;//对方席位
    private EditText counterpartyAccountEdit;//对方股东账号

    private ImageButton quoteQueryButton;
    /**
     * Set when a lookup starts; cleared by an empty 333 reply, by the 1039 reply, or by an error
     * for function 333.
     */
    boolean orderPending;
    private AlertDialog entrustChooserDialog;
    /**
     * One key per record of the last non-empty 333 reply, each carrying that record's stock code.
     */
    private ArrayList<SecurityKey> entrustList;
    private ConferQueryRequest entrustQueryResult;
    /**
     * True while the chooser dialog counts as open, so a further 1039 reply does not open a second
     * dialog.
     */
    boolean chooserShown;

    private View.OnClickListener quoteQueryClickListener = new View.OnClickListener() {

        public void onClick(View view) {
            // A tap while a lookup is running only shows a wait message.
            if (ShareTransferEachBuyActivity.this.orderPending) {
                ShareTransferEachBuyActivity.this.showToast("请稍候");
            } else {
                ShareTransferEachBuyActivity.this.orderPending = true;
                ConferQueryRequest request = new ConferQueryRequest();
                request.setActionIn("0");
                request.setSortDirection("1");
                request.setMarketFlag("1");
                TradeRequests.sendRequestS(request, ShareTransferEachBuyActivity.this.handler);
            }
        }
    };


    /**
     * Returns null for a code that no quote matched; stockNameMap must already exist, which holds
     * once handleStockNames has run.
     */
    public static String getStockName(String code) {
        return ShareTransferEachBuyActivity.stockNameMap.get(code);
    }

    private void handleStockNames(byte[] data) {
        this.orderPending = false;
        QuoteView quote = new QuoteView(data);
        // Selects the first quote record before the keys are matched.
        quote.setIndex(0);
        stockNameMap = new HashMap();
        if (entrustList != null) {
            for (SecurityKey key : entrustList) {
                // Only keys for which selectKey returns true get a name in the map.
                if (quote.selectKey(key)) {
                    ShareTransferEachBuyActivity.stockNameMap.put(key.getCode(), quote.getDescription());
                }
            }
        }
        ConferQueryRequest entrust=entrustQueryResult;
        // Resets chooserShown when no chooser is visible, so a dismissed dialog does not block the
        // next one.
        if (entrustChooserDialog == null || !entrustChooserDialog.isShowing()) {
            chooserShown = false;
        }
        if (!chooserShown) {
            // With no records the user is told so and no dialog is built.
            if (entrust != null && entrust.getRecordCount() != 0) {
                chooserShown = true;
            } else {
                this.showToast("没有委托记录");
                return;
            }
            try {
                ItemViewAdapter<ShareTransferDiaglogListView> adapter = new ItemViewAdapter<ShareTransferDiaglogListView>(ShareTransferEachBuyActivity.this,
                        ShareTransferDiaglogListView.class);
                // The adapter rows and the click handler below share the same cursor object,
                // entrust.
                adapter.setDataSet(entrust);
                AlertDialog.Builder builder = new AlertDialog.Builder(ShareTransferEachBuyActivity.this);
                builder.setCancelable(true)
                        .setTitle("请选择要交易的委托编号")
                        .setSingleChoiceItems(adapter, Integer.valueOf(entrust.getRecordCount()).intValue(), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Example: picking the second row gives which = 1, so
                                // setPosition(1) makes every getter below read record 1.
                                entrust.setPosition(which);
                                agreementNoEdit.setText(entrust.getConferNo());
                                counterpartyAccountEdit.setText(entrust.getOppoStockAccount());
                                counterpartySeatEdit.setText(entrust.getOppoSeatNo());
                                codeEdit.setText(entrust.getStockCode());
                                amountEdit.setText(entrust.getEntrustAmount());
                                priceEdit.setText(entrust.getEntrustPrice());
                                dialog.dismiss();

                            }
                        });
                entrustChooserDialog = builder.show();
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        chooserShown = false;

                    }
                });
            } catch (Exception e) {
                // A failure while building the dialog clears chooserShown so a later reply can try
                // again.
                chooserShown = false;
                e.printStackTrace();
            }

        }
    }

    @Override
    protected final void onResponse(int functionId, byte[] data) {
        // Function 333 is the entrust query reply and 1039 the follow-up quote reply; any other id
        // goes to the base handler.
        if (functionId == 333) {
            this.entrustQueryResult= new ConferQueryRequest(data);
            this.entrustQueryResult.reset();
            int count = this.entrustQueryResult.getRecordCount();
            if (count > 0) {
                entrustList = new ArrayList<SecurityKey>();
                // The loop stops after count records or when moveNext fails, whichever comes
                // first; count 3 yields at most three keys.
                for (int i = 0; i < count && this.entrustQueryResult.moveNext(); i++) {
                    SecurityKey key = new SecurityKey();
                    key.setCode(entrustQueryResult.getStockCode());
                    // Every key gets the same fixed market value.
                    key.setMarket((short) 7173);
                    entrustList.add(key);
                }
                // orderPending stays set here; handleStockNames clears it when the 1039 reply
                // arrives.
                TradeRequests.sendOrderListB(entrustList, new byte[]{1}, handler);
            } else {
                this.orderPending = false;
                this.showToast("没有委托记录");
            }

        } else if (functionId == 1039) {
            this.handleStockNames(data);
        } else {
            super.onResponse(functionId, data);
        }
    }


    @Override
    protected final void showError(ResponseMessage error) {
        // Every error is shown, but only an error for the 333 query releases orderPending.
        this.showToast(error.getMessage());
        if (this.orderPending && error.getFunctionId() == 333) {
            this.orderPending = false;
        }
    }

    @Override
    protected final void checkAndSubmit() {
        super.checkAndSubmit();

        // An ES trade goes straight to the sell path; other types submit a buy only when a price
        // is typed, otherwise the buyable amount shows "--".
        if (tradeType == TradeType.ES) {
            submitSellOrder(marketType);
        } else {
            if (StringUtils.isEmpty(priceEdit.getText())) {
                canBuyView.setText("--");
            } else {
                submitBuyOrder(marketType);
            }
        }
    }

    @Override
    protected final void initViews() {
        super.initViews();
        this.agreementNoEdit = (EditText) findViewById(R.id.agreementno_et);
        this.counterpartySeatEdit = (EditText) findViewById(R.id.duifangxiwei_et);
        // One extra keyboard serves the seat, agreement number and counterparty account fields.
        this.auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
        this.auxSoftKeyBoard.bindEditText(this.counterpartySeatEdit);
        this.quoteQueryButton = (ImageButton) findViewById(R.id.quote_query_bt);
        this.quoteQueryButton.setOnClickListener(this.quoteQueryClickListener);
        // The lookup listener is attached, yet the button and the left frame are hidden at this
        // point.
        this.quoteQueryButton.setVisibility(View.GONE);
        findViewById(R.id.left_kuang).setVisibility(View.GONE);

        this.counterpartyAccountEdit = (EditText) findViewById(R.id.duifangstockaccount_et);

        this.auxSoftKeyBoard.bindEditText(this.agreementNoEdit);
        this.auxSoftKeyBoard.bindEditText(this.counterpartyAccountEdit);
    }

    @Override
    protected final void confirmOrder() {
        String stockCode = this.getCode();
        String quantity = this.getAmount();
        String price = this.getPrice();
        // Base checks on code, price and quantity run first; the agreement fields are then checked
        // in order and only the first problem is reported.
        boolean valid = this.checkOrderInput(stockCode, price, quantity);
        if (valid) {
            if (StringUtils.isEmpty(agreementNoEdit.getText().toString())) {
                this.showToast("成交约定号不能为空");
            } else if (StringUtils.isEmpty(counterpartySeatEdit.getText().toString())) {
                this.showToast("对方席位不能为空");
            } else if (StringUtils.isEmpty(counterpartyAccountEdit.getText().toString())) {
                this.showToast("对方股东账号不能为空");
            } else if (accountSpinner.getSelectedItem().toString().equals(counterpartyAccountEdit.getText().toString())) {
                this.showToast("对方股东账号不能与您的股东账号相同");
            } else if (valid) {
                EntrustRequest order = new EntrustRequest();

                // Market flag and exchange type are fixed values on every order built here.
                order.setMarketFlag("1");
                order.setExchangeType("9");

                order.setStockCode(stockCode);
                order.setEntrustAmount(quantity);
                order.setEntrustPrice(price);
                order.setEntrustProp(entrustProp);

                order.setEntrustBs(entrustBs);
                order.setOppoStkAccount(counterpartyAccountEdit.getText().toString());
                order.setOppoSeatNo(counterpartySeatEdit.getText().toString());
                order.setConferNo(agreementNoEdit.getText().toString());
                String account = "";
                // The account is read from row 1 of the sorted entries at the spinner's position;
                // with no entries it is sent as an empty string.
                CharSequence[][] accounts = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getSortedEntries();
                if (accounts != null) {
                    account = accounts[1][accountSpinner.getSelectedItemPosition()].toString();
                }
                order.setStockAccount(account);

                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener()//取消按钮
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }


                };

                // The confirm handler sends the order at most once; the cancel handler only closes
                // the dialog.
                DialogInterface.OnClickListener listener = new OrderConfirmListener(this, order);

                // The message repeats every order field, with getCustomeTitle supplying the
                // direction text.
                String message = "股东代码：" + account;
                message += "\n证券代码：" + stockCode;
                message += "\n委托价格：" + price;
                message += "\n委托数量：" + quantity;
                message += "\n买卖方向：" + getCustomeTitle();
                message += "\n对方席位：" + counterpartySeatEdit.getText().toString();
                message += "\n成交约定号：" + agreementNoEdit.getText().toString();
                message += "\n对方股东账号：" + counterpartyAccountEdit.getText().toString();

                message+= "\n";
                message += "\n确定要发出该委托吗?";
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.tradeconfirm_dialog_title);
                builder.setIcon(android.R.drawable.ic_menu_agenda);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.dialog_ok_btn_text, listener);
                builder.setNegativeButton(R.string.dialog_cancel_btn_text, cancelListener);
                builder.show();
            }
        }

    }

    @Override
    protected final void resetInputs() {
        // After the base reset, the agreement fields are blanked and the key list is dropped, then
        // fund assets are queried again.
        super.resetInputs();
        agreementNoEdit.setText("");
        counterpartySeatEdit.setText("");
        counterpartyAccountEdit.setText("");
        this.entrustList=null;
        TradeRequests.queryFundAsset(handler);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Here the base create runs before setContentView; tradeType is set before initViews, and
        // the sell subclass builds on this by setting ES and calling initViews again.
        super.onWellebexCreate(savedInstanceState);

        setContentView(R.layout.trade_newthridmarket_eachbuysell);
        super.fillFromQuery=false;

        tradeType = TradeType.EB;
        initViews();


        enabledFlag = true;
        loadAccountSpinner();
        TradeRequests.queryFundAsset(handler);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Focus returns to the code field on each resume.
        codeEdit.requestFocus();
    }
}
