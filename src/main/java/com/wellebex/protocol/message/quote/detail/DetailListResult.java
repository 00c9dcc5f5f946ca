package com.wellebex.protocol.message.quote.detail;

import java.util.List;

/**
 * The adjustment factors of one security, in ascending date order.
 */
public final class DetailListResult {
	public List<DetailEntry> entries;
}
