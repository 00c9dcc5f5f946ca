/*
 * Shows one row of a financing product list: the constructor inflates the row layout into this
 * item and caches its text views, and each setter copies a non-empty string into one of them.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.crash.StringUtils;

public class FinancingListItemView extends BaseListItemView {

    private TextView nameText;
    private TextView riskText;
    private TextView explanationText;

    public FinancingListItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true places the row layout inside this item, so findViewById searches it.
        inflater.inflate(R.layout.product_financing_list_child_view, this, true);

        nameText = (TextView) findViewById(R.id.name);
        riskText = (TextView) findViewById(R.id.risk);
        explanationText = (TextView) findViewById(R.id.explanation);

    }

    public final void setExplanation(String explanation) {
        // A null or empty value is ignored, and the view keeps whatever text it already shows.
        if (!StringUtils.isEmpty(explanation))
            this.explanationText.setText(explanation);
    }

    public final void setName(String name) {
        if (!StringUtils.isEmpty(name))
            this.nameText.setText(name);
    }
}
