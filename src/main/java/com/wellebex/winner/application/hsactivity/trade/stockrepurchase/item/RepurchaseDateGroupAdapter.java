/*
 * Turns a table packet into a flat list of items for a sectioned list. A header item is inserted
 * each time the date label changes from the previous record. Subclasses change the header wording
 * through getExpiryLabel, and they tell headers from records by the -1 index.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoItem;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoSectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class RepurchaseDateGroupAdapter extends SixInfoSectionAdapter {

	public RepurchaseDateGroupAdapter(Context context, String name) {
		super(context, name);
	}

	@Override
	public final void setData(TablePacket packet, List<Integer> filter) {
		// The parent's setData runs first, and its rows are then replaced by the grouped list
		// below when a packet is given. A null packet leaves the rows as the parent set them.
		super.setData(packet, filter);

		if (packet != null) {
			// Grouping compares only neighbouring records. Dates A, A, B give [header A, 0, 1,
			// header B, 2], but dates A, B, A give three headers.
			rows = new ArrayList<SixInfoItem>();
			String lastDateLabel = null;
			for (int i = 0; i < packet.getRowCount(); i++) {
				packet.setIndex(i);
				// dateField is read from each record in turn, which leaves the packet cursor on
				// the last row after the loop.
				String dateLabel = packet.getString(dateField) + "("
						+ getExpiryLabel() + ")";
				// The first record always opens a group, so a non-empty packet always starts with
				// a header item.
				if (lastDateLabel == null) {
					rows.add(new SixInfoItem(this,
							dateLabel, -1));
					rows.add(new SixInfoItem(this,
							dateLabel, i));
					lastDateLabel = dateLabel;
				} else {
					// A record with the same label joins the current group. A new label adds a
					// header with -1 and then the record, and becomes the label to compare
					// against.
					if (lastDateLabel.equals(dateLabel)) {
						rows.add(new SixInfoItem(this, dateLabel, i));
					} else {
						rows.add(new SixInfoItem(this, dateLabel, -1));
						rows.add(new SixInfoItem(this, dateLabel, i));
						lastDateLabel = dateLabel;
					}

				}
			}
		}

	}
	
	/**
	 * The default header suffix. Subclasses may return a different label.
	 */
	protected String getExpiryLabel() {
		return "到期日";
	}

}
