/*
 * Six-value row with a checkbox for multi-select lists. initViews inflates the layout and caches
 * the six value views and the box, but assigns no line containers, so those stay null and
 * bindValues skips them. setDataSetWithListener sets the box's visibility, records selectable,
 * restores the checked state, tags the box with the row index and then binds the values.
 * setChecked and toggle change the box directly, and isSelectable reports the flag from the last
 * bind.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;

public class SixTradeCheckView extends SixTradeView {

    protected CheckBox checkBox;

    private boolean selectable;

    public SixTradeCheckView(Context context) {
        super(context);
    }

    @Override
    protected final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.multi_bank_list_check, this, true);
        valueViews[0] = (TextView) findViewById(R.id.tv0);
        valueViews[1] = (TextView) findViewById(R.id.tv1);
        valueViews[2] = (TextView) findViewById(R.id.tv2);
        valueViews[3] = (TextView) findViewById(R.id.tv3);
        valueViews[4] = (TextView) findViewById(R.id.tv4);
        valueViews[5] = (TextView) findViewById(R.id.tv5);
        checkBox = (CheckBox) findViewById(R.id.selectBtn);
    }

    @Override
    public final void setDataSetWithListener(RecordPacket dataSet, int index, boolean checked, CompoundButton.OnCheckedChangeListener listener, boolean selectable) {
        // An unselectable row hides the box but keeps its space; a selectable row shows it again on
        // a later bind.
        if (!selectable) {
            checkBox.setVisibility(View.INVISIBLE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        this.selectable = selectable;
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not report a change to the previous row's listener.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        // The index tag lets a shared listener tell which row's box changed.
        checkBox.setTag(Integer.valueOf(index));
        checkBox.setOnCheckedChangeListener(listener);
        super.setDataSet(dataSet, index);
    }

    public final void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public final boolean isSelectable() {
        return selectable;
    }

    /**
     * toggle does not look at selectable and goes through setChecked, so any attached listener is
     * told of the new state.
     */
    public final void toggle() {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
