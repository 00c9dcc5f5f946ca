package com.wellebex.winner.application.hsactivity.home.components;

/**
 * Passes the tapped banner index on to the owning AdvertiseComponent.
 */
final class ForwardingIndexListener implements IndexChangeListener
{
	final AdvertiseComponent owner;

	ForwardingIndexListener(AdvertiseComponent bannercomponent)
	{
		super();
		owner = bannercomponent;
	}

	@Override
	public final void onIndexChanged(int i)
	{
		AdvertiseComponent.openAdvertise(owner, i);
	}
}
