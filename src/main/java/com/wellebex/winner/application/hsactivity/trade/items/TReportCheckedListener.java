/*
 * When a group check box becomes checked and report data exists, loads that group's contracts into
 * the adapter, redraws the list and tells the listener. The check box tag names the group.
 * Unchecking, or a check before data arrives, does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;

import java.util.List;

final class TReportCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TradeTReportView view;

    TReportCheckedListener(TradeTReportView v) {
        this.view = v;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean checked) {
        if (this.view.data != null && checked) {
            // Every check box using this listener needs a non-null tag, or toString throws.
            String group = checkBox.getTag().toString();
            List<OptionContract> list = this.view.data.getContracts(group);
            this.view.adapter.setItems(list);
            this.view.adapter.notifyDataSetChanged();
            if (this.view.listener != null) {
                this.view.listener.onGroupChanged(group, list);
            }
        }
    }
}
