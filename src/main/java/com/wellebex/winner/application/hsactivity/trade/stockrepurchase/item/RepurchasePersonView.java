/*
 * Shows the form for a personal pledge repurchase, where the product row is chosen by index from
 * outside instead of by a spinner. requestProducts records that index and sends a type "34"
 * product query and an available-money query to this class's own queryListener. handleResponse
 * positions the 7785 reply on the recorded row and fills the name, start and end dates, details
 * and term range, then marks DATA_READY. A 7790 reply sets the rate and a 28540 reply sets the
 * balance. The end date field takes no typing; its taps go to PersonClickListener and its edits to
 * PersonTextWatcher.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.trade.repurchase.EnableMoneyQuery;
import com.wellebex.sdk.comm.packet.base.trade.repurchase.RateQuery;
import com.wellebex.sdk.comm.packet.base.trade.repurchase.RepurchaseProductQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * 个人质押购回委托实现
 */
public class RepurchasePersonView extends RepurchaseNormalView {

    /**
     * A separate field from the base class's private queryListener; the overriding requestProducts
     * sends with this one.
     */
    ResponseHandler queryListener = new PersonHandler(this);

    // Views
    TextView nameView;
    EditText endDateInput;

    public RepurchasePersonView(Context context) {
        super(context);
        hostContext = context;
    }

    public RepurchasePersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
    }

    static void handleResponse(RepurchasePersonView view, ResponseMessage event) {
        switch (event.getFunctionId()) {
            case 7785: {
                view.listResult = new RepurchaseProductQuery(event.getMessageBody());
                String[] kindCodes = new String[view.listResult.getRowCount()];
                for (int row = 0; row < view.listResult.getRowCount(); row++) {
                    view.listResult.setPosition(row);
                    kindCodes[row] = view.listResult.getKindCode();
                }
                // Uses the row index recorded by requestProducts before the request was sent.
                int position = view.selectedIndex;
                if (view.listResult != null) {
                    view.listResult.setPosition(position);
                    view.nameView.setText(view.listResult.getKindName());
                    view.dateView.setText(view.listResult.getStartDate());
                    view.endDateInput.setText(view.listResult.getEndDate());
                    view.fillDetail();
                    // Shows the term range in days, for example "30-180天".
                    view.termView.setText(view.listResult.getDownLimitDate() + "-" + view.listResult.getUpLimitDate() + "天");
                    view.findViewById(R.id.qixianfanwei_row).setVisibility(View.VISIBLE);
                }
                view.setPanelMode(EntrustAction.DATA_READY);
                break;
            }
            case 7790: {
                RateQuery rateQuery = new RateQuery(event.getMessageBody());
                view.rateView.setText(rateQuery.getRate());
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
    protected final int getLayoutId() {
        return R.layout.repurchase_person_entrust_view;
    }

    /**
     * Does not call super.onInit, so typeSpinner stays unbound; getSelectedProduct uses
     * selectedIndex instead. The start date is bound into the inherited dateView.
     */
    @Override
    protected final void onInit() {
        nameView = (TextView) findViewById(R.id.name_tv);
        enableMoneyView = (TextView) findViewById(R.id.enable_money_tv);
        applyView = (TextView) findViewById(R.id.sq_tv);
        rateView = (TextView) findViewById(R.id.rate_tv);
        dateView = (TextView) findViewById(R.id.start_date_tv);
        endDateInput = (EditText) findViewById(R.id.end_date_et);
        // No soft keyboard and no focus, so the text is set by the product reply or after a tap
        // handled by PersonClickListener.
        endDateInput.setInputType(InputType.TYPE_NULL);
        endDateInput.setFocusable(false);
        endDateInput.setOnClickListener(new PersonClickListener(this));
        endDateInput.addTextChangedListener(new PersonTextWatcher(this));
        purposeSpinner = (Spinner) findViewById(R.id.yongtu_sp);
        addButton = (Button) findViewById(R.id.add_btn);
        initExtraViews();
    }

    @Override
    public final void requestProducts(int type) {
        selectedIndex = type;

        RepurchaseProductQuery personRequest = new RepurchaseProductQuery();
        personRequest.setQueryType("34");
        TradeRequests.sendBusinessDefaultD(personRequest, queryListener);

        TradeRequests.sendBusinessDefaultD(new EnableMoneyQuery(), queryListener);
    }

    @Override
    public final void setApplyText(String text) {
        applyView.setText(text);
    }

    /**
     * Product id of the personal product on the current list row, or "" before the list arrived.
     */
    public final String initLayout() {
        return listResult != null ? listResult.getProductId() : "";
    }

    public final String getEndDateText() {
        return endDateInput.getText().toString();
    }

    @Override
    public final RepurchaseProductQuery getSelectedProduct() {
        if (listResult == null)
            return null;
        listResult.setPosition(selectedIndex);
        return listResult;
    }

}
