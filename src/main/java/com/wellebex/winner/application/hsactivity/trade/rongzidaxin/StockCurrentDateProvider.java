/*
 * Groups current-day query records into list sections keyed by their "entrust_date" field, so
 * every record with the same date shares one section.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.SectionKeyProvider;

final class StockCurrentDateProvider implements SectionKeyProvider {
    final RZDXStockCurrentActivity activity;

    StockCurrentDateProvider(RZDXStockCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getSectionKey(RecordPacket packet) {
        return packet.getField("entrust_date");
    }
}
