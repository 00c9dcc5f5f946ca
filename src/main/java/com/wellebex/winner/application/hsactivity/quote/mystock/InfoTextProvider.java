/*
 * Supplies the grouping key for the information adapter, placing each record in the section named
 * by its l_send_date field.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.SectionKeyProvider;

final class InfoTextProvider
  implements SectionKeyProvider
{
  final InfoListRunnable runnable;

  InfoTextProvider(InfoListRunnable runnable)
  {
    this.runnable = runnable;
  }

  @Override
  public final String getSectionKey(RecordPacket record)
  {
    return record.getField("l_send_date");
  }
}
