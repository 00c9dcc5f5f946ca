/*
 * Supplies the section key for history query records, so records with the same "entrust_date"
 * field value are grouped under one section.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.SectionKeyProvider;

final class EntrustDateProvider implements SectionKeyProvider {
    final RZDXHistoryQueryActivity activity;

    EntrustDateProvider(RZDXHistoryQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getSectionKey(RecordPacket packet) {
        return packet.getField("entrust_date");
    }
}
