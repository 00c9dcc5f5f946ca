package com.wellebex.network.protocol.packet.trade.fund.support;

import java.util.List;

/**
 * A market marker of the fund configuration: its sequence, name, kind and the markets it covers.
 */
public class MarkerEntry {
	private long sequence;
	private String name;
	private int kind;
	private List<Short> items;

	public final long getSequence() {
		return sequence;
	}

	public final void setSequence(long sequence) {
		this.sequence = sequence;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final int getKind() {
		return kind;
	}

	public final void setKind(int kind) {
		this.kind = kind;
	}

	public final List<Short> getItems() {
		return items;
	}

	public final void setItems(List<Short> items) {
		this.items = items;
	}
}
