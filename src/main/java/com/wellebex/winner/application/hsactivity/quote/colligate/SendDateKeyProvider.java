/*
 * Gives GroupedTableAdapter the key for each record, taken from that record's l_send_date field.
 * ColligateResponseHandler passes it in for the date-grouped display mode.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.SectionKeyProvider;

final class SendDateKeyProvider implements SectionKeyProvider
{
	final ColligateStockInformationView view;

	SendDateKeyProvider(ColligateStockInformationView view)
	{
		this.view = view;
	}

	@Override
	public final String getSectionKey(RecordPacket rec)
	{
		return rec.getField("l_send_date");
	}
}
