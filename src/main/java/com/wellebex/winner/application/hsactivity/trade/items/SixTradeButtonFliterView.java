package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.trade.packet.RecordPacket;

/**
 * Button row that shows its button only when filterField's value is absent from dataSet2.
 */
public class SixTradeButtonFliterView extends SixTradeButtonView {
    private String filterField = "";
    public RecordPacket dataSet2;

    public SixTradeButtonFliterView(Context context) {
        super(context);
    }

    /**
     * dataSet2 is scanned on every canShowButton call; an empty field name means a row with no
     * value for it.
     */
    public final void setFilter(RecordPacket dataSet2, String field) {
        this.dataSet2 = dataSet2;
        filterField = field;
    }

    @Override
    protected final boolean canShowButton(RecordPacket data) {
        boolean found = false;
        boolean bValid = false;
        String value = data.getField(filterField);

        if (!TextUtils.isEmpty(value)) {
            if (dataSet2 != null) {
                // Rewinds the cursor so every scan starts at the first record.
                dataSet2.reset();
                String entrust_no2;
                while (dataSet2.moveNext()) {
                    entrust_no2 = dataSet2.getField(filterField);
                    if (entrust_no2 != null && entrust_no2.equals(value)) {
                        bValid = true;
                        break;
                    }
                }
            }
        }

        // The button shows when the value is empty, dataSet2 is null, or no match was found.
        if (bValid == false) {
            found = true;
        }

        return found;
    }
}
