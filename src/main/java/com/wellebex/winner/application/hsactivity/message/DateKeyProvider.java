package com.wellebex.winner.application.hsactivity.message;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.SectionKeyProvider;

/**
 * The Class DateKeyProvider.
 */
final class DateKeyProvider implements SectionKeyProvider {

    /** The activity. */
    final MessageCenterActivity activity;

    /**
     * Instantiates a new date key provider.
     *
     * @param activity the activity
     */
    DateKeyProvider(MessageCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final String getSectionKey(RecordPacket dataSet) {
        // Records are grouped into sections by creation date, so all messages from one day share a
        // header.
        return dataSet.getField("create_date");
    }
}
