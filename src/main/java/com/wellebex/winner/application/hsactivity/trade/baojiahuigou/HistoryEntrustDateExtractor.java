/*
 * Returns each record's entrust_date field as its section key, so the rows of the history entrust
 * list are grouped by that date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.SectionKeyProvider;

final class HistoryEntrustDateExtractor
  implements SectionKeyProvider
{
  final HistoryEntrustQueryActivity activity;

  HistoryEntrustDateExtractor(HistoryEntrustQueryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final String getSectionKey(RecordPacket record)
  {
    return record.getField("entrust_date");
  }
}
