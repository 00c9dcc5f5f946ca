/*
 * A read-only panel that shows one order's account, code, name, prop, bs, price and amount.
 * initView inflates the layout and looks up the label and value views. Each setter writes its
 * value, or, when the value is null or empty, hides that value's parent view so the whole row
 * disappears. The setters rely on the views that initView has looked up. A row hidden this way is
 * never made visible again by a later setter.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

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

    public EntrustConfirmView(Context context) {
        super(context);
    }

    public EntrustConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hides the value view's parent, so anything that shares that parent, such as its label, goes
     * with it. The old text is left in place, and the parent is never shown again.
     */
    private static void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            View row = (View) textView.getParent();
            // A view that is not attached to a parent is left alone, and nothing is hidden.
            if (row != null)
                row.setVisibility(View.GONE);
            return;
        }
        textView.setText(text);
    }

    @Override
    protected final void initView() {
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

    public final void setAccount(String account) {
        setTextOrHide(this.accountView, account);
    }

    public final void setAmount(String amount) {
        setTextOrHide(this.amountView, amount);
    }

    public final void setBs(String bs) {
        setTextOrHide(this.bsView, bs);
    }

    public final void setCode(String code) {
        setTextOrHide(this.codeView, code);
    }

    public final void setName(String name) {
        setTextOrHide(this.nameView, name);
    }

    public final void setPrice(String price) {
        setTextOrHide(this.priceView, price);
    }

    public final void setProp(String prop) {
        setTextOrHide(this.propView, prop);
    }
}
