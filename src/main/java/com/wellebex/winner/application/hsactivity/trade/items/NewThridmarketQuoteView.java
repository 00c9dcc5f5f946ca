/*
 * Renders a quote-list row whose text colour and single action button depend on the record's
 * buy/sell fields. getValueColor picks the colour from bs_name, then entrust_bs_name, then the
 * normalized trans_type, and hides the button when trans_type is empty. bindData stores that
 * colour in textColor. bindButton labels the button with the opposite fixed-price action and tags
 * the button and its parent with the row index. It then shows or hides the button according to
 * canShowButton before passing the record on to setDataSet.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.ColorTheme;

public class NewThridmarketQuoteView extends SixTradeButtonView {

    public NewThridmarketQuoteView(Context context) {
        super(context);
    }

    /**
     * 标准化交易类型
     */
    private static String normalizeTransType(String transType) {
        if (transType.equals("6B") || transType.equals("定价买")) {
            return "6B";
        } else if (transType.equals("6S") || transType.equals("定价卖")) {
            return "6S";
        } else {
            return "";
        }
    }

    /**
     * 买卖方向
     */
    @Override
    public final int getValueColor(TableRow2 dataSet, int rowPos) {
        String type = dataSet.getField("bs_name");
        // A non-empty bs_name that matches neither the buy nor the sell value does not consult
        // entrust_bs_name; it falls through to the trans_type check below.
        if (type.length() != 0) {
            if ("1".equals(type) || "买".equals(type))
                return ColorTheme.colorAsh;
            else if ("2".equals(type) || "卖".equals(type))
                return ColorTheme.colorNavy;
        } else {
            type = dataSet.getField("entrust_bs_name");
            if (type.length() != 0) {
                if ("买入".equals(type))
                    return ColorTheme.colorAsh;
                else if ("卖出".equals(type))
                    return ColorTheme.colorNavy;
            }
        }
        // Reached only when neither direction field decides; for example trans_type "定价买"
        // normalizes to "6B" and yields colorAsh.
        String transType = dataSet.getField("trans_type");
        if ("6B".equals(normalizeTransType(transType)))
            return ColorTheme.colorAsh;
        else if ("6S".equals(normalizeTransType(transType)))
            return ColorTheme.colorNavy;
        else {
            // Besides returning the colour, this branch updates the button. An empty trans_type
            // hides and disables it, while a non-empty, unrecognized one makes it visible only if
            // it is still enabled.
            if (TextUtils.isEmpty(transType)) {
                cancelButton.setVisibility(View.GONE);
                cancelButton.setEnabled(false);
            } else if (cancelButton.isEnabled()) {
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setEnabled(true);
            }
            return ColorTheme.colorBlack;
        }
    }

    @Override
    protected final void bindData(TableRow2 dataSet) {
        super.bindData(dataSet);
        // The row position passed is 0, which getValueColor does not read.
        this.textColor = getValueColor(dataSet, 0);
    }

    @Override
    protected final boolean canShowButton(RecordPacket dataSet) {
        String transType = dataSet.getField("trans_type");
        // True only for trans_type values that normalize to "6B" or "6S".
        return !TextUtils.isEmpty(transType) && ("6B".equals(normalizeTransType(transType)) || "6S".equals(normalizeTransType(transType)));
    }

    @Override
    public final void bindButton(RecordPacket dataSet, int rowPos, String buttonText,
            OnClickListener clickListener) {
        // Moves the record to this row, so the getField read below and canShowButton see this
        // row's values.
        dataSet.setPosition(rowPos);
        String transType = dataSet.getField("trans_type");
        // The label is the opposite fixed-price action: a "6B" row offers "定卖" and a "6S" row
        // offers "定买". Other rows keep the caller's text.
        if ("6B".equals(NewThridmarketTradeView.normalizeTransType(transType)))
            buttonText = "定卖";
        else if ("6S".equals(NewThridmarketTradeView.normalizeTransType(transType)))
            buttonText = "定买";
        if (canShowButton(dataSet)) {
            cancelButton.setText(buttonText);
            cancelButton.setTag(Integer.valueOf(rowPos));
            cancelButton.setOnClickListener(clickListener);
            // The enclosing LinearLayout gets the same tag and listener, so a tap on either one
            // reports the same row index.
            LinearLayout buttonGroup = (LinearLayout) cancelButton.getParent();
            buttonGroup.setTag(Integer.valueOf(rowPos));
            buttonGroup.setOnClickListener(clickListener);
            if (!cancelButton.isEnabled()) {
                cancelButton.setEnabled(true);
                cancelButton.setVisibility(View.VISIBLE);
            }
        } else {
            cancelButton.setEnabled(false);
            cancelButton.setVisibility(View.GONE);
        }
        // Passes the record and row on only after the button state is settled.
        super.setDataSet(dataSet, rowPos);
    }
}
