/*
 * Shows the form for topping up the pledge (质押补仓) on one contract. queryByCode stores the code and
 * sends a type "32" query whose reply goes to resultListener. handleResponse parses a function
 * 7786 reply into queryResult and looks for the row whose contract id equals the stored code. It
 * fills the code, name, agreement, market, reference and guarantee views from that row, then sets
 * the panel to DATA_READY. onInit binds only this layout's views, and the number getters turn
 * field text back into doubles, falling back to 0.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.common.packet.biz.stock.query.ZhanqiQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;

/**
 * 质押补仓委托（质补）
 */
public class RepurchaseBuchangView extends RepurchaseNormalView {

    /**
     * Parsed 7786 reply. Its cursor stays on the matched row, or on the last row scanned when none
     * matched, and initLayout and getQueryResult hand it out in that state.
     */
    ZhanqiQueryRequest queryResult;
    TextView codeView;
    TextView nameView;
    TextView agreementView;
    TextView marketView;
    EditText chasePriceInput;
    TextView requiredDepositView;
    TextView currentDepositView;
    TextView referenceView;
    public Spinner modeSpinner;
    /**
     * The code passed to queryByCode, compared with each row's contract id. It is stored even when
     * empty, although no request is sent then.
     */
    String stockCode;

    /**
     * Passed with every query this view sends, so replies for this form come back through it.
     */
    private ResponseHandler resultListener = new BuchangHandler(this);

    /**
     * The contract the view shows: queryResult positioned on the row whose agreement number
     * matched, or null before the reply.
     */
    public final ZhanqiQueryRequest initLayout() {
        return queryResult;
    }

    public RepurchaseBuchangView(Context context) {
        super(context);
        // The mode adapter is installed only if modeSpinner was already bound when super(context)
        // returned.
        if (modeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(hostContext, R.layout.spinner_item_right,
                    new String[]{"质押补仓"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            modeSpinner.setAdapter(adapter);
        }
    }

    public RepurchaseBuchangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (modeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(hostContext, R.layout.spinner_item_right,
                    new String[]{"质押补仓"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            modeSpinner.setAdapter(adapter);
        }
    }

    /**
     * Only function id 7786 is handled; any other reply is ignored.
     */
    static void handleResponse(RepurchaseBuchangView view, ResponseMessage event) {
        boolean found = false;
        switch (event.getFunctionId()) {
            case 7786: {
                view.queryResult = new ZhanqiQueryRequest(event.getMessageBody());
                // 查找合同编号与请求一致的记录
                for (int row = 0; row < view.queryResult.getRowCount(); row++) {
                    view.queryResult.setPosition(row);
                    if (view.stockCode.equals(view.queryResult.getContractId())) {
                        view.codeView.setText(view.queryResult.getStockCode());
                        view.nameView.setText(view.queryResult.getStockName());
                        view.agreementView.setText(view.queryResult.getAgreementNo());
                        view.marketView.setText(StringUtils.getMarketName(view.queryResult.getMarketType()));
                        view.referenceView.setText(view.queryResult.getReferenceValue());
                        view.requiredDepositView.setText(view.queryResult.getRequiredGuarantee());
                        view.currentDepositView.setText(view.queryResult.getCurrentGuarantee());
                        // The break keeps the first matching row, so later rows with the same
                        // contract id are ignored and the cursor stays on the match.
                        found = true;
                        break;
                    }
                }
                // With no match, including an empty reply, only the reference shows "0" and the
                // other fields keep their earlier text.
                if (!found)
                    view.referenceView.setText("0");
                // DATA_READY is set whether or not a row matched.
                view.setPanelMode(EntrustAction.DATA_READY);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.repurchase_buchang_entrust_view;
    }

    @Override
    protected final void onInit() {
        codeView = (TextView) findViewById(R.id.code_tv);
        nameView = (TextView) findViewById(R.id.name_tv);
        chasePriceInput = (EditText) findViewById(R.id.zhuijia_tv);
        marketView = (TextView) findViewById(R.id.market_tv);
        agreementView = (TextView) findViewById(R.id.agreement_et);
        referenceView = (TextView) findViewById(R.id.cankao_tv);
        modeSpinner = (Spinner) findViewById(R.id.fangshi_sp);

        registerEditText(chasePriceInput);

        modeSpinner.setOnItemSelectedListener(new BuchangItemSelectListener(this));
        addButton = (Button) findViewById(R.id.add_btn);
        // The chase price can't be typed; its text comes from setApplyText and is cleared by
        // onDetach.
        chasePriceInput.setEnabled(false);
        addButton.setVisibility(View.VISIBLE);

        requiredDepositView = (TextView) findViewById(R.id.yaoqiubaozhang_tv);
        currentDepositView = (TextView) findViewById(R.id.dangqianbaozhang_tv);
        // The fee views are bound here because this onInit calls neither super.onInit nor
        // initExtraViews, which bind them in the base class.
        tradeFeeView = (TextView) findViewById(R.id.jiaoyifei_tv);
        registrationFeeView = (TextView) findViewById(R.id.dengjifei_tv);
    }

    /**
     * Left empty so the base product and balance queries are never sent; this form's data comes
     * from queryByCode.
     */
    @Override
    public final void requestProducts(int type) {
    }

    @Override
    public final void setApplyText(String text) {
        // Empty text clears the field. Other text must parse as a double, or Double.valueOf throws.
        // For example, "3" shows as "3.00" and "12.5" as "12.50".
        if (text.length() == 0)
            chasePriceInput.setText(text);
        else {
            DecimalFormat df = new DecimalFormat("0.00");
            chasePriceInput.setText(df.format(Double.valueOf(text)));
        }
    }

    @Override
    public final void setTradeFeeText(String text) {
        tradeFeeView.setText(text);
    }

    @Override
    public final void onDetach() {
        registrationFeeView.setText("");
        tradeFeeView.setText("");
        chasePriceInput.setText("");
    }

    @Override
    public final void setRegistrationFeeText(String text) {
        registrationFeeView.setText(text);
    }

    public final ZhanqiQueryRequest getQueryResult() {
        return queryResult;
    }

    /**
     * Reads the chase price field. For example "3.00" gives 3.0, while empty or non-numeric text
     * gives 0.
     */
    @Override
    public final double getApplyValue() {
        try {
            return Double.parseDouble(chasePriceInput.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same parse-or-0 rule for the trade fee text.
     */
    @Override
    public final double getTradeFee() {
        try {
            return Double.parseDouble(tradeFeeView.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same parse-or-0 rule for the registration fee text.
     */
    @Override
    public final double getRegistrationFee() {
        try {
            return Double.parseDouble(registrationFeeView.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    public final String getCodeText() {
        return codeView.getText().toString();
    }

    public final String getNameText() {
        return nameView.getText().toString();
    }

    public final String getAgreementText() {
        return agreementView.getText().toString();
    }

    /**
     * The code is stored before the empty check, so a reply is always matched against the code
     * from the most recent call.
     */
    public final void queryByCode(String code) {
        stockCode = code;
        if (!StringUtils.isEmpty(code)) {
            ZhanqiQueryRequest zhanqiQueryRequest = new ZhanqiQueryRequest();
            zhanqiQueryRequest.setRequestType("32");
            zhanqiQueryRequest.setBeginDate("");
            zhanqiQueryRequest.setEndDate("");
            // The reply is delivered through resultListener.
            TradeRequests.sendERequest(zhanqiQueryRequest, resultListener);
        }
    }

}
