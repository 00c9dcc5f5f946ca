/*
 * Filter for TradeCodeTipAdapter that ignores the typed text. When the adapter holds more than one
 * code it returns the whole code list; otherwise it returns an empty result. The adapter is
 * refreshed only in the first case.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.widget.Filter;

final class TradeCodeTipFilter extends Filter {
    final TradeCodeTipAdapter adapter;

    TradeCodeTipFilter(TradeCodeTipAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence charSequence) {
        FilterResults filterResults = new FilterResults();
        if (this.adapter.codes.size() > 1) {
            filterResults.values = this.adapter.codes;
            filterResults.count = this.adapter.codes.size();
        } else {
            filterResults.values = null;
            filterResults.count = 0;
        }
        return filterResults;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        // With zero or one code, no refresh is sent.
        if (results.count > 1) {
            this.adapter.notifyDataSetChanged();
        }
    }

}
