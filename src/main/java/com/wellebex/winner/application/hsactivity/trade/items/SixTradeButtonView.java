/*
 * Six-value row with a trailing button. initViews, which SixTradeView's constructor calls,
 * inflates the button layout and caches the lines, the value views and cancelButton. bindButton
 * positions the packet and asks canShowButton whether to show the button. It then either wires the
 * caption, index tag and listener onto the button and its parent layout, or disables and hides the
 * button. It finishes by binding the values through SixTradeView.setDataSet. Subclasses override
 * canShowButton to filter rows.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;

public class SixTradeButtonView extends SixTradeView {

    public Button cancelButton;

    public SixTradeButtonView(Context context) {
        super(context);
    }

    @Override
    protected final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.trade_sixinfo_list_item_button, this, true);
        firstLine = (LinearLayout) findViewById(R.id.sixinfo_firstlinear);
        secondLine = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
        thirdLine = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);

        valueViews[0] = (TextView) findViewById(R.id.tv0);
        valueViews[1] = (TextView) findViewById(R.id.tv1);
        valueViews[2] = (TextView) findViewById(R.id.tv2);
        valueViews[3] = (TextView) findViewById(R.id.tv3);
        valueViews[4] = (TextView) findViewById(R.id.tv4);
        valueViews[5] = (TextView) findViewById(R.id.tv5);

        cancelButton = (Button) findViewById(R.id.cancelBtn);

    }

    public void bindButton(RecordPacket dataSet, int index, String caption, View.OnClickListener listener) {
        dataSet.setPosition(index);
        boolean showButton = canShowButton(dataSet);
        if (showButton) {
            cancelButton.setText(caption);
            // The row index goes in the tag so one shared listener can tell which row was tapped;
            // the parent layout gets the same tag and listener, so a tap on the surrounding area
            // acts like the button.
            cancelButton.setTag(Integer.valueOf(index));
            cancelButton.setLines(1);
            cancelButton.setOnClickListener(listener);

            LinearLayout parentLayout = (LinearLayout) cancelButton.getParent();
            parentLayout.setTag(Integer.valueOf(index));
            parentLayout.setOnClickListener(listener);
            // A button hidden by an earlier bind of a recycled view is disabled, so this check
            // brings it back to enabled and visible.
            if (!cancelButton.isEnabled()) {
                cancelButton.setEnabled(true);
                cancelButton.setVisibility(View.VISIBLE);
            }
        } else {
            cancelButton.setEnabled(false);
            cancelButton.setVisibility(View.GONE);
        }
        // The values are bound last, and setDataSet sets the packet position to the same index
        // again.
        super.setDataSet(dataSet, index);
    }

    /**
     * By default every row shows its button.
     */
    protected boolean canShowButton(RecordPacket recordPacket) {
        return true;
    }
}
