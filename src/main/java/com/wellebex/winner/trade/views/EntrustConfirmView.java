package com.wellebex.winner.trade.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

/**
 * Confirmation form for one order; any field left empty hides its parent row.
 */
public class EntrustConfirmView extends AbstractView {
    protected TextView accountView;
    protected TextView amountLabel;
    protected TextView amountView;
    protected TextView bsLabel;
    protected TextView bsView;
    protected TextView codeLabel;
    protected TextView codeView;
    protected TextView nameLabel;
    protected TextView nameView;
    protected TextView priceLabel;
    protected TextView priceView;
    protected TextView propLabel;
    protected TextView propView;

    public EntrustConfirmView(Context paramContext) {
        super(paramContext);
    }

    public EntrustConfirmView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    /**
     * Hides the parent view, not just the TextView, so the label beside it disappears too. The
     * text is never reset, so a hidden row stays hidden on this instance.
     */
    private static void setTextOrHide(TextView paramTextView, String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            View localView = (View) paramTextView.getParent();
            if (localView != null)
                localView.setVisibility(View.GONE);
            return;
        }
        paramTextView.setText(paramString);
    }

    @Override
    protected final void initView() {
        // Must inflate before lookup; the setters rely on these fields and throw if an id is
        // missing from the layout.
        inflate(getContext(), R.layout.entrust_confirm_view, this);
        this.codeLabel = ((TextView) findViewById(R.id.entrust_confirm_code_label));
        this.nameLabel = ((TextView) findViewById(R.id.entrust_confirm_name_label));
        this.propLabel = ((TextView) findViewById(R.id.entrust_confirm_prop_label));
        this.priceLabel = ((TextView) findViewById(R.id.entrust_confirm_price_label));
        this.amountLabel = ((TextView) findViewById(R.id.entrust_confirm_amount_label));
        this.bsLabel = ((TextView) findViewById(R.id.entrust_confirm_bs_label));
        this.accountView = ((TextView) findViewById(R.id.entrust_confirm_account));
        this.codeView = ((TextView) findViewById(R.id.entrust_confirm_code));
        this.nameView = ((TextView) findViewById(R.id.entrust_confirm_name));
        this.propView = ((TextView) findViewById(R.id.entrust_confirm_prop));
        this.priceView = ((TextView) findViewById(R.id.entrust_confirm_price));
        this.amountView = ((TextView) findViewById(R.id.entrust_confirm_amount));
        this.bsView = ((TextView) findViewById(R.id.entrust_confirm_bs));
    }

    public final void setAccount(String paramString) {
        setTextOrHide(this.accountView, paramString);
    }

    public final void setAmount(String paramString) {
        setTextOrHide(this.amountView, paramString);
    }

    public final void setBs(String paramString) {
        setTextOrHide(this.bsView, paramString);
    }

    public final void setCode(String paramString) {
        setTextOrHide(this.codeView, paramString);
    }

    public final void setName(String paramString) {
        setTextOrHide(this.nameView, paramString);
    }

    public final void setPrice(String paramString) {
        setTextOrHide(this.priceView, paramString);
    }

    public final void setProp(String paramString) {
        setTextOrHide(this.propView, paramString);
    }
}
