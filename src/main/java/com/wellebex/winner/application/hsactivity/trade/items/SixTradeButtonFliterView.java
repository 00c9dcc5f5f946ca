package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.trade.packet.RecordPacket;

/**
 * Button row that shows its button only when filterField's value is absent from filterData.
 */
public class SixTradeButtonFliterView extends SixTradeButtonView {
    private String filterField = "";
    public RecordPacket filterData;

    public SixTradeButtonFliterView(Context context) {
        super(context);
    }

    /**
     * filterData is scanned on every canShowButton call; an empty field name means a row with no
     * value for it.
     */
    public final void setFilter(RecordPacket filterData, String field) {
        this.filterData = filterData;
        filterField = field;
    }

    @Override
    protected final boolean canShowButton(RecordPacket data) {
        boolean found = false;
        boolean bValid = false;
        String value = data.getField(filterField);

        if (!TextUtils.isEmpty(value)) {
            if (filterData != null) {
                // Rewinds the cursor so every scan starts at the first record.
                filterData.reset();
                String rowValue;
                while (filterData.moveNext()) {
                    rowValue = filterData.getField(filterField);
                    if (rowValue != null && rowValue.equals(value)) {
                        bValid = true;
                        break;
                    }
                }
            }
        }

        // The button shows when the value is empty, filterData is null, or no match was found.
        if (bValid == false) {
            found = true;
        }

        return found;
    }
}
