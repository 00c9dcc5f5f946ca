/*
 * Handles each probe result: finds the pending site with the same path, records its latency, and
 * counts down the owner's outstanding responses. At zero it sets the flag that ends
 * SiteSelector.selectSite's wait.
 */
package com.wellebex.winner.crash;

import com.wellebex.sdk.net.api.connection.ProbeResultListener;
import com.wellebex.net.connection.ServerAddress;

final class SiteResultListener implements ProbeResultListener {
	
	final SiteSelector owner;
	
	SiteResultListener(SiteSelector owner){
		this.owner = owner;
	}
	
	@Override
	public final void onProbeResult(ServerAddress address, long latency, boolean failed) {
		int index = -1;
		int i;
		// Matches on path only; results for addresses not in pendingSites are ignored and are not
		// counted.
		for (i = 0; i < owner.pendingSites.size(); ++i) {
			if (owner.pendingSites.get(i) != null && owner.pendingSites.get(i).site != null 
					&& owner.pendingSites.get(i).site.getPath() != null 
					&& owner.pendingSites.get(i).site.getPath().equals(address.getPath())) {
				index = i;
				break;
			}
		}

		if (index != -1) {
			if (failed) {
				// A failed probe gets the maximum latency, so that site sorts last.
				owner.pendingSites.get(index).setLatency(Integer.MAX_VALUE);
			} else {
				owner.pendingSites.get(index).setLatency(latency);
			}
			
			owner.siteList.size();
			
			owner.responseCount -= 1;
			if (owner.responseCount == 0) {
				owner.allResponded = true;
			}
		}
	}

}
