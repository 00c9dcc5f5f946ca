/*
 * Base form for pledge repurchase entrusts, whose layout, onInit and text accessors the subclasses
 * override. requestProducts records the wanted index and sends a type "0" product query and an
 * available-money query to queryListener. handleResponse fills the type spinner with kind names
 * from a 7785 reply, selects the recorded index and marks DATA_READY; a 28540 reply sets the
 * available balance. listResult is a single cursor that showProduct, fillDetail and
 * getSelectedProduct all move or read, so a row must be positioned before its details are read.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.trade.repurchase.EnableMoneyQuery;
import com.wellebex.sdk.comm.packet.base.trade.repurchase.RepurchaseProductQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * 质押购回委托视图，也是其他购回委托视图的基类
 */
public class RepurchaseNormalView extends TradeEntrustMainView {

    // Business structures
    protected RepurchaseProductQuery listResult;
    /**
     * Index passed to requestProducts; it is applied to typeSpinner once the product list arrives.
     */
    protected int selectedIndex;

    // Views
    protected TextView enableMoneyView, applyView, dateView;
    public TextView rateView, expectedArrivalView;
    protected TextView termView, financingStartView, financingAmountView, earlyRepayView;
    protected TextView extensionView, interestModeView, principalBreachRateView, earlyBreachRateView;
    protected TextView registrationFeeView, tradeFeeView;
    /**
     * Its positions line up with purposeNames and purposeCodes, so position 1 ("企业经营") maps to
     * code "02".
     */
    protected Spinner purposeSpinner;
    Spinner typeSpinner;
    protected Button addButton;

    // Constants
    protected String[] purposeNames = {"证券交易", "企业经营", "购房装修", "流动资金", "购买物品", "其他", "新股申购"};
    /**
     * Parallel to purposeNames; both hold seven entries.
     */
    protected String[] purposeCodes = {"01", "02", "03", "04", "05", "06", "07"};
    /**
     * Indexed by the parsed interest mode, so "0" shows 到期结息 and "4" shows 个性化结息.
     */
    private String[] interestModes = {"到期结息", "月度结息", "季度结息", "年度结息", "个性化结息"};

    // Listeners
    private ResponseHandler queryListener = new NormalHandler(this);
    /**
     * Set after super returns and used to build spinner adapters.
     */
    protected Context hostContext;

