/*
 * Pairs a server address with its measured probe latency so that sorting orders entries from
 * fastest to slowest.
 */
package com.wellebex.winner.crash;

import com.wellebex.net.connection.ServerAddress;

final class SiteEntry implements Comparable {
	
	final SiteSelector owner;

    private long latency;

    ServerAddress site;

    public SiteEntry(SiteSelector owner, ServerAddress site) {
        super();
        this.owner = owner;
        // Starts at Integer.MAX_VALUE, so entries that were never probed sort after probed ones.
        this.latency = Integer.MAX_VALUE;
        this.site = site;
    }

    public final ServerAddress getSite() {
        return site;
    }

    public final void setLatency(long latency) {
        this.latency = latency;
    }

	@Override
	public final int compareTo(Object obj) {
		// Orders by ascending latency.
		return (int) (latency - ((SiteEntry) obj).latency);
	}

}
