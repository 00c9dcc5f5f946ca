/*
 * Shows one row of a fund list: the constructor inflates the row layout into this item and caches
 * seven text views. Each setter writes a non-empty string into one of those views and leaves the
 * current text when given null or empty.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.crash.StringUtils;

public class FundListItemView extends BaseListItemView {

    private TextView nameText;
    private TextView codeText;
    private TextView sevenDayText;
    private TextView tenThousandText;
    private TextView sevenDayValueText;
    private TextView tenThousandValueText;
    private TextView riskText;

    public FundListItemView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true places the row layout inside this item, so the findViewById calls
        // below search it.
        inflater.inflate(R.layout.product_fund_list_child_view, this, true);

        nameText = (TextView) findViewById(R.id.name);
        codeText = (TextView) findViewById(R.id.code);
        sevenDayText = (TextView) findViewById(R.id.seven_day);
        tenThousandText = (TextView) findViewById(R.id.ten_thousand);
        sevenDayValueText = (TextView) findViewById(R.id.seven_day_tv);
        tenThousandValueText = (TextView) findViewById(R.id.ten_thousand_tv);
        riskText = (TextView) findViewById(R.id.risk);
    }

    public final void setCode(String code) {
        // Every setter follows the same rule: StringUtils.isEmpty decides whether the text
        // changes, so none of them can clear a field.
        if (!StringUtils.isEmpty(code))
            this.codeText.setText(code);
    }

    /**
     * The value and rate setters write different views: setSevenDayValue writes seven_day_tv while
     * setSevenDayRate writes seven_day, and the ten-thousand pair splits the same way between
     * ten_thousand_tv and ten_thousand.
     */
    public final void setSevenDayValue(String value) {
        if (!StringUtils.isEmpty(value))
            this.sevenDayValueText.setText(value);
    }

    public final void setTenThousandValue(String value) {
        if (!StringUtils.isEmpty(value))
            this.tenThousandValueText.setText(value);
    }

    public final void setSevenDayRate(String rate) {
        if (!StringUtils.isEmpty(rate))
            this.sevenDayText.setText(rate);
    }

    public final void setTenThousandRate(String rate) {
        if (!StringUtils.isEmpty(rate))
            this.tenThousandText.setText(rate);
    }

    public final void setName(String name) {
        if (!StringUtils.isEmpty(name))
            this.nameText.setText(name);
    }

    public final void setRisk(String risk) {
        if (!StringUtils.isEmpty(risk))
            this.riskText.setText(risk);
    }

}
