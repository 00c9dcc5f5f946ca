/*
 * Suggestion adapter for trade codes. It shows the given code strings through ArrayAdapter with
 * the trade_code_tip_item layout and keeps its own list of the codes. A map from code to
 * NamedSecurityKey supports lookup. getCount reports zero once that list is empty. getFilter hands
 * out a single TradeCodeTipFilter, made on first use, which reads the same list.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.stockwinner.hazq.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class TradeCodeTipAdapter extends ArrayAdapter<String> {
    ArrayList<String> codes;
    private HashMap<String, NamedSecurityKey> codeInfoMap;
    private TradeCodeTipFilter codeFilter;

    public TradeCodeTipAdapter(Context context, HashMap<String, NamedSecurityKey> info, String[] codes) {
        super(context, R.layout.trade_code_tip_item, codes);
        this.codeInfoMap = info;
        this.codes = new ArrayList<String>();
        // This copy, not the array passed to super, drives getCount and the filter.
        for (int i = 0; i < codes.length; i++) {
            this.codes.add(codes[i]);
        }
    }

    public final NamedSecurityKey getCodeInfo(String code) {
        return this.codeInfoMap.get(code);
    }

    @Override
    public final void clear() {
        // Empties the code list and the info map; the base adapter's own array is left as it is.
        // The attached list is told, as the base clear tells it.
        this.codes.removeAll(this.codes);
        this.codeInfoMap.clear();
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // An empty list forces 0, even though the base adapter still holds the original array.
        return this.codes.size() == 0 ? 0 : super.getCount();
    }

    @Override
    public final Filter getFilter() {
        if (this.codeFilter == null) {
            this.codeFilter = new TradeCodeTipFilter(this);
        }
        return this.codeFilter;
    }
}