    public RepurchaseNormalView(Context context) {
        super(context);
        hostContext = context;
        // The purpose adapter is installed only if purposeSpinner was bound by the time super
        // returned; onInit binds it without setting an adapter.
        if (purposeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(hostContext, R.layout.spinner_item_right, purposeNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            purposeSpinner.setAdapter(adapter);
        }
    }

    public RepurchaseNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        if (purposeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(hostContext, R.layout.spinner_item_right, purposeNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            purposeSpinner.setAdapter(adapter);
        }
    }

    /**
     * The use (用途) chosen for the financing, sent as the entrust remark.
     */
    public final String getRemark() {
        // Gives "" when the spinner is unbound or has no selection.
        return purposeSpinner != null && purposeSpinner.getSelectedItem() != null
                ? purposeSpinner.getSelectedItem().toString() : "";
    }

    /**
     * Does nothing before the product list arrives. Otherwise it positions the cursor, and
     * fillDetail reads that same row.
     */
    static void showProduct(RepurchaseNormalView view, int position) {
        if (view.listResult != null) {
            view.listResult.setPosition(position);
            view.rateView.setText(view.listResult.getRate());
            view.dateView.setText(view.listResult.getEndDate());
            view.fillDetail();
        }
    }

    static void handleResponse(RepurchaseNormalView view, ResponseMessage event) {
        switch (event.getFunctionId()) {
            case 7785: {
                view.listResult = new RepurchaseProductQuery(event.getMessageBody());
                // Row i becomes spinner item i, which getSelectedProduct relies on; the loop
                // leaves the cursor on the last row.
                String[] kindNames = new String[view.listResult.getRowCount()];
                for (int row = 0; row < view.listResult.getRowCount(); row++) {
                    view.listResult.setPosition(row);
                    kindNames[row] = view.listResult.getKindName();
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(view.hostContext, R.layout.spinner_item_right, kindNames);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                view.typeSpinner.setAdapter(adapter);
                view.typeSpinner.setSelection(view.selectedIndex);
                // Only the product reply marks the panel ready, not the balance reply.
                view.setPanelMode(EntrustAction.DATA_READY);
                break;
            }
            case 28540: {
                EnableMoneyQuery moneyQuery = new EnableMoneyQuery(event.getMessageBody());
                view.enableMoneyView.setText(moneyQuery.getEnableBalance());
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repurchase_normal_entrust_view;
    }

    @Override
    protected void onInit() {
        super.onInit();
        typeSpinner = (Spinner) findViewById(R.id.type_sp);
        enableMoneyView = (TextView) findViewById(R.id.enable_money_tv);
        applyView = (TextView) findViewById(R.id.sq_tv);
        rateView = (TextView) findViewById(R.id.rate_tv);
        dateView = (TextView) findViewById(R.id.date_tv);
        typeSpinner.setOnItemSelectedListener(new NormalItemSelectListener(this));
        purposeSpinner = (Spinner) findViewById(R.id.yongtu_sp);
        addButton = (Button) findViewById(R.id.add_btn);

        // The term range row is hidden in this form; the personal form shows it.
        findViewById(R.id.qixianfanwei_row).setVisibility(View.GONE);
        initExtraViews();
    }

    public void requestProducts(int type) {
        selectedIndex = type;

        RepurchaseProductQuery normalRequest = new RepurchaseProductQuery();
        normalRequest.setQueryType("0");
        TradeRequests.sendBusinessDefaultD(normalRequest, queryListener);

        // Both requests share queryListener, and handleResponse tells the two replies apart by
        // function id.
        TradeRequests.sendBusinessDefaultD(new EnableMoneyQuery(), queryListener);
    }

    public void setApplyText(String text) {
        applyView.setText(text);
    }

    public void setTradeFeeText(String text) {
        tradeFeeView.setText(text);
    }

    @Override
    public void onDetach() {
        applyView.setText("");
        // The registration fee view is null-checked here, unlike the other fields cleared.
        if (registrationFeeView != null)
            registrationFeeView.setText("");
        tradeFeeView.setText("");
        expectedArrivalView.setText("");
    }

    public void setRegistrationFeeText(String text) {
        if (registrationFeeView != null)
            registrationFeeView.setText(text);
    }

    /**
     * Empty or non-numeric text gives 0, for example "" gives 0 and "1000" gives 1000.0.
     */
    public double getApplyValue() {
        try {
            return Double.parseDouble(applyView.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    public double getTradeFee() {
        try {
            return Double.parseDouble(tradeFeeView.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * If registrationFeeView is null, the NullPointerException is caught by the same catch and 0
     * is returned.
     */
    public double getRegistrationFee() {
        try {
            return Double.parseDouble(registrationFeeView.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Shared by subclasses whose layouts carry these ids; it also binds both fee views.
     */
    protected final void initExtraViews() {
        expectedArrivalView = (TextView) findViewById(R.id.yujidaozhang_tv);
        termView = (TextView) findViewById(R.id.qixian_tv);
        financingStartView = (TextView) findViewById(R.id.rongziqidian_tv);
        financingAmountView = (TextView) findViewById(R.id.rongzileijin_tv);
        earlyRepayView = (TextView) findViewById(R.id.shifoutiqian_tv);
        extensionView = (TextView) findViewById(R.id.shifouzhanqi_tv);
        interestModeView = (TextView) findViewById(R.id.jieximoshi_tv);
        earlyBreachRateView = (TextView) findViewById(R.id.tiqianweiyuelv_tv);
        principalBreachRateView = (TextView) findViewById(R.id.benjinweiyuelv_tv);
        tradeFeeView = (TextView) findViewById(R.id.jiaoyifei_tv);
        registrationFeeView = (TextView) findViewById(R.id.dengjifei_tv);
    }

    /**
     * Reads the row listResult is currently positioned on. An early-repay flag of "1" shows the 提前
     * row with its breach rate and "0" hides it. Any other flag value leaves the previous text and
     * visibility, and the extension flag follows the same rule.
     */
    protected final void fillDetail() {
        financingStartView.setText(listResult.getMinFinancing());
        financingAmountView.setText(listResult.getFinancingStep());
        if ("1".equals(listResult.getEarlyRepayFlag())) {
            earlyRepayView.setText("是");
            earlyBreachRateView.setText(listResult.getEarlyBreachRate());
            findViewById(R.id.tiqian_row).setVisibility(View.VISIBLE);
        } else if ("0".equals(listResult.getEarlyRepayFlag())) {
            earlyRepayView.setText("否");
            findViewById(R.id.tiqian_row).setVisibility(View.GONE);
        }
        if ("1".equals(listResult.getExtensionFlag()))
            extensionView.setText("是");
        else if ("0".equals(listResult.getExtensionFlag()))
            extensionView.setText("否");
        // The interest mode text is parsed as an index, so "2" shows 季度结息. Non-numeric text throws
        // NumberFormatException.
        interestModeView.setText(interestModes[Integer.parseInt(listResult.getInterestMode())]);
        principalBreachRateView.setText(listResult.getPrincipalBreachRate());
    }

    /**
     * Returns null before the list arrives; otherwise it returns the shared cursor positioned on
     * the type spinner's selected row.
     */
    public RepurchaseProductQuery getSelectedProduct() {
        if (listResult == null)
            return null;
        listResult.setPosition(typeSpinner.getSelectedItemPosition());
        return listResult;
    }

    /**
     * Looks up the code at the spinner position, for example position 6 gives "07".
     */
    public final String getSelectedPurposeCode() {
        return purposeCodes[purposeSpinner.getSelectedItemPosition()];
    }

    /**
     * Routes the listener to the add button instead of this view, and does nothing when no add
     * button is bound.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        if (addButton != null)
            addButton.setOnClickListener(listener);
    }

}
