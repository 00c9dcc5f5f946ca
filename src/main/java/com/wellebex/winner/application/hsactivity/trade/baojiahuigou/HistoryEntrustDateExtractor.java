package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.SectionKeyProvider;

/**
 * Groups history rows into sections by their entrust_date field.
 */
final class HistoryEntrustDateExtractor
  implements SectionKeyProvider
{
  final HistoryEntrustQueryActivity activity;

  HistoryEntrustDateExtractor(HistoryEntrustQueryActivity paramHistoryEntrustQueryActivity)
  {
    this.activity = paramHistoryEntrustQueryActivity;
  }

  @Override
  public final String getSectionKey(RecordPacket paramDataSet)
  {
    return paramDataSet.getField("entrust_date");
  }
}
